/*
 * Main window of a file preparation tool. A static initializer reads the sector and version
 * settings, and the constructor then builds a header tab and a subscriber-table tab whose panel
 * classes depend on that sector. writeFile with action "C" validates the data and writes a .txt
 * file; with "S" it writes an .fpu file and records its hash. The importOrOpenFile methods read
 * .fvu, .fpu and .fp files back into the same panels. Selecting the header tab recomputes per-DDO
 * totals, which is why writing and reading both switch tabs. Static flags (isOpened, fileCreated,
 * fileSaved, fileSaveAs) and the file fields set by getFileName steer the save and exit prompts.
 */
package cra.standalone.paosubcontr;

import com.cra.common.util.CRAConfigReader;

import cra.standalone.paosubcontr.panel.ButtonPanel;
import cra.standalone.paosubcontr.panel.DDOPanel;
import cra.standalone.paosubcontr.panel.MenuPanel;
import cra.standalone.paosubcontr.panel.PAOPanel;
import cra.standalone.paosubcontr.panel.POPDDOPanel;
import cra.standalone.paosubcontr.panel.POPPAOPanel;
import cra.standalone.paosubcontr.panel.SubPanel;
import cra.standalone.paosubcontr.util.CheckFileName;
import cra.standalone.paosubcontr.util.FPUConstants;
import cra.standalone.paosubcontr.util.FPUHelp;
import cra.standalone.paosubcontr.util.FpuUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JViewport;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileFilter;

/**
 * createFPU keeps a single instance in the static fpu field. Most of the state other panels read
 * is static: the sector, the open and save flags and the chosen files. That state therefore
 * belongs to the class rather than to one window.
 */
public class FPU extends JFrame
{
	/**
	 * Derived from the hash of a fixed string, so the value stays the same as long as that string
	 * is unchanged; the int hash is widened to long.
	 */
	static final long serialVersionUID = "cra.standalone.paosubcontr.FPU".hashCode();
	/**
	 * Holds each older version that is still accepted when opening an .fpu file. Entries carry the
	 * same "FPU " prefix as maxFPUVersion, so a trimmed header version string can be looked up
	 * directly.
	 */
	static HashSet<String> prevSuppVersionMap = new HashSet<String>();
	static String FPUVersion;
	public static String maxFPUVersion;
	
	/**
	 * Runs once when the class loads, before any instance is built, so initializeComponent and
	 * main can rely on user, corpFlag and the version fields. Both version keys have the sector
	 * value appended, so each sector reads its own settings.
	 */
	static
	{
		String sector = CRAConfigReader.getConfigVal("sector.category");
		user = sector;
		FPUVersion=CRAConfigReader.getConfigVal("PAO.FPU.SubContr.Version"+sector);
		corpFlag = CRAConfigReader.getConfigVal("corp.flag");
		unequalFlag = CRAConfigReader.getConfigVal("unequal.flag");
		String prevSupported = CRAConfigReader.getConfigVal("PAO.FPU.SubContr.prevSupportedVersion"+sector);
		// The comma-separated list is split without trimming. "2.0,3.0" yields "FPU 2.0" and "FPU
		// 3.0". "2.0, 3.0" yields "FPU  3.0" with two spaces, which never equals a trimmed header
		// value.
		String[] osversions = prevSupported.split("\\,");
		for(int i = 0; i < osversions.length; i++)
		{
			prevSuppVersionMap.add("FPU "+ osversions[i]);
		}
		// The current version string that .fpu headers are compared with. A file is accepted if
		// its version equals this or appears in prevSuppVersionMap.
		maxFPUVersion = "FPU "+FPUVersion;
	}
	
	/**
	 * An instance initializer, so the static block has already set FPUVersion when the title is
	 * built. The readers later reuse this title with the opened file's name appended.
	 */
	String FPU_TITLE = "File Preparation Utility " + FPUVersion;
	/**
	 * Toolkit.getImage resolves the path against the working directory and loads the image lazily,
	 * so a missing file raises no error here.
	 */
	Image FPULogo   = Toolkit.getDefaultToolkit().getImage("icon/iconNSDL.gif");
		
	/**
	 * Last folders picked in the create and Save As choosers. An empty string means the chooser
	 * keeps its own default start directory.
	 */
	private String previousTextFileFolder = "";
	private String previousFPUFileFolder = "";
	
	public static String prevUser;
	public static String unequalFlag;	
	public static String user;
	public static String corpFlag;
	public static String con;
	public static FPU fpu;

	public JFrame import_fileFrame;
	public static JFrame JdialogFrame;
	public static JTabbedPane TabFPU;

	private JPanel contentFPU, panelTAB1, panelTAB2;
	public PAOPanel panelPAODet;
	public POPPAOPanel popPAOPanel;	
	public DDOPanel panelDDODet;	
	
	public POPDDOPanel popDDOPanel;
	public SubPanel panelSubDet;
	public MenuPanel panelMenu;
	public ButtonPanel panelButton;
	private JPanel jPanel15;
	public JViewport viewport;
	public Rectangle rect, rect1;
	public Point pt;	
	Font font;
    public FPUHelp fpuHelp;
	
	public static Font plainFontLabel = new Font("ARIAL", Font.PLAIN, 12);
	
//	Initializing Variables
	public static int selTAB = 0;
	public static boolean isRowSelected = false;
	public static boolean isCutSelected = false;
	public static boolean isOpened = false;
	public static boolean fileSaved = false;
	public static boolean fileSaveAs = false;
	public static String saveaspath;
	
	protected static String name;
	public static File selFile;
	public int getRowCnt;
	private static String fileNameInLowerCase;
	public static String fileName;
	public static String path;
	
	/**
	 * Running record counter. writeFile resets it to 0 at its start, so the first getLineNo call
	 * during a write returns 1.
	 */
	public static int lineNo = 0;			
	
	/**
	 * Together with isOpened, fileSaved and fileSaveAs, this flag selects the branch taken by
	 * fileitemexit_actionPerformed. createdFile is the file named in the created-but-not-opened
	 * branch.
	 */
	public static boolean fileCreated = false;	
	public static File selectedFile ; 
	public static File createdFile ; 
	
	/**
	 * State for the .fvu version check in the readers: the version text cut from the header, its
	 * parsed value and the lowest accepted value. 01.00 is the decimal literal 1.0, so a parsed
	 * 0.9 is rejected and 1.0 or more is accepted.
	 */
	static String FVUVersioninFile = "";
	public String FPUVersioninFile  = "";
	static double  FVUVerFile = 0.00;
	static double  maxFVUVersion = 01.00;
	
	public static int copyRow;
	public static int pos;
	public static boolean rowIsSelected = false;
	
	/**
	 * Set once a file has been opened or written through Save As. menuItemSaveActionPerformed then
	 * writes straight to the remembered file instead of asking for a name. Nothing in this class
	 * sets it back to false, so it stays true for the rest of the session.
	 */
	public boolean saveflg = false;
	/**
	 * The fallback file used when selFile or selectedFile is null at save time. It is also the
	 * file the exit prompt names in the new-file branch.
	 */
	public  File aPreSelectedFile ;
	public String exitMessage;
	
	/**
	 * Builds the window on the first call and returns the same instance on later calls. The static
	 * field is assigned only after the constructor returns, so code running inside the constructor
	 * still sees fpu as it was before this call.
	 */
	public static FPU createFPU ()
	{
		if (fpu == null)
		{
			fpu = new FPU();	
		}
		return fpu;
	}

	/**
	 * Builds all components and shows the window at once. JFrame throws HeadlessException when no
	 * display is available.
	 */
	public FPU() throws HeadlessException
	{
		
		initializeComponent();
		setVisible(true);        
		
	}
	
	/**
	 * Assembles both tabs, the button bar at the bottom and the menu panel at the top, then
	 * registers the tab-change and window-closing listeners. The organised sector gets PAOPanel
	 * and DDOPanel; every other sector value gets the POP variants. Panels receive the static fpu
	 * reference as it stands at this point.
	 */
	private void initializeComponent()
	{
				
		contentFPU = (JPanel) getContentPane();
		contentFPU.setBorder(BorderFactory.createEtchedBorder());
		
  		// Initializing tabbed pane
		font  = new Font("ARIAL", Font.BOLD, 12);
		// Tab index 0 holds the header details and index 1 the subscriber table. Both tab handlers
		// and writeFile rely on those indices.
		TabFPU= new JTabbedPane();
		TabFPU.setFont(font);
		panelTAB1 = new JPanel();
		panelTAB2 = new JPanel();
		
		System.out.println("corpFlag ::"+corpFlag);
		// Only the first tab's title varies. If user is corporate but corpFlag matches neither
		// corporate flag, or user is some other value, no first tab is added and the subscriber
		// tab becomes index 0.
		if(user.equals(FPUConstants.ORGANISED_SECTOR))
		{
			TabFPU.addTab("PAO & Contribution File Details", panelTAB1);
		}
		
		else if(user.equals(FPUConstants.UNORGANISED_SECTOR))
		{
			TabFPU.addTab("POP/POP-SP & Contribution File Details", panelTAB1);
		}
		
		else if (((user.equals(FPUConstants.CORPORATE_SECTOR))) &&(corpFlag.equals(FPUConstants.CORP_DIRECT_FLAG) ))
		
		{
			System.out.println("1");
			TabFPU.addTab("CHO/CBO & Contribution File Details", panelTAB1);
		}
		else if(((user.equals(FPUConstants.CORPORATE_SECTOR)))  &&(corpFlag.equals(FPUConstants.CORP_INDIRECT_FLAG) )) 
		{
			System.out.println("2");
			TabFPU.addTab("POP/POP-SP & Contribution File Details", panelTAB1);
		}
		
		
		TabFPU.addTab("Subscriber Details", panelTAB2);
		
		// GridLayout(1,0) means one row with as many columns as components. The tab holds a single
		// header panel, so that panel fills the space.
		panelTAB1.setLayout(new GridLayout(1,0));	
		
		
		//Panel PAO Contribution File Details
		if(user.equals(FPUConstants.ORGANISED_SECTOR))
		{
			// The DDO panel is created here but is placed on the subscriber tab further down,
			// above the table.
			System.out.println("INITIALISING panelDDODet");
			panelDDODet = new DDOPanel(fpu);
			panelDDODet.initializeComponent();
			
			panelPAODet = new PAOPanel();
			panelPAODet.initializeComponent(); 
			panelTAB1.add(panelPAODet,0);
			InitialFocusSetter.setInitialFocus(this, panelPAODet.jText_AIN);
		}
		else 
		{
			// Corporate users also take this branch, so the corporate and unorganised sectors
			// share POPDDOPanel and POPPAOPanel. Later code tells these two sectors apart only
			// through user.
			System.out.println("inside unorganised sector");
			popDDOPanel = new POPDDOPanel(fpu);
			popDDOPanel.initializeComponent();
			
			popPAOPanel = new POPPAOPanel();
			popPAOPanel.initializeComponent();
			panelTAB1.add(popPAOPanel,0);
			InitialFocusSetter.setInitialFocus(this, popPAOPanel.jText_POP_SP_REG_NO);
		}
		
		
		panelButton = new ButtonPanel();
		panelButton.initializeComponent(fpu);
		panelTAB1.setBorder(BorderFactory.createEtchedBorder());
		contentFPU.setBackground(Color.getHSBColor(255f, 8f, 255f));
		
		
		if(user.equals(FPUConstants.ORGANISED_SECTOR))
			panelPAODet.setBorder(BorderFactory.createLineBorder(Color.getHSBColor(255f, 8f, 255f), 2));
		else
			popPAOPanel.setBorder(BorderFactory.createLineBorder(Color.getHSBColor(255f, 8f, 255f), 2));
			
		TabFPU.setVisible(true);
		
	
		// Turns off input-method support for events on the content pane itself.
		getContentPane().enableInputMethods(false);
	
		jPanel15 = new JPanel();
		
		jPanel15.setLayout(new BorderLayout());
		contentFPU.setLayout(new BorderLayout());
		
		// AFTER_LINE_ENDS is the east side in a left-to-right orientation. jPanel15 has no
		// children, so it takes no width.
		contentFPU.add(jPanel15, BorderLayout.AFTER_LINE_ENDS);
	
		contentFPU.add(TabFPU, BorderLayout.CENTER);
		contentFPU.add(panelButton, BorderLayout.SOUTH);
		//show 
		this.setTitle(FPU_TITLE);
		this.setSize(1000,700);
		this.setIconImage(FPULogo);
		// Closing the window does nothing by itself. The window listener below calls
		// fileitemexit_actionPerformed, and the program ends only if that method reaches
		// System.exit, so a Cancel answer there keeps the window open.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		this.setResizable(false);
		
		
		// Starts the session with an empty value in FpuUtil's clipboard.
		FpuUtil.setClipboard("");
		
		// The subscriber panel must exist before it is placed on the grid and handed to the menu
		// panel below.
		panelSubDet = new SubPanel();
		panelSubDet.initializeComponent(fpu);

		// Both grid cells stretch in both directions. weighty gives 0.2 of the spare height to the
		// DDO panel in row 0 and 0.8 to the table in row 1.
		GridBagConstraints gbc=new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;      
		panelTAB2.setLayout(new GridBagLayout());      
		
		
		gbc.gridx = 0;     
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbc.weighty = 0.2;
		if(user.equals(FPUConstants.ORGANISED_SECTOR))
			panelTAB2.add (panelDDODet,gbc);
		else
			panelTAB2.add (popDDOPanel,gbc);
		
		
		gbc.gridx = 0;     
		gbc.gridy = 1;      
		gbc.weightx = 1.0;      
		gbc.weighty = 0.8;
		
		
		// Sets the read-only subscriber count on the header panel to "0" for the empty starting
		// state.
		addBlankRows();
		
		panelMenu = new MenuPanel(new BorderLayout());
		panelTAB2.add(panelSubDet,gbc);
		if(user.equals(FPUConstants.ORGANISED_SECTOR))
			panelMenu.initializeComponent(panelPAODet,panelSubDet);
		else
			panelMenu.initializeComponent(popPAOPanel,panelSubDet);
		
		// The menu panel goes to the top region of the content pane. Each BorderLayout region used
		// here holds exactly one component.
		contentFPU.add(panelMenu, BorderLayout.NORTH);
		
		
		// Records the starting tab before the listener is attached, since no change event fires
		// for this initial selection.
		selTAB = TabFPU.getSelectedIndex();
		// Dispatches by sector. The organised handler updates DDOPanel and PAOPanel and the POP
		// handler updates the POP panels; both then set button and menu state for the tab.
		TabFPU.addChangeListener(new ChangeListener() 
		{
			public void stateChanged(ChangeEvent e) 
			{		
				
				if(user.equals(FPUConstants.ORGANISED_SECTOR))
				{
					TabFPU_stateChanged(e);
				}
				
				else
				{
					TabFPU_stateChangedPOP(e);
				}
				
			}
		});
		this.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent w)
			{
				fileitemexit_actionPerformed();
			}
		});	
		
	}
	
	/**
	 * Entry point. Look and feel and default fonts are set through UIManager before any component
	 * exists, because components take these defaults when they are created.
	 */
	public static void main(String[] args) 
	{
		
		try 
		{
			// Set cross-platform Java L&F (also called "Metal")
			String crossLF = UIManager.getCrossPlatformLookAndFeelClassName();
			// A failure to set the cross-platform look and feel is ignored, and the current one
			// stays.
			UIManager.setLookAndFeel(crossLF);
			}
		catch (Exception exc)
			{
			}
		// Copies the combo-box font's family and size but forces a plain style.
		Font font = UIManager.getFont("ComboBox.font");
		
		Font plainFont = new Font(font.getName(), Font.PLAIN, font.getSize());
		UIManager.put("ComboBox.font", plainFont);
		// Label, text-field and button defaults are replaced too. plainFontLabel is a static
		// field, so it exists before main runs.
		UIManager.put("Label.font", plainFontLabel);
		Font TextFieldFont = new Font("Dialog", Font.PLAIN, 12);
		UIManager.put("TextField.font", TextFieldFont);
		Font ButtonFont = new Font("Dialog", Font.BOLD, 12);
		UIManager.put("Button.font", ButtonFont);   
		 
		// Relies on the static initializer having set user. Corporate users get the main window
		// directly; every other sector goes through FPUSectorSelect first.
		if(user.equals(FPUConstants.CORPORATE_SECTOR))
			createFPU();
		else
			FPUSectorSelect.getSectorFrame();

	}
		
	/**
	 * Clears the stored error cell only if it is the cell given. With an error at (3,2),
	 * setNoErrorAt(3,2) sets both to -1, while setNoErrorAt(3,1) leaves it. No repaint is fired
	 * here.
	 */
	public void setNoErrorAt(int row, int col)
	{
		if((panelSubDet.errRow == row) && (panelSubDet.errCol == col))
		{
			panelSubDet.errRow = -1;
			panelSubDet.errCol = -1;
		}
	}
	
	/**
	 * Shows a modal message parented on JdialogFrame and blocks until it is closed. With a null
	 * parent, JOptionPane uses its shared default frame.
	 */
	public static void getMessage(String message)
	{
		JOptionPane.showMessageDialog(JdialogFrame, message);
	}
	
	/**
	 * Editing is switched on only around setText, so the count field ends up read-only either way.
	 */
	private void addBlankRows()
	{
		if(user.equals(FPUConstants.ORGANISED_SECTOR))
		{
			panelPAODet.jText_CntofSubscribers.setEditable(true);
			panelPAODet.jText_CntofSubscribers.setText("0");
			panelPAODet.jText_CntofSubscribers.setEditable(false);
		}
		else
		{
			popPAOPanel.jText_CntofSubscribers.setEditable(true);
			popPAOPanel.jText_CntofSubscribers.setText("0");
			popPAOPanel.jText_CntofSubscribers.setEditable(false);
		}
	}
	
	/**
	 * Moves the error marker to (row,col) and repaints the previous cell so its highlight can
	 * clear. Moving from (2,4) to (5,1) stores (2,4) as previous and refreshes it. If there was no
	 * previous error (-1), nothing is refreshed, and the new cell is not refreshed here.
	 */
	public void setErrorAt(int row, int col)
	{
		panelSubDet.prevErrRow = panelSubDet.errRow;
		panelSubDet.prevErrCol = panelSubDet.errCol;
		panelSubDet.errRow = row;
		panelSubDet.errCol = col;
		
		if((panelSubDet.prevErrRow != -1)&&(panelSubDet.prevErrCol != -1))
			panelSubDet.model.fireTableCellUpdated(panelSubDet.prevErrRow, panelSubDet.prevErrCol);

	}
	
	/**
	 * Asks for the .txt target when creating a file and returns null on cancel or error. The
	 * returned File is exactly what the user typed; writeFile adds ".txt" when it is missing.
	 */
	public File getTXTFileToCreate()
	{
		JFileChooser fc =  new JFileChooser();
		
		fc.setPreferredSize(new Dimension(500,326));
		
		File selFile=null;
		System.out.println("previousTextFileFolder"+previousTextFileFolder);
		// A blank remembered folder keeps the chooser's own start directory; otherwise the chooser
		// opens where the last file was created.
		if(previousTextFileFolder.trim().equals(""))
			fc.setCurrentDirectory(fc.getCurrentDirectory());
		else
		{
			File currentFile = new File(previousTextFileFolder.trim());
			fc.setCurrentDirectory(currentFile);
		}
		
		// addChoosableFileFilter adds the filter next to the default accept-all filter rather than
		// replacing it.
		fc.addChoosableFileFilter(new MyFilterTXT());
		int result = fc.showDialog(import_fileFrame,"Create");
		switch(result)
		{
			case JFileChooser.CANCEL_OPTION :	selFile = null;
													break;
			case JFileChooser.APPROVE_OPTION :	selFile = fc.getSelectedFile();
													// Remembered only on approve, so a cancelled dialog
													// keeps the earlier folder.
													previousTextFileFolder=fc.getSelectedFile().getParent();
													break;
			case JFileChooser.ERROR_OPTION :		selFile = null;
													break;
			default:
													break;
		}
		return selFile;
	}
	
	/**
	 * A chooser filter matching names with a case-sensitive endsWith, so "Data.FPU" is not listed
	 * under the .fpu filter.
	 */
	class MyFilterFPU extends FileFilter 
	{
		public boolean accept(File file) 
		{
			String filename = file.getName();
			return filename.endsWith(".fpu");
		}
			
		public String getDescription()
		{
			return "*.fpu";
		}
	} // End of MyFilterFPU class
	
	/**
	 * Same case-sensitive rule for .txt names; used only by getTXTFileToCreate.
	 */
	class MyFilterTXT extends FileFilter 
	{
		public boolean accept(File file) 
		{
			String filename = file.getName();
			return filename.endsWith(".txt");
		}
			
		public String getDescription()
		{
			return "*.txt";
		}

	}	
	
//	Code for checking special characters in the name of the file
	public static boolean checkFileName(String nameOfTheFile)
	{
		// Rejects a name at the first disallowed character: slash, colon, star, question mark,
		// quote, angle brackets, pipe, backslash, space, underscore or caret. "batch_one.fpu" and
		// "batch one.fpu" fail while "batchone.fpu" passes. Dots are allowed, and an empty name
		// passes.
		for(int i=0; i<nameOfTheFile.length();i++)
			if((nameOfTheFile.charAt(i) == '/') ||
				(nameOfTheFile.charAt(i) == ':') ||
				(nameOfTheFile.charAt(i) == '*') ||
				(nameOfTheFile.charAt(i) == '?') ||
				(nameOfTheFile.charAt(i) == '\"') ||
				(nameOfTheFile.charAt(i) == '<') ||
				(nameOfTheFile.charAt(i) == '>') ||
				(nameOfTheFile.charAt(i) == '|') ||
				(nameOfTheFile.charAt(i) == '\\') ||
				(nameOfTheFile.charAt(i) == ' ') ||
				(nameOfTheFile.charAt(i) == '_') ||
				(nameOfTheFile.charAt(i) == '^'))
		return false;
		
		return true;
	}
	
//	Get File Name when saving
	public static String getFileName(String file, File fileSelected)
	{
		// Splits a chosen name into base name and folder. The extension is searched in a
		// lower-cased copy but cut from the original, so "Batch.FPU" gives fileName "Batch". The
		// first ".txt" wins over ".fpu", so "a.txt.fpu" gives "a". path is the parent folder taken
		// from the absolute path of fileSelected.
		fileNameInLowerCase = file.toLowerCase();
		int index_of_txt = fileNameInLowerCase.indexOf(".txt");		
		int index_of_grpu = fileNameInLowerCase.indexOf(".fpu");
		if(index_of_txt!=-1)
		{
			fileName = file.substring(0,index_of_txt);
			path = fileSelected.getAbsolutePath();
			path = path.substring(0,path.lastIndexOf(File.separatorChar));
			return fileName;
		}
		else if(index_of_grpu!=-1)
		{
			fileName = file.substring(0,index_of_grpu);
			path = fileSelected.getAbsolutePath();
			path = path.substring(0,path.lastIndexOf(File.separatorChar));				
			return fileName;
		}
		// With neither extension, the argument itself is returned and fileName and path keep their
		// old values. Callers test result == fileName, which holds when an extension was found
		// because the very string just stored in fileName is returned. It normally fails when no
		// extension was found.
		return file;		
	}
	
	/**
	 * Validates the on-screen data and writes it out: action "C" creates a .txt file and "S" saves
	 * an .fpu file. Returns true only when the file was written. Each failed check shows a message
	 * and returns false with nothing written. filledrowNo is passed through to the detail writers.
	 */
	public boolean writeFile(String filepath, String actiontype, int [] filledrowNo  )
	{
		File file= null;
		FileWriter newFile= null;
		// Reset here so record numbers from getLineNo start again at 1 for this file.
		lineNo = 0;
		boolean flag1 = false;
		boolean returnValue = true;

		// A tab change fires the listener only when the index actually changes, so going 1, 0, 1
		// passes through tab 0 from either starting tab. That pass runs findDDOs, refreshes
		// MapDDOAmt and the totals used below, and ends on the table tab.
		TabFPU.setSelectedIndex(1);
		TabFPU.setSelectedIndex(0);
		TabFPU.setSelectedIndex(1);
		
		String typFile1 = null;
		if(user.equals(FPUConstants.ORGANISED_SECTOR))
			typFile1 = (String)panelPAODet.jComboBox_TypOfFile.getSelectedItem();
		else
		
		typFile1 = (String)popPAOPanel.jComboBox_TypOfFile.getSelectedItem();
		int filledNo1=0;
		
		// filledNo1 is the number of rows treated as filled; the blank-check loop below visits
		// rows 0 to filledNo1-1.
		int[] filledRws1=FpuUtil.getFilledRows(fpu.panelSubDet.model);
		filledNo1 = panelSubDet.actualRowsFilled(filledRws1);
		if(filledRws1!=null)
		{
			filledNo1 = fpu.panelSubDet.actualRowsFilled(filledRws1);
		}
		
		// Filled by the tab-0 pass above. For a create, an empty map means no DDO was found in the
		// table, so nothing is written.
		Set keySet1=panelSubDet.MapDDOAmt.keySet();
		if(returnValue == true)
		{
			if (actiontype.equals("C"))
			{
				if (keySet1.size()==0)
				{			
						getMessage("Mandatory fields missing File not created");
						returnValue = false;
				}
			}
		}
		 // check whether the registration number is valid
		if(returnValue == true)
		{			
			// The same validator checks either the PAO or the POP-SP registration number,
			// depending on sector. On failure the header tab is shown so the field is visible.
			if (actiontype.equals("C"))
			{				
				String test=null;
				if(user.equals(FPUConstants.ORGANISED_SECTOR))
					test = panelPAODet.jText_AIN.getText().toString().trim();
				else
					test = popPAOPanel.jText_POP_SP_REG_NO.getText().toString().trim();	
				
				boolean isValid = FpuUtil.validateAIN(test);
				if(!isValid)
				{
					if(user.equals(FPUConstants.ORGANISED_SECTOR))
						getMessage("INVALID PAO Reg. No.");
					else
						getMessage("INVALID POP/POP-SP Reg. No.");
					TabFPU.setSelectedIndex(0);
					returnValue = false;
				}
			}
		}
			
			if(returnValue == true)
			{

			for(int z=0; z<filledNo1 && flag1==false;z++)
			{
				if (actiontype.equals("S"))
				{
					 if(panelSubDet.model.getValueAt(z, 1) == null || (panelSubDet.model.getValueAt(z, 1).toString().trim()).equals(""))
					{
						panelSubDet.setErrorAt(z,1);
						
						if(user.equals(FPUConstants.ORGANISED_SECTOR) )
						{
							getMessage("PAO Reg. No. cannot be blank at line " + (z+1));
						}
						else if (user.equals(FPUConstants.UNORGANISED_SECTOR))
						{
							getMessage("POP-SP Reg. No. cannot be blank at line " + (z+1));
						}
						else
						{
							getMessage("CBO Reg. No. cannot be blank at line " + (z+1));
						}
						returnValue = false;
					}
				}
			}
			// Runs only when the earlier checks passed. It passes through tab 0 again to refresh
			// totals and leaves the table tab shown.
			TabFPU.setSelectedIndex(1);
			TabFPU.setSelectedIndex(0);
			TabFPU.setSelectedIndex(1);
		}
		if(returnValue == true)
		{
			// Sector-specific field checks for a create. Corporate and the other non-organised
			// sectors use different validators but the same POP header panel. A failure sets
			// flag1, which blocks writing below.
			if (actiontype.equals("C"))
			{
					boolean allValidFields = true;
					if(user.equals(FPUConstants.ORGANISED_SECTOR) )
					{
						allValidFields = (new FPUFileWritingUtil()).validateFieldsForCreate(panelSubDet,filledNo1,panelPAODet,typFile1);
					}
					else if (user.equals(FPUConstants.CORPORATE_SECTOR))
					{
						allValidFields = (new FPUFileWritingUtil()).validateFieldsForCreateCOR(panelSubDet,filledNo1,popPAOPanel,typFile1);
					}
					else
					{
						allValidFields = (new FPUFileWritingUtil()).validateFieldsForCreatePOP(panelSubDet,filledNo1,popPAOPanel,typFile1);
					}
					
					if(allValidFields==false)
					{
						flag1=true;
						returnValue = false;
					}
					else
						flag1=false;
			}
		}
		System.out.println("actiontype ANAYZEEE : "+actiontype);
		// Writing happens only if every check above passed.
		if (returnValue == true && flag1 == false)	// If invalid fields exist do not create file
		{
			try
			{
				
				// The extension is appended if missing, using a case-sensitive test, so
				// "batch.FPU" becomes "batch.FPU.fpu". FileWriter truncates an existing file of
				// that name.
				if (actiontype.trim().equals("S"))
				{
					if (filepath.endsWith(".fpu") == false)
					{
					  file = new File(filepath + ".fpu");
						newFile = new FileWriter(file);
					}
					else
					{
						file = new File(filepath);
						newFile = new FileWriter(file);
					}
				}
				else
					if(actiontype.trim().equals("C"))
					{
						
						if(filepath.endsWith(".txt") == false)
						{
							file = new File (filepath + ".txt");
							newFile = new FileWriter(file);
						}
						else
						{
							file = new File(filepath);
							newFile = new FileWriter(file);
						}
						
					}
				// Records are written in a fixed order: file header, batch header, then the
				// subscriber details. The unorganised and corporate sectors share the POP
				// batch-header writer.
				if(user.equals(FPUConstants.ORGANISED_SECTOR))
					(new FPUFileWritingUtil()).getFileHeader(actiontype,panelPAODet,newFile);
				else if(user.equals(FPUConstants.UNORGANISED_SECTOR))
					(new FPUFileWritingUtil()).getFileHeaderPOP(actiontype,popPAOPanel,newFile);
				else
					(new FPUFileWritingUtil()).getFileHeaderCOR(actiontype,popPAOPanel,newFile);
					
				if(user.equals(FPUConstants.ORGANISED_SECTOR))
					(new FPUFileWritingUtil()).getBatchHeader(actiontype,panelPAODet,panelSubDet,newFile);
				else if(user.equals(FPUConstants.UNORGANISED_SECTOR))
					(new FPUFileWritingUtil()).getBatchHeaderPOP(actiontype,popPAOPanel,panelSubDet,newFile);
				else
					(new FPUFileWritingUtil()).getBatchHeaderPOP(actiontype,popPAOPanel,panelSubDet,newFile);
				
				// Calls the tab handler directly with a null event, which the handler never reads.
				// What it updates depends on the tab selected at this moment.
				if(actiontype.equals("C"))
				{
					ChangeEvent e=null;
					if(user.equals(FPUConstants.ORGANISED_SECTOR))
					{
						TabFPU_stateChanged(e);
						(new FPUFileWritingUtil()).getSubscriberDeatailwhileCreate(panelPAODet,panelSubDet, filledrowNo, actiontype,newFile);
					}
					else if(user.equals(FPUConstants.CORPORATE_SECTOR))
					{
						TabFPU_stateChangedPOP(e);
						(new FPUFileWritingUtil()).getSubscriberDeatailwhileCreateCOR(popPAOPanel,panelSubDet, filledrowNo, actiontype,newFile);
					}
					else
					{
						TabFPU_stateChangedPOP(e);
						(new FPUFileWritingUtil()).getSubscriberDeatailwhileCreatePOP(popPAOPanel,panelSubDet, filledrowNo, actiontype,newFile);
					}
				}
				else if (actiontype.equals("S"))
				{
					if(user.equals(FPUConstants.ORGANISED_SECTOR))
					{
						(new FPUFileWritingUtil()).getSubscriberDeatailwhileSaving(panelPAODet,panelSubDet, filledrowNo, actiontype, newFile);
					}
					else if(user.equals(FPUConstants.CORPORATE_SECTOR))
					{
						(new FPUFileWritingUtil()).getSubscriberDeatailwhileSavingCOR(popPAOPanel,panelSubDet, filledrowNo, actiontype, newFile);
					}
					else
					{
						(new FPUFileWritingUtil()).getSubscriberDeatailwhileSavingPOP(popPAOPanel,panelSubDet, filledrowNo, actiontype, newFile);
					}
				}
				// Closing flushes the written records to disk.
				newFile.close();
				
				// Only saved .fpu files get a hash recorded, which validateHashFromOpenFile checks
				// when the file is opened again. The hash call receives filepath as passed in,
				// before any extension was added.
				if(actiontype.equals("S"))
					FpuUtil.hashSavedFile(filepath);
				// Passing through tab 0 again refreshes the totals, and the table tab is left
				// shown.
				TabFPU.setSelectedIndex(0);
				TabFPU.setSelectedIndex(1);
				}
			
			catch(Exception e2)
			{
				e2.printStackTrace();
				// On any failure, the writer is closed if it was opened and false is returned.
				// Whatever was already written stays on disk.
				try { if (newFile != null) newFile.close(); } catch (IOException e3) {}
				getMessage("File could not be saved");
				returnValue = false;
			}
			
		}
		return returnValue; // return true if file creation was succesful, else false
	}
		
	/**
	 * Pre-increments, so the first call after writeFile's reset returns 1 and the second returns
	 * 2.
	 */
	public static int getLineNo()
	{
		lineNo++;
		return lineNo;
	}
	
	/**
	 * Snapshots the seven header values into paoData, and checkAODetails compares the current
	 * fields against it. Calling this after a successful open or save therefore marks the header
	 * as unchanged. Slot order: 0 file type, 1 sequence, 2 previous number, 3 year, 4 registration
	 * number, 5 name, 6 designation.
	 */
	public void currentAOData()
	{
		if(user.equals(FPUConstants.ORGANISED_SECTOR))	
		{
			panelPAODet.paoData[0] = panelPAODet.jComboBox_TypOfFile.getSelectedItem().toString();
			panelPAODet.paoData[1] = panelPAODet.jText_FileSeq.getText();
			panelPAODet.paoData[2] = panelPAODet.jText_PrevRRRNo.getText();
			panelPAODet.paoData[3] = panelPAODet.jText_FileYear.getText();
			panelPAODet.paoData[4] = panelPAODet.jText_AIN.getText();
			panelPAODet.paoData[5] = panelPAODet.jText_PAOName.getText();
			panelPAODet.paoData[6] = panelPAODet.jText_AuthContPersonDesgn.getText();
		}
		else
		{	
			popPAOPanel.paoData[0] = popPAOPanel.jComboBox_TypOfFile.getSelectedItem().toString();
			popPAOPanel.paoData[1] = popPAOPanel.jText_FileSeq.getText();
			popPAOPanel.paoData[2] = popPAOPanel.jText_PrevRRRNo.getText();
			popPAOPanel.paoData[3] = popPAOPanel.jText_FileYear.getText();
			popPAOPanel.paoData[4] = popPAOPanel.jText_POP_SP_REG_NO.getText();
			popPAOPanel.paoData[5] = popPAOPanel.jText_PAOName.getText();
			popPAOPanel.paoData[6] = popPAOPanel.jText_AuthContPersonDesgn.getText();
		}
	}
	/**
	 * Returns true only while the previous number, registration number and name (slots 1 to 3) are
	 * all empty; the file type in slot 0 is stored but not tested. The slot meanings here differ
	 * from paoData, and the next checkAODetails call overwrites paoModData.
	 */
	public boolean checkInitialAODetails()
	{
		if(user.equals(FPUConstants.ORGANISED_SECTOR))
		{
			panelPAODet.paoModData[0] = panelPAODet.jComboBox_TypOfFile.getSelectedItem().toString();
			panelPAODet.paoModData[1] = panelPAODet.jText_PrevRRRNo.getText();
			panelPAODet.paoModData[2] = panelPAODet.jText_AIN.getText();
			panelPAODet.paoModData[3] = panelPAODet.jText_PAOName.getText();
		}
		else
		{
			popPAOPanel.paoModData[0] = popPAOPanel.jComboBox_TypOfFile.getSelectedItem().toString();
			popPAOPanel.paoModData[1] = popPAOPanel.jText_PrevRRRNo.getText();
			popPAOPanel.paoModData[2] = popPAOPanel.jText_POP_SP_REG_NO.getText();
			popPAOPanel.paoModData[3] = popPAOPanel.jText_PAOName.getText();
		}
		boolean notModified = false;
		// Stops at the first non-empty slot, so previous number "" with registration "X" gives
		// false. A sector value outside the three known ones gives false at once.
		for(int i=1;i<4;i++)
		{
			if(user.equals(FPUConstants.ORGANISED_SECTOR))
			{
				if((panelPAODet.paoModData[i].equals("")))
					notModified = true;
				else
				{
					notModified = false;
					break;
				}
			}
			else if(user.equals(FPUConstants.UNORGANISED_SECTOR) || user.equals(FPUConstants.CORPORATE_SECTOR))
			{
				if((popPAOPanel.paoModData[i].equals("")))
					notModified = true;
				else
				{
					notModified = false;
					break;
				}		
			}
			else
			{
				notModified = false;
				break;
			}
		}
		if(notModified==false)
			return false;
		else
			return true;
	}

	
	/**
	 * Returns true when all seven current header values equal the paoData snapshot from the last
	 * currentAOData call, and false at the first difference. A null snapshot slot always counts as
	 * a difference, since equals(null) is false.
	 */
	public boolean checkAODetails()
	{
		if(user.equals(FPUConstants.ORGANISED_SECTOR))
		{
			panelPAODet.paoModData[0] = panelPAODet.jComboBox_TypOfFile.getSelectedItem().toString();
			panelPAODet.paoModData[1] = panelPAODet.jText_FileSeq.getText();
			panelPAODet.paoModData[2] = panelPAODet.jText_PrevRRRNo.getText();
			panelPAODet.paoModData[3] = panelPAODet.jText_FileYear.getText();
			panelPAODet.paoModData[4] = panelPAODet.jText_AIN.getText();
			panelPAODet.paoModData[5] = panelPAODet.jText_PAOName.getText();
			panelPAODet.paoModData[6] = panelPAODet.jText_AuthContPersonDesgn.getText();
		}
		else
		{
			popPAOPanel.paoModData[0] = popPAOPanel.jComboBox_TypOfFile.getSelectedItem().toString();
			popPAOPanel.paoModData[1] = popPAOPanel.jText_FileSeq.getText();
			popPAOPanel.paoModData[2] = popPAOPanel.jText_PrevRRRNo.getText();
			popPAOPanel.paoModData[3] = popPAOPanel.jText_FileYear.getText();
			popPAOPanel.paoModData[4] = popPAOPanel.jText_POP_SP_REG_NO.getText();
			popPAOPanel.paoModData[5] = popPAOPanel.jText_PAOName.getText();
			popPAOPanel.paoModData[6] = popPAOPanel.jText_AuthContPersonDesgn.getText();
		}
		boolean notModified = false;
		// If only the name was edited, slots 0 to 4 match and slot 5 breaks the loop with false.
		for(int i=0;i<7;i++)
		{
			if(user.equals(FPUConstants.ORGANISED_SECTOR))
			{
				if((panelPAODet.paoModData[i].equals(panelPAODet.paoData[i])))
					notModified = true;
				else
				{
					notModified = false;
					break;
				}
			}
			else if(user.equals(FPUConstants.UNORGANISED_SECTOR) || user.equals(FPUConstants.CORPORATE_SECTOR))
			{
				if((popPAOPanel.paoModData[i].equals(popPAOPanel.paoData[i])))
					notModified = true;
				else
				{
					notModified = false;
					break;
				}		
			}
		}
		if(notModified==false)
			return false;
		else
			return true;
	}
	
	/**
	 * Opens a .fvu chooser rooted at a tmp folder under the filesystem root. The dialog's result
	 * code is not checked; the method returns whatever getSelectedFile reports.
	 */
	public File funOpenDialogBoxFVU()
	{
		
		String filename=File.separator+"tmp";        
		JFileChooser fc = new JFileChooser(new File(filename));
		fc.setPreferredSize(new Dimension(500, 326));
		fc.addChoosableFileFilter(new MyFilterOpenFVU());
		fc.showOpenDialog(import_fileFrame);
		
		File selFile1 = fc.getSelectedFile();
	
		return selFile1;
	}

	/**
	 * Used by funOpenDialogBoxFVU, with the same case-sensitive rule as the other filters.
	 */
	class MyFilterOpenFVU extends FileFilter 
	{
		public boolean accept(File file) 
		{
			String filename = file.getName();
			return filename.endsWith(".fvu");
		}
		
		
		public String getDescription()
		{
			return "*.fvu";
		}
	}
	
	// Reads a .fvu, .fpu or .fp file into the panels
	public void importOrOpenFile( File selFile)
	{

		// Organised-sector reader. It checks the file by extension, clears the table for .fpu and
		// .fp, then reads line by line: FH and BH records fill PAOPanel and each SD record appends
		// a table row. A failed check stops the loop on its first line, so nothing is loaded and
		// no success message appears. Any exception ends in "File not imported!".
		String str = "";
		int caretPos = 0;
		int nxtCaretPos = 0;
		boolean gTempFVUGRPU = false;
		boolean gSuccessFlag = true;
		boolean gHashFlag = true;
		boolean gFVU = false;
		boolean gFPU = false;
		
		String typOfHeader = "";
		String fileExtsn="";
		String AbsoluteFilePath="";
	
		String getFileName = "";
		//Create FileHeader Array to store data read from each line of file
		String [] RegFH = new String [17] ;
		
		//Create BatchHeader Array to store data read from each line of file
		String [] BatchHeader = new String [15];
		
		//Create Array of Subscriber Records 
		Object [] TrsnDetails = new Object [15];
		
		//Create Rows for table to hold Batch Data..
		int rowNum=0;
		
		// One vector per SD record. A fresh vector is created after each row is added, so rows
		// never share storage.
		Vector<Object> DtlforRow=new Vector();
		
		try
		{
			
			// Clears any error marker left from earlier editing, since the rows are about to
			// change.
			panelSubDet.prevErrRow = -1;
			panelSubDet.prevErrCol = -1;
			panelSubDet.errRow = -1;
			panelSubDet.errCol = -1;
			
			// Geting the Absolute Path for the Selected File 
			AbsoluteFilePath = selFile.getAbsolutePath(); 
			getFileName = selFile.getName();
			// The extension is taken from the last dot. A name without a dot makes substring
			// throw, and the outer catch reports it.
			fileExtsn = getFileName.substring(getFileName.lastIndexOf("."), getFileName.length());
			if(fileExtsn.equals(".fvu"))
			{
				gFVU = true;
				// .fvu imports must pass ReadHashFromImportedFile. .fpu files must pass
				// validateHashFromOpenFile, which checks the hash written on save. .fp files go
				// through a field validator whose every error is shown. Each outcome only sets
				// gHashFlag.
				if (!(FpuUtil.ReadHashFromImportedFile(AbsoluteFilePath)))                                           
				{
					getMessage(AbsoluteFilePath +
								" : This is not the file you created. " + 
									"\nSome data has been tampered.Could not IMPORT File. ");
					gHashFlag = false;
				}
				else
				{
					gHashFlag = true;
				}
			}
			if(fileExtsn.equals(".fpu"))
			{
				gFPU = true;
				System.out.println("!selFile.getAbsoluteFile().exists()"+!(selFile.getAbsoluteFile().exists()));
				if (!(FpuUtil.validateHashFromOpenFile(AbsoluteFilePath)))
				{
					getMessage(AbsoluteFilePath +
								" : File will not get opened as the data in the file has been " + 
									"changed from last saved file.");
					gHashFlag = false;
				}
				else
				{
					System.out.println("validateHashFromOpenFile : true");
					gHashFlag = true;
				}
			}
			
			if(fileExtsn.equals(".fp"))
			{
				gFPU = true;
				ArrayList<String> errList = FpuUtil.validateFieldsInFPFile(AbsoluteFilePath);
				if (!(errList.size()==0))   
				{
					getMessage(AbsoluteFilePath +
								" : File will not get opened as the data in the file has errors.");
					for(int i=0;i<errList.size();i++)
					{
						getMessage(errList.get(i));
					}
					gHashFlag = false;
				}
				else
				{
					gHashFlag = true;
				}
			}
							
			// Only .fpu and .fp files replace the table; a valid .fvu is appended to whatever rows
			// are already there.
			if ( (fileExtsn.equals(".fpu") || fileExtsn.equals(".fp")) &&
					(gHashFlag==true) )
			{	// now the model has no row which is selected and have empty values as well
				if(panelSubDet.model.getRowCount() >0)
					panelSubDet.model.getDataVector().clear();
			}
			if ( selFile != null && (fileExtsn.equals(".fvu") ||
						fileExtsn.equals(".fpu") ||
						fileExtsn.equals(".fp")))
			{
					// FileReader uses the platform's default character set, and each line is
					// handled as one record.
					BufferedReader in = new BufferedReader(new FileReader(selFile));
					while ((str = in.readLine() ) != null)
					{						
						//If Seal and signature is not matched for FVU, Do not read FVU
						if (!(gHashFlag))
						{
							// A failed check ends the read on the first line and marks the load
							// unsuccessful.
							gSuccessFlag = false;
							break;
						}
						
						// Lines exactly 20 characters long are passed over before any parsing.
						if (str.length() == 20)
						{
							continue;
						}
					
							caretPos = 0;
							nxtCaretPos = 0;
						
						
							// The record type is the text between the first two carets found from
							// index 1. For "7^SD^..." caretPos is 1 and nxtCaretPos is 4, giving
							// "SD". A line with fewer than two carets makes substring throw.
							caretPos = str.indexOf("^", caretPos + 1);
							nxtCaretPos = str.indexOf("^", caretPos + 1);
							
							
							typOfHeader = str.substring(caretPos+1, nxtCaretPos);
					
						//	 *******************  File Header ***********************
							if (typOfHeader.equals("FH"))
							{
								
								// --> Check if wrong file is selected
								int NumOfCaret = FpuUtil.checkCaretCount(str);
								// A header's caret count must be 12 for .fpu and .fp files and 13
								// for .fvu files; anything else is reported as an incorrect file.
								if ( (NumOfCaret != 12 && gFPU) ||
										 (NumOfCaret != 13 && gFVU) )
								{
									getError("Incorrect File");
									gSuccessFlag = false;
									break;
								}
									
								// -- > tokenises file header
								RegFH = FpuUtil.tokeniseFH(str);
								
								// For .fpu files, field 7 holds the version and field 8 the sector
								// flag. The version must be current or in prevSuppVersionMap, and
								// the flag must be the organised flag or empty. Either failure
								// clears path, saveaspath and the static selFile and stops the
								// read.
								if(fileExtsn.equals(".fpu"))
								{
									FPUVersioninFile = RegFH[7].trim();
									String userFlag = RegFH[8].trim();
									
									if (!(FPUVersioninFile.equals(FPU.maxFPUVersion)) &&
											(!(prevSuppVersionMap.contains(FPUVersioninFile))))
									{
										getMessage("Version Mismatch File will not be opened ");
										gHashFlag = false;
										path=null;
										saveaspath=null;
										FPU.selFile=null;
										break;
									} 
									else if (!(userFlag.equals(FPUConstants.FPU_ORGANIZED_SECTOR_FLAG)) &&
												(!(userFlag.equals(""))))
									{
										getMessage("Wrong FPU File being Opened");
										gHashFlag = false;
										path=null;
										saveaspath=null;
										FPU.selFile=null;
										break;
									}
								}
								if(fileExtsn.equals(".fvu"))
								{
									FVUVersioninFile = RegFH[8].trim();
									try
									{
										// The version is characters 4 to 8 of the trimmed field 8,
										// parsed as a double: " 1.50" gives 1.5, which passes the
										// 1.0 minimum. A field too short or not numeric ends the
										// read as unsuccessful without a message.
										FVUVersioninFile = FVUVersioninFile.substring(4, 9).trim();
										FVUVerFile = Double.parseDouble(FVUVersioninFile);
										gTempFVUGRPU = FVUVerFile >= maxFVUVersion;
									}
									catch (Exception e2)
									{
										gSuccessFlag = false;
										break;
									}
									if (!gTempFVUGRPU)
									{
										getError("Incorrect File : FVU Version incorrect");
										gSuccessFlag = false;
										break;
									}
								}
								
								// FH fields 3, 4 and 5 fill the registration number, name and
								// designation.
								panelPAODet.jText_AIN.setText(RegFH[3].trim());
								panelPAODet.jText_PAOName.setText(RegFH[4].trim());
								panelPAODet.jText_AuthContPersonDesgn.setText(RegFH[5].trim());
								
							}
							
							// For .fp files these two fields are cleared on every parsed line
							// after the header handling, so they end up empty whatever the header
							// held.
							if(fileExtsn.equals(".fp"))
							{
								panelPAODet.jText_AIN.setText("");
								panelPAODet.jText_PAOName.setText("");
							}
							
							//	**************** Batch Header*************************
							if (typOfHeader.equals("BH"))
							{

								// --> Tokenises batch header
								BatchHeader = FpuUtil.tokeniseBH(str);
								
								// BH field 3 sets the file-type combo: "R" selects index 0, and
								// "C" selects index 1 and also loads the previous number from
								// field 7. Any other value leaves the combo unchanged.
								if(BatchHeader[3].trim().equals("R"))
								{
									panelPAODet.jComboBox_TypOfFile.setSelectedIndex(0) ; 
									
								}
								else if(BatchHeader[3].trim().equals("C"))
								{
									panelPAODet.jComboBox_TypOfFile.setSelectedIndex(1); 
									panelPAODet.jText_PrevRRRNo.setText((BatchHeader[7].trim()));
								}
								
							}
 							//	*********** Details *******************
							if (typOfHeader.equals("DH"))
							{
								continue;
							}
							// Each SD record becomes one row: a running row number, then fields 2
							// to 10 with adjustments. A field 2 equal to "TAN" is stored as null,
							// field 9 is upper-cased, and field 10 may be split into two columns.
							if (typOfHeader.equals("SD"))
							{

								// Row numbers count SD records from 1 in file order and are stored
								// as strings in the first column.
								rowNum ++;
								TrsnDetails = FpuUtil.tokeniseSD(str);
								DtlforRow.addElement(String.valueOf(rowNum));
								if(TrsnDetails[2].equals("TAN"))
									DtlforRow.addElement(null);
								else
									DtlforRow.addElement(TrsnDetails[2]);
								DtlforRow.addElement(TrsnDetails[3]);
								DtlforRow.addElement(TrsnDetails[4]);
								DtlforRow.addElement(TrsnDetails[5]);
								DtlforRow.addElement(TrsnDetails[6]);
								DtlforRow.addElement(TrsnDetails[7]);
								
								DtlforRow.addElement(TrsnDetails[8]);
								DtlforRow.addElement(TrsnDetails[9] == null ? null : TrsnDetails[9].toString().toUpperCase());
								
								// For an arrears row, field 10 is split at the first '-': "X-Y"
								// puts "X" here and "Y" in the next column, while no dash puts the
								// whole value here and "" next. Other rows get "--Select--" here
								// and field 10 unchanged in the next column.
								if(TrsnDetails[9]!=null &&TrsnDetails[9].toString().equalsIgnoreCase("Arrears"))
								{

									System.out.println("INSIDE IF CONDITION.THE VALUE IS "+TrsnDetails[10]);
									
									String toPrint="";
									String tempTransDetails=(String)TrsnDetails[10];
									
									int indexCheck=tempTransDetails.indexOf('-');
									
									if(indexCheck<0)
										toPrint=tempTransDetails.substring(0);
									else
										toPrint=tempTransDetails.substring(0,tempTransDetails.indexOf('-'));
									
									DtlforRow.addElement(toPrint);
								}
								else
									DtlforRow.addElement("--Select--");
								
								// arrears value is split at '-'
								if(TrsnDetails[9]!=null &&TrsnDetails[9].toString().equalsIgnoreCase("Arrears"))
								{
									String toPrint="";
									String tempTransDetails=(String)TrsnDetails[10];
									int indexCheck=tempTransDetails.indexOf('-');
									if(indexCheck<0)
										DtlforRow.addElement(toPrint);
									else
									{
										toPrint=tempTransDetails.substring(tempTransDetails.indexOf('-')+1);
										DtlforRow.addElement(toPrint);
									}
									
								}
								else
									DtlforRow.addElement(TrsnDetails[10]);
								
								// Rows go straight into the model's data vector, which fires no
								// events. fireTableDataChanged after the loop tells the table
								// about all of them at once.
								panelSubDet.model.getDataVector().addElement(DtlforRow);
								DtlforRow=new Vector(); //Creating a new vector
								
							}  
						
		
					}

					panelSubDet.model.fireTableDataChanged();
					in.close();
					// Going to tab 1 and then tab 0 fires the handler on tab 0 from either
					// starting tab, refreshing the DDO totals for the loaded rows.
					TabFPU.setSelectedIndex(1);
					TabFPU.setSelectedIndex(0);
					
					// On success, .fpu reports "opened" and puts the file name in the title. .fp
					// and .fvu report "imported", and .fp also gets the title. The table tab is
					// then shown and the header snapshot taken, so checkAODetails starts from the
					// loaded values.
					if (gSuccessFlag)
					{
						if(fileExtsn.equals(".fpu") && (gHashFlag == true))
						{
							getMessage("File opened successfully!");
							this.setTitle(FPU_TITLE + "                                                           " + getFileName);
						}
						else if(gHashFlag == true)
						{
							getMessage("File imported successfully!");
						}
						if(fileExtsn.equals(".fp")&& (gHashFlag == true))
						{
							this.setTitle(FPU_TITLE + "                                                           " + getFileName);
						}
						TabFPU.setSelectedIndex(1);
						currentAOData();
					}
					// Every file with one of the three extensions returns here, whether or not the
					// load succeeded.
					return;
			}
			if (selFile == null)
			{
				getMessage("The file is empty!");
			}
			else if(!(fileExtsn.equals(".fvu") ||
					fileExtsn.equals(".fpu") ||
					fileExtsn.equals(".fp")))
			{
				getMessage("This is not an FP or FVU or saved FPU file!");
			}
			else
			{
				getMessage("File not imported!");
			}
		}
			catch(Exception e)
			{
				e.printStackTrace();
				getMessage("File not imported!");
			}
	} // End of function importOrOpenFile

	/**
	 * Corporate-sector version of importOrOpenFile with the same checks and flow. Header values go
	 * to POPPAOPanel instead, the .fpu sector flag must be the corporate flag or empty, and SD
	 * fields from 7 on are laid out differently.
	 */
	public void importOrOpenFileCOR( File selFile)
	{

		String str = "";
		int caretPos = 0;
		int nxtCaretPos = 0;
		boolean gTempFVUGRPU = false;
		boolean gSuccessFlag = true;
		boolean gHashFlag = true;
		boolean gFVU = false;
		boolean gFPU = false;
		
		String typOfHeader = "";
		String fileExtsn="";
		String AbsoluteFilePath="";
	
		String getFileName = "";
		//Create FileHeader Array to store data read from each line of file
		String [] RegFH = new String [17] ;
		
		//Create BatchHeader Array to store data read from each line of file
		String [] BatchHeader = new String [15];
		
		//Create Array of Subscriber Records 
		Object [] TrsnDetails = new Object [15];
		
		//Create Rows for table to hold Batch Data..
		int rowNum=0;
		
		Vector<Object> DtlforRow=new Vector();
		
		try
		{
			
			panelSubDet.prevErrRow = -1;
			panelSubDet.prevErrCol = -1;
			panelSubDet.errRow = -1;
			panelSubDet.errCol = -1;
			
			// Geting the Absolute Path for the Selected File 
			AbsoluteFilePath = selFile.getAbsolutePath(); 
			getFileName = selFile.getName();
			fileExtsn = getFileName.substring(getFileName.lastIndexOf("."), getFileName.length());
			if(fileExtsn.equals(".fvu"))
			{
				gFVU = true;
				if (!(FpuUtil.ReadHashFromImportedFile(AbsoluteFilePath)))                                           
				{
					getMessage(AbsoluteFilePath +
								" : This is not the file you created. " + 
									"\nSome data has been tampered.Could not IMPORT File. ");
					gHashFlag = false;
				}
				else
				{
					gHashFlag = true;
				}
			}
			if(fileExtsn.equals(".fpu"))
			{
				gFPU = true;
				if (!(FpuUtil.validateHashFromOpenFile(AbsoluteFilePath)))
				{
					getMessage(AbsoluteFilePath +
								" : File will not get opened as the data in the file has been " + 
									"changed from last saved file.");
					gHashFlag = false;
				}
				else
				{
				
					gHashFlag = true;
				}
			}
			
			if(fileExtsn.equals(".fp"))
			{
				gFPU = true;
				ArrayList<String> errList = FpuUtil.validateFieldsInFPFile(AbsoluteFilePath);
				if (!(errList.isEmpty()))   
				{
					getMessage(AbsoluteFilePath +
								" : File will not get opened as the data in the file has errors.");
					for(int i=0;i<errList.size();i++)
					{
						getMessage(errList.get(i));
					}
					gHashFlag = false;
				}
				else
				{
					gHashFlag = true;
				}
			}
							
			if ( (fileExtsn.equals(".fpu") || fileExtsn.equals(".fp")) &&
					(gHashFlag==true) )
			{	// now the model has no row which is selected and have empty values as well
				if(panelSubDet.model.getRowCount() >0)
					panelSubDet.model.getDataVector().clear();
			}
			if ( selFile != null && (fileExtsn.equals(".fvu") ||
						fileExtsn.equals(".fpu") ||
						fileExtsn.equals(".fp")))
			{
					BufferedReader in = new BufferedReader(new FileReader(selFile));
					while ((str = in.readLine() ) != null)
					{						
						//If Seal and signature is not matched for FVU, Do not read FVU
						if (!(gHashFlag))
						{
							gSuccessFlag = false;
							break;
						}
						
						if (str.length() == 20)
						{
							continue;
						}
					
							caretPos = 0;
							nxtCaretPos = 0;
						
						
							caretPos = str.indexOf("^", caretPos + 1);
							nxtCaretPos = str.indexOf("^", caretPos + 1);
							
							
							typOfHeader = str.substring(caretPos+1, nxtCaretPos);
					
						//	 *******************  File Header ***********************
							if (typOfHeader.equals("FH"))
							{
								
								// --> Check if wrong file is selected
								int NumOfCaret = FpuUtil.checkCaretCount(str);
								if ( (NumOfCaret != 12 && gFPU) ||
										 (NumOfCaret != 13 && gFVU) )
								{
									getError("Incorrect File");
									gSuccessFlag = false;
									break;
								}
									
								// -- > tokenises file header
								RegFH = FpuUtil.tokeniseFH(str);
								
								if(fileExtsn.equals(".fpu"))
								{
									FPUVersioninFile = RegFH[7].trim();
									String userFlag = RegFH[8].trim();
									
									if (!(FPUVersioninFile.equals(FPU.maxFPUVersion)) &&
											(!(prevSuppVersionMap.contains(FPUVersioninFile))))
									{
										getMessage("Version Mismatch File will not be opened ");
										gHashFlag = false;
										path=null;
										saveaspath=null;
										FPU.selFile=null;
										break;
									} 
									else if (!(userFlag.equals(FPUConstants.FPU_CORPORATE_SECTOR_FLAG)) &&
												(!(userFlag.equals(""))))
									{
										getMessage("Wrong FPU File being Opened");
										gHashFlag = false;
										path=null;
										saveaspath=null;
										FPU.selFile=null;
										break;
									}
								}
								if(fileExtsn.equals(".fvu"))
								{
									FVUVersioninFile = RegFH[8].trim();
									try
									{
										FVUVersioninFile = FVUVersioninFile.substring(4, 9).trim();
										FVUVerFile = Double.parseDouble(FVUVersioninFile);
										gTempFVUGRPU = FVUVerFile >= maxFVUVersion;
									}
									catch (Exception e2)
									{
										gSuccessFlag = false;
										break;
									}
									if (!gTempFVUGRPU)
									{
										getError("Incorrect File : FVU Version incorrect");
										gSuccessFlag = false;
										break;
									}
								}
								
								// FH fields 3, 4 and 5 fill the POP-SP registration number, name
								// and designation.
								popPAOPanel.jText_POP_SP_REG_NO.setText(RegFH[3].trim());
								popPAOPanel.jText_PAOName.setText(RegFH[4].trim());
								popPAOPanel.jText_AuthContPersonDesgn.setText(RegFH[5].trim());
								
							}
							
							// As in the organised reader, .fp files have registration number and
							// name cleared on every parsed line. Any exception from that is
							// printed and the read goes on.
							if(fileExtsn.equals(".fp"))
							{
								try
								{
								popPAOPanel.jText_POP_SP_REG_NO.setText("");
								popPAOPanel.jText_PAOName.setText("");
								}catch(Exception e)
								{
									e.printStackTrace();
								}
								
							}
							
							//	**************** Batch Header*************************
							if (typOfHeader.equals("BH"))
							{

								// --> Tokenises batch header
								BatchHeader = FpuUtil.tokeniseBH(str);
								
								if(BatchHeader[3].trim().equals("R"))
								{
									popPAOPanel.jComboBox_TypOfFile.setSelectedIndex(0) ; 
									
								}
								else if(BatchHeader[3].trim().equals("C"))
								{
									popPAOPanel.jComboBox_TypOfFile.setSelectedIndex(1); 
								
									popPAOPanel.jText_PrevRRRNo.setText((BatchHeader[7].trim()));
								}
								
							}
 							//	*********** Details *******************
							if (typOfHeader.equals("DH"))
							{
								continue;
							}
							if (typOfHeader.equals("SD"))
							{

								rowNum ++;
								TrsnDetails = FpuUtil.tokeniseSD(str);
								DtlforRow.addElement(String.valueOf(rowNum));
								
								System.out.println("rowNum :"+rowNum);
								// Row layout: row number, field 2 (null when "TAN"), fields 3 to
								// 6, field 8, field 9, field 10 upper-cased, then two arrears
								// columns from field 11. Field 7 comes last.
								if(TrsnDetails[2].equals("TAN"))
									DtlforRow.addElement(null);
								else
									DtlforRow.addElement(TrsnDetails[2]);
								DtlforRow.addElement(TrsnDetails[3]);
								DtlforRow.addElement(TrsnDetails[4]);
								DtlforRow.addElement(TrsnDetails[5]);
								DtlforRow.addElement(TrsnDetails[6]);
								DtlforRow.addElement(TrsnDetails[8]);
								
								DtlforRow.addElement(TrsnDetails[9]);
								DtlforRow.addElement(TrsnDetails[10] == null ? null : TrsnDetails[10].toString().toUpperCase());
								// The arrears split works as in the organised reader but on field
								// 11: "X-Y" gives "X" and "Y", and no dash gives the whole value
								// and "".
								if(TrsnDetails[10]!=null &&TrsnDetails[10].toString().equalsIgnoreCase("Arrears"))
								{
									String toPrint="";
									String tempTransDetails=(String)TrsnDetails[11];
									
									int indexCheck=tempTransDetails.indexOf('-');
									
									if(indexCheck<0)
									{
										toPrint=tempTransDetails.substring(0);
										DtlforRow.addElement(toPrint);
									}
									else
									{
										toPrint=tempTransDetails.substring(0,tempTransDetails.indexOf('-'));
										DtlforRow.addElement(toPrint);
									}
								}
								else
									DtlforRow.addElement("--Select--");
								
								// arrears value is split at '-'
								if(TrsnDetails[10]!=null &&TrsnDetails[10].toString().equalsIgnoreCase("Arrears"))
								{
									String toPrint="";
									String tempTransDetails=(String)TrsnDetails[11];
									int indexCheck=tempTransDetails.indexOf('-');
									if(indexCheck<0)
										DtlforRow.addElement(toPrint);
									else
									{
										toPrint=tempTransDetails.substring(tempTransDetails.indexOf('-')+1);
										DtlforRow.addElement(toPrint);
									}
									
								}
								else
									DtlforRow.addElement(TrsnDetails[11]);
								
								DtlforRow.addElement(TrsnDetails[7]);
								panelSubDet.model.getDataVector().addElement(DtlforRow);
								DtlforRow=new Vector(); //Creating a new vector
								
							}  
						
		
					}

					panelSubDet.model.fireTableDataChanged();
					in.close();
					TabFPU.setSelectedIndex(1);
					TabFPU.setSelectedIndex(0);
					
					if (gSuccessFlag)
					{
						if(fileExtsn.equals(".fpu") && (gHashFlag == true))
						{
							getMessage("File opened successfully!");
							this.setTitle(FPU_TITLE + "                                                           " + getFileName);
						}
						else if(gHashFlag == true)
						{
							getMessage("File imported successfully!");
						}
						if(fileExtsn.equals(".fp")&& (gHashFlag == true))
						{
							this.setTitle(FPU_TITLE + "                                                           " + getFileName);
						}
						TabFPU.setSelectedIndex(1);
						currentAOData();
					}
					return;
			}
			if (selFile == null)
			{
				getMessage("The file is empty!");
			}
			else if(!(fileExtsn.equals(".fvu") ||
					fileExtsn.equals(".fpu") ||
					fileExtsn.equals(".fp")))
			{
				getMessage("This is not an FP or FVU or saved FPU file!");
			}
			else
			{
				getMessage("File not imported!");
			}
		}
			catch(Exception e)
			{
				e.printStackTrace();
				getMessage("File not imported!");
			}
	} // End of function importOrOpenFileCOR

	
	/**
	 * Unorganised-sector reader. It differs from the others in two ways: an .fpu sector flag must
	 * equal the unorganised flag exactly, with an empty flag rejected, and the SD row layout
	 * depends on the file's version.
	 */
	public void importOrOpenFilePOP( File selFile)
	{

		String str = "";
		int caretPos = 0;
		int nxtCaretPos = 0;
		boolean gTempFVUGRPU = false;
		boolean gSuccessFlag = true;
		boolean gHashFlag = true;
		boolean gFVU = false;
		boolean gFPU = false;
		
		String typOfHeader = "";
		String fileExtsn="";
		String AbsoluteFilePath="";
	
		String getFileName = "";
		//Create FileHeader Array to store data read from each line of file
		String [] RegFH = new String [17] ;
		
		//Create BatchHeader Array to store data read from each line of file
		String [] BatchHeader = new String [15];
		
		//Create Array of Subscriber Records 
		Object [] TrsnDetails = new Object [15];
		
		//Create Rows for table to hold Batch Data..
		int rowNum=0;
		
		Vector<Object> DtlforRow=new Vector();
		
		try
		{
			
			panelSubDet.prevErrRow = -1;
			panelSubDet.prevErrCol = -1;
			panelSubDet.errRow = -1;
			panelSubDet.errCol = -1;
			
			// Geting the Absolute Path for the Selected File 
			AbsoluteFilePath = selFile.getAbsolutePath(); 
			getFileName = selFile.getName();
			fileExtsn = getFileName.substring(getFileName.lastIndexOf("."), getFileName.length());
			if(fileExtsn.equals(".fvu"))
			{
				gFVU = true;
				if (!(FpuUtil.ReadHashFromImportedFile(AbsoluteFilePath)))                                           
				{
					getMessage(AbsoluteFilePath +
								" : This is not the file you created. " + 
									"\nSome data has been tampered.Could not IMPORT File. ");
					gHashFlag = false;
				}
				else
				{
					gHashFlag = true;
				}
			}
			if(fileExtsn.equals(".fpu"))
			{
				gFPU = true;
				if (!(FpuUtil.validateHashFromOpenFile(AbsoluteFilePath)))
				{
					getMessage(AbsoluteFilePath +
								" : File will not get opened as the data in the file has been " + 
									"changed from last saved file.");
					gHashFlag = false;
				}
				else
				{
				
					gHashFlag = true;
				}
			}
			
			if(fileExtsn.equals(".fp"))
			{
				
				gFPU = true;
				ArrayList<String> errList = FpuUtil.validateFieldsInFPFile(AbsoluteFilePath);
				
				// A null error list is treated like an empty one, so the .fp file is accepted.
				if ((errList!=null) && (errList.size()>0))
				{
					getMessage(AbsoluteFilePath +
								" : File will not get opened as the data in the file has errors.");
					
					for(int i=0;i<errList.size();i++)
					{
						getMessage(errList.get(i));
					}
					
				gHashFlag = false;
				}
				else
				{
					gHashFlag = true;
				}
				
			}
				
							
			if ( (fileExtsn.equals(".fpu") || fileExtsn.equals(".fp")) &&
					(gHashFlag==true) )
			{	// now the model has no row which is selected and have empty values as well
				if(panelSubDet.model.getRowCount() >0)
					panelSubDet.model.getDataVector().clear();
			}
			if ( selFile != null && (fileExtsn.equals(".fvu") ||
						fileExtsn.equals(".fpu") ||
						fileExtsn.equals(".fp")))
			{
					BufferedReader in = new BufferedReader(new FileReader(selFile));
					
					while ((str = in.readLine() ) != null)
					{						
						//If Seal and signature is not matched for FVU, Do not read FVU
						if (!(gHashFlag))
						{
							gSuccessFlag = false;
							break;
						}
						
						if (str.length() == 20)
						{
							continue;
						}
					
							caretPos = 0;
							nxtCaretPos = 0;
						
						
							caretPos = str.indexOf("^", caretPos + 1);
							nxtCaretPos = str.indexOf("^", caretPos + 1);
							
							
							typOfHeader = str.substring(caretPos+1, nxtCaretPos);
							
					
						//	 *******************  File Header ***********************
							if (typOfHeader.equals("FH"))
							{
								
								// --> Check if wrong file is selected
								int NumOfCaret = FpuUtil.checkCaretCount(str);
								if ( (NumOfCaret != 12 && gFPU) ||
										 (NumOfCaret != 13 && gFVU) )
								{
									getError("Incorrect File");
									gSuccessFlag = false;
									break;
								}
									
								// -- > tokenises file header
								RegFH = FpuUtil.tokeniseFH(str);
								
								if(fileExtsn.equals(".fpu"))
								{
									FPUVersioninFile = RegFH[7].trim();
									String userFlag = RegFH[8].trim();
									System.out.println("FPUVersioninFile"+FPUVersioninFile);
									if (!(FPUVersioninFile.equals(FPU.maxFPUVersion)) &&
											(!(prevSuppVersionMap.contains(FPUVersioninFile))))
									{
										getMessage("Version Mismatch File will not be opened ");
										gHashFlag = false;
										path=null;
										saveaspath=null;
										FPU.selFile=null;
										break;
									} 
									else if (!(userFlag.equals(FPUConstants.FPU_UNORGANIZED_SECTOR_FLAG)))
									{
										getMessage("Wrong FPU File being Opened");
										gHashFlag = false;
										path=null;
										saveaspath=null;
										FPU.selFile=null;
										break;
									}
								}
								if(fileExtsn.equals(".fvu"))
								{
									FVUVersioninFile = RegFH[8].trim();
									try
									{
										FVUVersioninFile = FVUVersioninFile.substring(4, 9).trim();
										FVUVerFile = Double.parseDouble(FVUVersioninFile);
										gTempFVUGRPU = FVUVerFile >= maxFVUVersion;
									}
									catch (Exception e2)
									{
										gSuccessFlag = false;
										break;
									}
									if (!gTempFVUGRPU)
									{
										getError("Incorrect File : FVU Version incorrect");
										gSuccessFlag = false;
										break;
									}
								}
								
								popPAOPanel.jText_POP_SP_REG_NO.setText(RegFH[3].trim());
								popPAOPanel.jText_PAOName.setText(RegFH[4].trim());
								popPAOPanel.jText_AuthContPersonDesgn.setText(RegFH[5].trim());
								
							}
							
							if(fileExtsn.equals(".fp"))
							{
								try
								{
								popPAOPanel.jText_POP_SP_REG_NO.setText("");
								popPAOPanel.jText_PAOName.setText("");
								}catch(Exception e)
								{
									e.printStackTrace();
								}
							}
							
							//	**************** Batch Header*************************
							Boolean fpFile = false;
							// fpFile is declared afresh for every line and set true only on non-BH
							// lines of a .fp file. It is therefore true for each SD line of a .fp
							// file and false for other files.
							if (typOfHeader.equals("BH"))
							{

								// --> Tokenises batch header
								BatchHeader = FpuUtil.tokeniseBH(str);
								
								if(BatchHeader[3].trim().equals("R"))
								{
									popPAOPanel.jComboBox_TypOfFile.setSelectedIndex(0) ; 
									
								}
								else if(BatchHeader[3].trim().equals("C"))
								{
									popPAOPanel.jComboBox_TypOfFile.setSelectedIndex(1); 
								

									popPAOPanel.jText_PrevRRRNo.setText((BatchHeader[7].trim()));
								}
								
							}
							else if(fileExtsn.equals(".fp"))
							{
								fpFile = true;
								System.out.println("FP file");
								
							}
 							//	*********** Details *******************
							if (typOfHeader.equals("DH"))
							{
								continue;
							}
							if (typOfHeader.equals("SD"))
							{
								
								System.out.println("STR :::"+str);
								
								// FPUVersioninFile is an instance field holding the version from
								// the most recently read .fpu header, and "" before any has been
								// read.
								rowNum ++;
								TrsnDetails = FpuUtil.tokeniseSD(str);
								DtlforRow.addElement(String.valueOf(rowNum));
								
								DtlforRow.addElement(TrsnDetails[2]);
								DtlforRow.addElement(TrsnDetails[3]);
								DtlforRow.addElement(TrsnDetails[4]);
								// Current-version files and .fp files get fields 5, 6, 7 and 11
								// after the first four columns. Files of a previously supported
								// version get contribution type constant 1 first, then fields 5, 6
								// and 10. If neither applies, the row has only the first four
								// columns.
								if (FPUVersioninFile.equals(maxFPUVersion) || fpFile)
								{
									DtlforRow.addElement(TrsnDetails[5]);
									DtlforRow.addElement(TrsnDetails[6]);
									DtlforRow.addElement(TrsnDetails[7]);
									DtlforRow.addElement(TrsnDetails[11]);
								}
								else if (prevSuppVersionMap.contains(FPUVersioninFile)|| fpFile)
								{
									DtlforRow.addElement(FPUConstants.strContributionType[1]);
									DtlforRow.addElement(TrsnDetails[5]);
									DtlforRow.addElement(TrsnDetails[6]);
									DtlforRow.addElement(TrsnDetails[10]);
								}
								
								panelSubDet.model.getDataVector().addElement(DtlforRow);
								DtlforRow=new Vector(); //Creating a new vector
								
							}  
						
		
					}

					panelSubDet.model.fireTableDataChanged();
					in.close();
					TabFPU.setSelectedIndex(1);
					TabFPU.setSelectedIndex(0);
					
					if (gSuccessFlag)
					{
						if(fileExtsn.equals(".fpu") && (gHashFlag == true))
						{
							getMessage("File opened successfully!");
							this.setTitle(FPU_TITLE + "                                                           " + getFileName);
						}
						else if(gHashFlag == true)
						{
							getMessage("File imported successfully!");
						}
						if(fileExtsn.equals(".fp")&& (gHashFlag == true))
						{
							this.setTitle(FPU_TITLE + "                                                           " + getFileName);
						}
						TabFPU.setSelectedIndex(1);
						currentAOData();
					}
					return;
			}
			if (selFile == null)
			{
				getMessage("The file is empty!");
			}
			else if(!(fileExtsn.equals(".fvu") ||
					fileExtsn.equals(".fpu") ||
					fileExtsn.equals(".fpu")))
			{
				getMessage("This is not an FP or FVU or saved FPU file!");
			}
			else
			{
				getMessage("File not imported!");
			}
		}
			catch(Exception e)
			{
				e.printStackTrace();
				getMessage("File not imported!");
			}
	} // End of function importOrOpenFilePOP
	
	
	/**
	 * Same modal dialog as getMessage; the readers use it for file-format errors.
	 */
	public void getError(String errType)
	{
		JOptionPane.showMessageDialog(JdialogFrame, errType);
	}
	
	
	// stateChanged
	private void TabFPU_stateChanged(ChangeEvent e)
	{
		// Organised-sector handler, also called directly by writeFile. On tab 0 it recomputes
		// per-DDO totals from the filled rows and shows them on DDOPanel and PAOPanel; on tab 1 it
		// calls the table panel's setFocus. Buttons and menus are then set for the tab.
		selTAB = TabFPU.getSelectedIndex();
		int[] filledRws=FpuUtil.getFilledRows(panelSubDet.model);
		if(selTAB==0)
		{
			panelSubDet.findDDOs(filledRws);
			// The current choice is saved before the list is rebuilt, so it can be selected again.
			// The list is refilled with "--All--" followed by each key of MapDDOAmt in the map's
			// iteration order.
			Object objDDO = panelDDODet.jComboBox_DDOList.getSelectedItem();
			panelDDODet.jComboBox_DDOList.removeAllItems();
			panelDDODet.jComboBox_DDOList.addItem("--All--");
			Set keySet=panelSubDet.MapDDOAmt.keySet();
			Iterator iter=keySet.iterator();
			
			while(iter.hasNext())
				panelDDODet.jComboBox_DDOList.addItem(iter.next());
			
			panelDDODet.jComboBox_DDOList.setSelectedItem(objDDO);
			
			// objDDO is the choice from before the rebuild. "--All--" shows the grand totals and
			// subscriber count; a DDO key shows that DDO's own values.
			if(objDDO.toString().equals("--All--"))
			{
				panelDDODet.jText_DDOAmt1.setText(panelSubDet.TotCtlAmt1.toString());
				panelDDODet.jText_DDOAmt2.setText(panelSubDet.TotCtlAmt2.toString());
				panelDDODet.jText_SubInDDO.setText(String.valueOf(fpu.panelSubDet.susc_number));

			}
			else
			{
				if(panelSubDet.MapDDOAmt.get(objDDO) != null)
				{
					String value = (String)panelSubDet.MapDDOAmt.get(objDDO);
					// A map value holds three '^'-separated parts: amount 1, amount 2 and
					// subscriber count, as in "1500^200^3". StringTokenizer drops empty parts, so
					// "1500^^3" yields two tokens and the fields are blanked.
					StringTokenizer valTok = new StringTokenizer(value,"^");
					if(valTok.countTokens() == 3)
					{
						panelDDODet.jText_DDOAmt1.setText(valTok.nextToken());
						panelDDODet.jText_DDOAmt2.setText(valTok.nextToken());
						panelDDODet.jText_SubInDDO.setText(valTok.nextToken());
					}
					else
					{
						panelDDODet.jText_SubInDDO.setText("");
						panelDDODet.jText_DDOAmt1.setText("");
						panelDDODet.jText_DDOAmt2.setText("");
					}
				}
				else
				{
					panelDDODet.jText_SubInDDO.setText("");
					panelDDODet.jText_DDOAmt1.setText("");
					panelDDODet.jText_DDOAmt2.setText("");
				}
			}
			
			// The header totals always cover the whole table, whichever DDO is chosen.
			panelPAODet.jText_DDOCnt.setText(""+panelSubDet.MapDDOAmt.size());
			panelPAODet.jText_CntofSubscribers.setText(String.valueOf(fpu.panelSubDet.susc_number));
			panelPAODet.jText_TotAmt1.setText(panelSubDet.TotCtlAmt1.toString());
			panelPAODet.jText_TotAmt2.setText(panelSubDet.TotCtlAmt2.toString());
			setBackground(Color.white);
			panelSubDet.saveFocus();
		}
		else if(selTAB==1)
		{
			panelSubDet.setFocus();
			setBackground(Color.white);
		}
		
		panelButton.enableButtons(selTAB);
		panelMenu.setMenuForTabChanged(selTAB);
	}

	// stateChanged for POP and corporate sectors
		private void TabFPU_stateChangedPOP(ChangeEvent e)
		{
			// Same as TabFPU_stateChanged but for the unorganised and corporate sectors, working
			// on POPDDOPanel and POPPAOPanel. writeFile calls it directly for those sectors.
			selTAB = TabFPU.getSelectedIndex();
			int[] filledRws=FpuUtil.getFilledRows(panelSubDet.model);
			if(selTAB==0)
			{
				panelSubDet.findDDOs(filledRws);
				Object objDDO = popDDOPanel.jComboBox_DDOList.getSelectedItem();
				popDDOPanel.jComboBox_DDOList.removeAllItems();
				popDDOPanel.jComboBox_DDOList.addItem("--All--");
				Set keySet=panelSubDet.MapDDOAmt.keySet();
				Iterator iter=keySet.iterator();
				
				while(iter.hasNext())
					popDDOPanel.jComboBox_DDOList.addItem(iter.next());
				
				popDDOPanel.jComboBox_DDOList.setSelectedItem(objDDO);
				
				if(objDDO.toString().equals("--All--"))
				{
					popDDOPanel.jText_DDOAmt1.setText(panelSubDet.TotCtlAmt1.toString());
					popDDOPanel.jText_DDOAmt2.setText(panelSubDet.TotCtlAmt2.toString());
					popDDOPanel.jText_SubInDDO.setText(String.valueOf(fpu.panelSubDet.susc_number));
				}
				else
				{
					if(panelSubDet.MapDDOAmt.get(objDDO) != null)
					{
						String value = (String)panelSubDet.MapDDOAmt.get(objDDO);
						StringTokenizer valTok = new StringTokenizer(value,"^");
						if(valTok.countTokens() == 3)
						{
							popDDOPanel.jText_DDOAmt1.setText(valTok.nextToken());
							popDDOPanel.jText_DDOAmt2.setText(valTok.nextToken());
							popDDOPanel.jText_SubInDDO.setText(valTok.nextToken());
						}
						else
						{
							popDDOPanel.jText_SubInDDO.setText("");
							popDDOPanel.jText_DDOAmt1.setText("");
							popDDOPanel.jText_DDOAmt2.setText("");
						}
					}
					else
					{
						popDDOPanel.jText_SubInDDO.setText("");
						popDDOPanel.jText_DDOAmt1.setText("");
						popDDOPanel.jText_DDOAmt2.setText("");
					}
				}
				
				popPAOPanel.jText_DDOCnt.setText(""+panelSubDet.MapDDOAmt.size());
				popPAOPanel.jText_CntofSubscribers.setText(String.valueOf(fpu.panelSubDet.susc_number));
				popPAOPanel.jText_TotAmt1.setText(panelSubDet.TotCtlAmt1.toString());
				popPAOPanel.jText_TotAmt2.setText(panelSubDet.TotCtlAmt2.toString());
				setBackground(Color.white);
				panelSubDet.saveFocus();
			}
			else if(selTAB==1)
			{
				panelSubDet.setFocus();
				setBackground(Color.white);
			}
			panelButton.enableButtons(selTAB);
			panelMenu.setMenuForTabChanged(selTAB);

		}
	
	/**
	 * Save menu action. Before any file has been opened or saved as (saveflg false), it falls
	 * through to Save As. Otherwise it writes an .fpu without asking, to selectedFile after a Save
	 * As or selFile otherwise, falling back to aPreSelectedFile when that is null. Any exception
	 * shows "File not Saved".
	 */
	public void menuItemSaveActionPerformed(ActionEvent e)
	{
		try
		{
		
			// editCellAt first stops the active editor, which commits the typed value to the
			// model, so the save includes it.
			if(SubPanel.jTableSubDetails.isEditing() &&SubPanel.jTableSubDetails.getEditingRow()>=0)
			{
				//code to stop the editing of the table cells
				SubPanel.jTableSubDetails.editCellAt(0,0);
			}
			
			
					// Filled-row indexes are taken once here and passed to every writeFile call
					// below.
					int[]filledrowNo = FpuUtil.getFilledRows(panelSubDet.model);
					
						if(saveflg)
						{
							if (fileSaveAs)
							{
								if(selectedFile==null)
								{
									selectedFile = aPreSelectedFile ;
									// If the remembered name carries .txt or .fpu, getFileName has
									// set path and fileName and the file is written as
									// path/fileName.fpu, so "D/batch.fpu" is rewritten in place.
									// Otherwise saveaspath is used and writeFile appends .fpu when
									// missing.
									if (getFileName(aPreSelectedFile.getName(),aPreSelectedFile)==fileName) 
									{
										System.out.println("1");
										boolean val = writeFile(path+File.separator+fileName+".fpu", "S", filledrowNo);
										if(val==true)
											getMessage("File saved at :"+path+File.separator+
											fileName+".fpu"+" .\n This file can be opened again "+" for modifications by using the File Menu --> "+"Open Option in this File Preparation Utility");
										else
											getMessage("Files creation Failed");
									}
									else
									{
										System.out.println("2");
										 boolean val=writeFile(saveaspath, "S", filledrowNo);
										 if(val)
											 getMessage("File saved at : "+saveaspath+".fpu"+" .\n This file can be opened again "+" for modifications by using the File Menu --> "+"Open Option in this File Preparation Utility  ");
										
									}
								}
								else
								{
									if (getFileName(selectedFile.getName(),selectedFile)==fileName) 
									{
										System.out.println("3");
										boolean val = writeFile(path+File.separator+fileName+".fpu", "S", filledrowNo);
										
										if(val)
											getMessage("File saved at : "+path+File.separator +
											fileName+".fpu"+" .\n This file can be opened again "+" for modifications by using the File Menu --> "+"Open Option in this File Preparation Utility");
									}
									else
									{
										System.out.println("4");
										
										boolean val=writeFile(saveaspath, "S", filledrowNo);
										if(val)
											getMessage("File saved at : "+saveaspath+".fpu"+" .\n This file can be opened again "+" for modifications by using the File Menu --> "+"Open Option in this File Preparation Utility  ");
									}
								}
								aPreSelectedFile = selectedFile;
							}
							else
							{
								if(selFile==null)
								{
									
									selFile = aPreSelectedFile ;
									if (getFileName(aPreSelectedFile.getName(),aPreSelectedFile)==fileName) 
									{
										System.out.println("5");
										 boolean val =writeFile(path+File.separator+fileName+".fpu", "S", filledrowNo);
										 if(val)
											 getMessage("File saved at : "+path+File.separator+
											fileName + ".fpu"+" .\n This file can be opened again "+" for modifications by using the File Menu --> "+"Open Option in this File Preparation Utility");
										
									}
									else
									{
										System.out.println("6");
										boolean val=writeFile(saveaspath, "S", filledrowNo);
										if(val)
											getMessage("File saved at : "+saveaspath+".fpu"+" .\n This file can be opened again "+" for modifications by using the File Menu --> "+"Open Option in this File Preparation Utility  ");
									}
								}
								else
								{
									if (getFileName(selFile.getName(),selFile)==fileName) 
									{
										System.out.println("7");
										 boolean val =writeFile(path+File.separator+fileName+".fpu", "S", filledrowNo);
										 
										 if(val)
											 getMessage("File saved at : "+path+File.separator+
												fileName + ".fpu"+" .\n This file can be opened again "+" for modifications by using the File Menu --> "+"Open Option in this File Preparation Utility");
									}
									else
									{
										System.out.println("8");
										
										boolean val=writeFile(saveaspath, "S", filledrowNo);
										if(val)
											getMessage("File saved at : "+saveaspath+".fpu"+" .\n This file can be opened again "+" for modifications by using the File Menu --> "+"Open Option in this File Preparation Utility  ");
									}
								}
								aPreSelectedFile = selFile;
							}
							// Marks the session as saved, which the exit logic reads, and retakes
							// the header snapshot.
							fileSaved=true;
							currentAOData();
						}
						else
						{
							this.fileitemsaveas_actionPerformed();
						}
					
					
					// Runs after both branches, so aPreSelectedFile ends up as the static selFile,
					// replacing the value set in the Save As branch.
					aPreSelectedFile = selFile;
		}catch(Exception e1)
		{
			e1.printStackTrace();
			getMessage("File not Saved");
		}

	}
	/**
	 * Save As action. Returns true when the .fpu was written, and also at once when the chooser is
	 * cancelled with nothing written; callers on the exit path treat either as done. An invalid
	 * name shows a message and returns false.
	 */
	public boolean fileitemsaveas_actionPerformed()
	{
		boolean val = false;
		try
		{
			
			System.out.println(")))))))))))))))INSIDE SAVE AS(((((((((");
			
			if(SubPanel.jTableSubDetails.isEditing() &&SubPanel.jTableSubDetails.getEditingRow()>=0)
			{
				//code to stop the editing of the table cells
				SubPanel.jTableSubDetails.editCellAt(0,0);
			}
			
			int[]filledrowNo = FpuUtil.getFilledRows(panelSubDet.model);
			
			File selFile=getFPUFileToSave();
			
			if(selFile==null )
			{
				return true;
			}
			
			else if(new CheckFileName().checkname(selFile.getName().toString())==false)
			{
				// Name rules are checked in turn and only the first failure is reported. The order
				// is CheckFileName, then .txt names, then other extensions, then two length limits
				// from FPUConstants, then the character rules of checkFileName.
				getMessage("Invalid File Name ");
			}
			else 
				if (selFile.getName().toLowerCase().endsWith(".txt"))
				{
					getMessage("Invalid File Name");

				}
				else if(!selFile.getName().toLowerCase().endsWith(".fpu") && selFile.getName().contains("."))
				{
					// A dot is allowed only as the .fpu ending, so "batch.v2" is rejected while
					// "batch" and "batch.fpu" pass.
					getMessage("Invalid File Name");
				}
				else if(!selFile.getName().toLowerCase().endsWith(".fpu") && (selFile.getName().length() >FPUConstants.FILE_LEN_TXT))
				{
					getMessage("Invalid length of filename. \nFilename cannot be more than "+ FPUConstants.FILE_LEN_TXT +" characters");
				}
				else if((selFile.getName().toLowerCase().length() - FPUConstants.FILE_EXTN_LEN_GRPU) > FPUConstants.FILE_LEN_TXT)
				{
					getMessage("Invalid length of filename. \nFilename cannot be more than "+ FPUConstants.FILE_LEN_TXT +" characters");
				}
				else if (!(checkFileName(selFile.getName())))
				{
					getMessage("Invalid File Name.\n  :  /  ?  >  <  *  \"  |  \\  ^  _ or Space, not allowed in File Name.");
				}
				else
				{
				System.out.println("selFile.getAbsoluteFile()"+selFile.getAbsoluteFile());
				// The existence test uses the name as typed, so "batch" is checked even though
				// "batch.fpu" will be written. An existing file is replaced only after YES; any
				// other answer does nothing.
				if(selFile.getAbsoluteFile().exists())
				{
					
					// For displaying warning message for already existing file 
					
					String msg = selFile.getName() + " already exists. Do you want to replace the existing file?";
					
					int answer = JOptionPane.showConfirmDialog(JdialogFrame, msg);
					if (answer == JOptionPane.YES_OPTION)
					{
						// flag to ensure Save As option was used
						saveflg = true;
						// saveaspath keeps the name as typed, without an added .fpu.
						// menuItemSaveActionPerformed later passes it to writeFile, which appends
						// the extension.
						saveaspath=String.valueOf(selFile);
						// A name ending in .fpu is written as path/fileName.fpu. Any other
						// accepted name gets ".fpu" appended to its absolute path, so "D/batch"
						// becomes "D/batch.fpu".
						if(getFileName(selFile.getName(),selFile)==fileName)
						{
							 val =writeFile(path+File.separator+fileName+".fpu", "S", filledrowNo);
								if(val)
									 getMessage("File saved at : "+path+File.separator+fileName+".fpu"+" .\nThis file can be opened again for modifications by using the "+"File Menu --> Open Option in this File Preparation Utility");
						}
						else
						{
							val=writeFile(selFile.getAbsolutePath()+".fpu", "S", filledrowNo);
							if(val)
								getMessage("Files saved successfully at :"+selFile.getAbsolutePath()+".fpu"+" .\nThis file can be opened again for modifications by using the "+"File Menu --> Open Option in this File Preparation Utility");
						}
						// After a Save As, the static selectedFile is the file used for later
						// saves and exit prompts.
						fileSaveAs = true;
						currentAOData();
						
						selectedFile = selFile;
						aPreSelectedFile = selectedFile;
					}
					
				}
				else if(selFile.getParentFile().exists())
				{	

					// flag to ensure Save As option was used
					saveflg = true;
					// A new file in an existing folder is written without confirmation, using the
					// same naming rule.
					System.out.println("String.valueOf(selFile)"+String.valueOf(selFile));
					 saveaspath=String.valueOf(selFile);
						if(getFileName(selFile.getName(),selFile)==fileName)
						{
							val=writeFile(path+File.separator+fileName+".fpu", "S", filledrowNo);	
								if(val)
									 getMessage("File saved at : "+path+File.separator+fileName+".fpu"+" .\nThis file can be opened again for modifications by using the "+"File Menu --> Open Option in this File Preparation Utility");
						}
						else
					{
						val=writeFile(selFile.getAbsolutePath()+".fpu", "S", filledrowNo);
						if(val)
							getMessage("Files saved successfully at :"+selFile.getAbsolutePath()+".fpu"+" .\nThis file can be opened again for modifications by using the "+"File Menu --> Open Option in this File Preparation Utility");
					}
					
					aPreSelectedFile = selFile;
					fileSaveAs = true;
					currentAOData();
					selectedFile = selFile;
				}
				
				else
				{
					// Reached when the chosen file's folder does not exist.
					getMessage(selFile.getAbsolutePath()+" File not found");
				}
				}
		}catch(Exception e1)
		{
			e1.printStackTrace();
		}
		
		// saveflg may already be true from an earlier open or save, so val decides this call's
		// result.
		if(saveflg && val)
		{
			return true;
		}
		return false;
		
	}


	/**
	 * Shows the save chooser, starting in the last Save As folder or else the chooser's own start
	 * folder. Returns null on cancel or error.
	 */
	private File getFPUFileToSave()
	{
		
		// The chooser is first pointed at a tmp folder under the filesystem root; the directory
		// set below overrides that start point.
		String filename=File.separator+"tmp";        
        JFileChooser fc = new JFileChooser(new File(filename));
		
		fc.setPreferredSize(new Dimension(500, 326));
		if(previousFPUFileFolder.trim().length()==0)
			fc.setCurrentDirectory(fc.getCurrentDirectory());
		else
		{
			File currentFile = new File(previousFPUFileFolder.trim());
			fc.setCurrentDirectory(currentFile);
		}
		File selFile=null;
		
		fc.addChoosableFileFilter(new MyFilterFPU());
		int result = fc.showSaveDialog(import_fileFrame);
		switch(result)
		{
			case JFileChooser.CANCEL_OPTION :	 selFile = null;
													break;
			case JFileChooser.APPROVE_OPTION :	selFile = fc.getSelectedFile();
													// Remembered only on approve, for the next Save As.
													previousFPUFileFolder=fc.getSelectedFile().getParent();
													break;
			case JFileChooser.ERROR_OPTION : 
													selFile = null;
													break;
		}
		
		return selFile;
		
	}


	/**
	 * Open menu action: commits any cell edit, asks for a file, checks name, existence and
	 * extension, then hands the file to the sector's reader. After a read attempt the file becomes
	 * the save target (saveflg true, saveaspath its full path), whether or not the read succeeded.
	 * Any exception is reported as a request for a .fpu file.
	 */
	public void menuItemOpenActionPerformed(ActionEvent e)
	{
				
		try 
		{
			if(SubPanel.jTableSubDetails.isEditing() &&SubPanel.jTableSubDetails.getEditingRow()>=0)
			{
				//code to stop the editing of the table cells
				SubPanel.jTableSubDetails.editCellAt(0,0);
			}
			
				 // The result is stored in the static selFile, which menuItemSaveActionPerformed
				 // later writes to.
				 selFile = getSavedIntermediateFile();
					
		if(!(selFile==null))
		{	
			if(checkFileName(selFile.getName()) == false)
				getMessage("Invalid File Name.\n  :  /  ?  >  <  *  \"  |  \\  ^  _ or Space, not allowed in File Name.");
		else if (!(selFile.getAbsoluteFile().exists() && selFile.getParentFile().exists())) {
					
			getMessage(selFile.getAbsolutePath()+ ". File not found");
		}	
		// only .fpu and .fp files can be opened
			else if(!(selFile.getAbsolutePath().endsWith(".fpu") ||
					selFile.getAbsolutePath().endsWith(".fp")))
		{
			// Only names ending exactly in .fpu or .fp are read, compared case-sensitively on the
			// absolute path.
			getMessage("For OPENING a File , Please select a valid .fpu or .fp file");
				 
		}else 
		{
			if(user.equals(FPUConstants.ORGANISED_SECTOR))
				importOrOpenFile(selFile);
			else if (user.equals(FPUConstants.UNORGANISED_SECTOR))
				importOrOpenFilePOP(selFile);
			else
				importOrOpenFileCOR(selFile);
			aPreSelectedFile = selFile;
			saveflg = true;
			// saveaspath keeps the full name with its extension, so a later save through writeFile
			// adds no second .fpu.
			saveaspath=String.valueOf(selFile);

		}
			}}catch(Exception e1)
		{
			getMessage("Please Select a .fpu File");
		}

	}
	/**
	 * Open chooser with extra checks for .fpu and .fp files; a rejected file shows a message and
	 * the chooser is shown again through setSelectedFile. Files with other extensions are returned
	 * unchecked for the caller to reject. Also sets isOpened and the static selectedFile from the
	 * result.
	 */
	private  File getSavedIntermediateFile() {
		
		JFileChooser fc =  new JFileChooser();
		
		fc.setPreferredSize(new Dimension(500,326));
		File selFile = null;
		
		// Only the .fpu filter is added, beside the accept-all filter, so .fp files can be picked
		// through the accept-all filter.
		fc.addChoosableFileFilter(new MyFilterFPU());
		int result = fc.showOpenDialog(import_fileFrame);
	
	switch (result) {
	case JFileChooser.CANCEL_OPTION:	selFile = null;
									break;
	case JFileChooser.APPROVE_OPTION: 	selFile = fc.getSelectedFile();
	
				// A name without a dot makes substring throw here; menuItemOpenActionPerformed
				// catches it.
				String fileExtsn=(selFile.getName().substring(selFile.getName().lastIndexOf("."), selFile.getName().length()));
				String AbsoluteFilePath = selFile.getAbsolutePath();
				if(fileExtsn.equals(".fpu"))
				{
					System.out.println("selFile.getName()"+selFile.getName());
					if(!(selFile.getAbsoluteFile().exists()))
					{
						getMessage("File does not exist");
						selFile = null;
					}
					else if(selFile.getName().length()>24)
					{
							// 24 is the 20-character base named in the message plus the four
							// characters of ".fpu". For ".fp" the same limit leaves room for a
							// 21-character base.
							getMessage("File name is greater than 20 characters");
							selFile= setSelectedFile(fc);
					}
					else if(checkFileName(selFile.getName()) == false)
					{
						System.out.println("HASH INVALID");
						
						// For an .fpu name with disallowed characters, the hash is checked first
						// so the message names the test that failed: a changed file, or the name.
						if (!(FpuUtil.validateHashFromOpenFile(AbsoluteFilePath)))
							getMessage(AbsoluteFilePath +
										" : File will not get opened as the data in the file has been " + 
										"changed from last saved file.");
						else
						{
							getMessage("Invalid File Name.\n  :  /  ?  >  <  *  \"  |  \\  ^  _ or Space, not allowed in File Name.");
						}
						
							selFile= setSelectedFile(fc);
					}
					else 
					{
						selFile = fc.getSelectedFile();
						aPreSelectedFile=selFile;
					}
					
				}
				
				if(fileExtsn.equals(".fp"))
				{
					System.out.println("selFile.getName()"+selFile.getName());
					if(!(selFile.getAbsoluteFile().exists()))
					{
						getMessage("File does not exist");
						selFile = null;
					}
					else if(selFile.getName().length()>24)
					{
							getMessage("File name is greater than 20 characters");
							selFile= setSelectedFile(fc);
					}
					else if(checkFileName(selFile.getName()) == false)
					{
						getMessage("Invalid File Name.\n  :  /  ?  >  <  *  \"  |  \\  ^  _ or Space, not allowed in File Name.");
						selFile= setSelectedFile(fc);
					}
					else 
					{
						selFile = fc.getSelectedFile();
						aPreSelectedFile=selFile;
					}
					
				}
				break;
	case JFileChooser.ERROR_OPTION:
		selFile = null;
		break;
			}
	// isOpened follows the outcome: a chosen file sets it true and a cancel sets it false, which
	// changes the branch the exit logic takes.
	if(selFile!=null)
	{
		isOpened = true;
	}
	else
		isOpened = false;
	selectedFile = selFile;
	
	return selFile;
	
}

	/**
	 * Shows the open chooser again and applies the .fpu checks. Each rejection calls this method
	 * again, so it repeats until a file passes or the user cancels. Other extensions are returned
	 * unchecked, and a passing file is also stored in aPreSelectedFile.
	 */
	private File setSelectedFile(JFileChooser theFileChooser)
	{
		 File aFile=null ;
		  int aResult = theFileChooser.showOpenDialog(import_fileFrame);
		  
		  // Read before the result code is examined; cancel or error then replaces it with null.
		  aFile = theFileChooser.getSelectedFile();
		  
		  switch (aResult) {
		  case JFileChooser.CANCEL_OPTION: aFile = null;
		                  break;
		  case JFileChooser.APPROVE_OPTION:
				String fileExtsn=(aFile.getName().substring(aFile.getName().lastIndexOf("."), aFile.getName().length()));
			String AbsoluteFilePath = aFile.getAbsolutePath();
			if(fileExtsn.equals(".fpu"))
			{
				if(!(aFile.getAbsoluteFile().exists()))
				{
					getMessage("File does not exist");
					aFile = null;
					
				}
				else if(aFile.getName().length()>24)
				{
					getMessage("File name is greater than 20 characters");
					aFile = setSelectedFile(theFileChooser);
				}
				else if(FpuUtil.validateHashFromOpenFile(AbsoluteFilePath) && (checkFileName(aFile.getName())==true))
				{
					aFile = theFileChooser.getSelectedFile();
					aPreSelectedFile=aFile;
				}
				else if (!(FpuUtil.validateHashFromOpenFile(AbsoluteFilePath)))
				{
					getMessage(AbsoluteFilePath +
								" : File will not get opened as the data in the file has been " + 
								"changed from last saved file.");
				    aFile = setSelectedFile(theFileChooser);
				}
				else
				{
					getMessage("Invalid File Name.\n  :  /  ?  >  <  *  \"  |  \\  ^  _ or Space, not allowed in File Name.");
					aFile = setSelectedFile(theFileChooser);
				}
			}// END OF .fpu
			break;
		  case JFileChooser.ERROR_OPTION:
			  aFile = null;
			  break;
		  }
		  return aFile;
	}

/**
 * Handles a close request. It commits any cell edit and exits at once when nothing has changed.
 * Otherwise it picks a branch from isOpened and fileCreated, asks whether to save, writes an .fpu
 * on YES and exits only if that write succeeded. NO exits without saving; Cancel or closing the
 * dialog leaves the window open.
 */
public void fileitemexit_actionPerformed()
{	
	int rowFocused = SubPanel.jTableSubDetails.getSelectedRow();
	int colFocused = SubPanel.jTableSubDetails.getSelectedColumn();
	String saveMessage= "Do you want to save the changes you made to " ;
	String saveMessageFPU = ".fpu?"; 
	// With a cell selected, the edit is committed and subDetailsChanged is set when the cell is
	// still editing or selected. The selection comes from the table itself, so the second test
	// normally holds and a selected cell makes the details count as changed.
	if (rowFocused!=-1 && colFocused!=-1 )
	{
		if(SubPanel.jTableSubDetails.isEditing() &&
				SubPanel.jTableSubDetails.getEditingRow()>=0)
		{
			//code to stop the editing of the table cells
			SubPanel.jTableSubDetails.editCellAt(0,0); 
		}
			if(SubPanel.jTableSubDetails.isEditing() ||
					SubPanel.jTableSubDetails.isCellSelected(rowFocused, colFocused))
			{
				panelSubDet.subDetailsChanged = true;
			}
	}
	
	 // Nothing to save: the header equals the snapshot, no row is filled and no cell change is
	 // recorded.
	 if ((checkAODetails()==true && panelSubDet.actualRowsFilled(FpuUtil.getFilledRows(panelSubDet.model))==0 
					&& panelSubDet.subDetailsChanged == false
 					)
		)
		 {
			  System.exit(0);
		 }
	//If New File is created
	else if (isOpened ==false && fileCreated == false)
	{
		
		// Neither opened nor created. When a file is remembered from an earlier save, the prompt
		// names that file.
		if (aPreSelectedFile != null) 
		{

							try
							{
								if(checkAODetails()==true && (panelSubDet.subDetailsChanged == false))
								{
									System.exit(0);
								}
									if( fileSaveAs ==false && fileSaved ==false)
									{
									if( fileSaveAs ==false || fileSaved ==false)
									{

										if(checkAODetails()==true && panelSubDet.subDetailsChanged == false)
										{
												System.exit(0);
										}
										else
										{
											// The prompt uses the base name when the remembered
											// name carries .txt or .fpu, and the full name
											// otherwise.
											if (getFileName(aPreSelectedFile.getName(),aPreSelectedFile)==fileName) 
											{
												System.out.println("2");
											exitMessage = 	saveMessage + fileName+ saveMessageFPU;
											}
											else
											{
												System.out.println("3");
												exitMessage = saveMessage +
																aPreSelectedFile.getName() + saveMessageFPU;
											}
											
											int answer = JOptionPane.showConfirmDialog(JdialogFrame,exitMessage );
											// showConfirmDialog offers Yes, No and Cancel. YES
											// writes path/fileName.fpu or the absolute path plus
											// ".fpu" and exits only if the write returned true, so
											// a failed write keeps the window open.
											if (answer == JOptionPane.YES_OPTION)
											{
												
												int[] newdataAdded = FpuUtil.getFilledRows(panelSubDet.model);
												
												if (getFileName(aPreSelectedFile.getName(),aPreSelectedFile)==fileName)
												{
													boolean val = writeFile (path+File.separator+fileName+".fpu" , "S", newdataAdded);
													if(val)
														getMessage("File saved at : "
															+path+File.separator+fileName+".fpu"+" .\n This file can be opened again "+" for modifications by using the File Menu --> "+"Open Option in this File Preparation Utility");
													if(val)
														System.exit(0);

												}

												else
												{
													boolean val = writeFile (aPreSelectedFile.getAbsolutePath()+".fpu" , "S", newdataAdded);
														if(val)
														{
														
														getMessage("File saved at : "
														+aPreSelectedFile.getAbsolutePath()+".fpu"+" .\n This file can be opened again "+" for modifications by using the File Menu --> "+"Open Option in this File Preparation Utility");
														}
														
														if(val)
															System.exit(0);
												}

											}//EOF Answer ==0
											
											else if(answer == JOptionPane.NO_OPTION)
											{
												System.exit(0);

											}

										}


									}
									}
									else if(checkAODetails()==true && panelSubDet.subDetailsChanged == false)
									{
										System.exit(0);
									}
									else if(checkAODetails()==false || panelSubDet.subDetailsChanged == true)
									{
										if (getFileName(aPreSelectedFile.getName(),aPreSelectedFile)==fileName) 
										{
											System.out.println("1");
											exitMessage = saveMessage + fileName + saveMessageFPU;
										}
										else
										{
											// Without a .txt or .fpu name, the prompt is a plain
											// exit question, yet YES still saves before exiting.
											exitMessage = "Do you want to Exit ?";
										}
										int answer = JOptionPane.showConfirmDialog(JdialogFrame,exitMessage );
										if (answer == JOptionPane.YES_OPTION)
										{
											int[] newdataAdded = FpuUtil.getFilledRows(panelSubDet.model);
											if (getFileName(aPreSelectedFile.getName(),aPreSelectedFile)==fileName)
											{
												boolean val = writeFile (path+File.separator+fileName+".fpu" , "S", newdataAdded);
												if(val)
													getMessage("File saved at : "
														+path+File.separator+fileName+".fpu"+" .\n This file can be opened again "+" for modifications by using the File Menu --> "+"Open Option in this File Preparation Utility");
												if(val)
													System.exit(0);
											}
											else
											{
												boolean val = writeFile (aPreSelectedFile.getAbsolutePath()+".fpu" , "S", newdataAdded);
												if(val)
													getMessage("File saved at : "
														+aPreSelectedFile.getAbsolutePath()+".fpu"+" .\n This file can be opened again "+" for modifications by using the File Menu --> "+"Open Option in this File Preparation Utility");
												if(val)
													System.exit(0);
											}
										}
										else if(answer == JOptionPane.NO_OPTION)
										{
											System.exit(0);
										}
									}
									

							}//EOF try
							catch(Exception exc)
							{
								exc.printStackTrace();
							}
		}
		
		else if(checkAODetails()==true && panelSubDet.actualRowsFilled(FpuUtil.getFilledRows(panelSubDet.model))==0 
							&& panelSubDet.subDetailsChanged == false
			 				)
		{
			 // No remembered file: exits when there is nothing to save.
			 System.exit(0);
		}
		else if(fileSaveAs ==false && fileSaved ==false) 
		{
			if(fileSaveAs ==false || fileSaved ==false)
			{
				System.out.println("4.5");
				System.out.println("panelSubDet.subDetailsChanged"+panelSubDet.subDetailsChanged);
				System.out.println("checkAODetails()"+checkAODetails());
				// checkInitialAODetails is used here: with previous number, registration number
				// and name all empty and no table change, the window closes without a prompt.
				if(checkInitialAODetails()==true && panelSubDet.subDetailsChanged == false)
				{
					System.exit(0);
				}
				else
				{
					exitMessage = "Do you want to save the changes you made?";
					int userOption = JOptionPane.showConfirmDialog(JdialogFrame,exitMessage );
					if (userOption == JOptionPane.YES_OPTION)
					{
						// YES runs Save As and exits when it returns true, which includes a
						// cancelled chooser.
						if(fileitemsaveas_actionPerformed())
							System.exit(0);
					}
					else if (userOption == JOptionPane.NO_OPTION)
					{
						System.exit(0);
					}
				}
			}
		}
		else if(checkAODetails()==true && panelSubDet.subDetailsChanged == false)
		{
			System.exit(0);
		}
		else
		{
					// The remembered save target in the static selectedFile names the prompt,
					// whose text is just "Exit" when that name has an extension.
					if (getFileName(selectedFile.getName(),selectedFile)==fileName) 
					{
						exitMessage = "Exit";
					}
					else
					{
						System.out.println("4");
						exitMessage = saveMessage + selectedFile.getName() + saveMessageFPU;
					}
					int answer = JOptionPane.showConfirmDialog(JdialogFrame,exitMessage );
					if (answer == JOptionPane.YES_OPTION)
					{
						
						int[] dataAdd = FpuUtil.getFilledRows(panelSubDet.model) ;
						
						if (getFileName(selectedFile.getName(),selectedFile)==fileName)
						{
							boolean val=writeFile (path+File.separator+fileName+".fpu", "S", dataAdd);
								if(val)
									getMessage("File saved at : "
								+path+File.separator+fileName+".fpu"+" .\nThis file can be opened again "+" for modifications by using the File Menu --> "+"Open Option in this File Preparation Utility");
							if(val)
								System.exit(0);
						}
						else
						{
							// The absolute path is passed as is; writeFile adds .fpu only when it
							// is missing.
							boolean val=writeFile (selectedFile.getAbsolutePath(), "S", dataAdd);
							if(val)
								getMessage("File saved at : "
							+selectedFile.getAbsolutePath()+".fpu"+" .\nThis file can be opened again "+" for modifications by using the File Menu --> "+"Open Option in this File Preparation Utility  ");
							if(val)
								System.exit(0);
						}
					}
					else if (answer == JOptionPane.NO_OPTION)
					{
						System.exit(0);
					}
		}
	 
	}
	
	else if (fileCreated  && isOpened ==false)
	{
		// Created but not opened: exits if nothing changed and no cell is being edited. Otherwise
		// the prompt names createdFile until a save has happened, and selectedFile after one.
		if(checkAODetails()==true && !SubPanel.jTableSubDetails.isEditing()  && 
			 panelSubDet.subDetailsChanged == false)
		{
			System.exit(0);
		}
		
		else if( fileSaveAs ==false && fileSaved ==false)
		{	
			
			if (getFileName(createdFile.getName(),createdFile)==fileName)
			{
				System.out.println("5");
				exitMessage = saveMessage + fileName+
							saveMessageFPU;
			}
			else
			{
				System.out.println("6");
				exitMessage = saveMessage + createdFile.getName()+ 
							saveMessageFPU; 
			}
			int answer = JOptionPane.showConfirmDialog(JdialogFrame,exitMessage );
			if (answer == JOptionPane.YES_OPTION)
			{
				
				
				int[] newdataAdded = FpuUtil.getFilledRows(panelSubDet.model);
				
				boolean val;
				if (getFileName(createdFile.getName(),createdFile)==fileName)
				{
					val = writeFile (path+File.separator+fileName+".fpu" , "S", newdataAdded);
						if(val)
						getMessage("File saved at : "
								+path+File.separator+fileName+".fpu"+" .\n This file can be opened again "+" for modifications by using the File Menu --> "+"Open Option in this File Preparation Utility");
				}
				else
				{
					val = writeFile (createdFile.getAbsolutePath()+".fpu", "S", newdataAdded);
					if(val)
					getMessage("File saved at : "
							+createdFile.getAbsolutePath()+".fpu"+" .\n This file can be opened again "+" for modifications by using the File Menu --> "+"Open Option in this File Preparation Utility");
			
				}
						
				if(val)
					System.exit(0);
			}
			else if (answer == JOptionPane.NO_OPTION)
			{
				System.exit(0);
			}
		}
		else if((fileSaveAs ==true || fileSaved ==true))
		{
			if(checkAODetails()==true && panelSubDet.subDetailsChanged == false)
			{
				System.exit(0);
			}
			else if (getFileName(selectedFile.getName(),selectedFile)==fileName)
			{
				System.out.println("7");
				exitMessage = saveMessage + fileName+ 
							saveMessageFPU;
			}
			else
			{
				System.out.println("8");
				exitMessage = saveMessage + selectedFile.getName()+ 
							saveMessageFPU;
			}
			int answer = JOptionPane.showConfirmDialog(JdialogFrame,exitMessage );
			if (answer == JOptionPane.YES_OPTION)
			{
				int[] newdataAdded = FpuUtil.getFilledRows(panelSubDet.model);
				boolean val;
				if (getFileName(selectedFile.getName(),selectedFile)==fileName)
				{
					val = writeFile (path+File.separator+fileName+".fpu" , "S", newdataAdded);
						if(val)
							getMessage("File saved at : "
								+path+File.separator+fileName+".fpu"+" .\n This file can be opened again "+" for modifications by using the File Menu --> "+"Open Option in this File Preparation Utility");
				}
				else
				{
					val = writeFile (selectedFile.getAbsolutePath()+".fpu", "S", newdataAdded);
						if(val)
						getMessage("File saved at : "
								+selectedFile.getAbsolutePath()+".fpu"+" .\n This file can be opened again "+" for modifications by using the File Menu --> "+"Open Option in this File Preparation Utility");
				}
						
				if(val)
					System.exit(0);
			}
			else if (answer == JOptionPane.NO_OPTION)
			{
				System.exit(0);
			}
		}
	}
	// Saved after opening a file
	else if (isOpened == true && fileCreated==true)
	{
		
		
		// Opened and created: always asks, naming selectedFile, without first checking for
		// changes.
		if (getFileName(selectedFile.getName(),selectedFile)==fileName)
		{
			System.out.println("9");
			exitMessage = saveMessage + fileName+ 
						saveMessageFPU;
		}
		else
		{
			System.out.println("10");
			exitMessage = saveMessage + selectedFile.getName()+ 
			".fpu?" ;
		}
		int answer = JOptionPane.showConfirmDialog(JdialogFrame,exitMessage );
		if (answer == JOptionPane.YES_OPTION)
		{
			
			
			int[] newdataAdded = FpuUtil.getFilledRows(panelSubDet.model);
			
			boolean val;
			if (getFileName(selectedFile.getName(),selectedFile)==fileName)
			{
				val = writeFile (path+File.separator+fileName+".fpu" , "S", newdataAdded);
					if(val)
						getMessage("File saved at : "
							+path+File.separator+fileName+".fpu"+" .\n This file can be opened again "+" for modifications by using the File Menu --> "+"Open Option in this File Preparation Utility");
			}
			else
			{
				val = writeFile (selectedFile.getAbsolutePath()+".fpu", "S", newdataAdded);					
					if(val)
						getMessage("File saved at : "							
								+selectedFile.getAbsolutePath()+".fpu"+" .\n This file can be opened again "+" for modifications by using the File Menu --> "+"Open Option in this File Preparation Utility");
			}
					
			if(val)
				System.exit(0);
		}
		else if (answer == JOptionPane.NO_OPTION)
		{
			System.exit(0);
			
		}
	}
		
	// Opened only no NEW OR SAVE PERFORMED
	else if(isOpened){
		
			// Opened only: exits without a prompt when the header matches the snapshot and no cell
			// change is recorded. Otherwise it asks, naming selectedFile, and saves as in the
			// other branches.
			try
			{
				
				if(checkAODetails()==true && (panelSubDet.subDetailsChanged == false))
				{
					System.exit(0);
				}
				
					if( fileSaveAs ==false && fileSaved ==false)
					{
					if( fileSaveAs ==false || fileSaved ==false)
					{

						if(checkAODetails()==true && panelSubDet.subDetailsChanged == false)
						{
							System.exit(0);
						}
						else
						{
							if (getFileName(selectedFile.getName(),selectedFile)==fileName) 
							{
								System.out.println("13");
							exitMessage = 	saveMessage + fileName+ 
										saveMessageFPU;
							}
							else
							{
								System.out.println("14");
								exitMessage = saveMessage + selectedFile.getName()+ 
								saveMessageFPU ;
							}
							
							int answer = JOptionPane.showConfirmDialog(JdialogFrame,exitMessage );
							if (answer == JOptionPane.YES_OPTION)
							{
								
								int[] newdataAdded = FpuUtil.getFilledRows(panelSubDet.model);
								
								if (getFileName(selectedFile.getName(),selectedFile)==fileName)
								{
									boolean val = writeFile (path+File.separator+fileName+".fpu" , "S", newdataAdded);
									if(val)
										getMessage("File saved at : "
												+path+File.separator+fileName+".fpu"+" .\n This file can be opened again "+" for modifications by using the File Menu --> "+"Open Option in this File Preparation Utility");
									if(val)
										System.exit(0);
								}
								else
								{
									boolean val = writeFile (selectedFile.getAbsolutePath()+".fpu", "S", newdataAdded);
										if(val)
										getMessage("File saved at : "
										+selectedFile.getAbsolutePath()+".fpu"+" .\n This file can be opened again "+" for modifications by using the File Menu --> "+"Open Option in this File Preparation Utility");
									if(val)
										System.exit(0);
								}
							}
							else if (answer == JOptionPane.NO_OPTION)
							{
								System.exit(0);
								}
							}
						}
					}
					else if(checkAODetails()==true && panelSubDet.subDetailsChanged == false)
					{
						System.exit(0);
					}
					else if(checkAODetails()==false || panelSubDet.subDetailsChanged == true)
					{
						if (getFileName(selectedFile.getName(),selectedFile)==fileName) 
						{
							System.out.println("11");
							exitMessage = saveMessage + fileName + saveMessageFPU;
						}
						else
						{
							System.out.println("12");
							exitMessage = saveMessage + selectedFile.getName() + saveMessageFPU;
						}
						int answer = JOptionPane.showConfirmDialog(JdialogFrame,exitMessage );
						if (answer == JOptionPane.YES_OPTION)
						{
							int[] newdataAdded = FpuUtil.getFilledRows(panelSubDet.model);
							if (getFileName(selectedFile.getName(),selectedFile)==fileName)
							{
								boolean val = writeFile (path+File.separator+fileName+".fpu" , "S", newdataAdded);
								if(val)
									getMessage("File saved at : "
										+path+File.separator+fileName+".fpu"+" .\n This file can be opened again "+" for modifications by using the File Menu --> "+"Open Option in this File Preparation Utility");
								if(val)
									System.exit(0);
							}
							else
							{
								boolean val = writeFile (selectedFile.getAbsolutePath()+".fpu", "S", newdataAdded);
								if(val)
									getMessage("File saved at : "
										+selectedFile.getAbsolutePath()+".fpu"+" .\n This file can be opened again "+" for modifications by using the File Menu --> "+"Open Option in this File Preparation Utility");
								if(val)
									System.exit(0);
							}
						}
						else if (answer == JOptionPane.NO_OPTION)
						{
							System.exit(0);
						}
					}

			}//EOF try
			catch(Exception exc)
			{
				exc.printStackTrace();
			}
		}
		
}//EOF fileitemexit_actionPerformed
}//eof FPU Class
