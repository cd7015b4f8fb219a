/*
 * Edits a receipt number in a table cell through a text field and returns the typed value only if
 * it is valid, marking the cell through FPU.fpu.panelSubDet. An invalid value gives a message and
 * returns "". An empty value returns null for corporate direct users.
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

public class SubTableCellEditorAck  extends AbstractCellEditor implements TableCellEditor
{
	
	/**
	 * A single text field is shared by every edit. Each edit installs a new CutLength(17)
	 * document, so text from the previous edit is not carried over.
	 */
	JComponent component = new JTextField();	
	
	int rowTable = 0;
	int colTable = 0;
	//Implement the one method defined by TableCellEditor.    
	
	public Component getTableCellEditorComponent(JTable table,Object value,boolean isSelected,int rowIndex,int	vColIndex) 
	{		
		((JTextField)component).setDocument(new CutLength(17));		
		
		if(value==null){
			((JTextField)component).setText("");
		}else{
			((JTextField)component).setText((String)value);
		}
		// The cell position is remembered so that getCellEditorValue can set or clear the error
		// marker on this cell. Cell values are cast to String, so this column must hold strings.
		rowTable = rowIndex;
		colTable = vColIndex;
		return component;		
	}	
	
	//Implement the one CellEditor method that AbstractCellEditor doesn't.    
	
	public Object getCellEditorValue()
	{		
		String ackId = ((JTextField)component).getText().toString();
		System.out.println("Ack is : " + ackId);		
		System.out.println("LENGTH OD ACKID : " + ackId.length());
		
		// Any leading or trailing space makes the trimmed length differ, and the entry is
		// rejected.
		if(ackId.length() != ackId.trim().length()){
			FPU.getMessage("Receipt No. must be valid 17 digit number");
			FPU.fpu.panelSubDet.setErrorAt(rowTable,colTable);
			return "";
		}
		
		// An empty entry is accepted only when FPU.user is the corporate sector and corpFlag
		// equals CORP_DIRECT_FLAG; in every other case it fails the 17-digit check.
		if((ackId != null && ackId.length() == 0) && (FPU.user.equals(FPUConstants.CORPORATE_SECTOR) && FPU.corpFlag.equalsIgnoreCase(FPUConstants.CORP_DIRECT_FLAG)))
		{	
			// empty receipt number is allowed for corporate direct
			return null;
		}else
		{		
			System.out.println("corpflag in editor ::" + FPU.corpFlag);
			System.out.println("Ack ID ::" + ackId);
			
			if((ackId != null && ackId.matches("[0-9]{17}"))  ) // Ack Id must be 17 digits
			{
				try{
					Long.parseLong(ackId);
				}catch(NumberFormatException ne){
					FPU.getMessage("Receipt No. must be valid 17 digit number");
					FPU.fpu.panelSubDet.setErrorAt(rowTable,colTable);
					return "";
				}
				FPU.fpu.panelSubDet.setNoErrorAt(rowTable,colTable);				
				return ((JTextField)component).getText();
			}
			FPU.getMessage("Receipt No. must be valid 17 digit number");
			FPU.fpu.panelSubDet.setErrorAt(rowTable,colTable);
			return "";
		}		 
	}
	
	@Override
	public boolean isCellEditable(EventObject evt)
	{
		// A mouse needs a double click to start editing. Any other event, such as a key press,
		// starts editing at once.
		if(evt instanceof MouseEvent)
		{
			int clickCount =2;			
			if(((MouseEvent)evt).getClickCount()>=clickCount)
			{
				return true;				
			}
			else
				return false;			
		}
		return true;		
 	}	
}
