/*
 * Records the PAO text component the mouse last pressed or released on and shows that panel's
 * popup menu there. Press is routed to release because platforms differ in which of the two events
 * reports isPopupTrigger.
 */
package cra.standalone.paosubcontr.listener;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.panel.PAOPanel;
import cra.standalone.paosubcontr.panel.POPPAOPanel;
import cra.standalone.paosubcontr.util.FPUConstants;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

public class PAOPopUpListner extends MouseAdapter{
	
	PAOPanel panelPAO;
	POPPAOPanel popPanel;
	
	public PAOPopUpListner(){};
	
	public PAOPopUpListner(JPanel panelPAOArg){
		if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
			panelPAO = (PAOPanel)panelPAOArg;
		else
			popPanel = (POPPAOPanel)panelPAOArg;
	};
	
	@Override
	public void mousePressed(MouseEvent evt) {
		mouseReleased(evt);
	};
	
	@Override
	public void mouseReleased(MouseEvent evt) {
		
		System.out.println("component selected is2 : "+evt.getComponent().toString());
		
		if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR)){
			// The component is stored on every press and release, not only on popup triggers, so
			// later menu-bar edit actions target the last clicked component.
			panelPAO.setSelectedComp(evt.getComponent());
			if (evt.isPopupTrigger()) {
				panelPAO.textboxmenu.show(evt.getComponent(), evt.getX(), evt.getY());
			};
		}
		else{
			popPanel.setSelectedComp(evt.getComponent());
			if (evt.isPopupTrigger()) {
				popPanel.textboxmenu.show(evt.getComponent(), evt.getX(), evt.getY());
			};
		}
	
		
	};
};
