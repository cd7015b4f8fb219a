/*
 * Keeps the sub table's selection and popup menu in step with the mouse. Press and release run
 * identical code because either may be the popup trigger, while a click switches between cell and
 * row selection. State is shared through SubPanel's static jTableSubDetails and the panel's
 * selRow, selCol and rowIsSelected fields.
 */
package cra.standalone.paosubcontr.listener;

import cra.standalone.paosubcontr.panel.SubPanel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JScrollPane;

/**
 * Mouse listener for the sub table: shows the popup menu and switches between row and cell selection
 */

public class SubPopUpListner extends MouseAdapter {
	
	SubPanel panelSub;
	
	public SubPopUpListner(){
	};
	
	public SubPopUpListner(JScrollPane panelSubArg){
		panelSub= (SubPanel)panelSubArg;
	};
	
	@Override
	public void mousePressed(MouseEvent evt){
		panelSub.selRow = panelSub.returnRow();
		panelSub.selCol= panelSub.returnColumn();
		
		boolean isPointInside = false;
		
		int sel_rowCnt = SubPanel.jTableSubDetails.getSelectedRowCount();
		int sel_colCnt = SubPanel.jTableSubDetails.getSelectedColumnCount();
		
		int col_Sel = SubPanel.jTableSubDetails.columnAtPoint(evt.getPoint());
		int row_Sel = SubPanel.jTableSubDetails.rowAtPoint(evt.getPoint());
		
		// The selection is treated as a block starting at selRow, selCol. Example: start at row 2,
		// column 1 with 3 rows and 2 columns selected covers rows 2 to 4 and columns 1 to 2, so a
		// press at row 3, column 2 counts as inside.
		for(int i =0; i< sel_rowCnt; i++){
			
			for(int j =0; j< sel_colCnt;j++)
			if((panelSub.selRow+i) == row_Sel && (panelSub.selCol+j) == col_Sel){
				isPointInside =true;
				break;
			}
		}
		
		if(evt.isPopupTrigger()){
			
			panelSub.menu.show(SubPanel.jTableSubDetails.getComponentAt(evt.getPoint()), evt.getX(), evt.getY());
			
			// rowAtPoint and columnAtPoint return -1 outside the table, so a popup there keeps the
			// selection. A popup outside the selection moves it to the single clicked cell, so the
			// menu acts on that cell.
			if((col_Sel>=0)&&(row_Sel>=0) && !isPointInside) {
				SubPanel.jTableSubDetails.changeSelection(row_Sel, col_Sel, false, false);
				SubPanel.jTableSubDetails.getComponentAt(evt.getPoint()).repaint();
			}
		};
	};
	
	@Override
	public void mouseReleased(MouseEvent evt) {
		
		panelSub.selRow = panelSub.returnRow();
		panelSub.selCol= panelSub.returnColumn();
		
		boolean isPointInside = false;
		
		int sel_rowCnt = SubPanel.jTableSubDetails.getSelectedRowCount();
		int sel_colCnt = SubPanel.jTableSubDetails.getSelectedColumnCount();
		
		int col_Sel = SubPanel.jTableSubDetails.columnAtPoint(evt.getPoint());
		int row_Sel = SubPanel.jTableSubDetails.rowAtPoint(evt.getPoint());
		
		for(int i =0; i< sel_rowCnt; i++){
			
			for(int j =0; j< sel_colCnt;j++)
			if((panelSub.selRow+i) == row_Sel && (panelSub.selCol+j) == col_Sel){
				isPointInside =true;
				break;
			}
		}
		
		if(evt.isPopupTrigger()){
			
			panelSub.menu.show(SubPanel.jTableSubDetails.getComponentAt(evt.getPoint()), evt.getX(), evt.getY());
			
			if((col_Sel>=0)&&(row_Sel>=0) && !isPointInside) {
				SubPanel.jTableSubDetails.changeSelection(row_Sel, col_Sel, false, false);
				SubPanel.jTableSubDetails.getComponentAt(evt.getPoint()).repaint();
			}
		};
	};
	
	@Override
	public void mouseClicked(MouseEvent e) {
		
		// Column 0 switches to whole-row selection and sets rowIsSelected. Any other column,
		// including -1 when nothing is selected, switches to single-cell selection.
		if (SubPanel.jTableSubDetails.getSelectedColumn() != 0){
			
			SubPanel.jTableSubDetails.setRowSelectionAllowed(false);
			SubPanel.jTableSubDetails.setCellSelectionEnabled(true);
			SubPanel.jTableSubDetails.repaint();
		}
		else{
			
			SubPanel.jTableSubDetails.setCellSelectionEnabled(false);
			SubPanel.jTableSubDetails.setRowSelectionAllowed(true);
			panelSub.rowIsSelected=true;
			
			SubPanel.jTableSubDetails.repaint();
		}
	};

}
