package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.FindReplace;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer of the subscriber table: paints the cell in error and the cell
 * found by Find, other cells as the default renderer does.
 */
public class SubTableCellRenderer extends DefaultTableCellRenderer {

	public static final Color ERROR_COLOR = Color.red;
	public static final Color FOUND_COLOR = Color.yellow;

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int rowIndex, int vColIndex){
		
		setBackground(null);
		Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, rowIndex, vColIndex);
		
		if(FPU.fpu != null && FPU.fpu.panelSubDet != null && FPU.fpu.panelSubDet.errRow == rowIndex && FPU.fpu.panelSubDet.errCol == vColIndex)
			c.setBackground(ERROR_COLOR);
		else if(FindReplace.FindRow == rowIndex && FindReplace.FindCol == vColIndex)
			c.setBackground(FOUND_COLOR);
		
		return c;
	}
}
