/*
 * A cell editor for the employer and subscriber contribution amounts, columns 5 and 6. Its checks
 * depend on the contribution type stored in column 4 of the same row. getTableCellEditorComponent
 * records the row and column, which getCellEditorValue then uses to read that type and to mark
 * errors on panelSubDet. When editing ends, blank or malformed text is reported and yields null,
 * and a zero subscriber amount is refused. A positive employer amount for certain types is
 * replaced by 0.00; any other value is returned formatted.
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

public class SubTableCellEditorSubsContAmtPOP extends AbstractCellEditor implements TableCellEditor {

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
			SubTableModel subTableModel = FPU.fpu.panelSubDet.model;
			// The pattern keeps two to three decimals and no grouping: 7 gives 7.00, and 1.2345
			// gives 1.234 under half-even rounding.
			DecimalFormat df = new DecimalFormat("#0.00#");
			
			// column 5: employer amount, column 6: subscriber amount, column 4: contribution type
			if (colTable == 5 && 
					(((JTextField)component).getText() == null || ((JTextField)component).getText().trim().equals(""))){
				// A blank employer or subscriber amount is an error: the cell is marked and no
				// value is returned.
				FPU.getMessage("Employer Contribution Amount must not be null");
				FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
				return null;
			}
			else 
			if (colTable == 6 && 
					(((JTextField)component).getText() == null || ((JTextField)component).getText().trim().equals(""))){
				FPU.getMessage("Subscriber Contribution Amount must not be null");
				FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
				return null;
			}
			if (colTable == 5 && 
					(((JTextField)component).getText() == null || ((JTextField)component).getText().trim().equals(""))){
				if ((FPU.fpu.panelSubDet.model.getValueAt(rowTable, 4).equals("Tier-2"))){
					FPU.getMessage("Employer contribution should be 0.00 for Tier-2");
					return "0.00";
				}else return null;
			}
			else if (!FPU.fpu.panelSubDet.isCorrectAmt(((JTextField)component).getText().toString().trim())) {
				// Text that panelSubDet.isCorrectAmt rejects is reported and marked before any
				// parsing.
				FPU.getMessage("Contribution Amount should be Numeric and should not exceed 20 digits(including 2 digits after decimal point)");
				FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
				return null;
			}
			else if (colTable == 6){
				// compareTo ignores scale, so 0, 0.0 and 0.00 all count as zero and are refused
				// for the subscriber amount. Negative values pass this test.
				BigDecimal amount1 = new BigDecimal(((JTextField)component).getText().toString().trim());
				BigDecimal amount2 = new BigDecimal("0.00");
				if (amount1.compareTo(amount2)==0) {
					FPU.getMessage("Amount must be greater than "+amount2);
					FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
					return null;
				}				
			}
			// For a Tier-2 row, an employer amount above zero is not kept. The user is told, and
			// 0.00 is returned without marking an error, so typing 150 stores 0.00. Zero or
			// negative amounts fall through to normal formatting.
			if ((colTable == 5) && (FPU.fpu.panelSubDet.model.getValueAt(rowTable, 4).equals("Tier-2"))){
				
				BigDecimal amount1 = new BigDecimal(((JTextField)component).getText().toString().trim());
				System.out.println("valuE"+amount1);
				BigDecimal amount2 = new BigDecimal("0.00");
				if (amount1.compareTo(amount2)==1) {
					FPU.getMessage("Employer's contribution should be  "+amount2+" for Tier-2");
					String amount = df.format(amount2);
					
					return amount;
				}	
			}
			
			// The same replacement by 0.00 applies to the types held in
			// FPUConstants.strContributionType entries 3 to 6, each tested by its own block.
			if (colTable==5 && (FPU.fpu.panelSubDet.model.getValueAt(rowTable, 4).equals(FPUConstants.strContributionType[3]))){
				
				BigDecimal amount1 = new BigDecimal(((JTextField)component).getText().toString().trim());
				System.out.println("the amount  is :"+amount1);
				BigDecimal amount2 = new BigDecimal("0.00");
				if (amount1.compareTo(amount2)==1) {
					FPU.getMessage("Employer's contribution should be  "+amount2+" for "+FPUConstants.strContributionType[3]);
					String amount = df.format(amount2);
					
					return amount;
				}	
			}
			if (colTable==5 && (FPU.fpu.panelSubDet.model.getValueAt(rowTable, 4).equals(FPUConstants.strContributionType[4]))){
			
				BigDecimal amount1 = new BigDecimal(((JTextField)component).getText().toString().trim());
				System.out.println("THE AMOUNT IS :"+amount1);
				BigDecimal amount2 = new BigDecimal("0.00");
	
				if (amount1.compareTo(amount2)==1) {
					FPU.getMessage("Employer's contribution should be  "+amount2+" for "+FPUConstants.strContributionType[4]);
					String amount = df.format(amount2);
					
					return amount;
				}	
			}
			if (colTable==5 && (FPU.fpu.panelSubDet.model.getValueAt(rowTable, 4).equals(FPUConstants.strContributionType[5]))){
				
				BigDecimal amount1 = new BigDecimal(((JTextField)component).getText().toString().trim());
				System.out.println("THE AMOUNT IS :"+amount1);
				BigDecimal amount2 = new BigDecimal("0.00");
	
				if (amount1.compareTo(amount2)==1) {
					FPU.getMessage("Employer's contribution should be  "+amount2+" for "+FPUConstants.strContributionType[5]);
					String amount = df.format(amount2);
					
					return amount;
				}	
			}
			if (colTable==5 && (FPU.fpu.panelSubDet.model.getValueAt(rowTable, 4).equals(FPUConstants.strContributionType[6]))){
			
				BigDecimal amount1 = new BigDecimal(((JTextField)component).getText().toString().trim());
				System.out.println("THE AMOUNT IS :"+amount1);
				BigDecimal amount2 = new BigDecimal("0.00");
	
				if (amount1.compareTo(amount2)==1){
					FPU.getMessage("Employer's contribution should be  "+amount2+" for "+FPUConstants.strContributionType[6]);
					String amount = df.format(amount2);
					return amount;
				}	
			}
			// Parsing throws NumberFormatException for text that is not a plain number, and the
			// catch below handles it. A formatted result longer than 21 characters, sign and point
			// included, is refused.
			try {		
				String amount = df.format(new BigDecimal(((JTextField)component).getText().toString().trim()));
				
			if (amount.length() > 21) {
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
