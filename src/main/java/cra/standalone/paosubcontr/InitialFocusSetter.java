/*
 * Defers a focus request until the window opens, using a listener that runs once and then detaches
 * itself.
 */
package cra.standalone.paosubcontr;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Gives a component the keyboard focus when its window first opens.
 */
public class InitialFocusSetter
{
	public static void setInitialFocus(Window w, Component c)
	{
		w.addWindowListener(new FocusSetter(c));
	}

	static class FocusSetter extends WindowAdapter
	{
		Component initComp;

		FocusSetter(Component c)
		{
			initComp = c;
		}

		public void windowOpened(WindowEvent e)
		{
			initComp.requestFocus();
			// Detaching lets the window drop this listener and its component reference after use.
			e.getWindow().removeWindowListener(this);
		}
	}
}
