/*
 * Runs the program for the UOS sector, whose table holds POP-SP registration and receipt numbers.
 * It checks the first-tab fields, the cell editors, Excel paste, the created file, save and
 * reopen, FP import and the POP-SP summary. Before each test the rows are blanked, the first-tab
 * registration number is set, and ROW1 and ROW2 fill rows 0 and 1, so every test starts from those
 * two subscribers.
 */
package cra.standalone.paosubcontr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import cra.standalone.paosubcontr.celleditor.SubCellPasteValidations;
import cra.standalone.paosubcontr.celleditor.SubTableCellRenderer;
import cra.standalone.paosubcontr.util.FpuUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class UnorganisedTest extends FpuTestBase
{
	static final Object[] ROW1 = {"1234564", "100000000018", "RAM", "Tier-1", "0.00", "500.00", "12123456400000001"};
	static final Object[] ROW2 = {"7654323", "100000000026", "SITA", "Tier-2", "0.00", "250.00", "12765432300000002"};
	/**
	 * ROW1 written as an SD line; tests swap its leading sequence number for the position they
	 * expect.
	 */
	static final String SD1 = "4^SD^1234564^100000000018^RAM^Tier-1^0.00^500.00^^^^12123456400000001^";

	@BeforeClass
	public static void startProgram()
	{
		start("UOS", "D");
	}

	@Before
	public void enterDetails()
	{
		blankRows();
		onEdt(() -> fpu.popPAOPanel.jText_POP_SP_REG_NO.setText("1234564"));
		fillRows(ROW1, ROW2);
	}

	@Test
	public void startShowsThePopTabAndColumns()
	{
		assertEquals("POP/POP-SP & Contribution File Details", FPU.TabFPU.getTitleAt(0));
		assertEquals("[Sr No, POP-SP Reg. No.*(1), PRAN*(2), Subscriber Name(3), Contribution Type(4), Employer's Contribution*(5), Subscriber's Contribution*(6), Receipt No.*(7)]",
				columns().toString());
	}

	@Test
	public void firstTabFieldsKeepTheirRules()
	{
		JTextField regNo = fpu.popPAOPanel.jText_POP_SP_REG_NO;
		JTextField name = fpu.popPAOPanel.jText_PAOName;
		onEdt(() -> {
			regNo.setText("");
			regNo.replaceSelection("P1234x5678");
			// The 80 characters are cut to 75, and the registration field keeps only seven digits
			// of P1234x5678.
			name.setText("N".repeat(80));
		});
		assertEquals("1234567", regNo.getText());
		assertEquals(75, name.getText().length());
		onEdt(() -> name.setText(""));
		assertEquals("[Special Character : '^' Not Allowed]", answering(() -> name.replaceSelection("^")).toString());
		assertEquals("", name.getText());

		onEdt(() -> {
			fpu.popPAOPanel.jComboBox_TypOfFile.setSelectedIndex(1);
			fpu.popPAOPanel.jText_PrevRRRNo.setText("1234567890128");
			fpu.popPAOPanel.jText_FileYear.setText("20251211");
			fpu.popPAOPanel.jText_FileSeq.setText("001");
		});
		// An array lets the lambda hand back the boolean result of the check.
		boolean[] accepted = {false};
		answering(() -> accepted[0] = fpu.popPAOPanel.checkBHForLength("Correction"));
		assertTrue(accepted[0]);
		// Resets the file type so that later tests see the first choice.
		onEdt(() -> fpu.popPAOPanel.jComboBox_TypOfFile.setSelectedIndex(0));
	}

	@Test
	public void popSpRegNoAndReceiptNoEditors()
	{
		// A refused registration number leaves the cell null and shows the error colour until a
		// valid one is entered.
		assertEquals("[Please enter a valid POP-SP Reg. No.]", edit(2, 1, "1234565").toString());
		assertEquals(null, cell(2, 1));
		assertEquals(SubTableCellRenderer.ERROR_COLOR, background(2, 1));
		edit(2, 1, "1234564");
		assertEquals("1234564", cell(2, 1));
		assertNotEquals(SubTableCellRenderer.ERROR_COLOR, background(2, 1));
		assertEquals("[Receipt No. must be valid 17 digit number]", edit(2, 7, "1212345640000").toString());
		assertEquals("", cell(2, 7));
		edit(2, 7, "12123456400000003");
		assertEquals("12123456400000003", cell(2, 7));
	}

	@Test
	public void pasteFromExcelFillsRowsAndRefusesABadPran()
	{
		onEdt(() -> {
			FPU.TabFPU.setSelectedIndex(1);
			// Under NCRMod11Algorithm, 100000000034 gives 1×12 + 3×2 + 4×1 = 22, a multiple of 11;
			// 100000000035 below gives 23 and is refused.
			FpuUtil.setClipboard("1234564\t100000000034\tA\tTier-1\t0\t10\t12123456400000009\n7654323\t100000000042\tB\tTier-2\t0\t20\t12765432300000009\n");
			fpu.panelSubDet.jTableSubDetails.changeSelection(5, 1, false, false);
		});
		assertTrue(answering(fpu.panelMenu.pastefromexcel::doClick).isEmpty());
		assertEquals("100000000034", cell(5, 2));
		assertEquals("100000000042", cell(6, 2));
		assertEquals("Tier-2", cell(6, 4));

		onEdt(() -> {
			FpuUtil.setClipboard("1234564\t100000000035\tA\tTier-1\t0\t10\t12123456400000009\n");
			fpu.panelSubDet.jTableSubDetails.changeSelection(8, 1, false, false);
		});
		// With NO_OPTION as the dialog answer, the refused PRAN leaves row 8 empty.
		List<String> msgs = answering(fpu.panelMenu.pastefromexcel::doClick, JOptionPane.NO_OPTION);
		assertTrue(msgs.toString(), msgs.get(0).startsWith("Invalid PRAN"));
		assertEquals("", cell(8, 2));
		// Row 9, column 1 is reported as row 10, so the message counts rows from 1.
		assertEquals("[Invalid POP-SP Reg. No. at row : 10 and col : 1]", answering(() -> SubCellPasteValidations.Validate_Field(null, 9, 1)).toString());
	}

	@Test
	public void createFileWritesThePopLines()
	{
		File dir = tempDir();
		List<String> msgs = press("Create File", new File(dir, "pop.txt"));
		List<String> txt = lines(new File(dir, "pop.txt"));
		assertEquals("1^FH^U^1234564^1^^^^^^^", txt.get(0));
		String[] bh = txt.get(1).split("\\^");
		assertEquals("2^BH^1^R^1234564^", txt.get(1).substring(0, 17));
		// Fields 8 to 13 of the batch header hold 2 and 2, an employer total of 0.00, and 750.00
		// twice around an empty field; 750.00 is the 500.00 and 250.00 of the two rows.
		assertEquals("[2, 2, 0.00, 750.00, , 750.00]", Arrays.asList(bh).subList(8, 14).toString());
		// The success message ends with the batch ID written as field 6 of the header.
		assertTrue(msgs.get(0).endsWith("BATCH ID IS:" + bh[6]));
		// one DH a POP-SP, in the order of the program's map of them
		assertEquals("3^DH^1^1^7654323^1^0.00^250.00^^", txt.get(2));
		// SITA's Tier-2 row is written with T in the type field, and RAM's Tier-1 row with U.
		assertEquals("4^SD^1^1^1^100000000026^0.00^250.00^^250.00^T^^^12765432300000002^", txt.get(3));
		assertEquals("5^DH^1^2^1234564^1^0.00^500.00^^", txt.get(4));
		assertEquals("6^SD^1^2^1^100000000018^0.00^500.00^^500.00^U^^^12123456400000001^", txt.get(5));

		// A four-digit receipt number in row 0 stops file creation with this line-1 message.
		fillRows(new Object[] {null, null, null, null, null, null, "1212"});
		assertEquals("Invalid Receipt No. at Line 1", press("Create File", new File(dir, "short.txt")).get(0));
	}

	@Test
	public void saveAsThenOpenBringsBackEveryCellAndAChangedFileIsRefused() throws Exception
	{
		File saved = new File(tempDir(), "pop.fpu");
		answering(fpu.panelMenu.fileitemsaveas::doClick, saved);
		assertEquals("6" + SD1.substring(1), lines(saved).get(5));
		blankRows();
		assertEquals("[File opened successfully!]", answering(fpu.panelMenu.fileitemopen::doClick, saved).toString());
		for (int c = 0; c < ROW1.length; c++)
		{
			// The reopened rows come back in the file's POP-SP order, ROW2 first and then ROW1.
			assertEquals(ROW2[c], cell(0, c + 1));
			assertEquals(ROW1[c], cell(1, c + 1));
		}

		// Changing one letter of a name is enough for opening to refuse the file.
		Files.writeString(saved.toPath(), Files.readString(saved.toPath()).replace("RAM", "RAN"));
		List<String> msgs = answering(fpu.panelMenu.fileitemopen::doClick, saved);
		assertEquals(saved + " : File will not get opened as the data in the file has been changed from last saved file.", msgs.get(0));
	}

	@Test
	public void anFpuOfAnEarlierVersionIsReadInItsOwnLayout() throws Exception
	{
		File saved = new File(tempDir(), "old.fpu");
		answering(fpu.panelMenu.fileitemsaveas::doClick, saved);
		// Rewrites the saved file in an earlier layout, with the older version text and no tier
		// field, and passes it through reseal.
		reseal(saved, unsealed(saved).replace("FPU 2.10", "FPU 2.02").replaceAll("\\^Tier-.\\^", "^"));
		blankRows();
		assertEquals("[File opened successfully!]", answering(fpu.panelMenu.fileitemopen::doClick, saved).toString());
		// The missing tier field comes back as Tier-1 for SITA, whose row held Tier-2.
		assertEquals("[1, 7654323, 100000000026, SITA, Tier-1, 0.00, 250.00, 12765432300000002]", fpu.panelSubDet.model.getDataVector().get(0).toString());
	}

	@Test
	public void popSpSummaryShowsAllWhenTheChosenRegNoIsNoLongerInTheRows()
	{
		onEdt(() -> {
			FPU.TabFPU.setSelectedIndex(1);
			FPU.TabFPU.setSelectedIndex(0);
		});
		// Row 1 is switched to 1234564, so 7654323 is no longer in any row. Choosing it falls back
		// to --All--, whose amount adds 500.00 and 250.00 to give 750.00.
		fillRows(null, new Object[] {"1234564"});
		onEdt(() -> fpu.popDDOPanel.jComboBox_DDOList.setSelectedItem("7654323"));
		assertEquals("--All--", fpu.popDDOPanel.jComboBox_DDOList.getSelectedItem());
		assertEquals("750.00", fpu.popDDOPanel.jText_DDOAmt2.getText());
	}

	@Test
	public void openOfAnFpFile() throws Exception
	{
		File fp = new File(tempDir(), "pop.fp");
		Files.write(fp.toPath(), List.of("1" + SD1.substring(1), "2^SD^7654323^100000000026^SITA^Tier-3^0.00^250.00^^^^12765432300000002^"));
		List<String> msgs = answering(fpu.panelMenu.fileitemopen::doClick, fp);
		// Tier-3 is not among the allowed types; its reason comes at index 1, after the refusal
		// message.
		assertEquals("Contribution type should be either Tier-1 or Tier-2 or Unfreeze T1 or Unfreeze T2 or Unfreeze Monthly 1 or Unfreeze Monthly 2. at Line No. 2", msgs.get(1));

		// The first line has one field fewer before the receipt number, and the second has a digit
		// in the name; both reasons carry their line numbers.
		Files.write(fp.toPath(), List.of("1^SD^1234564^100000000018^RAM^Tier-1^0.00^500.00^^^12123456400000001", "2" + SD1.substring(1).replace("RAM", "RAM1")));
		msgs = answering(fpu.panelMenu.fileitemopen::doClick, fp);
		assertEquals("[Receipt No. should be of 17 digits at Line No. 1, Subcriber name should not contain special characters and digits. at Line No. 2]", msgs.subList(1, 3).toString());

		Files.write(fp.toPath(), List.of("1" + SD1.substring(1)));
		assertEquals("[File imported successfully!]", answering(fpu.panelMenu.fileitemopen::doClick, fp).toString());
		assertEquals("12123456400000001", cell(0, 7));
		// A successful import replaces the table with the file's single row.
		assertEquals(1, fpu.panelSubDet.model.getRowCount());
	}
}
