/*
 * Hosts an editable Swing table of subscriber contribution rows in a scroll pane and supplies its
 * layout, clipboard handling, totals and cell checks. The no-argument constructor builds the
 * table; initializeComponent then lays out one of three column sets chosen by FPU.user, fills
 * default rows and wires the popup menu items to one SubPopUpItemListner. Copy, cut, paste and
 * delete share the selection snapshot fields, so copyOrCut must run before paste or pastePOP.
 * Spreadsheet text flows through returnEachXL_RowPos, returnXLRows, getTABSpaceArr and returnXLStr
 * before pasteXL writes cells. The validate_ methods report failures through pointToCell, which
 * scrolls the viewport toward the faulty cell.
 */
package cra.standalone.paosubcontr.panel;

import com.cra.common.util.encrypt.NCRMod11Algorithm;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.celleditor.SubCellPasteValidations;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorAck;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorContAmt;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorContrTypeCOR;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorContrTypeCORIndir;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorContributionType;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorPOPSPId;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorPRAN;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorRem;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorSName;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorSubsContAmtCOR;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorSubsContAmtPOP;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorTAN;
import cra.standalone.paosubcontr.celleditor.SubTableCellRenderer;
import cra.standalone.paosubcontr.celleditor.SubTableModel;
import cra.standalone.paosubcontr.listener.SubPopUpItemListner;
import cra.standalone.paosubcontr.listener.SubPopUpListner;
import cra.standalone.paosubcontr.util.FPUConstants;
import cra.standalone.paosubcontr.util.FindReplace;
import cra.standalone.paosubcontr.util.FpuUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class SubPanel extends JScrollPane{
	
	/**
	 * Table model holding every row; initializeComponent re-reads it from the table so it matches
	 * whichever constructor built the table.
	 */
	public SubTableModel model;
	/**
	 * Static, so every SubPanel instance sees the table most recently created by the no-argument
	 * or single-view constructor.
	 */
	public static JTable jTableSubDetails;
	/**
	 * viewport, rect and pt are captured once in initializeComponent and reused by
	 * scrollToVisible; they stay null on a panel that was never initialised.
	 */
	public JViewport viewport;
	public Rectangle rect;
	public Rectangle rect1;
	public Point pt;
	public JPopupMenu menu;
	/**
	 * Set by isCorrectAmt when exactly one character follows an amount's dot; pasteXL reads it and
	 * sets it back to null.
	 */
	public BigDecimal amount = null;
    
	/**
	 * The five popup actions share one SubPopUpItemListner attached in initializeComponent; each
	 * layout method adds them to menu in the order Cut, Copy, Paste, Delete, Paste from Excel.
	 */
	public JMenuItem item1= new JMenuItem("Cut");
	public JMenuItem item2 = new JMenuItem("Copy");
	public JMenuItem item3 = new  JMenuItem("Paste");
	public JMenuItem item4 = new  JMenuItem("Paste from Excel");
	public JMenuItem item5 = new JMenuItem("Delete");
	
	Font font;
	
	Font TblHdrFont = new Font("ARIAL",Font.BOLD,12); 
	Font TblCellFont = new Font("ARIAL",Font.PLAIN,12); 
	
	FPU fpu = null;
	public int susc_number = 0;
	public int selRow, selCol;
    /**
     * isRowSelected means the copied area included the serial column, so whole rows are pasted.
     * isCutSelected makes the next paste blank the source cells and is cleared after that paste.
     */
    public boolean isRowSelected = false, isCutSelected = false;
    public int[] selectedRows, selectedCols;
    public int selectedRowCount, selectedColCount;
    /**
     * Used as the column list in whole-row mode, so selectedCols is never null after copyOrCut.
     */
    public int [] NULL_INT_ARRAY = {};
    /**
     * Snapshot of the selected rows taken by copyOrCut; each entry is a clone of a full table row,
     * including the serial column.
     */
    public Vector selectedData = new Vector();
    public Vector row;
    public Vector data;
    public boolean rowIsSelected = false;
    /**
     * Cell saved by saveFocus; -1 means nothing is saved yet, which makes setFocus do nothing.
     */
    int selColFocus = -1, selRowFocus = -1;
    
    /**
     * Counters rewritten by the spreadsheet-parsing helpers: totalLineCnt by returnEachXL_RowPos,
     * totalCnt by getTABSpaceArr, and Recrsncnt and recursiveCount shared between returnXLRows and
     * the recursive returnXLStr.
     */
    public int totalLineCnt = 0;
    public int Recrsncnt = 0; int recursiveCount = 0;
    public int totalCnt = 0;
    
    public boolean deleteFlag = false;	
    
    public FindReplace fpuFindReplace = null;
    
    /**
     * errRow and errCol hold the cell last reported as wrong, and prevErrRow and prevErrCol hold
     * the one before; findDDOs sets DDOCount to zero.
     */
    public int errRow = -1, errCol = -1, prevErrRow = -1, prevErrCol = -1, DDOCount = 0;    
    /**
     * Filled by findDDOs: the key is the column-1 registration value and the value is the string
     * "amount1^amount2^count".
     */
    public HashMap MapDDOAmt = new HashMap();
    /**
     * Grand totals of the two amount columns over the rows findDDOs visits; each call resets them
     * before summing.
     */
    public BigDecimal TotCtlAmt1 = new BigDecimal("0.00");
    public BigDecimal TotCtlAmt2 = new BigDecimal("0.00");
    public boolean subDetailsChanged = false;
    public Toolkit tk;
    public StringSelection st;
    public Clipboard system;
	public boolean cut;
	
	/**
	 * Leaves jTableSubDetails and model untouched, so initializeComponent would work on whatever
	 * table an earlier instance created.
	 */
	public SubPanel(Component view, int vsbPolicy, int hsbPolicy) {
		super(view, vsbPolicy, hsbPolicy);
	}
	
	/**
	 * The view must be a JTable or the cast throws ClassCastException; model is not set here and
	 * is picked up later by initializeComponent.
	 */
	public SubPanel(Component view) {
	    super(view);
	    jTableSubDetails = (JTable)view;
	}
	
	public SubPanel(int vsbPolicy, int hsbPolicy) {
		super(vsbPolicy, hsbPolicy);
	}

	/**
	 * Creates the model and a table subclass; columns are added later by initializeComponent, not
	 * here.
	 */
	public SubPanel() {
		model = new SubTableModel();
		
		jTableSubDetails = new JTable(model){

			// Runs for every painted cell and attaches the column's tooltip from cellTooltip; only
			// JComponent renderers can carry one.
			public Component prepareRenderer(TableCellRenderer renderer,
				                    int rowIndex, int vColIndex) {
				Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);
				if (c instanceof JComponent) {
					JComponent jc = (JComponent)c;
					String toolTipval = cellTooltip(vColIndex);
					jc.setToolTipText(toolTipval);
				    }
			    return c;
			}
			
			// Column 0 holds the serial number and is always read-only.
			public boolean isCellEditable(int row, int column){
					System.out.println("inside isCellEditable");
					if(column == 0)
						return false;
					// Arrear remarks are not editable for these contribution types
					if(((column - 1) == 8) && ("REGULAR".equalsIgnoreCase(String.valueOf(getValueAt(row, column - 1)).trim()) || "MISCELLANEOUS".equalsIgnoreCase(String.valueOf(getValueAt(row, column - 1)).trim()) || "Unfreeze T1".equalsIgnoreCase(String.valueOf(getValueAt(row, column - 1)).trim()) || "Unfreeze T2".equalsIgnoreCase(String.valueOf(getValueAt(row, column - 1)).trim()))){
						// Side effect: whenever the table asks whether this remark cell is
						// editable, the cell is also reset to the placeholder, so a stale remark
						// is wiped for these types.
						model.setValueAt("--Select--", row, column);
						return false;
					}
					System.out.println("exit isCellEditable");
					return true;
			}
			
		};
	}
	
	/**
	 * Must be called once, after a constructor that created jTableSubDetails and before any paste,
	 * scroll or validation method, because it sets fpu, menu, viewport, rect, pt and the columns.
	 * A second call would add the columns again and attach a second listener to each item.
	 */
	public void initializeComponent(FPU fpu1){
	
		fpu = fpu1;
		
		Color clr_menu = new Color(127, 127, 255); 
		Color clr_menu_text = new Color(63, 63, 127);
        Color clr_light = new Color(255, 127, 255); 
        Color clr_thick = new Color(127, 63, 127); 
		
		menu = new JPopupMenu();
		jTableSubDetails.setPreferredScrollableViewportSize(new Dimension(500, 70));
        jTableSubDetails.setGridColor(clr_light);
	    jTableSubDetails.setRowHeight(20);
		// The table must be in the viewport first, because the cast of getParent to JViewport
		// below depends on it.
		setViewportView(jTableSubDetails);
		jTableSubDetails.getTableHeader().setReorderingAllowed(false);
		jTableSubDetails.getTableHeader().setFont(TblHdrFont);
		jTableSubDetails.getTableHeader().setForeground(clr_thick);
		jTableSubDetails.setFont(TblCellFont);
		jTableSubDetails.setRowSelectionAllowed(true);
		jTableSubDetails.setColumnSelectionAllowed(true);
		jTableSubDetails.setCellSelectionEnabled(true);
		viewport = (JViewport) jTableSubDetails.getParent();
		rect = getViewportBorderBounds();
		pt = viewport.getViewPosition();
		jTableSubDetails.setOpaque(true); 
		int rowHeight= 20; //Height for each row
		jTableSubDetails.setRowHeight(rowHeight);
		
		// Re-reads the model so the column setup below also works when the table came from the
		// single-view constructor; a model that is not a SubTableModel throws ClassCastException
		// here.
		model = (SubTableModel)jTableSubDetails.getModel();
		
		// At most one layout is built; for any other FPU.user value no columns, rows or mouse
		// listener are added.
		if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR)){
			initialiseOrg();
		}
		else if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)){
			initialiseUnorg();
		}
		else if(FPU.user.equals(FPUConstants.CORPORATE_SECTOR)){
			initialiseCorporate();
		}
		
		// One listener instance, given this panel, handles all five items.
		SubPopUpItemListner SubPopItemListner = new SubPopUpItemListner(this);
		item1.addActionListener(SubPopItemListner);
		item2.addActionListener(SubPopItemListner);
		item3.addActionListener(SubPopItemListner);
		item4.addActionListener(SubPopItemListner);
		item5.addActionListener(SubPopItemListner);
		
	}
	
	/**
	 * Picks the tooltip array by FPU.user: organised uses CELL_TOOLTIP_TEXT, unorganised uses
	 * CELL_TOOLTIP_TEXT_POP, and every other value uses CELL_TOOLTIP_TEXT_CORP. The bound check at
	 * the top is made against CELL_TOOLTIP_TEXT for all three arrays.
	 */
	public String cellTooltip(int ColVal){
		if(ColVal > FPUConstants.CELL_TOOLTIP_TEXT.length)
			return null;
			
		if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR)){
			return FPUConstants.CELL_TOOLTIP_TEXT[ColVal];
		}
		else if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)){
			return FPUConstants.CELL_TOOLTIP_TEXT_POP[ColVal];
		}
		else 
			return FPUConstants.CELL_TOOLTIP_TEXT_CORP[ColVal];
	
	}
	
	/**
	 * Sets the width to the widest of the header and the cells, plus margin on each side. Each
	 * layout method calls it before addBlankRows, so the default rows are not measured; with no
	 * rows yet, a margin of 40 gives 20 + 2*40 = 100 pixels.
	 */
	public void packColumn(JTable table, int vColIndex, int margin) {
		    table.getModel();
		    DefaultTableColumnModel colModel = (DefaultTableColumnModel)table.getColumnModel();
		    TableColumn col = colModel.getColumn(vColIndex);
		    int width = 0;
		
		    // Get width of column header
		    TableCellRenderer renderer = col.getHeaderRenderer();
		    if (renderer == null) {
		      renderer = table.getTableHeader().getDefaultRenderer();
		    }
		    Component comp = renderer.getTableCellRendererComponent(table, col.getHeaderValue(), false, false, 0, 0);
		    // The cast needs the header renderer component to be a JLabel. Forcing a 20x20
		    // preferred size makes the header contribute a fixed 20 pixels, whatever its text.
		    JLabel jlab = (JLabel)comp;  
		    jlab.setPreferredSize(new Dimension(20,20)); 

		    width = comp.getPreferredSize().width;
		
		    // Get maximum width of column data
		    for (int r=0; r<table.getRowCount(); r++) {
		      renderer = table.getCellRenderer(r, vColIndex);
		      comp = renderer.getTableCellRendererComponent(table, table.getValueAt(r, vColIndex), false, false, r, vColIndex);
		      width = Math.max(width, comp.getPreferredSize().width);
		    }
		
		    // Add margin
		   width += 2*margin;
		
		    // Set the width
		    col.setPreferredWidth(width);
		}
	
	/**
	 * Cell editor offering a fixed drop-down list; used for pay month, pay year, arrear remarks
	 * and the organised contribution type.
	 */
	public class MyComboBoxEditor extends DefaultCellEditor{
	    
		public MyComboBoxEditor(String[] items) {
	        super(new JComboBox(items));
	    }
	}
	
	/**
	 * Appends rowCount rows at the end, then renumbers column 0 for the whole table as 1-based
	 * strings; with 3 existing rows and rowCount 2, the rows read "1" to "5".
	 */
	public void addBlankRows(int rowCount){
		for (int i = 0; i < rowCount; ++i){
			int getRowCnt = model.getRowCount();
			
			// Drop-down columns start at the "--Select--" placeholder, which the pay month and pay
			// year checks reject: columns 6 to 9 in the organised and corporate layouts, column 4
			// in the unorganised one. For any other FPU.user no row is inserted, but the
			// renumbering still runs.
			if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR)){
				model.insertRow(getRowCnt, new Object[] { "" });
				model.setValueAt("--Select--", getRowCnt, 6);
				model.setValueAt("--Select--", getRowCnt, 7);
				model.setValueAt("--Select--", getRowCnt, 8);
				model.setValueAt("--Select--", getRowCnt, 9);
			}
			else if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)){
				model.insertRow(getRowCnt, new Object[] { "" });
				model.setValueAt("--Select--", getRowCnt, 4);
			}
			else if(FPU.user.equals(FPUConstants.CORPORATE_SECTOR)){
				model.insertRow(getRowCnt, new Object[] { "" });
				model.setValueAt("--Select--", getRowCnt, 6);
				model.setValueAt("--Select--", getRowCnt, 7);
				model.setValueAt("--Select--", getRowCnt, 8);
				model.setValueAt("--Select--", getRowCnt, 9);
			}
		}
		
		for (int i = 0; i < model.getRowCount(); ++i){
			String p = String.valueOf(i+1);
			model.setValueAt(p, i, 0);
		}
	}
	
	/**
	 * Eight-column layout: column 4 is the contribution type choice, 5 and 6 are the two amounts
	 * and 7 is the receipt number. paste, pasteXL, deleteCell and findDDOs test these column
	 * indexes, so moving a column means changing those checks too.
	 */
	public void initialiseUnorg(){
		
		model.addColumn("Sr No");
		model.addColumn("POP-SP Reg. No.*(1)");
		model.addColumn("PRAN*(2)");
		model.addColumn("Subscriber Name(3)");
		model.addColumn("Contribution Type(4)");
		model.addColumn("Employer's Contribution*(5)");
		model.addColumn("Subscriber's Contribution*(6)");
		model.addColumn("Receipt No.*(7)");
		packColumn(jTableSubDetails, 0, 20);
		packColumn(jTableSubDetails, 1, 40);
		packColumn(jTableSubDetails, 2, 60);
		packColumn(jTableSubDetails, 3, 80);
		packColumn(jTableSubDetails, 4, 40);
		packColumn(jTableSubDetails, 5, 60);
		packColumn(jTableSubDetails, 6, 60);
		packColumn(jTableSubDetails, 7, 60);

		
		menu.add(item1);
	    menu.add(item2);
	    menu.add(item3);
	    menu.add(item5);
	    menu.add(item4);
		
		
		int vColIndex = 6;
		// With auto-resize off, the packed widths are kept and the scroll pane scrolls
		// horizontally instead of squeezing the columns.
		jTableSubDetails.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		
		TableColumn srlNo = jTableSubDetails.getColumnModel().getColumn(0);
		srlNo.setCellRenderer(new SubTableCellRenderer());
		
		TableColumn POPSPREG = jTableSubDetails.getColumnModel().getColumn(1);
		POPSPREG.setCellEditor(new SubTableCellEditorPOPSPId());
		POPSPREG.setCellRenderer(new SubTableCellRenderer());
		
		TableColumn colPRAN = jTableSubDetails.getColumnModel().getColumn(2);
		colPRAN.setCellEditor(new SubTableCellEditorPRAN());
		colPRAN.setCellRenderer(new SubTableCellRenderer());
		
		TableColumn colSName = jTableSubDetails.getColumnModel().getColumn(3);
		colSName.setCellRenderer(new SubTableCellRenderer());
		colSName.setCellEditor(new SubTableCellEditorSName());
		
		
		TableColumn colTierType = jTableSubDetails.getColumnModel().getColumn(4);
		colTierType.setCellRenderer(new SubTableCellRenderer());
		colTierType.setCellEditor(new SubTableCellEditorContributionType());
		
		TableColumn colEmpCont = jTableSubDetails.getColumnModel().getColumn(5);
		colEmpCont.setCellRenderer(new SubTableCellRenderer());
		colEmpCont.setCellEditor(new SubTableCellEditorSubsContAmtPOP());
		
		TableColumn colSubCont = jTableSubDetails.getColumnModel().getColumn(6);
		colSubCont.setCellRenderer(new SubTableCellRenderer());
		colSubCont.setCellEditor(new SubTableCellEditorSubsContAmtPOP());
		
		TableColumn ackNum = jTableSubDetails.getColumnModel().getColumn(7);
		ackNum.setCellRenderer(new SubTableCellRenderer());
		ackNum.setCellEditor(new SubTableCellEditorAck());
		
		// Rows are added only after every column exists, because addBlankRows writes into column
		// 4.
		addBlankRows(FPUConstants.DEFAULT_ROWS_COUNT);
		jTableSubDetails.addMouseListener(new SubPopUpListner(this));

	}
		
	/**
	 * Corporate layout of eleven columns, plus a twelfth receipt column only when FPU.corpFlag
	 * equals CORP_INDIRECT_FLAG; the same test guards the packing and editor setup, so index 11 is
	 * touched only when it exists.
	 */
	public void initialiseCorporate(){
		
		model.addColumn("Sr. No");
		model.addColumn("CBO Reg. No.*(1)");
		model.addColumn("PRAN*(2)");
		model.addColumn("Subscriber Name(3)");
		model.addColumn("Employer's Contribution*(4)");
		model.addColumn("Subscribers Contribution*(5)");
		model.addColumn("Pay Month*(6)");
		model.addColumn("Pay Year*(7)");
		model.addColumn("Cont. Type*(8)");
		model.addColumn("Arrears Remarks*(9)");
		model.addColumn("Remarks(10)");
		if(FPU.corpFlag.equals(FPUConstants.CORP_INDIRECT_FLAG)){
			model.addColumn("Receipt No.(11)");
		}
		
		packColumn(jTableSubDetails, 0, 10);
		packColumn(jTableSubDetails, 1, 40);
		packColumn(jTableSubDetails, 2, 44);
		packColumn(jTableSubDetails, 3, 60);
		packColumn(jTableSubDetails, 4, 34);
		packColumn(jTableSubDetails, 5, 34);
		packColumn(jTableSubDetails, 6, 32);
		packColumn(jTableSubDetails, 7, 30);
		packColumn(jTableSubDetails, 8, 45);
		packColumn(jTableSubDetails, 9, 35);
		packColumn(jTableSubDetails, 10, 75);
		if(FPU.corpFlag.equals(FPUConstants.CORP_INDIRECT_FLAG)){
			packColumn(jTableSubDetails, 11, 60);
		}
		
		menu.add(item1);
	    menu.add(item2);
	    menu.add(item3);
	    menu.add(item5);
	    menu.add(item4);
		
		
		int vColIndex = 6;
		jTableSubDetails.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	    
		TableColumn srlNo = jTableSubDetails.getColumnModel().getColumn(0);
		srlNo.setCellRenderer(new SubTableCellRenderer());
		
		TableColumn DDOId = jTableSubDetails.getColumnModel().getColumn(1);
		DDOId.setCellEditor(new SubTableCellEditorPOPSPId());
		DDOId.setCellRenderer(new SubTableCellRenderer());
		
		
		TableColumn colPRAN = jTableSubDetails.getColumnModel().getColumn(2);
		colPRAN.setCellEditor(new SubTableCellEditorPRAN());
		colPRAN.setCellRenderer(new SubTableCellRenderer());
		
		TableColumn colSName = jTableSubDetails.getColumnModel().getColumn(3);
		colSName.setCellRenderer(new SubTableCellRenderer());
		colSName.setCellEditor(new SubTableCellEditorSName());
		
		TableColumn colContAmt1 = jTableSubDetails.getColumnModel().getColumn(4);
		colContAmt1.setCellRenderer(new SubTableCellRenderer());
		colContAmt1.setCellEditor(new SubTableCellEditorSubsContAmtCOR());

		
		TableColumn colContAmt2 = jTableSubDetails.getColumnModel().getColumn(5);
		colContAmt2.setCellRenderer(new SubTableCellRenderer());
		colContAmt2.setCellEditor(new SubTableCellEditorSubsContAmtCOR());
		
		TableColumn colPayMonth = jTableSubDetails.getColumnModel().getColumn(6);
		colPayMonth.setCellRenderer(new SubTableCellRenderer());
		colPayMonth.setCellEditor(new MyComboBoxEditor(FPUConstants.strPayMonth));
		
		TableColumn colPayYear = jTableSubDetails.getColumnModel().getColumn(7);
		colPayYear.setCellRenderer(new SubTableCellRenderer());
		Calendar cal1 = Calendar.getInstance();
	    int year = cal1.get(Calendar.YEAR);
	    System.out.println("YEAR IS"+ year);
	    // The pay year list holds the placeholder and then eleven years, from ten years back up to
	    // the current year, which is why the array has 12 slots.
	    String yrs[] = new String[12]; year -= 10; yrs[0] = "--Select--";
	      
	    for (int i = 0; i < 11; ++i) {
			yrs[i+1] = String.valueOf(year+i);
		}
	    colPayYear.setCellEditor(new MyComboBoxEditor(yrs));
		

		
		TableColumn colContType = jTableSubDetails.getColumnModel().getColumn(8);
		colContType.setCellRenderer(new SubTableCellRenderer());
		// The contribution type editor depends on corpFlag; if it matches neither the direct nor
		// the indirect flag, the column keeps the table's default editor.
		if(FPU.corpFlag.equals(FPUConstants.CORP_DIRECT_FLAG))
			colContType.setCellEditor(new SubTableCellEditorContrTypeCOR());
		else if(FPU.corpFlag.equals(FPUConstants.CORP_INDIRECT_FLAG))
			colContType.setCellEditor(new SubTableCellEditorContrTypeCORIndir());
		
			
		TableColumn colArrearsRemarks = jTableSubDetails.getColumnModel().getColumn(9);
		colArrearsRemarks.setCellRenderer(new SubTableCellRenderer());
		colArrearsRemarks.setCellEditor(new MyComboBoxEditor(FPUConstants.strArrearsRemark));
		
		TableColumn colRemarks = jTableSubDetails.getColumnModel().getColumn(10);
		colRemarks.setCellRenderer(new SubTableCellRenderer());
		colRemarks.setCellEditor(new SubTableCellEditorRem());
		
		System.out.println("corpFlag ::::"+FPU.corpFlag);
		if(FPU.corpFlag.equals(FPUConstants.CORP_INDIRECT_FLAG)){
			TableColumn ackNum = jTableSubDetails.getColumnModel().getColumn(11);
			ackNum.setCellRenderer(new SubTableCellRenderer());
			ackNum.setCellEditor(new SubTableCellEditorAck());
		}
		
		addBlankRows(FPUConstants.DEFAULT_ROWS_COUNT);
		jTableSubDetails.addMouseListener(new SubPopUpListner(this));

	}
	
	/**
	 * Organised layout of eleven columns, like the corporate one, but the registration column uses
	 * SubTableCellEditorTAN, the amounts use SubTableCellEditorContAmt and there is no receipt
	 * column.
	 */
	public void initialiseOrg(){
		
		model.addColumn("Sr. No");
		model.addColumn("DDO Reg. No.*(1)");
		model.addColumn("PRAN*(2)");
		model.addColumn("Subscriber Name(3)");
		model.addColumn("Govt. Contribution*(4)");
		model.addColumn("Subscribers Contribution*(5)");
		model.addColumn("Pay Month*(6)");
		model.addColumn("Pay Year*(7)");
		model.addColumn("Cont. Type*(8)");
		model.addColumn("Arrear Remark*(9)");
		model.addColumn("Remarks(10)");
		
		packColumn(jTableSubDetails, 0, 10);
		packColumn(jTableSubDetails, 1, 40);
		packColumn(jTableSubDetails, 2, 44);
		packColumn(jTableSubDetails, 3, 60);
		packColumn(jTableSubDetails, 4, 34);
		packColumn(jTableSubDetails, 5, 34);
		packColumn(jTableSubDetails, 6, 32);
		packColumn(jTableSubDetails, 7, 30);
		packColumn(jTableSubDetails, 8, 35);
		packColumn(jTableSubDetails, 9, 35);
		packColumn(jTableSubDetails, 10, 75);
		
		menu.add(item1);
	    menu.add(item2);
	    menu.add(item3);
	    menu.add(item5);
	    menu.add(item4);
		
		
		int vColIndex = 6;
		jTableSubDetails.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	    
		TableColumn srlNo = jTableSubDetails.getColumnModel().getColumn(0);
		srlNo.setCellRenderer(new SubTableCellRenderer());
		
		TableColumn DDOId = jTableSubDetails.getColumnModel().getColumn(1);
		DDOId.setCellEditor(new SubTableCellEditorTAN());
		DDOId.setCellRenderer(new SubTableCellRenderer());
		
		
		TableColumn colPRAN = jTableSubDetails.getColumnModel().getColumn(2);
		colPRAN.setCellEditor(new SubTableCellEditorPRAN());
		colPRAN.setCellRenderer(new SubTableCellRenderer());
		
		TableColumn colSName = jTableSubDetails.getColumnModel().getColumn(3);
		colSName.setCellRenderer(new SubTableCellRenderer());
		colSName.setCellEditor(new SubTableCellEditorSName());
		
		TableColumn colContAmt1 = jTableSubDetails.getColumnModel().getColumn(4);
		colContAmt1.setCellRenderer(new SubTableCellRenderer());
		colContAmt1.setCellEditor(new SubTableCellEditorContAmt());
		
		
		TableColumn colContAmt2 = jTableSubDetails.getColumnModel().getColumn(5);
		colContAmt2.setCellRenderer(new SubTableCellRenderer());
		colContAmt2.setCellEditor(new SubTableCellEditorContAmt());
		
		TableColumn colPayMonth = jTableSubDetails.getColumnModel().getColumn(6);
		colPayMonth.setCellRenderer(new SubTableCellRenderer());
		colPayMonth.setCellEditor(new MyComboBoxEditor(FPUConstants.strPayMonth));
		
		TableColumn colPayYear = jTableSubDetails.getColumnModel().getColumn(7);
		colPayYear.setCellRenderer(new SubTableCellRenderer());
		Calendar cal1 = Calendar.getInstance();
	    int year = cal1.get(Calendar.YEAR);
	    System.out.println("YEAR IS"+ year);
	    String yrs[] = new String[12]; year -= 10; yrs[0] = "--Select--";
	      
	    for (int i = 0; i < 11; ++i) {
			yrs[i+1] = String.valueOf(year+i);
		}
	    colPayYear.setCellEditor(new MyComboBoxEditor(yrs));
		

		
		TableColumn colContType = jTableSubDetails.getColumnModel().getColumn(8);
		colContType.setCellRenderer(new SubTableCellRenderer());
		// Only the first three entries of strContType are offered as contribution types here.
		colContType.setCellEditor(new MyComboBoxEditor(new String[] {FPUConstants.strContType[0], FPUConstants.strContType[1], FPUConstants.strContType[2]}));
		
			
		TableColumn colArrearsRemarks = jTableSubDetails.getColumnModel().getColumn(9);
		colArrearsRemarks.setCellRenderer(new SubTableCellRenderer());
		colArrearsRemarks.setCellEditor(new MyComboBoxEditor(FPUConstants.strArrearsRemark));
		
		TableColumn colRemarks = jTableSubDetails.getColumnModel().getColumn(10);
		colRemarks.setCellRenderer(new SubTableCellRenderer());
		colRemarks.setCellEditor(new SubTableCellEditorRem());
		
		addBlankRows(FPUConstants.DEFAULT_ROWS_COUNT);
		jTableSubDetails.addMouseListener(new SubPopUpListner(this));

	}
	
	/**
	 * Counts the entries that are not -1; {0, 1, -1, 3} gives 3.
	 */
	public int actualRowsFilled(int[] filledrowNo){
		
		int actualRowsAdded = 0;
		for(int i=0;i<filledrowNo.length;i++){
			if(filledrowNo[i] != -1)
				actualRowsAdded++;
		}
		
		return actualRowsAdded;
		
	}

	/**
	 * Returns the lead selected row, or -1 when nothing is selected, as JTable defines; it returns
	 * 0 only if the call throws.
	 */
	public int returnRow(){
        int selectRow=0;
        try{
            selectRow=jTableSubDetails.getSelectedRow();
        }catch(Exception e){e.printStackTrace();}
        return selectRow;
    }
    
	/**
	 * Column counterpart of returnRow, with the same -1 and 0 results.
	 */
	public int returnColumn(){
        int selectCol=0;
        try{
            selectCol=jTableSubDetails.getSelectedColumn();
        }catch(Exception e){e.printStackTrace();}
        return selectCol;
    }
    
	/**
	 * Snapshots the current selection for a later paste or pastePOP; with cutFlag true, that paste
	 * also blanks the source cells. A selection that includes the serial column switches to
	 * whole-row mode, recorded in isRowSelected with an empty column list.
	 */
	public void copyOrCut(boolean cutFlag){
    	
    	isCutSelected = cutFlag;
    	
    	selectedRows = jTableSubDetails.getSelectedRows();
		selectedRowCount = jTableSubDetails.getSelectedRowCount();
		if (jTableSubDetails.isColumnSelected(0)) {
			isRowSelected = true;
			selectedCols = NULL_INT_ARRAY;
			selectedColCount = 0;
		}
		else {
			isRowSelected = false;
			selectedCols = jTableSubDetails.getSelectedColumns();
			selectedColCount = jTableSubDetails.getSelectedColumnCount();
		}
		
		// Clearing drops any earlier snapshot. Cloning each row keeps the copied values even after
		// the table's cells are overwritten.
		selectedData.clear();
	    data = (Vector) model.getDataVector();
	    // cut ends true only when no row was selected, since every copied row sets it back to
	    // false.
	    cut=true;
	    for (int i = 0; i < selectedRows.length; i++) {
			row = (Vector) data.elementAt(selectedRows[i]);
			//initialise the vector object by cloning the data stored       
			row = (Vector)row.clone();
		
			//add the cloned row to vector
			selectedData.addElement(row);
			System.out.println("Row selected is: "+row);
		    cut=false;
		}
    }
    
	/**
	 * Pastes the copyOrCut snapshot at the current selection, using the defaults of each sector's
	 * layout. The target must match the copied size or be a single cell, and enough rows and
	 * columns must remain below and to the right of the anchor cell.
	 */
	public void paste(){
    	
	    System.out.println("paste");
	    boolean flag = true;
	    FpuUtil.setClipboard("");
	    
	    data = (Vector) model.getDataVector();
	    
	    //check if areas of copy and paste are same
	    if ( jTableSubDetails.getSelectedRowCount() == selectedRowCount
			   && jTableSubDetails.getSelectedColumnCount() ==  selectedColCount
			|| jTableSubDetails.getSelectedRowCount() == 1
					&& jTableSubDetails.getSelectedColumnCount() == 1) {
	    	
			// Room check: 5 copied rows into a 20-row table anchored at row 17 leave 20 - 17 = 3
			// rows, so the paste is refused.
			if(selectedRowCount > (model.getRowCount() - jTableSubDetails.getSelectedRow()))
			{
				FPU.getMessage("Not enough number of rows to paste... ");
				return;
			}
			if(selectedColCount > (model.getColumnCount() - jTableSubDetails.getSelectedColumn()))
			{
				FPU.getMessage("Not enough number of Columns to paste... ");
				return;
			}
			
			// Whole-row mode copies every column except the serial number into consecutive rows,
			// starting at the anchor row.
			if (isRowSelected) {
				int sRow = jTableSubDetails.getSelectedRow();
				System.out.println("selected rows"+sRow);
				// loop for pasting array values to jTableSubDetails
				Vector fromRow = null;
				Vector toRow = null;
				for (int i = 0; i < selectedData.size(); i++) {
				    fromRow = (Vector)selectedData.elementAt(i);
				    toRow = (Vector)data.elementAt(sRow+i);
				    for (int j = 1; j < fromRow.size(); j++) {
				    	toRow.set(j, fromRow.get(j));
				    }
				    model.fireTableRowsUpdated(sRow + i, sRow + i);
				}
				// For a cut, the source rows are reset to each layout's defaults after the pasted
				// rows are written: placeholders in the drop-down columns, empty text elsewhere.
				if (isCutSelected) {
				    for (int i = 0; i < selectedRows.length; i++) {
						row = (Vector) data.elementAt(selectedRows[i]);
						for (int k = 1; k < fromRow.size(); k++) {
							if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR)){
								if(k==6 || k==7 || k==8 || k==9)
									row.set(k, "--Select--");
								else
									row.set(k, "");
							}
							else if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)){
								if(k==4)
									row.set(k, "--Select--");
								else
									row.set(k, "");
							}
							else{
								if(k==6 || k==7 || k==8 || k==9)
									row.set(k, "--Select--");
								else
									row.set(k, "");
							}
		
						}
						model.fireTableRowsUpdated(selectedRows[i], selectedRows[i]);
					}
				}

			}
			else {
				int sRow = jTableSubDetails.getSelectedRow();
				System.out.println("selected rows"+sRow);
				// loop for pasting array values to jTableSubDetails
				Vector fromRow = null;
				Vector toRow = null;
				int sCol = jTableSubDetails.getSelectedColumn();
				System.out.println("selected cols"+sCol);
				// In cell mode the serial column cannot be the anchor.
				if (sCol == 0) {// first col
					FPU.getMessage("You cannot paste here.. ");
					return;
				}
				
				// In cell mode the cut source is cleared before anything is written; the values
				// come from the snapshot taken earlier, so they survive the clearing.
				if (isCutSelected)
					
					{
						System.out.println("selectedRows.length"+ selectedRows.length);
					    for (int i = 0; i < selectedRows.length; i++) {
							row = (Vector) data.elementAt(selectedRows[i]);
							for (int j = 0; j < selectedCols.length; j++) {
								if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR)){
									if(selectedCols[j]==6 || selectedCols[j]==7 || selectedCols[j]==8 || selectedCols[j]==9)
										row.set(selectedCols[j], "--Select--");
									else
										row.set(selectedCols[j], "");
								}
								else if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)){
									if(selectedCols[j]==4)
										row.set(selectedCols[j], "--Select--");
									else
										row.set(selectedCols[j], "");
								}
								else{
									if(selectedCols[j]==6 || selectedCols[j]==7 || selectedCols[j]==8 || selectedCols[j]==9)
										row.set(selectedCols[j], "--Select--");
									else
										row.set(selectedCols[j], "");
								}
			
							}
							model.fireTableRowsUpdated(selectedRows[i], selectedRows[i]);
						}
					}
				// Copied columns land side by side from the anchor column sCol, one per selected
				// source column, whatever the gaps between the source columns; source column 0 is
				// skipped.
				for (int i = 0; i < selectedData.size(); i++) {
					fromRow = (Vector)selectedData.elementAt(i);
					toRow = (Vector)data.elementAt(sRow+i);
					for (int j = 0; j < selectedCols.length; j++) {
						if (selectedCols[j] > 0) {
						    if(SubCellPasteValidations.Validate_Field(fromRow.get(selectedCols[j]), sRow+i, sCol+j))
						    {
						    	// Amount cells (column 4 outside the unorganised layout, or column
						    	// 5 in any layout) get ".00" when they have no dot, so "150" is
						    	// stored as "150.00".
						    	if(!FPU.user.equals(FPUConstants.UNORGANISED_SECTOR) && (sCol+j) == 4 ||(sCol+j) == 5)
						    	{
						    		int index = (fromRow.get(selectedCols[j]).toString()).indexOf('.');
						    		if(index == -1)
						    		{
							    		toRow.set((sCol+j), fromRow.get(selectedCols[j]).toString()+".00");
						    		}
						    		else
						    		{
						    			toRow.set((sCol+j), fromRow.get(selectedCols[j]));
						    		}
						    	}
						    	else
						    	{
						    		toRow.set((sCol+j), fromRow.get(selectedCols[j]));
						    	}
						    }
						    else{
						    	// When Validate_Field rejects a value, the target gets a default
						    	// instead: the placeholder in columns 6 to 9 for organised and
						    	// corporate, empty text for unorganised.
						    	if((sCol+j) == 6 || (sCol+j) == 7 || (sCol+j) == 8 || (sCol+j) == 9)
						    	{
									if(!FPU.user.equals(FPUConstants.ORGANISED_SECTOR) && !FPU.user.equals(FPUConstants.CORPORATE_SECTOR))
										toRow.set((sCol+j), "");
									else
										toRow.set((sCol+j), "--Select--");
						    	}
						    	else if( (sCol+j) == 4 && (FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)))
						    		toRow.set((sCol+j), "--Select--");
						    	else if( (sCol+j) == 5 && (FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)))
						    	{  
						    		// For an unorganised column-5 amount, a row whose contribution
						    		// type is strContributionType[2] gets "0.00"; otherwise the
						    		// cell gets the value read from column 5 through
						    		// FPU.fpu.panelSubDet.
						    		if(FPU.fpu.panelSubDet.model.getValueAt(sRow+i, 4).equals(FPUConstants.strContributionType[2]))
						    		{
						    			toRow.set(sCol+j, "0.00");
						    		}
						    		else
						    		{
							    		Object obj = FPU.fpu.panelSubDet.model.getValueAt(sRow+i, 5);
							    		toRow.set((sCol+j), obj);
						    		}
						    	}
						    	else
						    		toRow.set((sCol+j), "");
						    }
						}
					}
				    model.fireTableRowsUpdated(sRow + i, sRow + i);
				}
			}
			// Clearing the cut flag stops a second paste of the same snapshot from blanking the
			// source again.
			isCutSelected = false;
			return;
	    }
	    // Reached only when the selection matches neither the copied size nor a single cell.
	    FPU.getMessage("Selection Area is not same as cut/copy area...");
	}
    
	/**
	 * Same flow and checks as paste, but with fixed defaults whatever FPU.user is: placeholders in
	 * columns 6 to 9 and empty text elsewhere. Amounts get no ".00" padding, and column 5 has no
	 * special rule.
	 */
	public void pastePOP(){
    	
	    System.out.println("pastePOP");
	    boolean flag = true;
	    FpuUtil.setClipboard("");
	    
	    data = (Vector) model.getDataVector();
	    
	    //check if areas of copy and paste are same
	    if ( jTableSubDetails.getSelectedRowCount() == selectedRowCount
			   && jTableSubDetails.getSelectedColumnCount() ==  selectedColCount
			|| jTableSubDetails.getSelectedRowCount() == 1
					&& jTableSubDetails.getSelectedColumnCount() == 1) {
	    	
			if(selectedRowCount > (model.getRowCount() - jTableSubDetails.getSelectedRow()))
			{
				FPU.getMessage("Not enough number of rows to paste... ");
				return;
			}
			if(selectedColCount > (model.getColumnCount() - jTableSubDetails.getSelectedColumn()))
			{
				FPU.getMessage("Not enough number of Columns to paste... ");
				return;
			}
			
			if (isRowSelected) {
				int sRow = jTableSubDetails.getSelectedRow();
				System.out.println("selected rows"+sRow);
				// loop for pasting array values to jTableSubDetails
				Vector fromRow = null;
				Vector toRow = null;
				for (int i = 0; i < selectedData.size(); i++) {
				    fromRow = (Vector)selectedData.elementAt(i);
				    toRow = (Vector)data.elementAt(sRow+i);
				    for (int j = 1; j < fromRow.size(); j++) {
				    	toRow.set(j, fromRow.get(j));
				    }
				    model.fireTableRowsUpdated(sRow + i, sRow + i);
				}
				// As in paste, a cut clears the source rows only after the whole rows are written.
				if (isCutSelected) {
				    for (int i = 0; i < selectedRows.length; i++) {
						row = (Vector) data.elementAt(selectedRows[i]);
						for (int k = 1; k < fromRow.size(); k++) {
							if(k==6 || k==7 || k==8 || k==9)
								row.set(k, "--Select--");
							else
								row.set(k, "");
						}
						model.fireTableRowsUpdated(selectedRows[i], selectedRows[i]);
					}
				}

			}
			else {
				int sRow = jTableSubDetails.getSelectedRow();
				System.out.println("selected rows"+sRow);
				// loop for pasting array values to jTableSubDetails
				Vector fromRow = null;
				Vector toRow = null;
				int sCol = jTableSubDetails.getSelectedColumn();
				System.out.println("selected cols"+sCol);
				if (sCol == 0) {// first col
					FPU.getMessage("You cannot paste here.. ");
					return;
				}
				
				if (isCutSelected)
					
					{
						System.out.println("selectedRows.length"+ selectedRows.length);
					    for (int i = 0; i < selectedRows.length; i++) {
							row = (Vector) data.elementAt(selectedRows[i]);
							for (int j = 0; j < selectedCols.length; j++) {
								if(selectedCols[j]==6 || selectedCols[j]==7 || selectedCols[j]==8 || selectedCols[j]==9)
									row.set(selectedCols[j], "--Select--");
								else
									row.set(selectedCols[j], "");
							}
							model.fireTableRowsUpdated(selectedRows[i], selectedRows[i]);
						}
					}
				for (int i = 0; i < selectedData.size(); i++) {
					fromRow = (Vector)selectedData.elementAt(i);
					toRow = (Vector)data.elementAt(sRow+i);
					for (int j = 0; j < selectedCols.length; j++) {
						if (selectedCols[j] > 0) {
						    if(SubCellPasteValidations.Validate_Field(fromRow.get(selectedCols[j]), sRow+i, sCol+j))
						    {
						    	toRow.set((sCol+j), fromRow.get(selectedCols[j]));
						    }
						    else{
						    	if((sCol+j) == 6 || (sCol+j) == 7 || (sCol+j) == 8 || (sCol+j) == 9)
									toRow.set((sCol+j), "--Select--");
								else
									toRow.set((sCol+j), "");
						    }
						}
					}
				    model.fireTableRowsUpdated(sRow + i, sRow + i);
				}
			}
			isCutSelected = false;
			return;
	    }
	    FPU.getMessage("Selection Area is not same as cut/copy area...");
	}
    
	/**
	 * Pastes tab-separated text from FpuUtil.getClipboard, one line per table row, starting at the
	 * selected cell. Lines are normalised by returnEachXL_RowPos and returnXLRows; each tab
	 * becomes " *" and each line is split on "*". An empty cell between tabs therefore survives as
	 * a space: "A\t\tB" becomes "A * *B", which gives "A", "" and "B" after trimming.
	 */
	public void pasteXL(){
		
		System.out.println("Inside pasteXL");
		String excelStr = FpuUtil.getClipboard();
		System.out.println("Inside pasteXL");
		System.out.println("Excel String is: "+excelStr);
		Vector[] cell_Vector = null;
		StringTokenizer getRow = null, getElements = null;
		int rowCnt = 0, colCnt = 0, totalRowCount = 0, totalCol_count = 0, maxCol_count = 0;
		int[] columnCnt_perRow = null;
		Vector rowsFrmXL = null;
		int[] Line_Pos = null;
		String newXLStr = "";
		try{
			// Blank or missing clipboard text stops here with a message.
			if (excelStr == null || excelStr.trim().equals("")){
				FPU.getMessage("No data found for Paste.. ");
				return;
			}
			else{
				System.out.println("totalLineCnt: "+totalLineCnt);
				Line_Pos = new int[totalLineCnt];
				Line_Pos = returnEachXL_RowPos(excelStr);
				newXLStr = returnXLRows(Line_Pos, excelStr);
				getRow = new StringTokenizer(newXLStr, "\n");
				totalRowCount = getRow.countTokens();
				System.out.println("totalRowCount: "+totalRowCount);
				rowsFrmXL = new Vector(totalRowCount);
				
				cell_Vector = new Vector[totalRowCount];
				
				for (int i = 0; i < cell_Vector.length; i ++){
					cell_Vector[i] = new Vector();
				}
				columnCnt_perRow = new int[totalRowCount];
				
				String str;
				while (getRow.hasMoreTokens()){
					str = getRow.nextToken();
					System.out.println("str: "+str);
					// StringTokenizer drops empty tokens, so without the added space two adjacent
					// tabs would merge and shift every later cell one column left.
					rowsFrmXL.addElement(str.replaceAll("\t", " *"));
				}
				
				System.out.println("First rowsFrmXL.size(): "+rowsFrmXL.size());
				
				// column count is taken from the first non-blank row
				for (int j = 0; j < rowsFrmXL.size(); j++){
					
					// Lines that returnXLRows marked "grpuline" held only whitespace; they are
					// skipped when taking the column count.
					if (rowsFrmXL.elementAt(j).toString().equals("grpuline")){
						continue;
					}
					else{
						System.out.println("Inside if (!rowsFrmXL.elementAt(j).toString().equals(grpuline))");
						getElements = new StringTokenizer(rowsFrmXL.elementAt(j).toString(), "*");
						totalCol_count = getElements.countTokens();
						System.out.println("totalCol_count: "+totalCol_count);
						break;
					}
				}
				System.out.println("Column count is: " + totalCol_count);
				
				// The widest accepted line is 11 columns for corporate and 10 otherwise, but this
				// limit is checked only on the first non-blank line.
				if(FPU.user.equals(FPUConstants.CORPORATE_SECTOR))
					maxCol_count = 11;
				else
					maxCol_count = 10;

				if(totalCol_count > maxCol_count)
				{
					FPU.getMessage("Not enough no of Columns to paste... ");
					return;
				}
				// The rows must fit between the selected row and the end of the table; with
				// nothing selected, getSelectedRow is -1, so the row count plus one is treated as
				// free.
				if(totalRowCount > (model.getRowCount() - jTableSubDetails.getSelectedRow()))
				{
					FPU.getMessage("Not enough no of rows to paste... ");
					return;
				}
				
				System.out.println("Second rowsFrmXL.size(): "+rowsFrmXL.size());		
				for (int j = 0; j < rowsFrmXL.size(); j++){
					// A marked blank line becomes a row of empty strings as wide as the first
					// line, so it clears cells rather than being skipped.
					if (rowsFrmXL.elementAt(j).toString().equals("grpuline")){
						System.out.println("Inside if (rowsFrmXL.elementAt(j).toString().equals(grpuline))");
						columnCnt_perRow[rowCnt] = totalCol_count;
						System.out.println("totalCol_count: "+totalCol_count);
						
						for (int k = 0; k < totalCol_count; k ++){
							cell_Vector[rowCnt].add(k, "");
						}
					}
					else{
						getElements = new StringTokenizer(rowsFrmXL.elementAt(j).toString(), "*");
						columnCnt_perRow[rowCnt] = getElements.countTokens();
						
						for (int i = 0; i < columnCnt_perRow.length; i++){
							System.out.println("columnCnt_perRow: "+columnCnt_perRow[i]);
						}
						
						// setSize pads with nulls and each add inserts before them, so the tokens
						// fill the first count slots and the nulls sit after them, where the loops
						// below never read.
						cell_Vector[rowCnt].setSize(columnCnt_perRow[rowCnt]);
						
						while (getElements.hasMoreTokens()){
							cell_Vector[rowCnt].add(colCnt, getElements.nextToken().toString().trim());
							colCnt++;
						}
					}
					
					colCnt = 0; getElements = null; rowCnt++;
					System.out.println("Incrementing row count: "+rowCnt);
				}

				for (int i = 0; i < totalRowCount; i++)
				{	
					for (int j = 0; j < columnCnt_perRow[i]; j++)
					{
						// A cell reading exactly "fpu" is pasted as empty.
						if(cell_Vector[i].elementAt(j).equals("fpu"))
						{
							cell_Vector[i].set(j, "");
						}
					}
				}
				
				// Every line, not just the first, must fit to the right of the selected column.
				for(int i = 0; i < totalRowCount; i++){
					if(columnCnt_perRow[i] > (model.getColumnCount() - jTableSubDetails.getSelectedColumn()))
					{
						FPU.getMessage("Not enough no of Columns to paste... ");
						return;
					}
				}
 				
				selRow = returnRow();
				selCol = returnColumn();
				
				// A paste anchored on the serial column shifts to column 1, so the first
				// spreadsheet column lands in the registration column.
				if(selCol == 0)
					selCol = 1;
				
				for (int i = 0; i < totalRowCount; i++)
				{
					String contType = "";
					for (int j = 0; j < columnCnt_perRow[i]; j++)
					{
						if (SubCellPasteValidations.Validate_Field(cell_Vector[i].elementAt(j),selRow + i, selCol + j))
						{
							System.out.println("First selCol : "+ selCol);
							System.out.println("First selCol + j: "+ (selCol + j));
							// The contribution type pasted into column 8 of the same line decides
							// column 9: for the four types whose remark is not editable, the
							// remark is forced to the placeholder, matching isCellEditable. This
							// works only when column 8 is part of the same pasted line; contType
							// starts empty for each line.
							if((selCol + j) == 8)
							{
								System.out.println(cell_Vector[i].elementAt(j).toString());
								contType = cell_Vector[i].elementAt(j).toString();
							}	
							if( ((selCol + j) == 9) && ( contType.equalsIgnoreCase("REGULAR") || contType.equalsIgnoreCase("MISCELLANEOUS") || contType.equalsIgnoreCase("Unfreeze T1") || contType.equalsIgnoreCase("Unfreeze T2")))
							{
								System.out.println("col 9  ::"+ contType);
								model.setValueAt("--Select--", selRow + i, selCol + j);
							}
							else if((selCol + j) == 10 || (selCol + j) == 3)
							{
								// Name and remarks keep their case as typed; other text cells fall
								// through to the last branch and are upper-cased.
								System.out.println("col 10 or 3 :"+ cell_Vector[i].elementAt(j));
	 							System.out.println("cell_Vector[i].elementAt(j)"+cell_Vector[i].elementAt(j));
								model.setValueAt(cell_Vector[i].elementAt(j), selRow + i, selCol + j);
							}
							else if( (selCol + j) == 4 && !(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)) || (selCol + j) == 5 || (selCol + j) == 6 && FPU.user.equals(FPUConstants.UNORGANISED_SECTOR))
							{
								// Amount columns are 4 outside the unorganised layout, 5 in any
								// layout and 6 in the unorganised layout. A value without a dot
								// gets ".00", so "250" becomes "250.00"; an empty corporate amount
								// becomes "0.00".
								String value = null;
								System.out.println("<<<<<<<<<<<<<<<<<<<<<<>>>>>>>>>>>>>>>>>>>>>>");
								try 
								{
									int index = (cell_Vector[i].elementAt(j).toString()).indexOf('.');
									if(index == -1 )
									{
										if(cell_Vector[i].elementAt(j).toString().trim().equals("") && FPU.user.equals(FPUConstants.CORPORATE_SECTOR))
											value = "0.00";
										else
											value = cell_Vector[i].elementAt(j).toString()+".00";
									}
									else
									{
										value = cell_Vector[i].elementAt(j).toString();
									}
								}catch (Exception e){
			 						// Fallback if reading the value throws: isCorrectAmt may leave
			 						// a parsed number in amount, which is used with a trailing
			 						// zero, so "12.5" becomes "12.50". amount is then set back to
			 						// null for the next cell.
			 						FPU.fpu.panelSubDet.isCorrectAmt(cell_Vector[i].elementAt(j).toString());
									if(cell_Vector[i].elementAt(j).toString().charAt(0) == '.' )
									{
										value = "0"+cell_Vector[i].elementAt(j).toString();
									}
									if (FPU.fpu.panelSubDet.amount != null)
									{
										value =FPU.fpu.panelSubDet.amount.toString();
										FPU.fpu.panelSubDet.amount = null;
										value = value + "0";
									}
									else
									{
										value = cell_Vector[i].elementAt(j).toString();
									}
								}
								
	 							model.setValueAt(value, selRow + i, selCol + j);
							}
							else if( (selCol + j) == 4 && (FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)))
							{
								model.setValueAt(cell_Vector[i].elementAt(j).toString(), selRow + i, selCol + j);
							}
							else
							{
 								System.out.println("cell_Vector[i].elementAt(j)"+cell_Vector[i].elementAt(j));
								model.setValueAt(cell_Vector[i].elementAt(j).toString().toUpperCase(), selRow + i, selCol + j);
							}
						}
						else
						{
							// A rejected value is replaced by the layout's default for that column
							// before the user is asked whether to go on.
							if((selCol + j)== 5 && FPU.user.equals(FPUConstants.UNORGANISED_SECTOR))
							{
								model.setValueAt("0.00", selRow + i, selCol + j);
							}
							else if((selCol + j) == 4 && FPU.user.equals(FPUConstants.UNORGANISED_SECTOR))
							{
								model.setValueAt("--Select--", selRow + i, selCol + j);
							}
							else if((selCol + j) == 6 || (selCol + j) == 7 || (selCol + j) == 8 || (selCol + j) == 9)
							{
								if(!FPU.user.equals(FPUConstants.UNORGANISED_SECTOR))
									model.setValueAt("--Select--", selRow + i, selCol + j);
								else
									model.setValueAt("", selRow + i, selCol + j);
							}
							else
								model.setValueAt("", selRow + i, selCol + j);
							String msg = "Continue with paste";
						    // Any answer other than Yes stops the paste; cells written so far,
						    // including the defaulted one, stay in the table.
						    int answer = JOptionPane.showConfirmDialog(FPU.JdialogFrame, msg);	
						    if(answer != JOptionPane.YES_OPTION)
						    {
						    	return;
						    }
						}
					}
				}
			}
		}
		catch(ArrayIndexOutOfBoundsException e){
			// Out-of-range and null errors become messages; any other exception is ignored, and
			// cells already written stay in place.
			FPU.getMessage("Selection item out of bound.. ");
		}
		catch(OutOfMemoryError e)
		{
			e.printStackTrace();
		}
		catch(NullPointerException e)
		{
			e.printStackTrace();
			FPU.getMessage("No data found for paste");
		}
		
		catch (Exception e){}
	}

	/**
	 * Returns the index of every newline in order and stores their count in totalLineCnt. For
	 * "A\tB\nC\tD\n" the newlines sit at 3 and 7, so it returns {3, 7}; text with no newline
	 * yields an empty array, and an exception yields null.
	 */
	public int[] returnEachXL_RowPos(String excelStr){
			
			try{
				int caretPos = 0, nxtCaretPos = 0;
				int[] LinePos = null;
				totalLineCnt = 0; int i= 0;
				
				// The count loop stops at a newline found at index 0, so text beginning with a
				// newline gets a zero count; writing its first position below then fails and
				// returns null.
				while((nxtCaretPos = excelStr.indexOf("\n", caretPos)) > 0){
					caretPos = nxtCaretPos + 1; 
					totalLineCnt++;
				}
				
				LinePos = new int[totalLineCnt];
				caretPos = 0; nxtCaretPos = 0;
				
				int lastCaretPos = excelStr.lastIndexOf("\n");
				
				if(lastCaretPos == -1){
					nxtCaretPos = excelStr.length();
					return LinePos;
				}
				else{
					nxtCaretPos = excelStr.indexOf("\n", caretPos);
					LinePos[i] = nxtCaretPos;
					caretPos = nxtCaretPos + 1;
					i++;
					// Positions after the first are collected until the last newline has been
					// recorded.
					while((caretPos < (lastCaretPos))){
						nxtCaretPos = excelStr.indexOf("\n", caretPos);
						LinePos[i] = nxtCaretPos;
						caretPos = nxtCaretPos + 1;
						i++;
					}
					return LinePos;
				}
			}
			catch(ArrayIndexOutOfBoundsException e){
				return null;}
			catch(Exception e1){
				return null;}
	}
	 
	/**
	 * Splits the text into lines, marks whitespace-only lines as "grpuline" and passes every other
	 * line through returnXLStr, then rejoins them with "\n" and no trailing newline. Completely
	 * empty lines vanish, because StringTokenizer skips empty tokens. Any exception returns null.
	 */
	public String returnXLRows(int[] RowPos, String excelRow){
	      
		String subStr1_Line = "", subStr2_Line = "", emptyStr_Line ="";
		String ExcelStr = excelRow, New_XL_Str = "";
		// Resets the counters shared with returnXLStr. Recrsncnt is reset only here, so
		// adjacent-tab counts from earlier lines of the same paste carry into later lines.
		recursiveCount = 0; Recrsncnt = 0;
		int[] tabPos = null;
		
		try{
			for (int i = 0; i < RowPos.length && i+1 < RowPos.length; i++){
				if(RowPos[i + 1] == RowPos[i] + 1){
					subStr1_Line = ExcelStr.substring(0,RowPos[i + 1]);
					subStr2_Line = ExcelStr.substring(RowPos[i + 1],
														ExcelStr.length());
					ExcelStr = subStr1_Line + emptyStr_Line + subStr2_Line;
				}
			}
			
			StringTokenizer tokenizer = new StringTokenizer(ExcelStr, "\n");
			Vector xlRows = new Vector(tokenizer.countTokens());
			
			while (tokenizer.hasMoreTokens()) {
				xlRows.addElement(tokenizer.nextToken().toString());
			}
			
			for (int j = 0; j < xlRows.size(); j++) {
				if (xlRows.elementAt(j).toString().trim().equals("")) {
					xlRows.set(j, "grpuline");
				}
			}
			
			for (int j = 0; j < xlRows.size(); j++){
				if (!(xlRows.elementAt(j).toString().equals("grpuline"))){
					tabPos = getTABSpaceArr(xlRows.elementAt(j).toString());
					New_XL_Str += returnXLStr(tabPos, xlRows.elementAt(j).toString()) + "\n";
				}
				else
					New_XL_Str += xlRows.elementAt(j).toString() + "\n";
			}
			
			// Drops the newline appended after the last line.
			int last_Slash_n_Pos = New_XL_Str.lastIndexOf("\n");
	
			return New_XL_Str.substring(0, last_Slash_n_Pos);
		}
		catch(Exception e1){
			e1.printStackTrace();
			return null;}
	}

	
	/**
	 * Returns the index of every tab and stores their count in totalCnt; "A\tB\t\tC" gives {1, 3,
	 * 4}. A line without tabs gets a one-slot array holding 0.
	 */
	public int[] getTABSpaceArr(String excelStr){
	
		try{
			int caretPos = 0, nxtCaretPos = 0;
			int[] tabPos = null;
			totalCnt = 0;int i= 0;
			
			int chkOnlyOneElemnt = excelStr.indexOf("\t", caretPos);
			
			if(chkOnlyOneElemnt >= 0){
				while((nxtCaretPos = excelStr.indexOf("\t", caretPos)) >= 0){
					caretPos = nxtCaretPos + 1; 
					totalCnt++;
				}
			}
			else{
					totalCnt = 1;
				}
			tabPos = new int[totalCnt];
			caretPos = 0; nxtCaretPos = 0;
			int lastCaretPos = excelStr.lastIndexOf("\t");
			
			if(lastCaretPos != -1){
				caretPos = 0; nxtCaretPos = 0;
				
				while((nxtCaretPos = excelStr.indexOf("\t", caretPos)) >= 0){
					tabPos[i] = nxtCaretPos;
					caretPos = nxtCaretPos + 1;
					i++;
				}
				return tabPos;
			}
			else{
				nxtCaretPos = excelStr.length();
				return tabPos;
			}
		}
		catch(ArrayIndexOutOfBoundsException e){ 
				return null; }
		catch(Exception e1){
				return null;}
	}
	 
	/**
	 * Pads one line's tab layout before pasteXL splits it, using recursiveCount as the tab index
	 * to resume from across recursive calls. A line that already splits into 11 tokens is returned
	 * unchanged. So is a line with no adjacent tabs, no tab at index 0 and something after its
	 * first tab.
	 */
	public String returnXLStr(int[] tabArr, String excelStr){
	 
		String subStr1 = "", subStr2 = "", emptyStr ="";
		String ExcelStr = excelStr;
		int i = recursiveCount;
		try{
			StringTokenizer chkCount = new StringTokenizer(ExcelStr, "\t");
			if (chkCount.countTokens() == 11){
				return ExcelStr;
			}
			else{
					for (int j = 0; j < tabArr.length - 1; j++) {
						int k = j + 1;
						if (tabArr[k] == tabArr[j] + 1) {
							Recrsncnt++;
						}
					}
					
					// Recrsncnt counts adjacent tab pairs; a non-zero count forces the walk below.
					if ((Recrsncnt == 0) && (tabArr[0] != 0)
							&& !ExcelStr.substring(tabArr[0] + 1,
										ExcelStr.length()).trim().equals("")) { 
						return ExcelStr;
					}
					else{
							while ((recursiveCount < tabArr.length) && i+1 <= tabArr.length){
								// At the last tab, if only whitespace follows it, one more tab is
								// inserted before it so the trailing empty cell survives
								// splitting: "A\t" becomes "A\t\t", which pasteXL turns into "A"
								// and "".
								if (i + 1 == tabArr.length) {
									subStr1 = ExcelStr.substring(0, tabArr[i]);
									subStr2 = ExcelStr.substring(tabArr[i],
																ExcelStr.length());
									if (ExcelStr.substring(tabArr[i] + 1, ExcelStr.length()).trim().equals("")) {
										ExcelStr = subStr1 + "\t" + emptyStr + subStr2;
									}
									recursiveCount += 2;
									i = recursiveCount;
									break;
								}
								
								else if (tabArr[i] == 0) {
									// This case and the adjacent-tab case rebuild the line,
									// refresh the tab positions and recurse with recursiveCount
									// advanced by one; the recursive result replaces the line.
									subStr1 = emptyStr;
									subStr2 = ExcelStr.substring(tabArr[i], ExcelStr.length());
									ExcelStr = subStr1 + subStr2;
									tabArr = getTABSpaceArr(ExcelStr);
									recursiveCount++;
									i = recursiveCount;
									ExcelStr = returnXLStr(tabArr, ExcelStr);
									break;
								}
								
								else if (tabArr[i + 1] == tabArr[i] + 1) {
									subStr1 = ExcelStr.substring(0, tabArr[i + 1]);
									subStr2 = ExcelStr.substring(tabArr[i + 1], ExcelStr.length());
									ExcelStr = subStr1 + emptyStr + subStr2;
									tabArr = getTABSpaceArr(ExcelStr);
									recursiveCount++;
									i = recursiveCount;
									ExcelStr = returnXLStr(tabArr, ExcelStr);
									break;
								}
								else{
										recursiveCount++;
										i = recursiveCount;
									}
							}
							// Reset so that returnXLRows starts the next line's walk at its first
							// tab.
							recursiveCount = 0;
							return ExcelStr;
					}
			}
		}
		catch(Exception e1){
			e1.printStackTrace();
			return null;}
	}
	
	/**
	 * Blanks the selected cells and writes each layout's defaults: the placeholder in columns 6 to
	 * 9, except in the unorganised layout where they become empty, and the placeholder in
	 * unorganised column 4. A selection that includes the serial column blanks every other column
	 * of each selected row.
	 */
	public void deleteCell(){
    	
    	deleteFlag = true;
		try{
			jTableSubDetails.getSelectedRow();
			if (jTableSubDetails.getSelectedRowCount() >= 1){
					// copyOrCut(false) sizes selectedData to the selected rows, which bounds the
					// loop in the cell branch. The snapshot is cleared again at the end, so a
					// paste after a delete writes nothing.
					copyOrCut(false);
				
				int[] rowDeleted = jTableSubDetails.getSelectedRows(); 
				int[] ColDeleted = jTableSubDetails.getSelectedColumns(); 
				int selCol = jTableSubDetails.getSelectedColumn();
				
				if(selCol == 0)
				{
					for (int i = 0; i < rowDeleted.length; i++){
						for (int j = 1; j < jTableSubDetails.getColumnCount(); j++){
							model.setValueAt("", rowDeleted[i], j);
							if( j == 6 || j == 7 || j == 8 || j == 9)
							{
							
								if(!FPU.user.equals(FPUConstants.UNORGANISED_SECTOR))
									model.setValueAt("--Select--", rowDeleted[i], j);
								else
									model.setValueAt("", rowDeleted[i], j);
							}
							else if(j == 4 && FPU.user.equals(FPUConstants.UNORGANISED_SECTOR))
								model.setValueAt("--Select--", rowDeleted[i], j);
						}
						model.fireTableRowsUpdated(rowDeleted[i], rowDeleted[i]);
				   }
				}else
				{
					for(int i = 0; i < selectedData.size(); i++)
					{
						// The cell branch blanks as many columns as are selected, starting at the
						// lead selected column; column 0 is never written.
						for (int j = selCol; j < ColDeleted.length+selCol; j++){
							if(j!= 0)
							{
								model.setValueAt("", rowDeleted[i], j);
								if( j == 6 || j == 7 || j == 8 || j == 9)
								{
								
									if(!FPU.user.equals(FPUConstants.UNORGANISED_SECTOR))
										model.setValueAt("--Select--", rowDeleted[i], j);
									else
										model.setValueAt("", rowDeleted[i], j);
								}
								else if(j == 4 && FPU.user.equals(FPUConstants.UNORGANISED_SECTOR))
									model.setValueAt("--Select--", rowDeleted[i], j);
							}
						}
						model.fireTableRowsUpdated(rowDeleted[i], rowDeleted[i]);
				   }
				}	
			}
			// The snapshot is cleared even when no row was selected; exceptions from a missing
			// selection or model are ignored.
			selectedData.clear();
			
		}catch(NullPointerException e){  }
		catch(Exception e1){}
    }
	
	/**
	 * Does nothing until saveFocus has stored a non-negative row and column; the stored pair is
	 * passed to contains and getComponentAt, with (0, 0) as the fallback.
	 */
	public void setFocus(){
		
		if((selColFocus >= 0) && (selRowFocus >= 0)){
			if(jTableSubDetails.contains(selRowFocus, selColFocus))
				jTableSubDetails.getComponentAt(selRowFocus, selColFocus).requestFocus();
			else
				jTableSubDetails.getComponentAt(0, 0).requestFocus();
		}
	}
	
	/**
	 * Records the current lead selection for setFocus; -1 values keep setFocus inactive.
	 */
	public void saveFocus(){
		selColFocus = jTableSubDetails.getSelectedColumn();
		selRowFocus = jTableSubDetails.getSelectedRow();
	 
	}
	
	/**
	 * Recomputes the grand totals and the per-registration totals from the table. Each row with a
	 * filled column 1 counts into susc_number, and the row at the same position in filledRws
	 * supplies the registration key and amounts; rows with a blank column 1 have it set to null.
	 * Any exception (an invalid decimal, a non-String cell, or filledRws shorter than the table)
	 * ends the loop and keeps partial totals.
	 */
	public void findDDOs(int[] filledRws){
		String DDO = "";
		int cnt = 0;
		boolean flagFound = false;
		DDOCount = 0;
		BigDecimal subAmt1 = new BigDecimal("0");
		BigDecimal subAmt2 = new BigDecimal("0");
		BigDecimal ddoAmt1 = new BigDecimal("0");
		BigDecimal ddoAmt2 = new BigDecimal("0");
		int subCnt = 0;
		TotCtlAmt1 = new BigDecimal("0.00");
		TotCtlAmt2 = new BigDecimal("0.00");
		MapDDOAmt.clear();
		
		try{
		
		
		int filledNo = FPU.fpu.panelSubDet.actualRowsFilled(filledRws);
		System.out.println("Inside SUBPANEL filledNO:"+filledNo);	
		int t = model.getRowCount();
		System.out.println("t is"+t);
		
		System.out.println("filledRws.length="+filledRws.length);
		for(int i = 0; i < t; i++){
			susc_number = 0;
		}

		
		for (int i = 0; i < t; i++){
			if(model.getValueAt(i, 1) != null && !(model.getValueAt(i, 1).toString().trim().equals("")))
			{
				susc_number++;
				
				if(model.getValueAt(filledRws[i], 1) != null && !(model.getValueAt(filledRws[i], 1).toString().trim().equals(""))){
			
					DDO = (String) model.getValueAt(filledRws[i], 1);
					subAmt1 = new BigDecimal("0.00");
					subAmt2 = new BigDecimal("0.00");
					
					// Organised and corporate amounts are in columns 4 and 5, unorganised ones in
					// columns 5 and 6.
					if (!FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)){
						
						//**CHECKING IF ITS NULL FOR THAT PARTICULAR ROW**//
						if (model.getValueAt(filledRws[i], 4) != null && !(((String)model.getValueAt(filledRws[i], 4)).trim()).equals("")){
							TotCtlAmt1 = TotCtlAmt1.add(new BigDecimal((String)model.getValueAt(filledRws[i],  4)));
							subAmt1 = subAmt1.add(new BigDecimal((String)model.getValueAt(filledRws[i],  4)));
						}
						
						//**CHECKING IF ITS NULL FOR THAT PARTICULAR ROW**//
						if (model.getValueAt(filledRws[i], 5) != null && !(((String)model.getValueAt(filledRws[i], 5)).trim()).equals("")){
							TotCtlAmt2 = TotCtlAmt2.add(new BigDecimal((String)model.getValueAt(filledRws[i], 5)));
							subAmt2 = subAmt2.add(new BigDecimal((String)model.getValueAt(filledRws[i], 5)));
						}
					}
					else{
						if (model.getValueAt(filledRws[i], 5) != null && !(((String)model.getValueAt(filledRws[i], 5)).trim()).equals("")){
							TotCtlAmt1 = TotCtlAmt1.add(new BigDecimal((String)model.getValueAt(filledRws[i],  5)));	
							subAmt1 = subAmt1.add(new BigDecimal((String)model.getValueAt(filledRws[i],  5)));
						}
						if (model.getValueAt(filledRws[i], 6) != null && !(((String)model.getValueAt(filledRws[i], 6)).trim()).equals("")){
							TotCtlAmt2 = TotCtlAmt2.add(new BigDecimal((String)model.getValueAt(filledRws[i],  6)));
							subAmt2 = subAmt2.add(new BigDecimal((String)model.getValueAt(filledRws[i],  6)));
						}
					}
					
					// map value is "amount1^amount2^subscriberCount"
					if (MapDDOAmt.containsKey(DDO)){
						// Two rows with key X and amounts (100.00, 50.00) and (200.00, 25.00)
						// leave X mapped to "300.00^75.00^2". A stored value that doesn't split
						// into three parts is left as it is.
						String ddoInfo = "";
						ddoInfo = (String)MapDDOAmt.get(DDO);
						StringTokenizer infoTok = new StringTokenizer(ddoInfo, "^");
						if (infoTok.countTokens() == 3){
							ddoAmt1 = new BigDecimal(infoTok.nextToken());
							ddoAmt1 = ddoAmt1.add(subAmt1);
							ddoAmt2 = new BigDecimal(infoTok.nextToken());
							ddoAmt2 = ddoAmt2.add(subAmt2);
							subCnt = Integer.parseInt(infoTok.nextToken());
							subCnt++;
							MapDDOAmt.put(DDO, ddoAmt1.toString() + "^" + ddoAmt2.toString() + "^" + subCnt);
						}
					}
					else{
						MapDDOAmt.put(DDO, subAmt1.toString() + "^" + subAmt2.toString() + "^" + 1 );
					}
				}
			}
			else{
				model.setValueAt(null,i,1);
			}
		}
		}catch(Exception e){
		e.printStackTrace();}
	}
	
	/**
	 * Moves the current error cell into prevErrRow and prevErrCol before recording the new one.
	 */
	public void setErrorAt(int row, int col){
		System.out.println("Row & Column are: "+row+" "+col);
		prevErrRow = errRow;
		prevErrCol = errCol;
		
		errRow = row;
		errCol = col;
		
		System.out.println("come here1..");
		if((prevErrRow != -1) && (prevErrCol != -1)){
			System.out.println("come here2..");
			System.out.println("come here3..");
		}
		System.out.println("come here4..");
	}
	
	/**
	 * Clears the error only if the given cell is the one recorded, so clearing an older cell does
	 * not hide a newer error.
	 */
	public void setNoErrorAt(int row, int col){
		if(errRow == row && errCol == col){
			errRow = -1; errCol = -1;
		}
	}
	
	/**
	 * The column argument is overridden to 1. Only type "O" is checked, and it fails on a null
	 * value or one that checkTan flags. Any other type passes, and every passing call clears a
	 * matching recorded error through FPU.fpu.setNoErrorAt.
	 */
	public boolean validate_TAN(Object tabval, String Typ, int tabrow, int tabcol){   //start of validate_TAN
		String tan = "";
		boolean gStatusTAN = true;
		tabcol = 1;
	if(Typ.trim().equals("O"))
	{
			if (tabval == null){
				pointToCell("TAN must Not be NULL", tabrow, tabcol);
				FPU.fpu.setErrorAt(tabrow, tabcol);
				return false;
			}
				else{
					tan = tabval.toString().trim();
					gStatusTAN = checkTan(tan);
					if(gStatusTAN){
						pointToCell("Invalid TAN", tabrow, tabcol);
						FPU.fpu.setErrorAt(tabrow, tabcol);
						return false;
					}
					
				}
	}
			FPU.fpu.setNoErrorAt(tabrow, tabcol);
					return true;
}	//end of validate_TAN
	
	/**
	 * Reports errors at column 2 whatever column is passed; a null or blank value, or one that
	 * checkPRAN rejects, fails.
	 */
	public boolean validate_PRAN(Object tabval, int tabrow, int tabcol){   //start of validate_PRAN
			String pran = ""; 
			tabcol = 2;
			
			if (tabval == null || tabval.toString().trim().equals(""))
			{
				pointToCell("PRAN must Not be NULL", tabrow, tabcol);
				FPU.fpu.setErrorAt(tabrow, tabcol);
				return false;
			}
			
				pran = tabval.toString().trim();
				if(!checkPRAN(pran))
				{
					pointToCell("Invalid PRAN", tabrow, tabcol);
					FPU.fpu.setErrorAt(tabrow, tabcol);
					return false;
				}
				else
				{
					return true;
				}
				
	}	
				
	/**
	 * Errors are reported at column 6. For tiers other than 2 the value must pass isCorrectAmt;
	 * for tier 2 it must be blank.
	 */
	public boolean validate_ContAmt(Object tabval, int tabrow, int tabcol, int tier){
		
		tabcol = 6;
			if(tier != 2)
			{
				if (!isCorrectAmt(tabval.toString())){
					pointToCell("Invalid Amount", tabrow, tabcol);
					FPU.fpu.setErrorAt(tabrow, tabcol);
					
					return false;
				}
			}
			else{
					if(tabval.toString().trim() != null && !tabval.toString().trim().equals("")){
						pointToCell("Invalid Tier2 Amount", tabrow, tabcol);
						FPU.fpu.setErrorAt(tabrow, tabcol);
						return false;
					}
				}
			return true;
	} //end of validate_ContAmt
	
	/**
	 * A pay month must be non-blank and not the "--Select--" placeholder; errors point to column
	 * 6.
	 */
	public boolean validate_PayMonth(Object tabval, int tabrow, int tabcol){
		
		tabcol = 6;
		if(tabval.toString().trim() != null && !tabval.toString().trim().equals("") && !tabval.toString().trim().equals("--Select--"))
			return true;
		else{
			pointToCell("Invalid Pay Month", tabrow, tabcol);
			FPU.fpu.setErrorAt(tabrow, tabcol);
			return false;
		}
	}
	
	/**
	 * Same rule for the pay year, with errors reported at column 7.
	 */
	public boolean validate_PayYear(Object tabval, int tabrow, int tabcol){
		
		tabcol = 7;
		if(tabval.toString().trim() != null && !tabval.toString().trim().equals("") && !tabval.toString().trim().equals("--Select--"))
			return true;
		else{
			pointToCell("Invalid Pay Year", tabrow, tabcol);
			FPU.fpu.setErrorAt(tabrow, tabcol);
			return false;
		}
	}
	
	/**
	 * Only the exact trimmed upper-case texts "REGULAR" and "ARREARS" pass; errors point to column
	 * 8.
	 */
	public boolean validate_ContType(Object tabval, int tabrow, int tabcol){
		
		tabcol = 8;
		if(tabval.toString().trim() != null && (tabval.toString().trim().equals("REGULAR") || tabval.toString().trim().equals("ARREARS")))
		{
			return true;
		}
		else{
				pointToCell("Invalid Contribution Type", tabrow, tabcol);
				FPU.fpu.setErrorAt(tabrow, tabcol);
				return false;
			}
	} //end of validate
	
	/**
	 * A remark is required only when the contribution type is "ARREARS"; errors point to column 9.
	 */
	public boolean validate_Remarks(Object tabval, int tabrow, int tabcol, Object contType){
		
		tabcol = 9;
		System.out.println("Contribution Type is: "+contType.toString());
		if(contType.toString() != null && contType.toString().trim().equals("ARREARS") && (tabval.toString().trim() == null || tabval.toString().trim().equals("")))
		{
			pointToCell("Remarks Column cannot be empty", tabrow, tabcol);
			FPU.fpu.setErrorAt(tabrow, tabcol);
			return false;
		}
		return true;
	} //end of validate
	
	/**
	 * Builds the message from a 1-based row and the column index as given, which equals the number
	 * shown in the column header, e.g. "Invalid PRAN at row : 4 and col : 2" for row index 3. It
	 * then switches FPU.TabFPU to index 1, shows the message and scrolls toward the cell.
	 */
	public void pointToCell(String msg, int tabrow, int tabcol){
		String message = msg +" at row : "+(tabrow+ 1)+" and col : "+tabcol;
		FPU.TabFPU.setSelectedIndex(1);
		FPU.getMessage(message);
		// Passes the row minus one; scrollToVisible adds the one back when setting errRow, so
		// errRow ends as the original row index.
		scrollToVisible(jTableSubDetails, tabrow - 1, tabcol);
	}
	
	/**
	 * Scrolls by estimated pixel positions, not table geometry. It first jumps to the top-left
	 * with a rectangle far into negative space. It then targets column*77 and row*20.25 for
	 * columns below 7, or column*100000 for later columns so the view goes to the far right. Row
	 * index 9 and column 4 give about (308, 182), offset by the view position captured in
	 * initializeComponent. The rect field is reused, so its earlier bounds are lost.
	 */
	public void scrollToVisible(JTable table, int rowIndex, int vColIndex){
		try{
			rect.setFrame(-1000000, -1000000, -3, -3);
			viewport.scrollRectToVisible(rect);
			int ptnowx = pt.x;
			int ptnowy = pt.y;
			
			if(vColIndex<7){
			rect.setFrame(vColIndex * 77, rowIndex * 20.25, -3, -3);
			int ptnowx1 = rect.x;
			int ptnowy1 = rect.y;
			rect.setLocation(ptnowx1-pt.x, ptnowy1-pt.y);
			viewport.scrollRectToVisible(rect);
			errRow = rowIndex + 1;
			errCol = vColIndex;
			}
			else{
			rect.setFrame(vColIndex * 100000, rowIndex * 20.25, -3, -3);
			int ptnowx1 = rect.x;
			int ptnowy1 = rect.y;
			rect.setLocation(ptnowx1-pt.x, ptnowy1-pt.y);
			viewport.scrollRectToVisible(rect);
			errRow = rowIndex + 1;
			errCol = vColIndex;			
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	//returns true when the TAN is invalid
	public boolean checkTan(String tan){
		// Requires exactly ten characters: a three-letter prefix listed in TBAF_TAN_RCC, an
		// upper-case letter or a digit, five digits and a final letter. The five digits modulo 7
		// pick the expected final letter from A to G: "12345" gives 12345 % 7 = 4, so the tenth
		// character must be E.
		tan = tan.toUpperCase();
		int i;
		if(tan.trim() == "tan"){
			return false;
		}
		if(tan.trim().length() != 10){
			return true;
		}
		
		String subtan = tan.substring(0, 3);
		String midSubtan = tan.substring(4, 9);
		String endSubtan = tan.substring(9, 10);
		
		int rccFlag = 0, localR = 0;
		
		for (localR = 0; localR < FPUConstants.TBAF_TAN_RCC.length; localR++) {
			if (subtan.equals(FPUConstants.TBAF_TAN_RCC[localR])) {
				rccFlag = 1;
				break;
			}
		}
		
		if(rccFlag == 0){
			return true;
		}

		for (i = 0; i < 3; i++) {
			// 65 to 90 are the ASCII codes of A to Z, so this rejects anything but upper-case
			// letters.
			if( subtan.charAt(i) <= 64 || subtan.charAt(i) >= 91 ) {
				return true;
			}
		}
		if(Character.isLetterOrDigit(tan.charAt(3)) == false){
			return true;
		}
		
		if(Character.isLetter(tan.charAt(3)) && (tan.charAt(3) <= 64 || tan.charAt(3) >= 91)){
			return true;
		}
		
		for (i = 0; i < 5; i++) {
			// 48 to 57 are the codes of 0 to 9.
			if (midSubtan.charAt(i) <= 47 || midSubtan.charAt(i) >= 58) {
				return true;
			}
		}

		int checkBit = (Integer.parseInt(midSubtan)) % 7;
		if (checkBit == 0 && (endSubtan.charAt(0) != 'A')){
			return true;
		}
		if (checkBit == 1 && (endSubtan.charAt(0) != 'B')){
			return true;
		}
		if (checkBit == 2 && endSubtan.charAt(0) != 'C'){
		return true;
		}
		if (checkBit == 3 && endSubtan.charAt(0) != 'D'){
			return true;
		}
		if (checkBit == 4 && endSubtan.charAt(0) != 'E'){
			return true;
		}
		if (checkBit == 5 && endSubtan.charAt(0) != 'F'){
			return true;
		}
		if (checkBit == 6 && endSubtan.charAt(0) != 'G'){
			return true;
		}
		return false;
	}
	
	/**
	 * Returns true only for a value of 12 characters after trimming that
	 * NCRMod11Algorithm.isValidNumber accepts.
	 */
	public boolean checkPRAN(String pran){
		
		if(pran.trim().length() != 12){
			return false;
		}
		if (!NCRMod11Algorithm.isValidNumber(pran)){
			return false;
		}
		
		return true;
		
	}

	/**
	 * Returns true for an unsigned decimal made of digits with at most one dot. Blank passes only
	 * in the corporate layout. With a dot, at most two characters may follow it: "12.50" passes;
	 * "12." and "12.500" fail; a dot at index 19 fails; "12.5" passes and leaves 12.5 in amount.
	 * Without a dot, the value must parse as a non-negative float.
	 */
	public boolean isCorrectAmt(String field){
		
		amount = null;
		int dotCount = 0;
		if(FPU.user.equals(FPUConstants.CORPORATE_SECTOR)){
			if(field.trim() == "" || field.trim().length() == 0)
			return true;
		}
		if((field.trim() == "") || (field.trim().length() == 0))
		return false;
		
		// The first pass rejects any character other than a digit or a dot, and rejects a second
		// dot.
		for (int k = 0; k < field.length(); k++) {
			
			System.out.println("field.charAt(k)"+(int)field.charAt(k));
			
			if ((field.charAt(k) <= 47) || (field.charAt(k) >= 58)) {
                //Need to allow only '.' for Amount Col.
            	if(field.charAt(k) == '.')
            	{
            		++dotCount;
            		if( dotCount > 1 )
            			return false;
            	}
            	else
            		return false;
            }
        }
		
		for (int i = 0; i < field.length(); i++) {
            if (((field.charAt(i) <= 47) || (field.charAt(i) >= 58)) &&(field.charAt(i) != '.') ) {
                return false;
            }
            else if (field.charAt(i) == '.') {
				boolean flag = true;
				System.out.println("{{{{{}}}}}" + i);
				
				if (i == 19)
					return false;
				try{
					// Any character at i+3 satisfies one side of this test, so three or more
					// characters after the dot make the result false.
					if(flag && field.charAt(i + 3) > 47 || field.charAt(i + 3) < 58)
						flag = false;
		        }catch(Exception e){flag = true;}
				try{
			        if(flag && field.charAt(i + 1) > 47 && field.charAt(i + 1) < 58)
			            flag = true;
		        }catch(Exception e){flag = false;}
				try{
		            if(flag && field.charAt(i + 2) > 47 && field.charAt(i + 2) < 58)
		                flag = true;
		        }catch(Exception e){
		            // Reaching past the end at i+2 means exactly one character follows the dot;
		            // the value is parsed and kept in amount for pasteXL.
		            amount = new BigDecimal(field);
		            System.out.println("amount="+ amount);
		            System.out.println("inside catch of i+2");
		            flag = true;
		        }
				return flag;
			}
        }
        // Only values without a dot get here.
        try{
            return !(Float.parseFloat(field.trim()) < 0);
        }
        catch(NumberFormatException nfe){
            return false;
        }
	}
	
}
