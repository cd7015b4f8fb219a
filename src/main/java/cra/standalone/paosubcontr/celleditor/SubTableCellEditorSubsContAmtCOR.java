/*
 * A cell editor for a contribution amount. When editing ends it checks the typed text and either
 * returns it formatted or shows a message through FPU.getMessage and returns null.
 * getTableCellEditorComponent must run first, because it records the row and column.
 * getCellEditorValue later uses them to mark the failing cell on panelSubDet and, for a blank
 * amount, to clear the paired amount column in the same row.
 */
package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.CutLength;
import cra.standalone.paosubcontr.util.FPUConstants;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class SubTableCellEditorSubsContAmtCOR extends AbstractCellEditor implements TableCellEditor{
	
	
	JComponent component = new JTextField();
	
	int rowTable = 0;
	int colTable = 0;
	
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int rowIndex, int vColIndex){
		
		((JTextField)component).setDocument(new CutLength(21));
		
		if (value == null) ((JTextField)component).setText("");
        else ((JTextField)component).setText((String)value);
		
		rowTable = rowIndex;
		colTable = vColIndex;
		return component;
	}
	
	public Object getCellEditorValue() {
		// The pattern keeps two to three decimals and no grouping: 5 becomes 5.00 and 12.3456
		// becomes 12.346.
		DecimalFormat df = new DecimalFormat("#0.00#");
			System.out.println("Corp here");
			SubTableModel subTableModel = FPU.fpu.panelSubDet.model;
			if (((JTextField)component).getText().toString().trim().length() == 0) {
				FPU.getMessage("Contribution Amount cannot be NULL ");
				// A blank field is an error. The cell is marked, and the neighbouring amount is
				// emptied too: column 5 when editing column 4, otherwise the column to its left.
				FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
				// clear the paired amount column as well
				if (colTable==4)
					subTableModel.setValueAt(null, rowTable, colTable+1);
				else 
					FPU.fpu.panelSubDet.model.setValueAt(null, rowTable, colTable-1);
				return null;
			}
			if(FPU.user.equals(FPUConstants.CORPORATE_SECTOR) && (((JTextField)component).getText().toString().trim().length() == 0)){
				return ((JTextField)component).getText().toString().trim();
			}
			else if (!FPU.fpu.panelSubDet.isCorrectAmt(((JTextField)component).getText().toString().trim())) {
				// Text that panelSubDet.isCorrectAmt rejects is reported and marked before any
				// parsing.
				FPU.getMessage("Contribution Amount should be Numeric and should not exceed 20 digits(including 2 digits after decimal point)");
				FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
				return null;
			}
			else{ 
				try {		
					// new BigDecimal throws NumberFormatException for text that is not a plain
					// number, and the catch below handles it. The formatted string, sign and point
					// included, may be at most 21 characters long.
					String amount = df.format(new BigDecimal(((JTextField)component).getText().toString().trim()));
					System.out.println("amount:"+amount);
				if (amount.length() > 21){ 
					FPU.getMessage("Contribution Amount should not exceed 20 digits(including 2 digits after decimal point)");
					FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
					return null;
				}
				else {
					return amount;
				}} catch (NumberFormatException nf){
					FPU.getMessage("Contribution amount should be numeric and of two decimal places");
					FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
					return null;
					
				}
			}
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
