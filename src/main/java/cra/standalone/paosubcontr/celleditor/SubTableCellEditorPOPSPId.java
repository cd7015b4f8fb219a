/*
 * Checks a seven-digit registration number typed into a cell and returns it only if its last digit
 * passes the check rule. The label in the messages depends on FPU.user: "POP-SP" for the
 * unorganised sector constant, "CBO" for the corporate one, and empty otherwise. Results are
 * marked through FPU.fpu.setErrorAt and setNoErrorAt, and every failure returns null.
 */
package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.CutLength;
import cra.standalone.paosubcontr.util.FPUConstants;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

@SuppressWarnings("serial")
public class SubTableCellEditorPOPSPId extends AbstractCellEditor implements TableCellEditor {
	JComponent component = new JTextField();
	int rowTable = 0;
	int colTable = 0;

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int rowIndex,
	        int vColIndex)
  {
		((JTextField) component).setDocument(new CutLength(7));
		if (value == null) {
			((JTextField) component).setText(null);
		}
		else
			((JTextField) component).setText((String) value);

		rowTable = rowIndex;
		colTable = vColIndex;

		return component;
	}

	@Override
	public Object getCellEditorValue()
  {
		String AIN = ((JTextField) component).getText().toString().trim();
		String regNo = "";

		if (FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)) {
			regNo = "POP-SP";
		}
		else if (FPU.user.equals(FPUConstants.CORPORATE_SECTOR)) {
			regNo = "CBO";
		}

		// Length is measured after trimming and leading zeros count, so "0000000" passes both this
		// test and the check below.
		if (AIN.length() != 7) {
			FPU.getMessage(regNo + " Reg. No. should be Integer of Length 7");
			FPU.fpu.setErrorAt(rowTable, colTable);
			return null;
		}
		else {
			try {
				int ain = Integer.parseInt(AIN);
				System.out.println("PAO Reg. No." + ain);

				// The last digit is a check digit: the leading six digits modulo 7
				int div = ain / 10;

				// quo and rem compute div % 7 by hand. For 1234564, div is 123456, 7 × 17636 =
				// 123452, rem is 4, and the last digit 4 matches, so the number is accepted.
				int quo = div / 7;
				int rem = div - (7 * quo);

				int mod = ain % 10;

				if (rem != mod) {
					FPU.getMessage("Please enter a valid " + regNo + " Reg. No.");
					FPU.fpu.setErrorAt(rowTable, colTable);

					return null;
				}
			}
			catch (NumberFormatException ne) {
				FPU.getMessage(regNo + " Reg. No. should be Integer of Length 7");
				FPU.fpu.setErrorAt(rowTable, colTable);
				return null;
			}
		}

		FPU.fpu.setNoErrorAt(rowTable, colTable);
		return ((JTextField) component).getText();
	}

	@Override
	public boolean isCellEditable(EventObject evt)
  {
		if (evt instanceof MouseEvent) {
			int clickCount = 2;
			// A mouse event starts editing only on a double click; other events start it at once.
			if (((MouseEvent) evt).getClickCount() >= clickCount) {
				return true;
			}
			else
				return false;
		}

		return true;
	}

}
