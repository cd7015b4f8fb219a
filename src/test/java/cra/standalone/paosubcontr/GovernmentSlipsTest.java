/*
 * Runs the program for the OS sector and checks its subscriber table and menus: copy and paste
 * between the table and the first tab, amount editing, the serial column, FP file import and Excel
 * paste. One program serves the whole class, and each test starts from blank rows.
 */
package cra.standalone.paosubcontr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cra.standalone.paosubcontr.util.FpuUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class GovernmentSlipsTest extends FpuTestBase
{
	/**
	 * A caret-separated FP row that lacks its last field; a test appends the contribution type to
	 * finish it.
	 */
	static final String FP_ROW = "1^SD^DELA12345E^100000000018^RAM^1000.00^1000.00^JANUARY^2025^";

	@BeforeClass
	public static void startProgram()
	{
		start("OS", "D");
	}

	@Before
	public void blankTable()
	{
		blankRows();
	}

	static void tab(int index)
	{
		onEdt(() -> FPU.TabFPU.setSelectedIndex(index));
	}

	static File fpFile(String... rows) throws Exception
	{
		// Each argument becomes one line, and every call rewrites the same file.
		File fp = new File(tempDir(), "subs.fp");
		Files.write(fp.toPath(), List.of(rows));
		return fp;
	}

	@Test
	public void firstTabCopyAndPasteWorkAfterATablePaste()
	{
		fillRows(new Object[] {"DELA12345E"});
		JTable table = fpu.panelSubDet.jTableSubDetails;
		tab(1);
		onEdt(() -> {
			table.changeSelection(0, 1, false, false);
			fpu.panelMenu.copymenu.doClick();
			table.changeSelection(1, 1, false, false);
		});
		answering(fpu.panelMenu.pastemenu::doClick);
		assertEquals("DELA12345E", cell(1, 1));

		// After a table paste, copy and paste must act on the focused first-tab field: "PAO" is
		// selected, copied and pasted, and the field is expected to read "PAOPAO".
		tab(0);
		JTextField name = fpu.panelPAODet.jText_PAOName;
		onEdt(() -> {
			name.setText("PAO");
			GovernmentFileJobsTest.select(name);
			fpu.panelMenu.copymenu.doClick();
			fpu.panelMenu.pastemenu.doClick();
		});
		assertEquals("PAOPAO", name.getText());
	}

	@Test
	public void aRejectedAmountDoesNotComeBack()
	{
		tab(1);
		fillRows(new Object[] {null, null, null, null, "2.00"});
		// Index 4 of the row fills column 5 with 2.00, so 1.5 in column 4 is refused. A later 7
		// must show as 7.00 in both columns, so neither 1.5 nor 2.00 is kept.
		assertEquals("[Both Contributions should be equal.]", edit(0, 4, "1.5").toString());
		edit(0, 4, "7");
		assertEquals("7.00", cell(0, 4));
		assertEquals("7.00", cell(0, 5));
	}

	@Test
	public void srNoCannotBeEdited()
	{
		tab(1);
		JTable table = fpu.panelSubDet.jTableSubDetails;
		// Column 0 holds the one-based serial number, so row 5 shows 6 and opens no editor.
		onEdt(() -> assertFalse(table.editCellAt(5, 0)));
		assertEquals("6", cell(5, 0));
	}

	@Test
	public void mixedCaseContributionTypeFromAnFpFileKeepsTheCField() throws Exception
	{
		File fp = fpFile(FP_ROW + "Regular^");
		assertEquals("[File imported successfully!]", answering(fpu.panelMenu.fileitemopen::doClick, fp).toString());
		onEdt(() -> fpu.panelPAODet.jText_AIN.setText("1234564"));
		File dir = tempDir();
		press("Create File", new File(dir, "mixed.txt"));
		// Index 3 is the first SD line after three header lines; the mixed-case Regular still
		// yields C in its type field.
		assertEquals("4^SD^1^1^1^100000000018^1000.00^1000.00^^2000.00^C^01^2025^^", lines(new File(dir, "mixed.txt")).get(3));
	}

	@Test
	public void anFpFileWithOneBadAmountIsRefused() throws Exception
	{
		File fp = fpFile("1^SD^DELA12345E^100000000018^RAM^12x^1000.00^JANUARY^2025^REGULAR^");
		List<String> msgs = answering(fpu.panelMenu.fileitemopen::doClick, fp);
		assertEquals(fp + " : File will not get opened as the data in the file has errors.", msgs.get(0));
		assertEquals("Contribution amount should not contain alphabets. at Line No. 1", msgs.get(1));
	}

	@Test
	public void pasteFromExcelTakesThisDecadesYears()
	{
		tab(1);
		JTable table = fpu.panelSubDet.jTableSubDetails;
		onEdt(() -> {
			// Two tab-separated rows are pasted from row 10, column 1, and each must keep its own
			// year, 2025 and 2026.
			FpuUtil.setClipboard("DELA12345E\t100000000026\tSITA\t100\t100\tMARCH\t2025\tREGULAR\n"
					+ "DELA12346F\t100000000034\tGITA\t50\t50\tAPRIL\t2026\tREGULAR\n");
			table.changeSelection(10, 1, false, false);
		});
		List<String> msgs = answering(fpu.panelMenu.pastefromexcel::doClick);
		assertTrue(msgs.toString(), msgs.isEmpty());
		assertEquals("2025", cell(10, 7));
		assertEquals("100000000026", cell(10, 2));
		assertEquals("DELA12346F", cell(11, 1));
		assertEquals("2026", cell(11, 7));
	}

	@Test
	public void pasteFromExcelOfARowOfEmptyCells()
	{
		tab(1);
		JTable table = fpu.panelSubDet.jTableSubDetails;
		onEdt(() -> {
			// The all-tab middle line must stay as an empty row 11 rather than being dropped, so
			// GITA lands in row 12.
			FpuUtil.setClipboard("DELA12345E\t100000000026\tSITA\t100\t100\tMARCH\t2025\tREGULAR\n"
					+ "\t\t\t\t\t\t\t\n"
					+ "DELA12346F\t100000000034\tGITA\t50\t50\tAPRIL\t2026\tREGULAR\n");
			table.changeSelection(10, 1, false, false);
		});
		answering(fpu.panelMenu.pastefromexcel::doClick);
		assertEquals("SITA", cell(10, 3));
		assertEquals("", cell(11, 3));
		assertEquals("GITA", cell(12, 3));
	}
}
