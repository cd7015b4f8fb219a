/*
 * Checks the Exit menu item in the government sector. Before each test a SecurityManager is
 * installed whose checkExit records the exit code and throws, so System.exit never stops the JVM;
 * after each test it is removed and the fileCreated flag is reset. The tests check when Exit ends
 * the program and when it stays open.
 */
package cra.standalone.paosubcontr;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.security.Permission;
import java.util.List;

import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class GovernmentExitTest extends FpuTestBase
{
	/**
	 * -1 means no exit was attempted.
	 */
	static int[] status = {-1};

	@BeforeClass
	public static void startProgram()
	{
		start("OS", "D");
	}

	@Before
	public void catchExit()
	{
		blankRows();
		onEdt(() -> fpu.panelPAODet.jText_AIN.setText("1234564"));
		fillRows(new Object[] {"DELA12345E", "100000000018"});
		status[0] = -1;
		System.setSecurityManager(new SecurityManager()
		{
			// Left empty so that every other permission is allowed.
			public void checkPermission(Permission perm)
			{
			}

			public void checkExit(int code)
			{
				status[0] = code;
				// Throwing stops the exit after the code is recorded.
				throw new SecurityException("exit " + code);
			}
		});
	}

	@After
	public void allowExit()
	{
		System.setSecurityManager(null);
		// Reset so that the next test does not start with a created file.
		FPU.fileCreated = false;
	}

	@Test
	public void exitWithUnsavedChangesAsksAndNoEndsWithoutSaving()
	{
		// Answering NO leaves without saving and exits with code 0.
		List<String> msgs = answering(fpu.panelMenu.fileitemexit::doClick, JOptionPane.NO_OPTION);
		assertEquals("[Do you want to save the changes you made?]", msgs.toString());
		assertEquals(0, status[0]);
	}

	@Test
	public void yesToSaveAtExitAfterCreateFileStaysOpenWhenTheRowsFailTheirCheck()
	{
		fillRows(GovernmentFileJobsTest.ROW1);
		press("Create File", new File(tempDir(), "exit.txt"));
		// The blank registration number makes the save at exit fail, so the program stays open and
		// the status stays -1.
		fillRows(new Object[] {""});
		onEdt(() -> fpu.panelSubDet.jTableSubDetails.changeSelection(0, 1, false, false));
		List<String> msgs = answering(fpu.panelMenu.fileitemexit::doClick, JOptionPane.YES_OPTION);
		// The save prompt names exit.fpu, the file written beside exit.txt by Create File.
		assertEquals("[Do you want to save the changes you made to exit.fpu?, PAO Reg. No. cannot be blank at line 1]", msgs.toString());
		assertEquals(-1, status[0]);
	}
}
