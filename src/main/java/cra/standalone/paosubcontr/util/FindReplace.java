/*
 * A modal Swing dialog with Find and Replace tabs that searches the cells of a JTable, either from
 * column 1 onward across every row or only inside a multi-cell selection, and steps through the
 * matches one at a time. The first Find Next scans the table once, stores each matching cell in
 * pos_Found and counts them in count. Each later click advances FindIndex and selects the next
 * stored cell, wrapping back to the first. The counters count and FindIndex and the flags
 * isFindClk and isSelArea are static, so they outlive a disposed dialog; closing it, changing the
 * search text, the tab pane gaining focus, or finishing Replace All clears them so the next click
 * rescans. Replace and Replace All rewrite matched text column by column, check the replacement
 * with SubCellPasteValidations, and put a column-specific fallback into the cell when it is
 * rejected.
 */
package cra.standalone.paosubcontr.util;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.InitialFocusSetter;
import cra.standalone.paosubcontr.celleditor.SubCellPasteValidations;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;

/**
 * Find/Replace dialog bound to one table and its DefaultTableModel; the handlers read and write
 * cells through both, so they must be set before any button is used.
 */
public class FindReplace extends JDialog {
    private JTabbedPane jTabbedPane_FindReplace;
    private JButton jButton_close;
    private JButton jButton2_FindNext;
    private JButton jButton3_Replace;
    private JButton jButton4_ReplaceAll;
    private JPanel contentPane;
    private JLabel jLabel_Find;
    private JLabel jLabel_replaceFind;
    private JLabel jLabel_Replace;
    private JTextField jTextField_Find;
    private JTextField jTextField_replaceFind;
    private JTextField jTextField_Replace;
    private JPanel jPanel_Find;
    /**
     * Compared against KeyEvent.VK_F and KeyEvent.VK_R when the dialog opens to choose the
     * starting tab; the initial -1 matches neither, which leaves the choice to mouse_whichTab.
     */
    private static int whichTab = -1;
    /**
     * Set from outside to "F" or "R" to open on the Find or the Replace tab; any other value, such
     * as the empty default, leaves the Find tab selected.
     */
    public static String mouse_whichTab = "";
    private JPanel jPanel_Replace;
    /**
     * Every Find Next appends the current search text here, and only the last two entries are
     * compared, to detect that the user typed something new.
     */
    private Vector prev_FindData;
    private DefaultTableModel model;
    private JTable jTableSubDetails;
    /**
     * Number of matches stored in pos_Found by the last scan; zero means no scan result is cached,
     * and Replace refuses to act.
     */
    private static int count = 0;
    /**
     * Index into pos_Found of the match selected last; Find Next increments it and setFocusOnCell
     * wraps it to 0 when it reaches count.
     */
    private static int FindIndex = 0;
    /**
     * True when the next Find Next must rescan the table; false once a scan found matches, so
     * later clicks only step through pos_Found.
     */
    protected static boolean isFindClk = true;
    private cell c;
    /**
     * Matching cells in scan order, row by row and then column by column; Replace and Replace All
     * work only on the cells listed here.
     */
    private Vector pos_Found;
    public static FindReplace grpuFindReplace = null;
    /**
     * Public coordinates of the match selected in area mode or row-selection mode, followed by a
     * fireTableCellUpdated on that cell; -1 means no match is held.
     */
    public static int FindRow = -1;
    public static int FindCol = -1;
    /**
     * Filled by FindReplaceArea from the table's current selection each time a scan is limited to
     * a block of cells.
     */
    private int[] selectedRows;
    private int[] selectedCols;
    private int selectedRowCount;
    private int selectedColCount;
    private Vector selectedData;
    private Vector data;
    /**
     * Text the whole-table and area scans compare against: uppercased when taken from the Find
     * tab, as typed when taken from the Replace tab.
     */
    private String srch_str;
    /**
     * True when the last scan covered only the selected block; setFocusOnCell and Replace then
     * keep the block selected and write to the selection anchor instead of the selected cell.
     */
    private static boolean isSelArea = false;

    /**
     * Shown when a scan finds no cell matching the search text.
     */
    String find_nothing = "FPU Could not find the data you are searching for...";


    /**
     * Leaves model and jTableSubDetails unset, so the search handlers have no table to work on.
     */
    public FindReplace() {
        prev_FindData = new Vector();
        pos_Found = new Vector();
        srch_str = null;
        selectedData = new Vector();
        initializeComponent();
        setVisible(true);
    }

    /**
     * The model and table are assigned before setVisible because the dialog is modal and
     * setVisible blocks until it is closed, so any later assignment would come too late for the
     * handlers.
     */
    public FindReplace(DefaultTableModel model, JTable table) {
        prev_FindData = new Vector();
        pos_Found = new Vector();
        srch_str = null;
        selectedData = new Vector();
        initializeComponent();
        this.model = model;
        jTableSubDetails = table;
        setVisible(true);
    }

    /**
     * Builds the two tabs, four buttons and three text fields with absolute bounds, wires every
     * listener, centres the dialog, and picks the starting tab and focus from whichTab and
     * mouse_whichTab.
     */
    private void initializeComponent() {
        Toolkit.getDefaultToolkit().getImage("icon/iconNSDL.gif");
        jTabbedPane_FindReplace = new JTabbedPane();
        jButton_close = new JButton();
        jButton2_FindNext = new JButton();
        jButton3_Replace = new JButton();
        jButton4_ReplaceAll = new JButton();
        contentPane = (JPanel) getContentPane();
        jLabel_Find = new JLabel();
        jLabel_replaceFind = new JLabel();
        jLabel_Replace = new JLabel();
        jTextField_Find = new JTextField();
        jTextField_Find.setDocument(new CutLength(75));
        jTextField_replaceFind = new JTextField();
        jTextField_replaceFind.setDocument(new CutLength(75));
        jTextField_Replace = new JTextField();
        jTextField_Replace.setDocument(new CutLength(75));
        jPanel_Find = new JPanel();
        jPanel_Replace = new JPanel();
        jTabbedPane_FindReplace.addTab(" Find ", jPanel_Find);
        jTabbedPane_FindReplace.addTab(" Replace ", jPanel_Replace);
        // Switching tabs copies the search text across so both "Find what" fields stay in step.
        jTabbedPane_FindReplace.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent changeevent) {
                jTabbedPane1_stateChanged(changeevent);
            }
        });
        jButton_close.setText("Close");
        jButton_close.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                jButton_close_actionPerformed(ae);
            }

        });
        jButton2_FindNext.setText("Find Next");
        jButton2_FindNext.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                jButton2_FindNext_actionPerformed(ae);
            }


        });
        jButton3_Replace.setText("Replace");
        jButton3_Replace.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                jButton3_Replace_actionPerformed(ae);
            }

        });
        jButton4_ReplaceAll.setText("Replace All");
        jButton4_ReplaceAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                jButton4_ReplaceAll_actionPerformed(ae);
            }

        });
        // A null layout means every child is placed by the fixed bounds given to addComponent.
        contentPane.setLayout(null);
        addComponent(contentPane, jTabbedPane_FindReplace, 5, 21, 460, 117);
        addComponent(contentPane, jButton_close, 360, 147, 83, 28);
        addComponent(contentPane, jButton2_FindNext, 244, 147, 91, 28);
        addComponent(contentPane, jButton3_Replace, 132, 147, 83, 28);
        addComponent(contentPane, jButton4_ReplaceAll, 11, 146, 102, 28);
        jLabel_Find.setText("Find what : ");
        jLabel_replaceFind.setText("Find what : ");
        jLabel_Replace.setText("Replace With : ");
        jTextField_Find.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                jTextField_Find_actionPerformed(ae);
            }

        });
        // Each time the tab pane gains focus the cached matches and counters are dropped, so the
        // next Find Next rescans with whatever text is in the field then.
        jTabbedPane_FindReplace.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent focusevent) {
                setVisible(true);
                isFindClk = true;
                c = null;
                pos_Found.clear();
                count = 0;
                FindIndex = 0;
            }


            public void focusLost(FocusEvent focusevent) {
            }
        });
        // In every text field, Escape clicks Close and Enter clicks Find Next; Enter in the
        // Replace With field also searches rather than replacing.
        jTextField_Find.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent keyevent) {
                if (keyevent.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    jButton_close.doClick();
                } else if (keyevent.getKeyCode() == KeyEvent.VK_ENTER) {
                    jButton2_FindNext.doClick();
                }
            }
        });
        jTextField_replaceFind.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent keyevent) {
                if (keyevent.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    jButton_close.doClick();
                } else if (keyevent.getKeyCode() == KeyEvent.VK_ENTER) {
                    jButton2_FindNext.doClick();
                }
            }
        });
        jTextField_Replace.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent keyevent) {
                if (keyevent.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    jButton_close.doClick();
                } else if (keyevent.getKeyCode() == KeyEvent.VK_ENTER) {
                    jButton2_FindNext.doClick();
                }
            }
        });
        // While the tab strip has focus, Ctrl+F selects the Find tab and Ctrl+R selects the
        // Replace tab, which triggers the change listener and its text copy.
        jTabbedPane_FindReplace.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent keyevent) {
                if (keyevent.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    jButton_close.doClick();
                } else if (keyevent.isControlDown()) {
                    if (keyevent.getKeyCode() == KeyEvent.VK_F) {
                        jTabbedPane_FindReplace.setSelectedIndex(0);
                    } else if (keyevent.getKeyCode() == KeyEvent.VK_R) {
                        jTabbedPane_FindReplace.setSelectedIndex(1);
                    }
                }
            }
        });
        // Escape pressed while this button or any of the other three buttons has focus clicks
        // Close; each listener is attached when its button gains focus.
        jButton2_FindNext.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent focusevent) {
                jButton2_FindNext.addKeyListener(new KeyAdapter() {
                    public void keyPressed(KeyEvent keyevent) {
                        if (keyevent.getKeyCode() == KeyEvent.VK_ESCAPE) {
                            jButton_close.doClick();
                        }
                    }
                });
            }


            public void focusLost(FocusEvent focusevent) {
            }
        });
        jButton3_Replace.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent focusevent) {
                jButton3_Replace.addKeyListener(new KeyAdapter() {
                    public void keyPressed(KeyEvent keyevent) {
                        if (keyevent.getKeyCode() == KeyEvent.VK_ESCAPE) {
                            jButton_close.doClick();
                        }
                    }
                });
            }


            public void focusLost(FocusEvent focusevent) {
            }
        });
        jButton4_ReplaceAll.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent focusevent) {
                jButton4_ReplaceAll.addKeyListener(new KeyAdapter() {
                    public void keyPressed(KeyEvent keyevent) {
                        if (keyevent.getKeyCode() == KeyEvent.VK_ESCAPE) {
                            jButton_close.doClick();
                        }
                    }
                });
            }


            public void focusLost(FocusEvent focusevent) {
            }
        });
        jButton_close.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent focusevent) {
                jButton_close.addKeyListener(new KeyAdapter() {
                    public void keyPressed(KeyEvent keyevent) {
                        if (keyevent.getKeyCode() == KeyEvent.VK_ESCAPE) {
                            jButton_close.doClick();
                        }
                    }
                });
            }


            public void focusLost(FocusEvent focusevent) {
            }
        });
        jPanel_Find.setLayout(null);
        jPanel_Find.setBorder(BorderFactory.createRaisedBevelBorder());
        addComponent(jPanel_Find, jLabel_Find, 7, 18, 75, 14);
        addComponent(jPanel_Find, jTextField_Find, 88, 18, 348, 22);
        jPanel_Replace.setLayout(null);
        jPanel_Replace.setBorder(BorderFactory.createRaisedBevelBorder());
        addComponent(jPanel_Replace, jLabel_replaceFind, 7, 18, 75, 25);
        addComponent(jPanel_Replace, jTextField_replaceFind, 95, 18, 348, 22);
        addComponent(jPanel_Replace, jLabel_Replace, 7, 48, 85, 25);
        addComponent(jPanel_Replace, jTextField_Replace, 95, 48, 348, 22);
        // Starts on the Find tab; showWhichTab at the end of setup may switch to Replace.
        jTabbedPane_FindReplace.setSelectedIndex(0);
        colorBlackFindReplace();
        setTitle("Find and Replace");
        setSize(new Dimension(473, 216));
        // Centre the dialog on the screen
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension size = getSize();
        screenSize.height = screenSize.height / 2;
        screenSize.width = screenSize.width / 2;
        size.height = size.height / 2;
        size.width = size.width / 2;
        // For a 1366x768 screen and the 473x216 dialog, the halves are 683x384 and 236x108, so the
        // dialog is placed at x = 447, y = 276.
        int y = screenSize.height - size.height;
        int x = screenSize.width - size.width;
        // A VK_F key code or an "F" mouse flag gives the Find field first focus, and a VK_R key
        // code or an "R" flag gives the Replace tab's find field first focus.
        if (whichTab == KeyEvent.VK_F || mouse_whichTab.equals("F")) {
            InitialFocusSetter.setInitialFocus(this, jTextField_Find);
        }
        if (whichTab == KeyEvent.VK_R || mouse_whichTab.equals("R")) {
            InitialFocusSetter.setInitialFocus(this, jTextField_replaceFind);
        }
        setLocation(x, y);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setResizable(false);
        // Being modal, the setVisible call in the constructors blocks the caller until the dialog
        // is disposed.
        setModal(true);
        showWhichTab();
    }

    public void colorBlackFindReplace() {
        jLabel_Find.setForeground(Color.black.darker());
        jLabel_replaceFind.setForeground(Color.black.darker());
        jLabel_Replace.setForeground(Color.black.darker());
    }

    /**
     * The key code is tested before the mouse flag, so whichTab wins when both are set; if neither
     * matches, the tab and focus stay as they are.
     */
    public void showWhichTab() {
        if (whichTab == KeyEvent.VK_F || mouse_whichTab.equals("F")) {
            jTabbedPane_FindReplace.setSelectedIndex(0);
            jTextField_Find.requestFocus();
        } else if (whichTab == KeyEvent.VK_R || mouse_whichTab.equals("R")) {
            jTabbedPane_FindReplace.setSelectedIndex(1);
            jTextField_replaceFind.requestFocus();
        }
    }

    /**
     * The focus request is queued with invokeLater so it runs after the events raised by the tab
     * switch, including the change listener's own focus request.
     */
    public void showFindTAB() {
        jTabbedPane_FindReplace.setSelectedIndex(0);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                jTextField_Find.requestFocus();
            }

        });
    }

    /**
     * Same as showFindTAB for the Replace tab, with focus going to its "Find what" field.
     */
    public void showReplaceTAB() {
        jTabbedPane_FindReplace.setSelectedIndex(1);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                jTextField_replaceFind.requestFocus();
            }

        });
    }

    /**
     * Needed because the containers use a null layout: without explicit bounds a component would
     * have zero size and not show.
     */
    private void addComponent(Container container, Component component, int x, int y,
                              int width, int height) {
        component.setBounds(x, y, width, height);
        container.add(component);
    }


    /**
     * When Find is shown it takes the Replace tab's search text; when Replace is shown it takes
     * the Find tab's text, and the replace buttons are enabled only if an earlier scan left
     * matches in count.
     */
    private void jTabbedPane1_stateChanged(ChangeEvent changeevent) {
        if (jTabbedPane_FindReplace.getSelectedIndex() == 0) {
            jTextField_Find.requestFocus();
            jTextField_Find.setText(jTextField_replaceFind.getText());
        } else {
            jTextField_replaceFind.setText(jTextField_Find.getText());
            jTextField_Replace.setText(jTextField_Replace.getText());
            jTextField_replaceFind.requestFocus();
            if (count > 0) {
                jButton3_Replace.setEnabled(true);
                jButton4_ReplaceAll.setEnabled(true);
            }
        }
    }

    /**
     * The static search state outlives this dialog, so it is reset here before dispose; otherwise
     * the next dialog would step through stale matches instead of scanning.
     */
    private void jButton_close_actionPerformed(ActionEvent actionevent) {
        isFindClk = true;
        c = null;
        pos_Found.clear();
        count = 0;
        FindIndex = 0;
        FindRow = -1;
        FindCol = -1;
        dispose();
    }

    /**
     * First call after a reset scans the table or the selected block and selects the first match;
     * later calls with the same text select the next stored match, wrapping after the last.
     */
    private void jButton2_FindNext_actionPerformed(ActionEvent actionevent) {
        if (jTabbedPane_FindReplace.getSelectedIndex() == 0) {
            prev_FindData.addElement(jTextField_Find.getText());
        } else {
            prev_FindData.addElement(jTextField_replaceFind.getText());
        }
        System.out.println("jTextField_replaceFind.getText()" + jTextField_replaceFind.getText());
        // A changed search text restarts the search from scratch
        if (prev_FindData.size() > 1) {
            // Searching "ab" and then "abc" resets and rescans; searching "ab" twice in a row
            // keeps the stored matches and steps to the next one.
            if (!prev_FindData.elementAt(prev_FindData.size() - 1).toString().equals(prev_FindData.elementAt(prev_FindData.size() - 2).toString())) {
                isFindClk = true;
                c = null;
                pos_Found.clear();
                count = 0;
                FindIndex = 0;
            }
        }
        if (isFindClk) {
            int row = 0;
            int col = 1;
            System.out.println("column: " + jTableSubDetails.getSelectedColumn());
            System.out.println("srch_str" + srch_str);
            System.out.println("I am here 2");
            // Uppercasing on the Find tab does not change the result, since every comparison below
            // goes through equalsIgnoreCase or chk_substring, which uppercases both sides.
            if (jTabbedPane_FindReplace.getSelectedIndex() == 0) {
                srch_str = jTextField_Find.getText().toUpperCase();
            } else {
                srch_str = jTextField_replaceFind.getText();
            }
            selectedRowCount = jTableSubDetails.getSelectedRowCount();
            selectedColCount = jTableSubDetails.getSelectedColumnCount();
            // A single selected cell, or no selection at all, where both counts are 0, searches
            // the whole table; a larger selection limits the scan to that block through
            // FindReplaceArea.
            if (selectedRowCount <= 1 && selectedColCount <= 1) {
                isSelArea = false;
                for (row = 0; row < jTableSubDetails.getRowCount(); row++) {
                    // Column indexes start at 1, so column 0 is never searched.
                    for (col = 1; col < jTableSubDetails.getColumnCount(); col++) {
                        // An empty search text matches cells that are null or hold an empty string
                        // instead of matching every cell.
                        if (srch_str.equals("")) {
                            if (jTableSubDetails.getValueAt(row, col) == null || jTableSubDetails.getValueAt(row, col).toString().equals("")) {
                                c = new cell(row, col);
                                pos_Found.add(count, c);
                                count++;
                            }
                        } else if (jTableSubDetails.getValueAt(row, col) != null && (jTableSubDetails.
                                getValueAt(row, col).toString().equalsIgnoreCase(srch_str)
                                || chk_substring(srch_str, row, col))) {
                            System.out.println("?????????????here???????????????????");
                            System.out.println("jTableSubDetails.getValueAt(row, col).toString()" + jTableSubDetails.getValueAt(row, col).toString());
                            c = new cell(row, col);
                            pos_Found.add(count, c);
                            count++;
                        }
                    }
                }
            } else {
                FindReplaceArea();
            }
            // With matches found, the replace buttons are enabled only on the Replace tab, and the
            // first stored match is selected.
            if (count != 0) {
                if (jTabbedPane_FindReplace.getSelectedIndex() != 0) {
                    jButton3_Replace.setEnabled(true);
                    jButton4_ReplaceAll.setEnabled(true);
                }
                setFocusOnCell(pos_Found, 0);
            } else if (count == 0) {
                FpuUtil.getMessageDlg(find_nothing);
                return;
            }
            // Cleared only after a successful scan, switching later clicks to stepping through
            // pos_Found.
            isFindClk = false;
        } else {
            // Stepping mode: for 3 matches, FindIndex goes 1, 2, then 3, which setFocusOnCell
            // turns back into 0, the first match.
            FindIndex++;
            setFocusOnCell(pos_Found, FindIndex);
        }
    }

    /**
     * Case-insensitive "contains" test on the cell's string form; for a cell "Net Amount", the
     * text "amo" gives true. Callers check the cell for null first, since toString is called on
     * it.
     */
    public boolean chk_substring(String srch_str, int row, int col) {
        String table_data = jTableSubDetails.getValueAt(row, col).toString();
        if (table_data.toUpperCase().indexOf(srch_str.toUpperCase()) != -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a cell's new value for a partial match: it finds the search text ignoring case, takes
     * the cell's own spelling of that span and hands it with the replacement to
     * FpuUtil.replaceFirst; with no match at all it returns the replacement text alone.
     */
    public String return_NewString(String str_find, String str_replace, int row, int col) {
        String cellData = jTableSubDetails.getValueAt(row, col).toString();
        String cell_l = cellData.toLowerCase();
        String cell_u = cellData.toUpperCase();
        String find = str_find;
        String find_l = find.toLowerCase();
        String find_u = find.toUpperCase();
        String repalce = str_replace;
        // The lowercase search runs first, and the uppercase search is consulted only if it fails.
        int pos = cell_l.indexOf(find_l);
        int pos1 = cell_u.indexOf(find_u);
        if (pos >= 0) {
            if (cell_l.regionMatches(true, pos, find_l, 0, find_l.length())) {
                // For a cell "GROSS total" and search text "TOTAL", pos is 6 and the span passed
                // on is "total", in the cell's own case.
                return FpuUtil.replaceFirst(cellData, cellData.substring(pos, pos + find.length()), repalce);
            } else {
                return str_replace;
            }
        }
        if (pos1 >= 0) {
            if (cell_u.regionMatches(true, pos1, find_u, 0, find_u.length())) {
                return FpuUtil.replaceFirst(cellData, cellData.substring(pos1, pos1 + find.length()), repalce);
            } else {
                return str_replace;
            }
        } else {
            // No occurrence in either case: the whole cell is to be overwritten with the
            // replacement text.
            return str_replace;
        }
    }


    /**
     * Selects the clkCnt-th stored match; an index equal to count wraps to 0 and also resets
     * FindIndex, so with 4 matches the fifth click lands on the first again.
     */
    public void setFocusOnCell(Vector getCell, int clkCnt) {
        // Wrap around to the first match after the last one
        if (clkCnt == count) {
            FindIndex = 0;
            clkCnt = FindIndex;
        }
        cell targetCell = null;
        targetCell = (cell) getCell.elementAt(clkCnt);
        // Area mode: changeSelection with both flags true extends from the anchor instead of
        // replacing the selection, so the searched block stays selected while the match is marked
        // through FindRow and FindCol.
        if (isSelArea) {
            jTableSubDetails.changeSelection(targetCell.getRow(targetCell), targetCell.getCol(targetCell), true, true);
            FindRow = targetCell.getRow(targetCell);
            FindCol = targetCell.getCol(targetCell);
            model.fireTableCellUpdated(FindRow, FindCol);
            jTableSubDetails.repaint();
        } else if (FPU.fpu.panelSubDet.rowIsSelected) {
            jTableSubDetails.changeSelection(targetCell.getRow(targetCell), targetCell.getCol(targetCell), false, false);
            jTableSubDetails.setRowSelectionAllowed(false);
            jTableSubDetails.setCellSelectionEnabled(true);
            FindRow = targetCell.getRow(targetCell);
            FindCol = targetCell.getCol(targetCell);
            model.fireTableCellUpdated(FindRow, FindCol);
            jTableSubDetails.repaint();
        } else {
            FindRow = -1;
            FindCol = -1;
            FPU.fpu.panelSubDet.errRow = -1;
            FPU.fpu.panelSubDet.errCol = -1;
            jTableSubDetails.changeSelection(targetCell.getRow(targetCell), targetCell.getCol(targetCell), false, false);
        }
        jTableSubDetails.repaint();
    }

    /**
     * Replaces the text in the currently selected cell, which Find Next placed on a match, and
     * then moves to the next match; it acts only if some stored cell still contains the search
     * text.
     */
    private void jButton3_Replace_actionPerformed(ActionEvent actionevent) {
        boolean isDataPresent = false;
        boolean isSubString = false;
        cell targetCell = null;
        // Without a prior successful scan there is nothing to replace; the state is reset and a
        // message shown.
        if (count == 0) {
            isFindClk = true;
            c = null;
            pos_Found.clear();
            count = 0;
            FindIndex = 0;
            FpuUtil.getMessageDlg("FPU cannot find any match ! ");
            return;
        }
        // Finds the first stored cell that still contains the search text, skipping cells already
        // changed by earlier replacements and cells that are now null.
        for (int i = 0; i < pos_Found.size(); i++) {
            targetCell = (cell) pos_Found.elementAt(i);
            String targetData = "";
            if (model.getValueAt(targetCell.getRow(targetCell), targetCell.getCol(targetCell)) == null) {
                continue;
            }
            targetData = model.getValueAt(targetCell.getRow(targetCell), targetCell.getCol(targetCell)).toString();
            if (targetData.equalsIgnoreCase(jTextField_replaceFind.getText().toString())
                    || chk_substring(jTextField_replaceFind.getText().toString(), targetCell.getRow(targetCell), targetCell.getCol(targetCell))) {
                // isSubString is set when the text is only part of the cell, so the rest of the
                // cell value must be kept when replacing.
                if (!targetData.equalsIgnoreCase(jTextField_replaceFind.getText().toString())
                        && chk_substring(jTextField_replaceFind.getText().toString(), targetCell.getRow(targetCell), targetCell.getCol(targetCell))) {
                    System.out.println("I am here 4");
                    isSubString = true;
                }
                isDataPresent = true;
                break;
            }
        }
        if (isDataPresent) {
            System.out.println("i am here 5");
            jButton3_Replace.setEnabled(true);
            jButton4_ReplaceAll.setEnabled(true);
            // Partial match: return_NewString merges the replacement into the existing value
            // rather than overwriting the whole cell.
            if (isSubString) {
                if (isSelArea) {
                    // In area mode the target is the anchor of the row and column selections,
                    // which setFocusOnCell moved onto the match.
                    int rowIndex = jTableSubDetails.getSelectionModel().getAnchorSelectionIndex();
                    int vColIndex = jTableSubDetails.getColumnModel().getSelectionModel().getAnchorSelectionIndex();
                    System.out.println("column no: is 1" + vColIndex);
                    String newStr = return_NewString(jTextField_replaceFind.getText().toString(), jTextField_Replace.getText().toString(), rowIndex, vColIndex);
                    jTableSubDetails.setValueAt(newStr, rowIndex, vColIndex);
                } else {
                    System.out.println("jTextField_replaceFind.getText().toString()" + jTextField_Replace.getText().toString());
                    // Validate_Field checks the replacement text alone at the selected cell, not
                    // the merged value; when it is rejected the cell is set to null.
                    boolean check = SubCellPasteValidations.Validate_Field(jTextField_Replace.getText().toString(), jTableSubDetails.getSelectedRow(), jTableSubDetails.getSelectedColumn());
                    System.out.println("check=" + check);
                    if (check) {
                        String newStr = return_NewString(jTextField_replaceFind.getText().toString(), jTextField_Replace.getText().toString(), jTableSubDetails.getSelectedRow(), jTableSubDetails.getSelectedColumn());
                        jTableSubDetails.setValueAt(newStr, jTableSubDetails.getSelectedRow(), jTableSubDetails.getSelectedColumn());
                    } else {
                        jTableSubDetails.setValueAt(null, jTableSubDetails.getSelectedRow(), jTableSubDetails.getSelectedColumn());
                    }
                }
            } else if (isSelArea) {
                int rowIndex = jTableSubDetails.getSelectionModel().getAnchorSelectionIndex();
                int vColIndex = jTableSubDetails.getColumnModel().getSelectionModel().getAnchorSelectionIndex();
                System.out.println("column no: is 2" + vColIndex);
                jTableSubDetails.setValueAt(jTextField_Replace.getText(), rowIndex, vColIndex);
            } else {
                // Whole-cell match outside area mode: each column validates the replacement and
                // writes its own fallback when it is rejected.
                if (jTableSubDetails.getSelectedColumn() == 1) {
                    System.out.println("jTextField_Replace.getText()" + jTextField_Replace.getText());
                    boolean test = SubCellPasteValidations.Validate_Field(jTextField_Replace.getText(), jTableSubDetails.getSelectedRow(), jTableSubDetails.getSelectedColumn());
                    if (test) {
                        jTableSubDetails.setValueAt(jTextField_Replace.getText(), jTableSubDetails.getSelectedRow(), jTableSubDetails.getSelectedColumn());
                    } else {
                        jTableSubDetails.setValueAt(null, jTableSubDetails.getSelectedRow(), jTableSubDetails.getSelectedColumn());
                    }
                } else if (jTableSubDetails.getSelectedColumn() == 2) {
                    boolean test = SubCellPasteValidations.Validate_Field(jTextField_Replace.getText(), jTableSubDetails.getSelectedRow(), jTableSubDetails.getSelectedColumn());
                    if (test) {
                        jTableSubDetails.setValueAt(jTextField_Replace.getText(), jTableSubDetails.getSelectedRow(), jTableSubDetails.getSelectedColumn());
                    } else {
                        jTableSubDetails.setValueAt(null, jTableSubDetails.getSelectedRow(), jTableSubDetails.getSelectedColumn());
                    }
                } else if (jTableSubDetails.getSelectedColumn() == 3) {
                    // Column 3 takes the replacement without validation.
                    jTableSubDetails.setValueAt(jTextField_Replace.getText(), jTableSubDetails.getSelectedRow(), jTableSubDetails.getSelectedColumn());
                } else if (jTableSubDetails.getSelectedColumn() == 4) {
                    boolean test = SubCellPasteValidations.Validate_Field(jTextField_Replace.getText(), jTableSubDetails.getSelectedRow(), jTableSubDetails.getSelectedColumn());
                    if (test) {
                        jTableSubDetails.setValueAt(jTextField_Replace.getText(), jTableSubDetails.getSelectedRow(), jTableSubDetails.getSelectedColumn());
                    } else if (FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)) {
                        jTableSubDetails.setValueAt("--Select--", jTableSubDetails.getSelectedRow(), jTableSubDetails.getSelectedColumn());
                    } else {
                        jTableSubDetails.setValueAt(null, jTableSubDetails.getSelectedRow(), jTableSubDetails.getSelectedColumn());
                    }
                } else if (jTableSubDetails.getSelectedColumn() == 5) {
                    boolean test = SubCellPasteValidations.Validate_Field(jTextField_Replace.getText(), jTableSubDetails.getSelectedRow(), jTableSubDetails.getSelectedColumn());
                    if (test) {
                        jTableSubDetails.setValueAt(jTextField_Replace.getText(), jTableSubDetails.getSelectedRow(), jTableSubDetails.getSelectedColumn());
                    } else if (FPUConstants.strContributionType[2].equals(jTableSubDetails.getValueAt(jTableSubDetails.getSelectedRow(), 4))) {
                        jTableSubDetails.setValueAt("0.00", jTableSubDetails.getSelectedRow(), jTableSubDetails.getSelectedColumn());
                    } else {
                        jTableSubDetails.setValueAt(null, jTableSubDetails.getSelectedRow(), jTableSubDetails.getSelectedColumn());
                    }
                } else if (jTableSubDetails.getSelectedColumn() == 6) {
                    boolean test = SubCellPasteValidations.Validate_Field(jTextField_Replace.getText(), jTableSubDetails.getSelectedRow(), jTableSubDetails.getSelectedColumn());
                    if (test) {
                        // Column 6 stores accepted text uppercased; a rejected value becomes
                        // "--Select--" for ORGANISED_SECTOR users and an empty string for others.
                        jTableSubDetails.setValueAt(jTextField_Replace.getText().toUpperCase(), jTableSubDetails.getSelectedRow(), jTableSubDetails.getSelectedColumn());
                    } else if (FPU.user.equals(FPUConstants.ORGANISED_SECTOR)) {
                        jTableSubDetails.setValueAt("--Select--", jTableSubDetails.getSelectedRow(), jTableSubDetails.getSelectedColumn());
                    } else {
                        jTableSubDetails.setValueAt("", jTableSubDetails.getSelectedRow(), jTableSubDetails.getSelectedColumn());
                    }
                } else if (jTableSubDetails.getSelectedColumn() == 7) {
                    boolean test = SubCellPasteValidations.Validate_Field(jTextField_Replace.getText(), jTableSubDetails.getSelectedRow(), jTableSubDetails.getSelectedColumn());
                    if (test) {
                        // Column 7 keeps accepted text as typed, and a rejected value becomes
                        // "--Select--".
                        jTableSubDetails.setValueAt(jTextField_Replace.getText(), jTableSubDetails.getSelectedRow(), jTableSubDetails.getSelectedColumn());
                    } else {
                        jTableSubDetails.setValueAt("--Select--", jTableSubDetails.getSelectedRow(), jTableSubDetails.getSelectedColumn());
                    }
                } else if (jTableSubDetails.getSelectedColumn() == 8) {
                    boolean test = SubCellPasteValidations.Validate_Field(jTextField_Replace.getText(), jTableSubDetails.getSelectedRow(), jTableSubDetails.getSelectedColumn());
                    if (test) {
                        // Column 8 stores accepted text uppercased, and a rejected value becomes
                        // "--Select--".
                        jTableSubDetails.setValueAt(jTextField_Replace.getText().toUpperCase(), jTableSubDetails.getSelectedRow(), jTableSubDetails.getSelectedColumn());
                    } else {
                        jTableSubDetails.setValueAt("--Select--", jTableSubDetails.getSelectedRow(), jTableSubDetails.getSelectedColumn());
                    }
                } else if (jTableSubDetails.getSelectedColumn() == 9) {
                    // Column 9 takes the replacement without validation; a selected column outside
                    // 1 to 9 is left unchanged.
                    jTableSubDetails.setValueAt(jTextField_Replace.getText(), jTableSubDetails.getSelectedRow(), jTableSubDetails.getSelectedColumn());
                }
                System.out.println("jTableSubDetails.getSelectedColumn()" + jTableSubDetails.getSelectedColumn());
            }
            // The search text is unchanged, so this Find Next call steps to the next stored match
            // instead of rescanning.
            jButton2_FindNext_actionPerformed(actionevent);
            isSubString = false;
        } else {
            isFindClk = true;
            c = null;
            pos_Found.clear();
            count = 0;
            FindIndex = 0;
            FpuUtil.getMessageDlg("FPU could not find a match ! ");
        }
    }

    /**
     * Rewrites every cell in pos_Found, so Find Next must have been run first; with a non-empty
     * replacement it replaces occurrences ignoring case, with an empty one it deletes exact-case
     * occurrences, and both paths reset the search state at the end.
     */
    private void jButton4_ReplaceAll_actionPerformed(ActionEvent actionevent) {
        cell targetCell = null;
        int rowCount1 = 0;
        int rowCount2 = 0;
        boolean stringReplaced = false;
        int counter = 0;
        int index = 0;
        String targetData = null;
        boolean comboBoxColumnFound = false;
        String eachData = "";
        String getNewStr = "";
        jTableSubDetails.editCellAt(0, 0);
        // An empty search text is refused whatever the replacement, since the scan would have
        // listed empty cells with nothing to replace in them.
        if (jTextField_replaceFind.getText().toString().equals("") && jTextField_Replace.getText().toString().equals("")) {
            FpuUtil.getMessageDlg("FPU cannot find the data you are looking for ! ");
            return;
        }
        if (jTextField_replaceFind.getText().toString().equals("") && !jTextField_Replace.getText().toString().equals("")) {
            FpuUtil.getMessageDlg("FPU cannot find the data you are looking for ! ");
            return;
        }
        if (!jTextField_replaceFind.getText().toString().equals("") && !jTextField_Replace.getText().toString().equals("")) {
            String replace = "";
            String replacefind = "";
            String str1 = "";
            String str2 = "";
            // Each stored cell is rewritten from its current model value, so a cell holding null
            // throws in toString.
            for (int i = 0; i < pos_Found.size(); i++) {
                targetCell = (cell) pos_Found.elementAt(i);
                String finalstr = "";
                String target = model.getValueAt(targetCell.getRow(targetCell), targetCell.getCol(targetCell)).toString();
                replace = jTextField_Replace.getText();
                System.out.println("replace" + replace);
                replacefind = jTextField_replaceFind.getText().toUpperCase();
                System.out.println("replacefind" + replacefind);
                int len = target.length();
                System.out.println("replace" + replace);
                System.out.println("len=" + len);
                System.out.println("index=" + index);
                // Trace for a column 3 cell "aXbxc", search text "x" and replacement "Y": the
                // first pass makes "aY" + "bxc" with len 4, the second "aYbY" + "c" with len 3,
                // and the third finds nothing and writes "aYbYc" again before k reaches len.
                for (int k = index; k < len; k++) {
                    int index_replace = target.toUpperCase().indexOf(replacefind.toUpperCase());
                    System.out.println("index_replace" + index_replace);
                    System.out.println("target" + target);
                    if (index_replace != -1) {
                        System.out.println("thomas");
                        System.out.println("target.toUpperCase()" + target.toUpperCase());
                        System.out.println("replacefind" + replacefind);
                        System.out.println("target.indexOf(replacefind)" + target.toUpperCase().indexOf(replacefind));
                        // str1 is the text before the match in its original case, and str2 the
                        // text after it; the uppercase copy is used only to find the position.
                        str1 = target.substring(0, target.toUpperCase().indexOf(replacefind));
                        System.out.println("str1" + str1);
                        finalstr += str1 + replace;
                        str2 = target.substring(target.toUpperCase().indexOf(replacefind) + replacefind.length(), target.length());
                        System.out.println("str2" + str2);
                        index = 0;
                        // len shrinks only by the prefix length, so it still bounds the number of
                        // passes, one per possible remaining occurrence at most.
                        len -= str1.length();
                        target = str2;
                    }
                    // The cell is written on every pass with the text built so far plus the
                    // unsearched tail, so after the last pass it holds the fully replaced value.
                    if ((finalstr + str2).length() != 0) {
                        System.out.println("here");
                        if (targetCell.getCol(targetCell) == 1) {
                            // As in Replace, validation sees only the replacement text, not the
                            // resulting cell value.
                            boolean test = SubCellPasteValidations.Validate_Field(jTextField_Replace.getText(), targetCell.getRow(targetCell), targetCell.getCol(targetCell));
                            if (test) {
                                jTableSubDetails.setValueAt(finalstr + str2, targetCell.getRow(targetCell), targetCell.getCol(targetCell));
                                stringReplaced = true;
                            } else {
                                jTableSubDetails.setValueAt(null, targetCell.getRow(targetCell), targetCell.getCol(targetCell));
                                stringReplaced = true;
                                // Setting k to len ends the passes for this cell, so a rejected
                                // cell keeps its fallback value.
                                k = len;
                            }
                        } else if (targetCell.getCol(targetCell) == 2) {
                            boolean test = SubCellPasteValidations.Validate_Field(jTextField_Replace.getText(), targetCell.getRow(targetCell), targetCell.getCol(targetCell));
                            if (test) {
                                jTableSubDetails.setValueAt(finalstr + str2, targetCell.getRow(targetCell), targetCell.getCol(targetCell));
                                stringReplaced = true;
                            } else {
                                jTableSubDetails.setValueAt(null, targetCell.getRow(targetCell), targetCell.getCol(targetCell));
                                stringReplaced = true;
                                k = len;
                            }
                        } else if (targetCell.getCol(targetCell) == 3) {
                            jTableSubDetails.setValueAt(finalstr + str2, targetCell.getRow(targetCell), targetCell.getCol(targetCell));
                            stringReplaced = true;
                        } else if (targetCell.getCol(targetCell) == 4) {
                            boolean test = SubCellPasteValidations.Validate_Field(jTextField_Replace.getText(), targetCell.getRow(targetCell), targetCell.getCol(targetCell));
                            if (test) {
                                jTableSubDetails.setValueAt(finalstr + str2, targetCell.getRow(targetCell), targetCell.getCol(targetCell));
                                stringReplaced = true;
                            } else {
                                if (FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)) {
                                    jTableSubDetails.setValueAt("--Select--", targetCell.getRow(targetCell), targetCell.getCol(targetCell));
                                } else {
                                    jTableSubDetails.setValueAt(null, targetCell.getRow(targetCell), targetCell.getCol(targetCell));
                                }
                                k = len;
                                stringReplaced = true;
                            }
                        } else if (targetCell.getCol(targetCell) == 5) {
                            System.out.println("For 5 column jTextField_Replace.getText() : " + jTextField_Replace.getText() + " : jTableSubDetails.getSelectedRow() : " + jTableSubDetails.getSelectedRow() + " : jTableSubDetails.getSelectedColumn() : " + jTableSubDetails.getSelectedColumn());
                            boolean test = SubCellPasteValidations.Validate_Field(jTextField_Replace.getText(), targetCell.getRow(targetCell), targetCell.getCol(targetCell));
                            if (test) {
                                jTableSubDetails.setValueAt(finalstr + str2, targetCell.getRow(targetCell), targetCell.getCol(targetCell));
                                stringReplaced = true;
                            } else {
                                if (FPUConstants.strContributionType[2].equals(jTableSubDetails.getValueAt(targetCell.getRow(targetCell), 4))) {
                                    jTableSubDetails.setValueAt("0.00", targetCell.getRow(targetCell), targetCell.getCol(targetCell));
                                } else {
                                    jTableSubDetails.setValueAt(null, targetCell.getRow(targetCell), targetCell.getCol(targetCell));
                                }
                                k = len;
                                stringReplaced = true;
                            }
                        } else if (targetCell.getCol(targetCell) == 6) {
                            boolean test = SubCellPasteValidations.Validate_Field(jTextField_Replace.getText(), targetCell.getRow(targetCell), targetCell.getCol(targetCell));
                            if (test) {
                                jTableSubDetails.setValueAt((finalstr + str2).toUpperCase(), targetCell.getRow(targetCell), targetCell.getCol(targetCell));
                                stringReplaced = true;
                            }
                            // Columns 6 to 8 always stop after the first pass, so only the first
                            // occurrence in those cells is replaced, and the value is written only
                            // when the replacement passes validation.
                            k = len;
                            stringReplaced = true;
                        } else if (targetCell.getCol(targetCell) == 7) {
                            boolean test = SubCellPasteValidations.Validate_Field(jTextField_Replace.getText(), targetCell.getRow(targetCell), targetCell.getCol(targetCell));
                            if (test) {
                                jTableSubDetails.setValueAt(finalstr + str2, targetCell.getRow(targetCell), targetCell.getCol(targetCell));
                                stringReplaced = true;
                            }
                            k = len;
                            stringReplaced = true;
                        } else if (targetCell.getCol(targetCell) == 8) {
                            boolean test = SubCellPasteValidations.Validate_Field(jTextField_Replace.getText(), targetCell.getRow(targetCell), targetCell.getCol(targetCell));
                            if (test) {
                                jTableSubDetails.setValueAt((finalstr + str2).toUpperCase(), targetCell.getRow(targetCell), targetCell.getCol(targetCell));
                                stringReplaced = true;
                            }
                            k = len;
                            stringReplaced = true;
                        } else if (targetCell.getCol(targetCell) == 9) {
                            jTableSubDetails.setValueAt(finalstr + str2, targetCell.getRow(targetCell), targetCell.getCol(targetCell));
                            stringReplaced = true;
                        }
                    }
                }
                // Counts the cells handled so far; the completion message appears only when the
                // count is above zero.
                if (stringReplaced) {
                    counter++;
                }
            }
            if (counter > 0)
                FpuUtil.getMessageDlg("FPU has completed its search and made all replacements! ");
            // Resetting here forces the next Find Next to rescan, since the stored matches no
            // longer reflect the edited cells.
            isFindClk = true;
            c = null;
            pos_Found.clear();
            count = 0;
            FindIndex = 0;
            return;
        }
        // Empty replacement: each exact-case occurrence is cut out, so "axbx" with search text "x"
        // ends as "ab", while "X" does not match.
        if (!jTextField_replaceFind.getText().toString().equals("") && jTextField_Replace.getText().toString().equals("")) {
            String replace = "";
            String replacefind = "";
            String str1 = "";
            String str2 = "";
            for (int i = 0; i < pos_Found.size(); i++) {
                targetCell = (cell) pos_Found.elementAt(i);
                String finalstr = "";
                String target = model.getValueAt(targetCell.getRow(targetCell), targetCell.getCol(targetCell)).toString();
                replace = jTextField_Replace.getText();
                replacefind = jTextField_replaceFind.getText();
                int len = target.length();
                for (int k = index; k < len; k++) {
                    // Unlike the branch above, indexOf runs on the original text, so this deletion
                    // is case-sensitive.
                    int index_replace = target.indexOf(replacefind);
                    if (index_replace != -1) {
                        str1 = target.substring(0, target.indexOf(replacefind));
                        finalstr += str1 + replace;
                        str2 = target.substring(target.indexOf(replacefind) + replacefind.length(), target.length());
                        index = 0;
                        len -= str1.length();
                        target = str2;
                    }
                    // Combo box columns 6 to 8 are never cleared
                    if ((finalstr + str2).length() != 0)
                        if (targetCell.getCol(targetCell) == 6 || targetCell.getCol(targetCell) == 7 || targetCell.getCol(targetCell) == 8) {
                            stringReplaced = false;
                            comboBoxColumnFound = true;
                        } else {
                            jTableSubDetails.setValueAt(finalstr + str2, targetCell.getRow(targetCell), targetCell.getCol(targetCell));
                            stringReplaced = true;
                        }
                }

                if (stringReplaced)
                    counter++;
            }

            if (counter > 0)
                FpuUtil.getMessageDlg("FPU has completed its search and made all replacements! ");
            // Same reset as the non-empty branch: the stored matches are dropped so the next
            // search rescans.
            isFindClk = true;
            c = null;
            pos_Found.clear();
            count = 0;
            FindIndex = 0;
        }
    }

    private void jTextField_Find_actionPerformed(ActionEvent actionevent) {
    }


    /**
     * One stored match position in table coordinates, as row and view column index.
     */
    class cell {

        int row;
        int col;

        cell(int r, int c) {
            row = r;
            col = c;
        }

        /**
         * Both getters return the fields of the cell passed in, not of this instance; callers pass
         * the same object they call on.
         */
        int getRow(cell target) {
            return target.row;
        }

        int getCol(cell target) {
            return target.col;
        }
    }

    // Collects matches inside the selected block of cells
    private void FindReplaceArea() {
        // Marks the scan as limited to the selection, which setFocusOnCell and Replace read
        // afterwards.
        isSelArea = true;
        String findStr = "";
        selectedRows = jTableSubDetails.getSelectedRows();
        selectedRowCount = jTableSubDetails.getSelectedRowCount();
        // getSelectedRow and getSelectedColumn return the first selected index, and the loops add
        // offsets up to the selected counts, so the selection is treated as one contiguous block:
        // rows 2 to 4 and columns 3 to 5 give cells (2,3) through (4,5).
        int sel_row = jTableSubDetails.getSelectedRow();
        selectedCols = jTableSubDetails.getSelectedColumns();
        selectedColCount = jTableSubDetails.getSelectedColumnCount();
        int sel_col = jTableSubDetails.getSelectedColumn();
        // findStr decides only the empty-text case; matching of non-empty text uses srch_str,
        // which the caller must assign before calling here.
        if (jTabbedPane_FindReplace.getSelectedIndex() == 0) {
            findStr = jTextField_Find.getText().toString();
        } else {
            findStr = jTextField_replaceFind.getText().toString();
        }
        for (int row = 0; row < selectedRowCount; row++) {
            for (int col = 0; col < selectedColCount; col++) {
                // Empty search text collects the empty or null cells of the block, as the
                // whole-table scan does.
                if (findStr.equals("")) {
                    if (jTableSubDetails.getValueAt(row + sel_row, col + sel_col) == null || jTableSubDetails.getValueAt(row + sel_row, col + sel_col).toString().equals("")) {
                        c = new cell(row + sel_row, col + sel_col);
                        pos_Found.add(count, c);
                        count++;
                    }
                } else if (jTableSubDetails.getValueAt(row + sel_row, col + sel_col) != null && (jTableSubDetails.getValueAt(row + sel_row, col + sel_col).toString().equals(srch_str) || chk_substring(srch_str, row + sel_row, col + sel_col))) {
                    c = new cell(row + sel_row, col + sel_col);
                    pos_Found.add(count, c);
                    count++;
                }
            }
        }

    }

}
