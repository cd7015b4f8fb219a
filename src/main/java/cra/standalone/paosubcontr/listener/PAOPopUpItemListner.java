/*
 * Handles clicks on the PAO text-box popup items and forwards each one, together with the
 * component last stored by setSelectedComp, to the panel type chosen by FPU.user at construction.
 * The no-argument constructor leaves both panel fields null, so an instance built that way cannot
 * handle events.
 */
package cra.standalone.paosubcontr.listener;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.panel.PAOPanel;
import cra.standalone.paosubcontr.panel.POPPAOPanel;
import cra.standalone.paosubcontr.util.FPUConstants;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public class PAOPopUpItemListner implements ActionListener{
	PAOPanel panelPAO;
	POPPAOPanel popPanel;
	public PAOPopUpItemListner(){};
	public PAOPopUpItemListner(JPanel panelPAOArg){
		if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
			panelPAO = (PAOPanel)panelPAOArg;
		else
			popPanel = (POPPAOPanel)panelPAOArg;
	}
	
	public void actionPerformed(ActionEvent e)
	{
	
		if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR)){
			if( e.getSource().equals(panelPAO.textitem1))
			{
				panelPAO.textitem1_doAction(panelPAO.getSelectedComp());
			}
			else if( e.getSource().equals(panelPAO.textitem2))
			{
				panelPAO.textitem2_doAction(panelPAO.getSelectedComp());
			} else
			{
				
				// Any source other than textitem1 or textitem2 falls through to
				// textitem3_doAction, so this listener should be registered only on those three
				// items.
				panelPAO.textitem3_doAction(panelPAO.getSelectedComp());
			}
		}
		
		else{
			if( e.getSource().equals(popPanel.textitem1))
			{
				popPanel.textitem1_doAction(popPanel.getSelectedComp());
				
			}
			else if( e.getSource().equals(popPanel.textitem2))
			{
				popPanel.textitem2_doAction(popPanel.getSelectedComp());
			} else
			{
				
				popPanel.textitem3_doAction(popPanel.getSelectedComp());
			}
		}
	};
		
}
