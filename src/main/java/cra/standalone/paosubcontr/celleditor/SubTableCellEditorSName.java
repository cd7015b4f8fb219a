/*
 * A Swing cell editor for a free-text name column. It opens a text field on a double click or on
 * any event that is not a mouse event. When editing ends, it returns the entered text, cut to 90
 * characters if longer. The row and column are stored when editing starts but are not read again
 * here.
 */
package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.util.CutLength;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class SubTableCellEditorSName extends AbstractCellEditor implements TableCellEditor {

	JComponent component = new JTextField();
	
	int rowTable = 0;
	int colTable = 0;
	
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int rowIndex, int vColIndex){
		
		((JTextField)component).setDocument(new CutLength(90));
		
		if (value == null) ((JTextField)component).setText("");
        else ((JTextField)component).setText((String)value);
		
		rowTable = rowIndex;
		colTable = vColIndex;
		
		return component;
    }
	
	public Object getCellEditorValue() {
			// Length is tested on the trimmed text, but the cut is taken from the untrimmed text.
			// So 95 letters give back their first 90, while 88 letters followed by 4 spaces come
			// back unchanged, spaces included.
			if(((JTextField)component).getText().toString().trim().length() > 90)return ((JTextField)component).getText().substring(0,90);
			else 	
			return ((JTextField)component).getText();
	}
	
	 /**
	  * Mouse events start editing only on a double click; keyboard and other events always start
	  * it.
	  */
	 public boolean isCellEditable(EventObject evt){
        if (evt instanceof MouseEvent) {
            if (((MouseEvent)evt).getClickCount() >= 2)
                return true;
            return false;
        }
        return true;
     }
}
