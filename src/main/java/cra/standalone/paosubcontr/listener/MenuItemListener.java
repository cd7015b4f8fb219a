/*
 * Routes menu-bar actions to the shared FPU.fpu instance and to the panels, matching the event
 * source by equality against MenuPanel's menu items. File and help items are handled whatever tab
 * is active; edit items are then dispatched by FPU.selTAB, where 0 sends them to the PAO panel
 * stored for the user type and 1 sends them to the SubPanel. The constructor casts its arguments,
 * so the caller must pass a MenuPanel, a SubPanel, and a PAOPanel or POPPAOPanel matching
 * FPU.user, or a ClassCastException is thrown.
 */
package cra.standalone.paosubcontr.listener;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.panel.MenuPanel;
import cra.standalone.paosubcontr.panel.PAOPanel;
import cra.standalone.paosubcontr.panel.POPPAOPanel;
import cra.standalone.paosubcontr.panel.SubPanel;
import cra.standalone.paosubcontr.util.FPUConstants;
import cra.standalone.paosubcontr.util.FPUHelp;
import cra.standalone.paosubcontr.util.FindReplace;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class MenuItemListener implements ActionListener{
	
	/**
	 * Only one of panelPAO and popPaoPanel is set, chosen by FPU.user at construction, and the
	 * other stays null, so each later use branches on FPU.user the same way.
	 */
	PAOPanel panelPAO;
	SubPanel panelSub;
	MenuPanel panelMenu ;
	POPPAOPanel popPaoPanel;
 
	public MenuItemListener(JPanel panelMenuArg,JPanel panelPAOArg,JScrollPane panelSubArg){
		panelMenu = (MenuPanel)panelMenuArg;
		
		if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
			panelPAO = (PAOPanel)panelPAOArg;
		else
			popPaoPanel = (POPPAOPanel)panelPAOArg;
			
		panelSub= (SubPanel)panelSubArg;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		// Handle each menu choice
		if( e.getSource().equals(panelMenu.helpItem))
		{
			// Each Help selection builds a new FPUHelp and replaces the reference kept on FPU.fpu.
			FPU.fpu.fpuHelp = new FPUHelp();
		} else if( e.getSource().equals(panelMenu.fileitemopen))
		{
			FPU.fpu.menuItemOpenActionPerformed(e);
		} else if( e.getSource().equals(panelMenu.fileitemsave))
		{
			FPU.fpu.menuItemSaveActionPerformed(e);
		} else if( e.getSource().equals(panelMenu.fileitemsaveas))
		{
			FPU.fpu.fileitemsaveas_actionPerformed();
		} else if( e.getSource().equals(panelMenu.fileitemexit))
		{
			FPU.fpu.fileitemexit_actionPerformed();
		}
		
		 // This test runs after the file-item chain rather than inside it, so file items also
		 // reach here, but none of the edit items match them and nothing further happens.
		 if( FPU.selTAB == 0) { //PAO TAB
			System.out.println("setTAB = 0");
				if( e.getSource().equals(panelMenu.cutmenu))
				{	
					System.out.println("testitem1");
					if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
						panelPAO.textitem1_doAction(panelPAO.getSelectedComp()); // Cut
					else
						popPaoPanel.textitem1_doAction(popPaoPanel.getSelectedComp());
					
				} else if( e.getSource().equals(panelMenu.copymenu))
				{
					System.out.println("testitem2");
					if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
						panelPAO.textitem2_doAction(panelPAO.getSelectedComp()); // Copy
					else
						popPaoPanel.textitem2_doAction(popPaoPanel.getSelectedComp());
					
				} else if( e.getSource().equals(panelMenu.pastemenu))
				{
					System.out.println("testitem3");
					if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
						panelPAO.textitem3_doAction(panelPAO.getSelectedComp()); // Paste
					else
						popPaoPanel.textitem3_doAction(popPaoPanel.getSelectedComp());
				};
		 } else if( FPU.selTAB == 1) {
				// On tab 1 the edit items act on SubPanel's table, which also offers Excel paste,
				// delete, find and replace.
				if( e.getSource().equals(panelMenu.cutmenu))
				{	panelSub.copyOrCut(true); // Cut
				} else if( e.getSource().equals(panelMenu.copymenu))
				{	panelSub.copyOrCut(false); // Copy
				} else if( e.getSource().equals(panelMenu.pastemenu))
				{	panelSub.paste(); 
				} else if( e.getSource().equals(panelMenu.pastefromexcel))
				{	panelSub.pasteXL(); 
				} else if( e.getSource().equals(panelMenu.deletemenu))
				{ panelSub.deleteCell();					
				} else if( e.getSource().equals(panelMenu.findmenu))
				{ if(panelSub.fpuFindReplace == null)
					 {	FindReplace.mouse_whichTab = "F"; // set to find mode
					 	// The first Find builds a single FindReplace over the table model and the
					 	// static table and keeps it on panelSub, with the static mode set to "F"
					 	// before construction.
					 	panelSub.fpuFindReplace = new FindReplace(panelSub.model,SubPanel.jTableSubDetails);
				     } else
				     {	panelSub.fpuFindReplace.showFindTAB(); // show Find tab
				     	// Later Find selections reuse the stored dialog, switching it to its Find
				     	// tab before showing it again.
				     	panelSub.fpuFindReplace.show();
				     }
				}
				  else if( e.getSource().equals(panelMenu.replacemenu))
				{ if(panelSub.fpuFindReplace == null)
				  {	
					  FindReplace.mouse_whichTab = "R"; // set to replace mode
					  	// Replace mirrors Find with mode "R"; whichever of the two is chosen first
					  	// creates the one dialog that both reuse afterwards.
					  	panelSub.fpuFindReplace = new FindReplace(panelSub.model,SubPanel.jTableSubDetails);
				  } else
				  {	  panelSub.fpuFindReplace.showReplaceTAB(); // show replace tab
				  		panelSub.fpuFindReplace.show();
				  	}
				}
			}
	 }

}
