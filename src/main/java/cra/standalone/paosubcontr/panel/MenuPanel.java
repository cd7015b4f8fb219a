/*
 * Builds the File, Edit and Help menu bar and ties it, along with keyboard shortcuts on the shared
 * subscriber table, to the PAO and subscriber panels. initializeComponent does all the setup: it
 * casts the passed panels by user type, creates the menus and items, disables the table-only edit
 * items, attaches a key listener to the static SubPanel.jTableSubDetails, and sends most item
 * actions to one MenuItemListener. setMenuForTabChanged later toggles edit items by their
 * position, so it depends on the exact order in which items and separators are added.
 */
package cra.standalone.paosubcontr.panel;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.listener.MenuItemListener;
import cra.standalone.paosubcontr.util.FPUConstants;

import java.awt.Component;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

public class MenuPanel extends JPanel
{
	public JMenuBar menuBar;
	public JMenu filemenu,editmenu,helpMenu;
	public JMenuItem fileitemopen,fileitemsave,fileitemsaveas,fileitemexit,cutmenu,copymenu,pastemenu,deletemenu,findmenu,replacemenu,pastefromexcel,pastecolfromexcel,helpItem;
	/**
	 * Only one of panelPAO and popPaoPanel is set, chosen by FPU.user; the other stays null.
	 */
	PAOPanel panelPAO;
	SubPanel panelSub;
	POPPAOPanel popPaoPanel;

	public MenuPanel(LayoutManager layout, boolean isDoubleBuffered)
	{
		super(layout, isDoubleBuffered);
	}

	public MenuPanel(LayoutManager layout)
	{
		super(layout);
	}

	public MenuPanel(boolean isDoubleBuffered)
	{
		super(isDoubleBuffered);
	}

	public MenuPanel() 
	{
	}


	/**
	 * Run once per panel: each call builds new menus and adds another key listener to the static
	 * table, so a second call would handle every key twice.
	 */
	public void initializeComponent(JPanel panelPAOArg,JScrollPane panelSubArg)
	{
		// The caller must pass a PAOPanel for the organised sector and a POPPAOPanel otherwise,
		// and panelSubArg must be a SubPanel, or the cast throws ClassCastException.
		if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
		{
			panelPAO  = (PAOPanel)panelPAOArg;
		}
		else
		{
			popPaoPanel = (POPPAOPanel)panelPAOArg;
		}
	
		panelSub = (SubPanel)panelSubArg;

		Font menuFont = new Font("ARIAL",Font.BOLD,13);
		Font menuItemFont = new Font("ARIAL",Font.BOLD,12);

		menuBar = new JMenuBar();
		menuBar.setFont(menuFont);

		filemenu = new JMenu("File");
		filemenu.setFont(menuFont);
		filemenu.setMnemonic('F');

		editmenu = new JMenu("Edit");
		editmenu.setMnemonic('E');
		editmenu.setFont(menuFont);

		helpMenu = new JMenu("Help");
		helpMenu.setMnemonic('H');
		helpMenu.setFont(menuFont);

		menuBar.add(filemenu);
		menuBar.add(editmenu);
		menuBar.add(helpMenu);
		menuBar.setBorderPainted(true);
		menuBar.setFont(menuFont);

		// Icons load from paths relative to the working directory; a missing file gives an icon
		// with no image rather than an exception.
		Icon openicon = new ImageIcon("icon/open.gif");
		Icon saveicon = new ImageIcon("icon/Save.gif");

		Icon saveasicon = new ImageIcon("icon/Saveas.gif");
		Icon exiticon = new ImageIcon("icon/exit.gif");
		Icon cuticon = new ImageIcon("icon/cut.gif");
		Icon copyicon = new ImageIcon("icon/copy.gif");
		Icon pasteicon = new ImageIcon("icon/paste.gif");
		Icon findicon = new ImageIcon("icon/find.gif");
		Icon Abouticon = new ImageIcon("icon/smallNSDL.gif");

		fileitemopen = new JMenuItem("Open",openicon);
		fileitemopen.setFont(menuItemFont);

		fileitemsave = new JMenuItem("Save",saveicon);
		fileitemsave.setFont(menuItemFont);

		fileitemsaveas = new JMenuItem("Save As",saveasicon);
		fileitemsaveas.setFont(menuItemFont);

		fileitemexit = new JMenuItem("Exit",exiticon);
		fileitemexit.setFont(menuItemFont);

		cutmenu = new JMenuItem("Cut",cuticon);
		cutmenu.setFont(menuItemFont);

		copymenu = new JMenuItem("Copy",copyicon);
		copymenu.setFont(menuItemFont);

		pastemenu = new JMenuItem("Paste",pasteicon);
		pastemenu.setFont(menuItemFont);

		deletemenu = new JMenuItem("       Delete",null);
		deletemenu.setFont(menuItemFont);

		findmenu = new JMenuItem("Find",findicon);
		findmenu.setFont(menuItemFont);

		replacemenu = new JMenuItem("       Replace",null);
		replacemenu.setFont(menuItemFont);
		
		pastefromexcel = new JMenuItem("Paste from Excel",pasteicon);
		pastefromexcel.setFont(menuItemFont);

		pastecolfromexcel = new JMenuItem("Paste Column from Excel",pasteicon);
		pastecolfromexcel.setFont(menuItemFont);

		helpItem = new JMenuItem("Help", Abouticon);
		helpItem.setFont(menuItemFont);

		filemenu.add(fileitemopen);
		filemenu.add(new JSeparator());

		filemenu.add(fileitemsave);
		filemenu.add(new JSeparator());

		filemenu.add(fileitemsaveas);
		filemenu.add(new JSeparator());

		filemenu.add(fileitemexit);

		editmenu.add(cutmenu);
		editmenu.add(new JSeparator());

		editmenu.add(copymenu);
		editmenu.add(new JSeparator());

		editmenu.add(pastemenu);
		editmenu.add(new JSeparator());

		editmenu.add(deletemenu);
		editmenu.add(new JSeparator());

		editmenu.add(findmenu);
		editmenu.add(new JSeparator());

		editmenu.add(replacemenu);
		editmenu.add(new JSeparator());

		// With a separator after each earlier item, the Edit menu's component indices are 0 Cut, 2
		// Copy, 4 Paste, 6 Delete, 8 Find, 10 Replace and 12 Paste from Excel, and the odd indices
		// are separators.
		editmenu.add(pastefromexcel);
        
		helpMenu.add(helpItem);    

		// Delete, Find, Replace and Paste from Excel start disabled and are enabled only by
		// setMenuForTabChanged(1).
		editmenu.getMenuComponent(6).setEnabled(false);
		editmenu.getMenuComponent(8).setEnabled(false);
		editmenu.getMenuComponent(10).setEnabled(false);
		editmenu.getMenuComponent(12).setEnabled(false);

		fileitemopen.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK ));
		fileitemsave.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK ));
		fileitemexit.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, InputEvent.ALT_MASK));
		cutmenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK ));
		copymenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK ));
		pastemenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK ));
		findmenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_MASK ));
		replacemenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK ));
		pastefromexcel.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, InputEvent.CTRL_MASK ));

		// Zero width with height 30; setBounds only sizes the bar when this panel has no layout
		// manager.
		addComponent(menuBar, 0, 0, 0, 30);

		SubPanel.jTableSubDetails.addKeyListener( new KeyAdapter()
		{
			public void keyPressed(KeyEvent e)
			{
				//delete previous contents of cell on key press
				if(SubPanel.jTableSubDetails.getSelectedColumn()>0&&((e.getKeyChar() >= ' ' && e.getKeyChar() < 127)||(e.getKeyChar() == KeyEvent.VK_BACK_SPACE)))
				{
					// Applies to columns after the first and to key chars 32 to 126 or backspace;
					// for example typing 'a' in column 2 empties that cell first, while the same
					// key in column 0 leaves it alone.
					panelSub.model.setValueAt("",SubPanel.jTableSubDetails.getSelectedRow(),SubPanel.jTableSubDetails.getSelectedColumn());
				}
				// Shortcuts are matched by key code while the table has focus: Ctrl+C copies,
				// Ctrl+V pastes, Ctrl+X cuts and Ctrl+Space runs pasteXL.
				if(e.isControlDown())
				{
					if(e.getKeyCode()== KeyEvent.VK_C )
					{
						copy();
					}
					else if(e.getKeyCode()== KeyEvent.VK_V )
					{
						panelSub.paste();
					}
					else if(e.getKeyCode()== KeyEvent.VK_X )
					{
						cut();
					}
					else if(e.getKeyCode()== KeyEvent.VK_SPACE )
					{
						panelSub.pasteXL();
					}
				}

				// Checked without regard to modifiers, so Ctrl+Delete also clears the cell.
				if(e.getKeyCode()== KeyEvent.VK_DELETE )
				{
					panelSub.deleteCell();
				}
			}
		} );


		// Gets the untyped PAO panel argument, so the listener sees whichever of the two PAO panel
		// types was passed.
		MenuItemListener menuItemListener = new MenuItemListener(this,panelPAOArg,panelSub);

		pastefromexcel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Acts only while tab 1 is selected; focus on the table is switched off around
				// pasteXL and switched back on afterwards.
				if(FPU.selTAB == 1)
				{
					SubPanel.jTableSubDetails.setFocusable(false);
					panelSub.pasteXL();

					SubPanel.jTableSubDetails.setFocusable(true);

				}
			}
		} );



		// Paste from Excel is handled only by its own listener above; every item wired here goes
		// to the shared MenuItemListener.
		cutmenu.addActionListener(menuItemListener);
		copymenu.addActionListener(menuItemListener);
		pastemenu.addActionListener(menuItemListener);
		deletemenu.addActionListener(menuItemListener);
		findmenu.addActionListener(menuItemListener);
		replacemenu.addActionListener(menuItemListener);
		helpItem.addActionListener(menuItemListener);

		fileitemsave.addActionListener(menuItemListener);
		fileitemopen.addActionListener(menuItemListener);
		fileitemsaveas.addActionListener(menuItemListener);
		fileitemexit.addActionListener(menuItemListener);

	}


	/**
	 * Passing true makes copyOrCut cut; copy passes false.
	 */
	private void cut()
	{
		panelSub.copyOrCut(true);
	}

	private void copy()
	{
		panelSub.copyOrCut(false);
	}

	private void addComponent(Component c, int x, int y, int width, int height)
	{
		c.setBounds(x, y, width, height);
		add(c);
	} 

	/**
	 * Indices follow the Edit menu order built in initializeComponent. Tab 0 enables Cut, Copy and
	 * Paste and disables the four table items; tab 1 enables those four but leaves Cut, Copy and
	 * Paste as they were; any other value changes nothing.
	 */
	public void setMenuForTabChanged(int selTAB)
	{
		if(selTAB==0)
		{
			editmenu.getMenuComponent(0).setEnabled(true);
			editmenu.getMenuComponent(2).setEnabled(true);

			editmenu.getMenuComponent(4).setEnabled(true);
			editmenu.getMenuComponent(6).setEnabled(false);
			editmenu.getMenuComponent(8).setEnabled(false);
			editmenu.getMenuComponent(10).setEnabled(false);
			editmenu.getMenuComponent(12).setEnabled(false);
		}
		else if(selTAB==1)
		{
			editmenu.getMenuComponent(6).setEnabled(true);
			editmenu.getMenuComponent(8).setEnabled(true);
			editmenu.getMenuComponent(10).setEnabled(true);
			editmenu.getMenuComponent(12).setEnabled(true);
		}
	}
}
