package cra.standalone.paosubcontr;

import static org.junit.Assert.assertEquals;

import java.security.Permission;
import java.util.List;

import javax.swing.JOptionPane;

import org.junit.Test;

public class GovernmentExitTest extends FpuTestBase
{
	@Test
	public void exitWithUnsavedChangesAsksAndNoEndsWithoutSaving()
	{
		start("OS", "D");
		onEdt(() -> fpu.panelPAODet.jText_AIN.setText("1234564"));
		fillRows(new Object[] {"DELA12345E", "100000000018"});
		int[] status = {-1};
		System.setSecurityManager(new SecurityManager()
		{
			public void checkPermission(Permission perm)
			{
			}

			public void checkExit(int code)
			{
				status[0] = code;
				throw new SecurityException("exit " + code);
			}
		});
		List<String> msgs = answering(fpu.panelMenu.fileitemexit::doClick, JOptionPane.NO_OPTION);
		System.setSecurityManager(null);
		assertEquals("[Do you want to save the changes you made?]", msgs.toString());
		assertEquals(0, status[0]);
	}
}
