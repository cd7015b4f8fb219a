/*
 * Drives the corporate direct sector ("COR", "D") through its subscriber table. The program starts
 * once for the class, and before each test the table goes back to its 25 blank rows, the
 * registration field gets 1234564 and row 0 is filled from ROW1. The tests cover the column
 * headers, two cell editors, the lines Create File writes, a Save As and Open round trip, and the
 * import of .fp files with errors.
 */
package cra.standalone.paosubcontr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class CorporateDirectTest extends FpuTestBase
{
	/**
	 * Values for columns 1 to 8, since fillRows starts at column 1 and column 0 holds the Sr. No.
	 */
	static final Object[] ROW1 = {"1234564", "100000000018", "RAM", "1000.00", "1000.00", "JANUARY", "2025", "REGULAR"};
	/**
	 * The saved .fpu line for ROW1. An empty field sits between the two contributions and the
	 * month, and two empty fields end it. The .fp tests reuse it after dropping its leading "4".
	 */
	static final String SD1 = "4^SD^1234564^100000000018^RAM^1000.00^1000.00^^JANUARY^2025^REGULAR^^";

	@BeforeClass
	public static void startProgram()
	{
		start("COR", "D");
	}

	@Before
	public void enterDetails()
	{
		blankRows();
		// This value comes back as the fourth field of the FH line and in the BH and DH lines
		// checked in createFileWritesTheCorporateLines.
		onEdt(() -> fpu.popPAOPanel.jText_POP_SP_REG_NO.setText("1234564"));
		fillRows(ROW1);
	}

	@Test
	public void startShowsTheCorporateTabAndColumns()
	{
		assertEquals("CHO/CBO & Contribution File Details", FPU.TabFPU.getTitleAt(0));
		assertEquals("[Sr. No, CBO Reg. No.*(1), PRAN*(2), Subscriber Name(3), Employer's Contribution*(4), Subscribers Contribution*(5), Pay Month*(6), Pay Year*(7), Cont. Type*(8), Arrears Remarks*(9), Remarks(10)]",
				columns().toString());
	}

	@Test
	public void cboRegNoAndContributionTypeEditors()
	{
		// The value differs from the accepted 1234564 only in its last digit, and it is refused.
		assertEquals("[Please enter a valid CBO Reg. No.]", edit(1, 1, "1234565").toString());
		assertEquals("[CBO Reg. No. should be Integer of Length 7]", edit(1, 1, "12345").toString());
		edit(1, 1, "7654323");
		assertEquals("7654323", cell(1, 1));

		JTable table = fpu.panelSubDet.jTableSubDetails;
		onEdt(() -> {
			// Choosing an item in the combo box editor is enough to store the value;
			// stopCellEditing is never called.
			table.editCellAt(0, 8);
			((JComboBox<?>) table.getEditorComponent()).setSelectedItem("MISCELLANEOUS");
		});
		assertEquals("MISCELLANEOUS", cell(0, 8));
		fillRows(ROW1, new Object[] {null, "100000000026", null, "5.00", "5.00"});
		List<String> msgs = press("Create File", new File(tempDir(), "cor.txt"));
		assertEquals("[Select valid Contribution Type at Line 2, File creation Failed]", msgs.toString());
	}

	@Test
	public void createFileWritesTheCorporateLines()
	{
		File dir = tempDir();
		List<String> msgs = press("Create File", new File(dir, "cor.txt"));
		List<String> txt = lines(new File(dir, "cor.txt"));
		assertEquals("1^FH^Z^1234564^1^^^^^^^", txt.get(0));
		// The split takes a regex, so the caret is escaped; bh[6] is the seventh field, which the
		// success message ends with.
		String[] bh = txt.get(1).split("\\^");
		// The BH fields between this start and the end checked next are not fixed, so only the two
		// ends are compared.
		assertTrue(txt.get(1), txt.get(1).startsWith("2^BH^1^R^1234564^"));
		assertTrue(txt.get(1), txt.get(1).endsWith("^^1^1^1000.00^1000.00^^2000.00^"));
		assertTrue(msgs.get(0).endsWith("BATCH ID IS:" + bh[6]));
		assertEquals("3^DH^1^1^1234564^1^1000.00^1000.00^^", txt.get(2));
		// The tenth field is the sum of the two contributions, 1000.00 + 1000.00 = 2000.00, and
		// JANUARY is written as 01.
		assertEquals("4^SD^1^1^1^100000000018^1000.00^1000.00^^2000.00^C^01^2025^^", txt.get(3));
	}

	@Test
	public void saveAsThenOpenBringsBackEveryCellAndAMalformedLineIsReported() throws Exception
	{
		File saved = new File(tempDir(), "cor.fpu");
		answering(fpu.panelMenu.fileitemsaveas::doClick, saved);
		assertEquals(SD1, lines(saved).get(3));
		blankRows();
		assertEquals("[File opened successfully!]", answering(fpu.panelMenu.fileitemopen::doClick, saved).toString());
		// ROW1[c] belongs in column c + 1, because column 0 is the Sr. No.
		for (int c = 0; c < ROW1.length; c++)
			assertEquals(ROW1[c], cell(0, c + 1));

		// The file is sealed again after the extra line is added, so only the malformed line can
		// be the cause of the refusal.
		reseal(saved, unsealed(saved) + "GARBAGE\n");
		assertEquals("[File not imported!]", answering(fpu.panelMenu.fileitemopen::doClick, saved).toString());
	}

	@Test
	public void openOfAnFpFile() throws Exception
	{
		File fp = new File(tempDir(), "cor.fp");
		Files.write(fp.toPath(), List.of("1" + SD1.substring(1).replace("RAM", "RAM^X")));
		List<String> msgs = answering(fpu.panelMenu.fileitemopen::doClick, fp);
		assertEquals("[" + fp + " : File will not get opened as the data in the file has errors., Month entered should not be numeric. at Line No. 1, Year entered should not be alphabetic. at Line No. 1, Contribution type should be either Regular or Arrears or Miscellaneous or Unfreeze T1 or Unfreeze T2 at Line No. 1]",
				msgs.toString());

		// The first line ends after the year and has no contribution type, and the second has a
		// letter in its registration number. subList(1, 3) skips message 0.
		Files.write(fp.toPath(), List.of("1^SD^1234564^100000000018^RAM^1000.00^1000.00^^JANUARY^2025", "2" + SD1.substring(1).replace("1234564", "12A4564")));
		msgs = answering(fpu.panelMenu.fileitemopen::doClick, fp);
		assertEquals("[Contribution type should be either Regular or Arrears or Miscellaneous or Unfreeze T1 or Unfreeze T2 at Line No. 1, Please enter a valid CBO Reg. No.]", msgs.subList(1, 3).toString());
		// A 20-digit registration number gets a different answer at index 1 from the field errors
		// above.
		Files.write(fp.toPath(), List.of("1" + SD1.substring(1).replace("1234564", "12345678901234567890")));
		assertEquals("File could not be validated", answering(fpu.panelMenu.fileitemopen::doClick, fp).get(1));

		// The type is accepted in mixed case and stored upper case.
		Files.write(fp.toPath(), List.of("1" + SD1.substring(1).replace("REGULAR", "Arrears")));
		assertEquals("[File imported successfully!]", answering(fpu.panelMenu.fileitemopen::doClick, fp).toString());
		assertEquals("ARREARS", cell(0, 8));
	}
}
