/*
 * Drop-down editor over FPUConstants.strContributionType that keeps column 5 of the row at "0.00"
 * for certain types chosen in column 4. The item at index 2 triggers the rule with one message,
 * and the items at indexes 3 to 6 trigger it with another. Any other item is returned without
 * touching the model. The combo box is static, so all instances share one selection.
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
public class SubTableCellEditorContributionType extends DefaultCellEditor implements TableCellEditor {
	public static final JComboBox component = new JComboBox(FPUConstants.strContributionType);
	int rowTable = 0;
	int colTable = 0;

	public SubTableCellEditorContributionType() {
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
		if (colTable == 4
		        && component.getSelectedItem().equals(FPUConstants.strContributionType[2])) {
			// Amounts are compared with compareTo, so "0" or "0.000" counts as zero and is left
			// unchanged. An amount such as "10.00" is reported and overwritten, and an empty or
			// null cell is filled with no message.
			if (FPU.fpu.panelSubDet.model.getValueAt(rowTable, 5) != null
			        && !FPU.fpu.panelSubDet.model.getValueAt(rowTable, 5).equals("")) {
				BigDecimal amount1 = new BigDecimal(FPU.fpu.panelSubDet.model.getValueAt(rowTable, 5)
				        .toString().trim());
				BigDecimal amount2 = new BigDecimal("0.00");

				if (amount1.compareTo(amount2) != 0) {
					FPU.getMessage("Employer's contribution should be 0.00 for Tier-2");
					FPU.fpu.panelSubDet.model.setValueAt("0.00", rowTable, 5);
				}
			}
			else {
				FPU.fpu.panelSubDet.model.setValueAt("0.00", rowTable, 5);
			}
		}

		// Same zeroing as the block above, applied to the items at indexes 3 to 6 with a different
		// message.
		if (colTable == 4
		        && (component.getSelectedItem().equals(FPUConstants.strContributionType[3])
		                || component.getSelectedItem().equals(FPUConstants.strContributionType[4])
		                || component.getSelectedItem().equals(FPUConstants.strContributionType[5]) || component
		                .getSelectedItem().equals(FPUConstants.strContributionType[6]))) {

			if (FPU.fpu.panelSubDet.model.getValueAt(rowTable, 5) != null
			        && !FPU.fpu.panelSubDet.model.getValueAt(rowTable, 5).equals("")) {
				BigDecimal amount1 = new BigDecimal(FPU.fpu.panelSubDet.model.getValueAt(rowTable, 5)
				        .toString().trim());
				BigDecimal amount2 = new BigDecimal("0.00");

				if (amount1.compareTo(amount2) != 0) {
					FPU.getMessage("Employer's contribution should be 0.00 for Unfreezing Account");
					FPU.fpu.panelSubDet.model.setValueAt("0.00", rowTable, 5);
				}
			}
			else {
				FPU.fpu.panelSubDet.model.setValueAt("0.00", rowTable, 5);
			}

		}

		return component.getSelectedItem();
	}

}
