/*
 * Checks the sector choice window: its placeholder item, the refusal of Ok when nothing is chosen,
 * and that choosing item 2 opens the POP tab and writes UOS to FPU.ini.
 */
package cra.standalone.paosubcontr;

import static org.junit.Assert.assertEquals;

import java.awt.Frame;
import java.io.File;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;

import org.junit.Test;

public class SectorSelectTest extends FpuTestBase
{
	@Test
	public void okOnUnorganizedOpensThePopWindowAndRemembersIt()
	{
		File ini = new File("FPU.ini");
		// The file is removed both before and after the test, so a saved choice neither affects
		// this test nor outlives it.
		ini.delete();
		onEdt(FPUSectorSelect::getSectorFrame);
		FPUSectorSelect frame = null;
		for (Frame f : Frame.getFrames())
			if (f instanceof FPUSectorSelect && f.isShowing())
				frame = (FPUSectorSelect) f;
		JComboBox<?> sectors = find(frame.getContentPane(), JComboBox.class);
		JButton ok = button(frame.getContentPane(), "Ok");
		assertEquals("Please select any one", sectors.getItemAt(0));

		List<String> msgs = answering(ok::doClick);
		assertEquals("[Please select appropriate Sector Type]", msgs.toString());

		onEdt(() -> sectors.setSelectedIndex(2));
		answering(ok::doClick);
		assertEquals("POP/POP-SP & Contribution File Details", FPU.TabFPU.getTitleAt(0));
		assertEquals("UOS", lines(ini).get(0));
		ini.delete();
	}
}
