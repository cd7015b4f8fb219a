/*
 * Shows contribution figures per DDO registration number in a fixed-position Swing panel: a combo
 * box of registration numbers and three read-only fields for government amount, subscriber amount
 * and subscriber record count. The child components exist only after initializeComponent runs; it
 * builds them and hooks the combo's action to the refresh handler. That handler reads the
 * subscriber panel through the static FPU.fpu, rebuilds the combo from that panel's MapDDOAmt
 * keys, and fills the fields from either the overall totals or one map entry.
 */
package cra.standalone.paosubcontr.panel;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.FpuUtil;

import java.awt.Component;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DDOPanel extends JPanel
{
	/**
	 * Set only by the FPU constructor; the handler below reads the static FPU.fpu instead of this
	 * field.
	 */
	FPU fpu  = null;
	private JLabel jLabel_DDODet = new JLabel("DDO Contribution Details");
	private JLabel jLabel_DDOCount = new JLabel("Select DDO Reg. No.");
	private JLabel jLabel_SubInDDO = new JLabel("Subscriber Records in DDO");
	private JLabel jLabel_DDOAmt1 = new JLabel("Govt. Contribution");
	private JLabel jLabel_DDOAmt2 = new JLabel("Subscribers Contribution");
	public JTextField jText_SubInDDO;
	public JTextField jText_DDOAmt1;
	public JTextField jText_DDOAmt2;
	public JComboBox  jComboBox_DDOList;

	Font font;
	Font labelFont;
	Font textFont;
	Font comboFont;

	public DDOPanel(LayoutManager layout, boolean isDoubleBuffered)
	{
		super(layout, isDoubleBuffered);
	}

	public DDOPanel(LayoutManager layout)
	{
		super(layout);
	}

	public DDOPanel(boolean isDoubleBuffered)
	{
		super(isDoubleBuffered);
	}

	/**
	 * Builds no children, so initializeComponent must be called before the public fields are used
	 * or the panel shows anything.
	 */
	public DDOPanel(FPU fpu)
	{
		this.fpu = fpu;
		this.setVisible(true);
	}

	public void initializeComponent() 
	{
		/* To initialize the font, textbox and combobox */
		font = new Font("ARIAL", Font.BOLD, 12);
		labelFont = new Font("ARIAL", Font.PLAIN, 12);
		textFont = new Font("ARIAL", Font.PLAIN, 12);
		comboFont = new Font("ARIAL", Font.PLAIN, 12);

		jText_SubInDDO = new JTextField();
		jText_DDOAmt1 = new JTextField();
		jText_DDOAmt2 = new JTextField();
		// Starts with only the catch-all entry; the action handler adds the real registration
		// numbers.
		jComboBox_DDOList = new JComboBox(new String[]{"--All--"});
		jText_SubInDDO.setEditable(false);
		jText_DDOAmt1.setEditable(false);
		jText_DDOAmt2.setEditable(false);

		// With no layout manager, the bounds passed to addComponent alone place each child: labels
		// sit at x 50 or 500 and their controls at x 300 or 680, in rows at y 20 and 50.
		this.setLayout(null);
		
		addComponent(jLabel_DDOCount, 50, 20, 220, 20);
		addComponent(jLabel_SubInDDO, 500, 20, 220, 20);
		addComponent(jLabel_DDOAmt1, 50, 50, 220, 20);
		addComponent(jLabel_DDOAmt2, 500, 50, 220, 20);
		
		addComponent(jComboBox_DDOList, 300, 20, 150, 20);
		addComponent(jText_SubInDDO, 680, 20, 150, 20);
		addComponent(jText_DDOAmt1, 300, 50, 150, 20);
		addComponent(jText_DDOAmt2, 680, 50, 150, 20);
				
		jLabel_DDODet.setFont(font);

		/*Add Listener For DDO Combo Box*/

		jComboBox_DDOList.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{     
				System.out.println("jComboBox_DDOList action performed...");
				jComboBox_DDOCount_actionPerformed(e);
			}
		});

	}

	private void addComponent(Component c, int x, int y, int width, int height)
	{
		c.setBounds(x, y, width, height);
		add(c);    
	}

	/**
	 * Does nothing when getFilledRows returns null or no row counts as filled, so the combo and
	 * fields keep their previous contents.
	 */
	public void jComboBox_DDOCount_actionPerformed(ActionEvent e)
	{
		System.out.println("Inside jComboBox_DDOCount_actionPerformed...");

		int[] filledRws = FpuUtil.getFilledRows(FPU.fpu.panelSubDet.model);
		if(filledRws != null)
		{
			int filledNo = FPU.fpu.panelSubDet.actualRowsFilled(filledRws);
			System.out.println("filled no: is "+filledNo);
			if(filledNo != 0)
			{
				// Runs over the filled rows before MapDDOAmt and the totals are read below.
				FPU.fpu.panelSubDet.findDDOs(filledRws);

				// The selection is captured before the list is cleared so it can be reselected
				// after the rebuild.
				Object objDDO = jComboBox_DDOList.getSelectedItem();

				jComboBox_DDOList.removeAllItems();
				jComboBox_DDOList.addItem("--All--");

				Set keySet = FPU.fpu.panelSubDet.MapDDOAmt.keySet();

				Iterator iter = keySet.iterator();

				while(iter.hasNext())
				{
					jComboBox_DDOList.addItem(iter.next());
				}

				if(objDDO != null)
				{
					jComboBox_DDOList.setSelectedItem(objDDO);
				}
				else
				{
					jComboBox_DDOList.setSelectedItem("--All--");
					objDDO = jComboBox_DDOList.getSelectedItem();
				}

				// The catch-all entry shows the overall totals and record count; any other entry
				// shows that DDO's own figures.
				if(objDDO.toString().equals("--All--"))
				{
					jText_DDOAmt1.setText(FPU.fpu.panelSubDet.TotCtlAmt1.toString());
					jText_DDOAmt2.setText(FPU.fpu.panelSubDet.TotCtlAmt2.toString());
					jText_SubInDDO.setText(String.valueOf(FPU.fpu.panelSubDet.susc_number));
				}
				else
				{
					String value = (String) FPU.fpu.panelSubDet.MapDDOAmt.get(objDDO);			

					// A map value holds three caret-separated parts in the order government
					// amount, subscriber amount, record count; for example "1500^1200^4" puts
					// 1500, 1200 and 4 into the three fields. Any other token count blanks all
					// three.
					StringTokenizer valTok = new StringTokenizer(value,"^");
					if(valTok.countTokens() == 3)
					{
						jText_DDOAmt1.setText(valTok.nextToken());
						jText_DDOAmt2.setText(valTok.nextToken());
						jText_SubInDDO.setText(valTok.nextToken());
					}
					else
					{
						jText_SubInDDO.setText("");
						jText_DDOAmt1.setText("");
						jText_DDOAmt2.setText("");
					}
				}
			}
		}
	}
}
