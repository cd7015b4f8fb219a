/*
 * Forwards clicks on sub-table popup items item1 to item5 to SubPanel's cut, copy, paste, Excel
 * paste and delete operations; any other source is ignored, and the constructor casts its argument
 * to SubPanel.
 */
package cra.standalone.paosubcontr.listener;

import cra.standalone.paosubcontr.panel.SubPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JScrollPane;

public class SubPopUpItemListner implements ActionListener{
	
	SubPanel panelSub;
	
	public SubPopUpItemListner(){
	};
	
	public SubPopUpItemListner(JScrollPane panelSubArg){
		panelSub= (SubPanel)panelSubArg;
	};
	
	public void actionPerformed(ActionEvent e)
	{
		if(e.getSource().equals(panelSub.item1)){
			panelSub.copyOrCut(true);
		} else if(e.getSource().equals(panelSub.item2)){
			panelSub.copyOrCut(false);
		} else if(e.getSource().equals(panelSub.item3)){
			panelSub.paste();
		} else if(e.getSource().equals(panelSub.item4)){
			panelSub.pasteXL();
		} else if(e.getSource().equals(panelSub.item5)){
			panelSub.deleteCell();
		}
	};

}
