/*
 * A table model whose column 0 is read-only while every other column stays editable.
 */
package cra.standalone.paosubcontr.celleditor;

import javax.swing.table.DefaultTableModel;

public class SubTableModel extends DefaultTableModel  {  

	public boolean isCellEditable(int rowIndex, int mColIndex) {
		if (((mColIndex) == 0))
			return false;
		else
			return true;
	} 
}
