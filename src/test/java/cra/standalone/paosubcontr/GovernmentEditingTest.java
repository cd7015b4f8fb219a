/*
 * Exercises editing in the government sector ("OS", "D"). Before each test the table goes back to
 * 25 blank rows and tab 1, the subscriber tab, is selected. The tests type through the cell
 * editors and check the error colour, read the totals on tab 0 and on the DDO panel, add and
 * delete rows, use cut, copy, paste and delete on blocks of cells, drive the Find and Replace
 * dialogs through Consumer answers, and call the remarks rule directly.
 */
package cra.standalone.paosubcontr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import cra.standalone.paosubcontr.celleditor.SubCellPasteValidations;
import cra.standalone.paosubcontr.celleditor.SubTableCellRenderer;
import cra.standalone.paosubcontr.panel.PAOPanel;

import java.util.List;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class GovernmentEditingTest extends FpuTestBase
{
	static JTable table;

	@BeforeClass
	public static void startProgram()
	{
		start("OS", "D");
		table = fpu.panelSubDet.jTableSubDetails;
	}

	@Before
	public void subscriberTab()
	{
		blankRows();
		onEdt(() -> FPU.TabFPU.setSelectedIndex(1));
	}

	/**
	 * The first call anchors the selection at (row, col) and the second, with extend set,
	 * stretches it to the far corner. For example, select(0, 1, 2, 2) covers rows 0 to 1 and
	 * columns 1 to 2.
	 */
	static void select(int row, int col, int rows, int cols)
	{
		onEdt(() -> {
			table.changeSelection(row, col, false, false);
			table.changeSelection(row + rows - 1, col + cols - 1, false, true);
		});
	}

	@Test
	public void ddoRegNoIsStoredUpperCaseAndAWrongCheckLetterIsRefused()
	{
		// Lower-case input is stored upper case.
		edit(0, 1, "dela12345e");
		assertEquals("DELA12345E", cell(0, 1));
		// The value differs from the accepted one only in its last letter. It is refused with one
		// message and the cell stays null.
		List<String> msgs = edit(1, 1, "DELA12345F");
		assertEquals(1, msgs.size());
		assertEquals(null, cell(1, 1));
	}

	@Test
	public void pranEditorAndItsErrorMark()
	{
		// The value differs from the accepted 100000000018 only in its last digit; it is refused
		// and the cell is left null.
		assertEquals("[Invalid PRAN ]", edit(0, 2, "100000000019").toString());
		assertEquals(null, cell(0, 2));
		assertEquals("[Invalid PRAN : Length should be 12 characters]", edit(0, 2, "1000").toString());
		// The refused cell stays marked in the error colour until a valid value is entered.
		assertEquals(SubTableCellRenderer.ERROR_COLOR, background(0, 2));
		edit(0, 2, "100000000018");
		assertEquals("100000000018", cell(0, 2));
		assertNotEquals(SubTableCellRenderer.ERROR_COLOR, background(0, 2));
	}

	@Test
	public void amountsAreCompletedToTwoDecimalsAndLettersRefused()
	{
		// "100" is stored as 100.00, and the same value also fills column 5 of the row.
		edit(0, 4, "100");
		assertEquals("100.00", cell(0, 4));
		assertEquals("100.00", cell(0, 5));
		assertEquals("[Contribution amount should be numeric and of two decimal places]", edit(1, 5, "12a").toString());
	}

	@Test
	public void ddoSummaryShowsTheChosenDdosCountAndTotals()
	{
		// Three rows with two distinct values in column 1 give a DDO count of 2, 3 subscribers and
		// a total of 100 + 50 + 25 = 175.00.
		fillRows(new Object[] {"DELA12345E", "100000000018", null, "100.00", "100.00"},
				new Object[] {"DELA12345E", "100000000026", null, "50.00", "50.00"},
				new Object[] {"DELA12346F", "100000000034", null, "25.00", "25.00"});
		onEdt(() -> FPU.TabFPU.setSelectedIndex(0));
		PAOPanel pao = fpu.panelPAODet;
		assertEquals("2", pao.jText_DDOCnt.getText());
		assertEquals("3", pao.jText_CntofSubscribers.getText());
		assertEquals("175.00", pao.jText_TotAmt1.getText());
		onEdt(() -> {
			FPU.TabFPU.setSelectedIndex(1);
			// Rows 0 and 1 share this value, so the panel shows 2 subscribers and 100 + 50 =
			// 150.00 in each amount field.
			fpu.panelDDODet.jComboBox_DDOList.setSelectedItem("DELA12345E");
		});
		assertEquals("2", fpu.panelDDODet.jText_SubInDDO.getText());
		assertEquals("150.00", fpu.panelDDODet.jText_DDOAmt1.getText());
		assertEquals("150.00", fpu.panelDDODet.jText_DDOAmt2.getText());
	}

	@Test
	public void addRowsAndDeleteARow()
	{
		// The input dialog is answered with "5": 25 + 5 = 30 rows, and the last Sr. No. is "30".
		press("Add Rows", "5");
		assertEquals(30, fpu.panelSubDet.model.getRowCount());
		assertEquals("30", cell(29, 0));
		// Message 0 is the input prompt and message 1 is the error.
		assertEquals("Please enter a value greater than 0", press("Add Rows", "0").get(1));
		assertEquals("Number of Rows cannot be Negative.", press("Add Rows", "-1").get(1));
		assertEquals("Invalid Number of Rows", press("Add Rows", "abc").get(1));

		fillRows(null, null, new Object[] {"DELA12345E"}, new Object[] {"DELA12346F"});
		// "3" counts rows from 1, so row index 2 is removed after the YES answer. Row index 3's
		// value moves up, and the Sr. Nos are numbered again.
		List<String> msgs = press("Delete a Row", "3", JOptionPane.YES_OPTION);
		assertEquals("Are you sure you want to delete Row : 3 ?", msgs.get(1));
		assertEquals(29, fpu.panelSubDet.model.getRowCount());
		assertEquals("DELA12346F", cell(2, 1));
		assertEquals("3", cell(2, 0));
		assertEquals("29", cell(28, 0));
	}

	@Test
	public void cutCopyPasteAndDeleteOfCells()
	{
		fillRows(new Object[] {"DELA12345E", "100000000018"}, new Object[] {"DELA12346F", "100000000026"});
		select(0, 1, 2, 2);
		onEdt(fpu.panelMenu.copymenu::doClick);
		// A single target cell takes the whole copied block from that corner: (0, 1) goes to (5,
		// 1) and (1, 2) goes to (6, 2).
		select(5, 1, 1, 1);
		answering(fpu.panelMenu.pastemenu::doClick);
		assertEquals("DELA12345E", cell(5, 1));
		assertEquals("100000000026", cell(6, 2));

		// A 1 x 3 target does not match the copied 2 x 2 block.
		select(8, 1, 1, 3);
		assertEquals("[Selection Area is not same as cut/copy area...]", answering(fpu.panelMenu.pastemenu::doClick).toString());

		select(0, 2, 1, 1);
		onEdt(fpu.panelMenu.cutmenu::doClick);
		select(10, 2, 1, 1);
		answering(fpu.panelMenu.pastemenu::doClick);
		assertEquals("100000000018", cell(10, 2));
		// Cut leaves the source cell either null or empty, so both are accepted.
		assertTrue(cell(0, 2) == null || "".equals(cell(0, 2)));

		select(5, 1, 2, 1);
		answering(fpu.panelMenu.deletemenu::doClick);
		// The null is turned into "" so that a null cell and an empty cell both pass.
		assertEquals("", String.valueOf(cell(6, 1)).replace("null", ""));
		assertEquals("100000000026", cell(6, 2));
	}

	@Test
	public void findReplaceAndReplaceAll()
	{
		fillRows(new Object[] {"DELA12345E", "100000000018", "RAM"}, new Object[] {"DELA12345E", "100000000026", "SITA"});
		int[] found = new int[2];
		// The Consumer runs with the Find dialog open. Its first text field takes the search text,
		// Find Next moves the table selection to the match, and Close ends the dialog so that
		// answering returns.
		answering(fpu.panelMenu.findmenu::doClick, (Consumer<JDialog>) d -> {
			all(d, JTextField.class).get(0).setText("100000000026");
			button(d, "Find Next").doClick();
			found[0] = table.getSelectedRow();
			found[1] = table.getSelectedColumn();
			button(d, "Close").doClick();
		});
		assertEquals("[1, 2]", java.util.Arrays.toString(found));

		select(0, 3, 1, 1);
		replace("RAM", "RAMA", "Replace");
		assertEquals("RAMA", cell(0, 3));

		List<String> msgs = replace("DELA12345E", "DELA12346F", "Replace All");
		assertEquals("[FPU has completed its search and made all replacements! ]", msgs.toString());
		assertEquals("DELA12346F", cell(0, 1));
		assertEquals("DELA12346F", cell(1, 1));

		// Only the matched part of the cell changes: "Sita Devi" becomes "Sita KUMARI".
		fillRows(null, null, new Object[] {null, null, "Sita Devi"});
		replace("Devi", "KUMARI", "Replace All");
		assertEquals("Sita KUMARI", cell(2, 3));
	}

	@Test
	public void findOfPartOfAMixedCaseValue()
	{
		fillRows(null, new Object[] {null, null, "Sita Devi"});
		answering(fpu.panelMenu.findmenu::doClick, (Consumer<JDialog>) d -> {
			// The match ignores case and finds part of a value: "devi" finds "Sita Devi" at row 1,
			// column 3.
			all(d, JTextField.class).get(0).setText("devi");
			button(d, "Find Next").doClick();
			button(d, "Close").doClick();
		});
		assertEquals(1, table.getSelectedRow());
		assertEquals(3, table.getSelectedColumn());
	}

	@Test
	public void replaceGoesOnPastAClearedMatchAndClearsAnInvalidAmount()
	{
		fillRows(new Object[] {"DELA12345E"}, new Object[] {"DELA12345E"}, new Object[] {null, null, null, null, "100.00"});
		answering(fpu.panelMenu.replacemenu::doClick, (Consumer<JDialog>) d -> {
			List<JTextField> fields = all(d, JTextField.class);
			// In the Replace dialog, text field 1 holds the search text and field 2 the
			// replacement.
			fields.get(1).setText("DELA12345E");
			button(d, "Find Next").doClick();
			// "BAD" is refused in column 1 and clears the cell, and the next Replace goes on to
			// the match in row 1.
			fields.get(2).setText("BAD");
			button(d, "Replace").doClick();
			fields.get(2).setText("DELA12346F");
			button(d, "Replace").doClick();
			fields.get(1).setText("100.00");
			button(d, "Find Next").doClick();
			// A non-numeric amount clears cell (2, 5), which is left null.
			fields.get(2).setText("ABC");
			button(d, "Replace").doClick();
			button(d, "Close").doClick();
		});
		assertEquals(null, cell(0, 1));
		assertEquals("DELA12346F", cell(1, 1));
		assertEquals(null, cell(2, 5));
	}

	@Test
	public void remarksAreNeededForAnArrearOfOtherKind()
	{
		// Row 0 gets ARREARS as its type in column 8 and OTHERS in column 9.
		fillRows(new Object[] {null, null, null, null, null, null, null, "ARREARS", "OTHERS"});
		// For row 0, column 10 (Remarks), an empty value fails and BONUS passes.
		assertFalse(SubCellPasteValidations.Validate_Field("", 0, 10));
		assertTrue(SubCellPasteValidations.Validate_Field("BONUS", 0, 10));
	}

	/** Edit > Replace: finds the text, then replaces it with the given button. */
	static List<String> replace(String find, String with, String replaceButton)
	{
		// Close is pressed last so that the dialog ends and answering can return the messages
		// collected.
		return answering(fpu.panelMenu.replacemenu::doClick, (Consumer<JDialog>) d -> {
			List<JTextField> fields = all(d, JTextField.class);
			fields.get(1).setText(find);
			button(d, "Find Next").doClick();
			fields.get(2).setText(with);
			button(d, replaceButton).doClick();
			button(d, "Close").doClick();
		});
	}
}
