/*
 * Runs the corporate indirect sector ("COR", "I"), which adds a twelfth column, Receipt No. The
 * tests check that header and check that Create File writes the receipt number into the SD line.
 */
package cra.standalone.paosubcontr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class CorporateIndirectTest extends FpuTestBase
{
	@BeforeClass
	public static void startProgram()
	{
		start("COR", "I");
	}

	@Test
	public void startShowsTheReceiptColumn()
	{
		assertEquals("POP/POP-SP & Contribution File Details", FPU.TabFPU.getTitleAt(0));
		// Index 11, because column 0 holds the Sr. No.
		assertEquals("Receipt No.(11)", columns().get(11));
		assertEquals(12, columns().size());
	}

	@Test
	public void createFileCarriesTheReceiptNo()
	{
		onEdt(() -> fpu.popPAOPanel.jText_POP_SP_REG_NO.setText("1234564"));
		// The eleventh value lands in column 11, the receipt column; the two nulls leave both
		// remarks columns blank.
		fillRows(new Object[] {"1234564", "100000000018", "RAM", "1000.00", "1000.00", "JANUARY", "2025", "REGULAR", null, null, "12123456400000001"});
		File dir = tempDir();
		press("Create File", new File(dir, "cori.txt"));
		// The receipt number takes the ninth field, which is empty in the corporate direct SD
		// line.
		assertEquals("4^SD^1^1^1^100000000018^1000.00^1000.00^12123456400000001^2000.00^C^01^2025^^", lines(new File(dir, "cori.txt")).get(3));

		// an Unfreeze T2 row may leave the employer's contribution blank
		fillRows(new Object[] {null, null, null, null, null, null, null, "Unfreeze T2", null, "UNFREEZE", null});
		// Set straight through the model, because fillRows skips null values.
		onEdt(() -> fpu.panelSubDet.model.setValueAt(null, 0, 4));
		List<String> msgs = press("Create File", new File(dir, "unfreeze.txt"));
		assertTrue(msgs.toString(), msgs.get(0).startsWith("File created successfully"));
	}
}
