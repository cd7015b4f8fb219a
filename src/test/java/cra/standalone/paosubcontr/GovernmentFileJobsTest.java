/*
 * Covers file jobs in the government sector ("OS", "D"). Before each test the table goes back to
 * blank rows, the AIN field is set and rows 0 and 1 are filled from ROW1 and ROW2. The tests check
 * the .txt and .fpu lines that Create File writes, Save As, Open and Save, a correction file, the
 * refusal of a changed .fpu, and the right-press menu and Edit copy and paste on the first tab.
 */
package cra.standalone.paosubcontr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.io.File;
import java.util.List;

import javax.swing.JTextField;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class GovernmentFileJobsTest extends FpuTestBase
{
	/**
	 * Also used by GovernmentExitTest to fill row 0.
	 */
	static final Object[] ROW1 = {"DELA12345E", "100000000018", "RAM", "1000.00", "1000.00", "JANUARY", "2025", "REGULAR"};
	static final Object[] ROW2 = {"DELA12346F", "100000000026", "SITA", "500.00", "500.00", "FEBRUARY", "2025", "REGULAR"};

	@BeforeClass
	public static void startProgram()
	{
		start("OS", "D");
	}

	@Before
	public void enterDetails()
	{
		blankRows();
		// This value comes back as the fourth field of the FH and BH lines.
		onEdt(() -> fpu.panelPAODet.jText_AIN.setText("1234564"));
		fillRows(ROW1, ROW2);
	}

	@Test
	public void createFileWithTxtNameWritesTxtAndFpuInTheChosenFolder()
	{
		File dir = tempDir();
		List<String> msgs = press("Create File", new File(dir, "test2.txt"));
		assertTrue(msgs.get(0), msgs.get(0).startsWith("File created successfully at :" + dir + File.separator + "test2.txt"));
		List<String> txt = lines(new File(dir, "test2.txt"));
		// Two rows with different DDO numbers give six lines, and the second SD line is at index
		// 5.
		assertEquals(6, txt.size());
		assertTrue(txt.get(0).startsWith("1^FH^P^1234564^1^"));
		assertTrue(txt.get(1).startsWith("2^BH^1^R^1234564^"));
		assertEquals("3^DH^1^1^DELA12345E^1^1000.00^1000.00^^", txt.get(2));
		assertEquals("4^SD^1^1^1^100000000018^1000.00^1000.00^^2000.00^C^01^2025^^", txt.get(3));
		assertEquals("6^SD^1^2^1^100000000026^500.00^500.00^^1000.00^C^02^2025^^", txt.get(5));
		List<String> fpuLines = lines(new File(dir, "test2.fpu"));
		// Unlike the corporate SD line, this line has no empty field between the contributions and
		// the month.
		assertEquals("4^SD^DELA12345E^100000000018^RAM^1000.00^1000.00^JANUARY^2025^REGULAR^^", fpuLines.get(3));
		// The seventh line of the .fpu is its 20-digit seal.
		assertTrue(fpuLines.get(6).matches("[0-9]{20}"));
	}

	@Test
	public void saveAsThenOpenThenSaveKeepsTheWork()
	{
		File saved = new File(tempDir(), "save2.fpu");
		List<String> msgs = answering(fpu.panelMenu.fileitemsaveas::doClick, saved);
		assertTrue(msgs.get(0), msgs.get(0).startsWith("File saved at : " + saved + " ."));
		// The change is made after the save, so opening the saved file drops it and brings back
		// RAM.
		fillRows(new Object[] {null, null, "CHANGED"});
		msgs = answering(fpu.panelMenu.fileitemopen::doClick, saved);
		assertEquals("[File opened successfully!]", msgs.toString());
		assertEquals("RAM", cell(0, 3));
		assertEquals("SITA", cell(1, 3));

		fillRows(new Object[] {""});
		// The save is refused, and the file keeps its earlier line.
		assertEquals("[PAO Reg. No. cannot be blank at line 1]", answering(fpu.panelMenu.fileitemsave::doClick).toString());
		assertTrue(lines(saved).get(3).startsWith("4^SD^DELA12345E^100000000018^RAM^"));

		fillRows(new Object[] {"DELA12345E", null, "RAMA"});
		// Save, unlike Save As, shows no file chooser and writes back to the file opened last.
		msgs = answering(fpu.panelMenu.fileitemsave::doClick);
		assertTrue(msgs.get(0), msgs.get(0).startsWith("File saved at : " + saved + " ."));
		assertTrue(lines(saved).get(3).startsWith("4^SD^DELA12345E^100000000018^RAMA^1000.00^"));
	}

	@Test
	public void correctionFileCarriesAValidTransactionIdAndRefusesAnInvalidOne()
	{
		File dir = tempDir();
		onEdt(() -> {
			FPU.TabFPU.setSelectedIndex(0);
			// Item 1 of the file type list is used here as the "Correction" file type.
			fpu.panelPAODet.jComboBox_TypOfFile.setSelectedIndex(1);
			fpu.panelPAODet.jText_PrevRRRNo.setText("1234567890127");
			fpu.panelPAODet.jText_FileYear.setText("20251211");
			fpu.panelPAODet.jText_FileSeq.setText("001");
		});
		boolean[] accepted = {false};
		// Run through answering in case the check shows a dialog.
		answering(() -> accepted[0] = fpu.panelPAODet.checkBHForLength("Correction"));
		assertTrue(accepted[0]);
		List<String> msgs = press("Create File", new File(dir, "bad.txt"));
		assertEquals("[Transaction ID Invalid, File creation Failed]", msgs.toString());
		// A failed Create File leaves no file behind.
		assertFalse(new File(dir, "bad.txt").exists());

		// This value differs from the refused one only in its last digit.
		onEdt(() -> fpu.panelPAODet.jText_PrevRRRNo.setText("1234567890128"));
		press("Create File", new File(dir, "corr.txt"));
		// Set back to item 0 because the @Before method does not reset the file type.
		onEdt(() -> fpu.panelPAODet.jComboBox_TypOfFile.setSelectedIndex(0));
		// The BH line of a correction file has C as its fourth field and carries the accepted
		// number as its eighth.
		assertTrue(lines(new File(dir, "corr.txt")).get(1).matches("2\\^BH\\^1\\^C\\^1234564\\^[0-9]{8}\\^[0-9]+\\^1234567890128\\^.*"));
	}

	@Test
	public void anFpuOfAnotherSectorOrWithAMalformedLineIsRefused() throws Exception
	{
		File saved = new File(tempDir(), "other.fpu");
		answering(fpu.panelMenu.fileitemsaveas::doClick, saved);
		String text = unsealed(saved);
		// Resealing keeps the seal valid, so only the changed marker text causes the refusal.
		reseal(saved, text.replace("craPaoSubContrFPUOrg", "craPaoSubContrFPUUnOrg"));
		assertEquals("[Wrong FPU File being Opened]", answering(fpu.panelMenu.fileitemopen::doClick, saved).toString());

		reseal(saved, text + "GARBAGE\n");
		assertEquals("[File not imported!]", answering(fpu.panelMenu.fileitemopen::doClick, saved).toString());
	}

	@Test
	public void rightPressOnANameFieldOpensTheCutCopyPasteMenu()
	{
		JTextField name = fpu.panelPAODet.jText_PAOName;
		onEdt(() -> {
			FPU.TabFPU.setSelectedIndex(0);
			// A button-3 press with the popup-trigger flag set, as a right press sends.
			name.dispatchEvent(new MouseEvent(name, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3));
		});
		assertTrue(fpu.panelPAODet.textboxmenu.isVisible());
		// Hidden so that the menu does not stay open for later tests.
		onEdt(() -> fpu.panelPAODet.textboxmenu.setVisible(false));
	}

	@Test
	public void editCopyThenPasteOnTheFirstTab()
	{
		JTextField name = fpu.panelPAODet.jText_PAOName;
		JTextField desig = fpu.panelPAODet.jText_AuthContPersonDesgn;
		// Runs in one block on the event thread, so the copy and the paste happen in order with no
		// other events in between.
		onEdt(() -> {
			FPU.TabFPU.setSelectedIndex(0);
			name.setText("PAO DELHI");
			desig.setText("");
			select(name);
			name.selectAll();
			fpu.panelMenu.copymenu.doClick();
			select(desig);
			fpu.panelMenu.pastemenu.doClick();
		});
		assertEquals("PAO DELHI", desig.getText());
	}

	static void select(JTextField field)
	{
		// Sends the left-button release that ends a click on the field before the Edit menu item
		// is used.
		field.dispatchEvent(new MouseEvent(field, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
	}
}
