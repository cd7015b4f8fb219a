/*
 * A cell editor for the DDO registration number column. Text equal to tan in any letter case
 * yields null with no message. Any other text is accepted only when it is ten characters long
 * after trimming and panelSubDet.checkTan does not flag it. Errors are marked and cleared on
 * FPU.fpu, using the row and column saved when editing began.
 */
package cra.standalone.paosubcontr.celleditor;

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

public class SubTableCellEditorTAN extends AbstractCellEditor implements TableCellEditor{


	JComponent component = new JTextField();
	
	int rowTable = 0;
	int colTable = 0;
	
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int rowIndex, int vColIndex){
		
		((JTextField)component).setDocument(new CutLength(10));
		
		if (value == null) ((JTextField)component).setText(null);
        else ((JTextField)component).setText((String)value);
		
		rowTable = rowIndex;
		colTable = vColIndex;
		
		return component;
    }
	
	public Object getCellEditorValue() {
		
		// the placeholder text yields no value
		if (((JTextField)component).getText().toString().trim().equalsIgnoreCase("tan"))return null;
		if (((JTextField)component).getText().toString().trim().length() != 10) {
			FPU.getMessage("Invalid DDO Reg. No : Length should be 10 characters");
			FPU.fpu.setErrorAt(rowTable, colTable);
			return null; 
		}
		else if (FPU.fpu.panelSubDet.checkTan(((JTextField)component).getText().toString().trim())) {
			// A true result from checkTan means the number is invalid.
			FPU.getMessage("Invalid DDO Reg. No");
			FPU.fpu.setErrorAt(rowTable, colTable);
			return null;
		}
		// On success, any earlier error mark is cleared. The returned value is the untrimmed field
		// text in upper case, so ab12cd34ef becomes AB12CD34EF.
		FPU.fpu.setNoErrorAt(rowTable, colTable);
		return ((JTextField)component).getText().toUpperCase();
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
