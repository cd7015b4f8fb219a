/*
 * Drop-down editor over FPUConstants.strContTypeCORIndir that also enforces a rule on the same
 * row. When column 8 is set to the item at index 5, the amount in column 4 is forced to "0.00".
 * The combo box is static, so all instances share one component and one selection.
 */
package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.FPUConstants;

import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

@SuppressWarnings("serial")
public class SubTableCellEditorContrTypeCORIndir extends DefaultCellEditor implements TableCellEditor {
	public static final JComboBox component = new JComboBox(FPUConstants.strContTypeCORIndir);
	int rowTable = 0;
	int colTable = 0;

	public SubTableCellEditorContrTypeCORIndir() {
		super(component);
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int rowIndex,
	        int vColIndex)
  {
		((JComboBox) component).setSelectedItem(value);
		rowTable = rowIndex;
		colTable = vColIndex;

		return component;
	}

	@Override
	public Object getCellEditorValue()
  {
		if (colTable == 8
		        && component.getSelectedItem().equals(FPUConstants.strContTypeCORIndir[5])) {
			System.out.println("Amttt:::" + FPU.fpu.panelSubDet.model.getValueAt(rowTable, 4));
			// A non-zero amount such as "250.00" triggers a message and is then replaced. An empty
			// or null amount is set to "0.00" with no message, and an existing "0" or "0.00" is
			// left as it is.
			if (FPU.fpu.panelSubDet.model.getValueAt(rowTable, 4) != null
			        && !FPU.fpu.panelSubDet.model.getValueAt(rowTable, 4).equals("")) {
				BigDecimal amount1 = new BigDecimal(FPU.fpu.panelSubDet.model.getValueAt(rowTable, 4).toString().trim());
				BigDecimal amount2 = new BigDecimal("0.00");

				if (amount1.compareTo(amount2) != 0) {
					FPU.getMessage("Employer's contribution should be 0.00 for "
					        + FPUConstants.strContTypeCORIndir[5]);
					FPU.fpu.panelSubDet.model.setValueAt("0.00", rowTable, 4);
				}
			}
			else {
				FPU.fpu.panelSubDet.model.setValueAt("0.00", rowTable, 4);
			}
		}

		return component.getSelectedItem();
	}

}
