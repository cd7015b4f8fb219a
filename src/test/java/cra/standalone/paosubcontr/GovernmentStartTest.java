/*
 * Starts the program for the OS sector and checks the main window's tabs and blank rows, the help
 * window, and the input filtering of the registration field and of an amount field.
 */
package cra.standalone.paosubcontr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cra.standalone.paosubcontr.util.CutLength;
import cra.standalone.paosubcontr.util.FPUHelp;

import java.awt.Frame;

import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

public class GovernmentStartTest extends FpuTestBase
{
	@BeforeClass
	public static void startProgram()
	{
		start("OS", "D");
	}

	@Test
	public void mainWindowShowsTwoTabsAnd25NumberedBlankRows()
	{
		assertTrue(fpu.isShowing());
		assertEquals(2, FPU.TabFPU.getTabCount());
		assertEquals("PAO & Contribution File Details", FPU.TabFPU.getTitleAt(0));
		assertEquals("Subscriber Details", FPU.TabFPU.getTitleAt(1));
		assertEquals(25, fpu.panelSubDet.model.getRowCount());
		// In each of the 25 rows, column 0 numbers the row from 1 and column 2 starts as null.
		for (int r = 0; r < 25; r++)
		{
			assertEquals(String.valueOf(r + 1), cell(r, 0));
			assertEquals(null, cell(r, 2));
		}
	}

	@Test
	public void helpOpensTheHelpWindowWithItsText()
	{
		onEdt(() -> fpu.panelMenu.helpItem.doClick());
		FPUHelp help = null;
		for (Frame f : Frame.getFrames())
			if (f instanceof FPUHelp && f.isShowing())
				help = (FPUHelp) f;
		// Only a help frame that is showing counts; if none opened, help stays null and the test
		// fails here.
		assertTrue(help.helpPane.getText().contains("Create File"));
	}

	@Test
	public void regNoKeepsOnlySevenDigits()
	{
		// Letters and the dash are dropped and input stops at seven digits, so of 1234567890 only
		// 1234567 is kept.
		onEdt(() -> fpu.panelPAODet.jText_AIN.replaceSelection("12ab3-4567890"));
		assertEquals("1234567", fpu.panelPAODet.jText_AIN.getText());
	}

	@Test
	public void anAmountFieldDropsPastedLettersAndKeepsWhatWasTyped()
	{
		JTextField amount = new JTextField();
		onEdt(() -> {
			amount.setDocument(new CutLength(23));
			amount.setText("1234");
			amount.setCaretPosition(2);
			// With the caret after 12, the inserted letters are refused and the typed 1234 stays.
			amount.replaceSelection("ab");
		});
		assertEquals("1234", amount.getText());
	}
}
