/*
 * Edits a free-text remarks cell and requires text in two cases read from the same row. The first
 * is column 8 equal to FPUConstants.strContType[2] together with column 9 equal to
 * strArrearsRemark[8]; the second is column 8 equal to strContType[3]. An empty entry in either
 * case is flagged and returned as an empty string rather than null. Any other entry clears the
 * flag and is returned untrimmed.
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
public class SubTableCellEditorRem extends AbstractCellEditor implements TableCellEditor {
	JComponent component = new JTextField();
	int rowTable = 0;
	int colTable = 0;

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int rowIndex,
	        int vColIndex)
  {
		((JTextField) component).setDocument(new CutLength(75));
		if (value == null) {
			((JTextField) component).setText("");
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
		// Column 8 is cast to String and dereferenced, so it must hold a non-null String when an
		// edit ends. Column 9 is read only when column 8 matches index 2.
		if (((String) FPU.fpu.panelSubDet.model.getValueAt(rowTable, 8)).equals(FPUConstants.strContType[2])
		        && ((String) FPU.fpu.panelSubDet.model.getValueAt(rowTable, 9))
		                .equals(FPUConstants.strArrearsRemark[8])) {
			if (((JTextField) component).getText().toString().trim().length() == 0) {
				FPU.getMessage("Remarks cannot be empty when Arrear Remarks is Others ");
				FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
				return "";
			}

		}
		else if (((String) FPU.fpu.panelSubDet.model.getValueAt(rowTable, 8)).equals(FPUConstants.strContType[3])
		        && ((JTextField) component).getText().toString().trim().length() == 0) {
			FPU.getMessage("Remarks cannot be empty when Cont. Type is Miscellaneous ");
			FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
			return "";
		}

		FPU.fpu.panelSubDet.setNoErrorAt(rowTable, colTable);
		return ((JTextField) component).getText();
	}

	@Override
	public boolean isCellEditable(EventObject evt)
  {
		if (evt instanceof MouseEvent) {
			int clickCount = 2;
			// Editing starts on a double click; non-mouse events start it immediately.
			if (((MouseEvent) evt).getClickCount() >= clickCount) {
				return true;
			}
			else
				return false;
		}

		return true;
	}

}
