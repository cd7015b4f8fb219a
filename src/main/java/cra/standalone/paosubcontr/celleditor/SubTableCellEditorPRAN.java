/*
 * Checks a 12-character account number typed into a cell. The trimmed text must be 12 characters
 * long, parse as a long and pass NCRMod11Algorithm.isValidNumber. Any failure shows a message,
 * flags the cell via FPU.fpu.setErrorAt and returns null; success returns the field text
 * upper-cased.
 */
package cra.standalone.paosubcontr.celleditor;

import com.cra.common.util.encrypt.NCRMod11Algorithm;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.CutLength;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

@SuppressWarnings("serial")
public class SubTableCellEditorPRAN extends AbstractCellEditor implements TableCellEditor {
	JComponent component = new JTextField();
	int rowTable = 0;
	int colTable = 0;

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int rowIndex,
	        int vColIndex)
  {
		((JTextField) component).setDocument(new CutLength(12));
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
		if (((JTextField) component).getText().toString().trim().length() != 12) {
			FPU.getMessage("Invalid PRAN : Length should be 12 characters");
			FPU.fpu.setErrorAt(rowTable, colTable);
			return null;
		}
		else {
			try {
				// Only the parse outcome matters here; the value is discarded, and a
				// NumberFormatException is handled by the catch block below.
				Long.parseLong(((JTextField) component).getText().toString().trim());
				// The error mark is cleared before the check-digit test, which sets it again if
				// the number is rejected.
				FPU.fpu.setNoErrorAt(rowTable, colTable);
				System.out.println("((JTextField)component).getText().toString().trim()" + ((JTextField) component)
				        .getText().toString().trim());
				if (NCRMod11Algorithm.isValidNumber(((JTextField) component).getText().toString().trim())) {
					return ((JTextField) component).getText().toUpperCase();
				}
				else {
					FPU.getMessage("Invalid PRAN ");
					FPU.fpu.setErrorAt(rowTable, colTable);
					return null;
				}
			}
			catch (Exception e) {
				FPU.getMessage("Invalid PRAN ");
				FPU.fpu.setErrorAt(rowTable, colTable);
				return null;
			}
		}
	}

	@Override
	public boolean isCellEditable(EventObject evt)
  {
		if (evt instanceof MouseEvent) {
			int clickCount = 2;
			// A mouse event starts editing only on a double click; keyboard and other events start
			// it at once.
			if (((MouseEvent) evt).getClickCount() >= clickCount) {
				return true;
			}
			else
				return false;
		}

		return true;
	}
}
