/*
 * Shows the fixed list FPUConstants.strContType in a drop-down cell editor and returns the chosen
 * item unchanged.
 */
package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.util.FPUConstants;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

@SuppressWarnings("serial")
public class SubTableCellEditorContrTypeCOR extends DefaultCellEditor implements TableCellEditor {
	/**
	 * The field is static, so every instance of this editor shares one combo box and its
	 * selection.
	 */
	public static final JComboBox component = new JComboBox(FPUConstants.strContType);
	int rowTable = 0;
	int colTable = 0;

	public SubTableCellEditorContrTypeCOR() {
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
		System.out.println("in cell editor ");

		// This debug line reads index 4, so FPUConstants.strContType needs at least five entries
		// or ending an edit throws.
		System.out.println("type:::" + FPUConstants.strContType[4]);
		System.out.println("compo :::" + component.getSelectedItem());
		System.out.println("colTable::" + colTable);

		return component.getSelectedItem();
	}

}
