package cra.standalone.paosubcontr.panel;

import com.cra.common.util.CRAConfigReader;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.listener.PAOPopUpItemListner;
import cra.standalone.paosubcontr.listener.PAOPopUpListner;
import cra.standalone.paosubcontr.util.CheckLengthAlphaSpclChar;
import cra.standalone.paosubcontr.util.CutLength;
import cra.standalone.paosubcontr.util.FPUConstants;
import cra.standalone.paosubcontr.util.FpuUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

public class POPPAOPanel extends JPanel
{
  private JLabel
		jLabel_ReturnDetails        = new JLabel("Particulars of Contribution File"),
    jLabel_OrigRRRNo            = new JLabel("Original Receipt No. "),
    jLabel_PrevRRRNo            = new JLabel("Transaction id"),
    jLabel_TypOfFile            = new JLabel("Type of Contribution File *"),
    jLabel_PAODetails           ,
    jLabel_AIN                  ,
    jLabel_PAOName              ,
    jLabel_AuthContPersonDesgn  = new JLabel("Authorised Contact Person Designation "),
    jLabel_ContDet              = new JLabel("Contribution Details"),
    jLabel_DDOCnt               ,
    jLabel_CntofDDOTransnDtls   = new JLabel("Total Subscriber Records "),
    jLabel_TotAmt1              = new JLabel("Employer's Contribution"),
    jLabel_TotAmt2              = new JLabel("Subscriber's Contribution"),
    jLabel_Mandatory            = new JLabel("Note: fields marked in ( * ) are Mandatory"),
    jLabel_Hypen1               = new JLabel("-");

  public JTextField
		jText_POP_SP_REG_NO,
    jText_PAOName,
    jText_AuthContPersonDesgn,
    jText_CntofSubscribers,
    jText_PrevRRRNo,
    jText_FileSeq ,
    jText_FileYear,
    jText_FileDate,
    jText_FileMonth,
    jText_TransID,
    jText_DDOCnt,
    jText_TotAmt1,
    jText_TotAmt2;

  public JComboBox
		jComboBox_TypOfFile             ;

  public String[]
		paoData=new String[10],
		paoModData=new String[10];

  Font
		font,
		labelFont,
		textFont,
		comboFont;

  public final JPopupMenu textboxmenu = new JPopupMenu();
  public JMenuItem textitem1 = new JMenuItem("Cut");
  public JMenuItem textitem2 = new JMenuItem("Copy");
  public JMenuItem textitem3 = new JMenuItem("Paste");

  private Component selectedComp;

  public POPPAOPanel(LayoutManager layout, boolean isDoubleBuffered)
  {
    super(layout, isDoubleBuffered);
  }

  public POPPAOPanel(LayoutManager layout)
  {
    super(layout);
  }

  public POPPAOPanel(boolean isDoubleBuffered)
  {
    super(isDoubleBuffered);
  }

  public POPPAOPanel()
  {
    // Only this constructor makes the panel visible. No constructor builds any child components,
    // so initializeComponent must run before any other method reads the fields.
    setVisible(true);
  }

  public void initializeComponent()
  {
    System.out.println("inside the first tab");
    Dimension
			txtDim1=new Dimension(80, 18);

    String
			corpFlag=CRAConfigReader.getConfigVal("corp.flag");
    System.out.println("code for contribution details in UOS");
    // The labels below differ by sector and corporate flag. FPU.user must match one of these three
    // cases, or the four labels stay null and the setFont and addComponent calls below fail.
    if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR))
    {
      jLabel_AIN         = new JLabel("POP/POP-SP Reg. No. *");
      jLabel_PAOName     = new JLabel("POP/POP-SP Name ");
      jLabel_PAODetails  = new JLabel("POP/POP-SP Details");
      jLabel_DDOCnt      = new JLabel("Total POP-SP Count");
    }
//name and reg no labels for corporate
//for direct
    else if(FPU.user.equals(FPUConstants.CORPORATE_SECTOR) && corpFlag.equals(FPUConstants.CORP_DIRECT_FLAG))
    {
      System.out.println("Direct");
      jLabel_AIN         = new JLabel("CHO/CBO Reg. No. *");
      jLabel_PAOName     = new JLabel("CHO/CBO Name ");
      jLabel_PAODetails  = new JLabel("CHO/CBO Details");
      jLabel_DDOCnt      = new JLabel("Total CBO Count");
    }
//for indirect
    else if(FPU.user.equals(FPUConstants.CORPORATE_SECTOR) && corpFlag.equals(FPUConstants.CORP_INDIRECT_FLAG))
    {
      jLabel_AIN         = new JLabel("POP/POP-SP Reg. No. *");
      jLabel_PAOName     = new JLabel("POP/POP-SP Name ");
      jLabel_PAODetails  = new JLabel("POP/POP-SP Details");
      jLabel_DDOCnt      = new JLabel("Total CBO Count");
    }
    System.out.println("Outside");
    jText_POP_SP_REG_NO         = new JTextField(7);
    jText_PAOName               = new JTextField(50);
    jText_AuthContPersonDesgn   = new JTextField(25);
    jText_CntofSubscribers      = new JTextField();
    jText_DDOCnt                = new JTextField();
    jText_TotAmt1               = new JTextField();
    jText_TotAmt2               = new JTextField();
    jText_PrevRRRNo             = new JTextField(10);
    jText_FileSeq               = new JTextField(3);
    jText_FileYear              = new JTextField(4);
    jText_FileDate              = new JTextField(2);
    jText_FileMonth             = new JTextField(2);
    jText_TransID               = new JTextField(10);

   String[] jComboBox_AOStateName =
    {
      "--Select--","Andaman & Nicobar Islands","Andhra Pradesh","Arunachal Pradesh","Assam",
      "Bihar","Chandigarh","Chhatishgarh","Dadra and Nagar Haveli","Daman & Diu","Delhi","Goa",
      "Gujarat","Haryana","Himachal Pradesh","Jammu & Kashmir","Jharkhand","Karnataka","Kerala",
      "Lakshwadeep","Madhya Pradesh","Maharashtra","Manipur","Meghalaya","Mizoram","Nagaland",
      "Orissa","Pondicherry","Punjab","Rajasthan","Sikkim","Tamil Nadu","Tripura","Uttar Pradesh",
      "Uttaranchal","West Bengal"
    };

    String[] jComboBox_DedCat            =
    {
      "--Select--","Central Govt.","State Govt."
    };

    String[] jComboBox_State          =
    {
      "--Select--","Andaman & Nicobar Islands","Andhra Pradesh","Arunachal Pradesh","Assam","Bihar","Chandigarh",
      "Chhatishgarh","Dadra and Nagar Haveli","Daman & Diu","Delhi","Goa","Gujarat","Haryana","Himachal Pradesh",
      "Jammu & Kashmir","Jharkhand","Karnataka","Kerala","Lakshwadeep","Madhya Pradesh","Maharashtra","Manipur",
      "Meghalaya","Mizoram","Nagaland","Orissa","Pondicherry","Punjab","Rajasthan","Sikkim","Tamil Nadu","Tripura",
      "Uttar Pradesh","Uttaranchal","West Bengal"
    };
    String[] jComboBox_TypeOfFile=
    {
      "Original","Correction"
    };

    jComboBox_TypOfFile = new JComboBox(jComboBox_TypeOfFile);
    jComboBox_TypOfFile.setBackground(Color.white);
    jComboBox_TypOfFile.setFont(new Font("ARIAL",Font.BOLD,14));

    // This starts read-only to match "Original", the combo's first and default entry. The combo
    // listener unlocks it for "Correction".
    jText_PrevRRRNo.setEditable(false);

     // These totals are display-only and cannot be typed into.
     jText_CntofSubscribers.setEditable(false);
     jText_DDOCnt.setEditable(false);
     jText_TotAmt1.setEditable(false);
     jText_TotAmt2.setEditable(false);

    // Adding components to the PAOForm
    this.setLayout(null);

    font = new Font("ARIAL", Font.BOLD, 12);
    labelFont = new Font("ARIAL", Font.PLAIN, 12);
    textFont = new Font("ARIAL", Font.PLAIN, 12);
    comboFont= new Font("ARIAL", Font.PLAIN, 12);

    jLabel_ReturnDetails.setFont(font);
    jLabel_TypOfFile.setFont(labelFont);
    jLabel_OrigRRRNo.setFont(labelFont);
    jLabel_PrevRRRNo.setFont(labelFont);
    jLabel_Hypen1.setFont(new Font("ARIAL", Font.BOLD, 14));
    jLabel_PAODetails.setFont(font);
    jLabel_ContDet.setFont(font);
    jLabel_AIN.setFont(labelFont);
    jLabel_PAOName.setFont(labelFont);
    jLabel_AuthContPersonDesgn.setFont(labelFont);
    jLabel_CntofDDOTransnDtls.setFont(labelFont);

    jText_POP_SP_REG_NO       .setFont(textFont);
    jComboBox_TypOfFile       .setFont(font);
    jText_PrevRRRNo           .setFont(textFont);
    jText_FileSeq             .setFont(textFont);
    jText_TransID             .setFont(textFont);
    jText_PAOName             .setFont(textFont);
    jText_AuthContPersonDesgn .setFont(textFont);
    jText_CntofSubscribers    .setFont(textFont);

    jComboBox_TypOfFile.setMaximumSize(jComboBox_TypOfFile.getPreferredSize());
    jText_PrevRRRNo.setPreferredSize(txtDim1);
    jText_PAOName.setMaximumSize(txtDim1);
    jText_AuthContPersonDesgn.setMaximumSize(txtDim1);

    addComponent(jLabel_ReturnDetails       ,10,30,220,20);
    addComponent(jLabel_TypOfFile           ,10,70,220,20);
    addComponent(jLabel_PrevRRRNo           ,500,70,220,20);
    addComponent(jLabel_PAODetails          ,10,190,220,20);
    addComponent(jLabel_AIN                 ,10,240,280,20);
    addComponent(jLabel_PAOName             ,500,240,220,20);
    addComponent(jLabel_ContDet             ,10,350,220,20);
    addComponent(jLabel_DDOCnt              ,10,390,220,20);
    addComponent(jLabel_CntofDDOTransnDtls  ,500,390,220,20);
    addComponent(jLabel_TotAmt1             ,10,390,220,20);
    addComponent(jLabel_TotAmt1             ,10,430,220,20);
    addComponent(jLabel_TotAmt2             ,500,430,220,20);
    addComponent(jLabel_Mandatory           ,10,470,250,20);

    addComponent(jComboBox_TypOfFile        ,300,70,150,20);
    addComponent(jText_PrevRRRNo            ,680,70,150,20);
    addComponent(jText_POP_SP_REG_NO        ,300,240,150,20);
    addComponent(jText_PAOName              ,680,240,300,20);
    addComponent(jText_DDOCnt               ,300,390,150,20);
    addComponent(jText_CntofSubscribers     ,680,390,150,20);
    jText_TotAmt1.setVisible(true);
    addComponent(jText_TotAmt1              ,300,430,150,20);
    addComponent(jText_TotAmt2              ,680,430,150,20);

    setLabelcolor();

    setToolTips();
    // adding items to the text box popup menu
    textboxmenu.add(textitem1);
    textboxmenu.add(textitem2);
    textboxmenu.add(textitem3);

    // Setting the documents replaces each field's content. That is harmless here only because the
    // fields are still empty.
    PAOPane_ChkLenTxtBox();

    jComboBox_TypOfFile.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        jComboBox_TypOfFile_actionPerformed(e);
      }
    });

    PAOPopUpListner PAOPopListner = new PAOPopUpListner (this);
    PAOPopUpItemListner PAOPopItemListner = new PAOPopUpItemListner (this);

    jText_POP_SP_REG_NO.addMouseListener(PAOPopListner);
    jText_PAOName.addMouseListener(PAOPopListner);
    jText_AuthContPersonDesgn.addMouseListener(PAOPopListner);
    jText_PrevRRRNo.addMouseListener(PAOPopListner);

    textitem1.addActionListener(PAOPopItemListner);
    textitem2.addActionListener(PAOPopItemListner);
    textitem3.addActionListener(PAOPopItemListner);
  }

  /**
   * Positions the component with absolute pixel bounds (x, y, width, height) and adds it to this
   * panel. This relies on the null layout set in initializeComponent.
   */
  private void addComponent(Component c, int x, int y, int width, int height)
  {
    c.setBounds(x, y, width, height);
    add(c);
  }
  public void setLabelcolor()
  {
    colorBlackAOForm();
  }

	private void PAOPane_ChkLenTxtBox()
  {
    // These document limits match the exact lengths required in checkBHForLength: 7 for the
    // registration number and 13 for the transaction id.
    jText_FileSeq.setDocument(new CheckLengthAlphaSpclChar(3));
    jText_PrevRRRNo.setDocument(new CheckLengthAlphaSpclChar(13));
    jText_POP_SP_REG_NO.setDocument(new CheckLengthAlphaSpclChar(7));
    jText_PAOName.setDocument(new CutLength(75));
    jText_AuthContPersonDesgn.setDocument(new CutLength(30));
  }

  /**
   * Section headings use the darker shade and field labels use plain black.
   */
  public void colorBlackAOForm()
  {
    jLabel_ReturnDetails.setForeground(Color.black.darker());
    jLabel_PAODetails.setForeground(Color.black.darker());
    jLabel_AIN.setForeground(Color.black);
    jLabel_PAOName.setForeground(Color.black);
    jLabel_AuthContPersonDesgn.setForeground(Color.black);
    jLabel_PrevRRRNo.setForeground(Color.black);
    jLabel_TypOfFile.setForeground(Color.black);
  }

  /**
   * The registration number, name and count tooltips vary by sector. A user in neither sector gets
   * none for those three fields.
   */
  private void setToolTips()
  {
    jText_PrevRRRNo.setToolTipText("Enter a valid 13-digit Transaction ID");
    {
      if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR))//tooltips differ for corporate
      {
	jText_POP_SP_REG_NO.setToolTipText("Enter valid 7-digit POP/POP-SP Reg. No.");
	jText_PAOName.setToolTipText("Enter POP/POP-SP name, length less than or equal to 75 characters");
	jText_DDOCnt.setToolTipText("Total Count of POP-SP's");
      }
      else if(FPU.user.equals(FPUConstants.CORPORATE_SECTOR))
      {
	jText_POP_SP_REG_NO.setToolTipText("Enter valid 7-digit CHO/CBO Reg. No.");
	jText_PAOName.setToolTipText("Enter CHO/CBO name, length less than or equal to 75 characters");
	jText_DDOCnt.setToolTipText("Total Count of CBO's");
      }
    }
    jText_AuthContPersonDesgn.setToolTipText("Enter the Designation of the contact person, length less than or equal to 25 characters");
    jText_TotAmt1.setToolTipText("Total Employer's Contribution");
    jText_TotAmt2.setToolTipText("Total Subscriber's Contribution");
    jText_CntofSubscribers.setToolTipText("Total Subscriber Records");
    jComboBox_TypOfFile.setToolTipText("Select a valid File Type");
    if((jComboBox_TypOfFile.getSelectedItem().toString().trim()).equals("Correction"))
	jText_PrevRRRNo.setToolTipText("Enter valid 10-digit Previous RRR No.");
  }

  // ActionListener methods

  private void jComboBox_TypOfFile_actionPerformed(ActionEvent e)
  {
    System.out.println("inside the drop down action for type of contribution file changed");
    Object o = jComboBox_TypOfFile.getSelectedItem();
    // Switching back to "Original" clears any transaction id that was entered and locks the field
    // again. Every other entry unlocks it.
    if(o.toString().equals("Original"))
    {
      jText_PrevRRRNo.setText("");
      jText_PrevRRRNo.setEditable(false);
    }
    else
    {
      jText_PrevRRRNo.setEditable(true);
    }
  }

  /**
   * Only the first failing check is reported, and the check order sets which field the user is
   * sent to. Each failure selects tab 0 so the field is in view. An empty file sequence fails
   * without showing a message. typOfStmt must exactly equal the combo text "Correction" for the
   * transaction id to be required.
   */
  public boolean checkBHForNulls(String typOfStmt)
  {
    boolean gBH=true;
    String message = "";
    if (jText_FileSeq.getText() == null || jText_FileSeq.getText().trim().equals(""))
    {
      FPU.TabFPU.setSelectedIndex(0);
      gBH=false;
    }
    else if (jText_POP_SP_REG_NO.getText().trim().equals(""))
    {
      message = "Please enter "+jLabel_AIN.getText();
      FPU.TabFPU.setSelectedIndex(0);
      JOptionPane.showMessageDialog(FPU.JdialogFrame,message);
      gBH=false;
    }
    else if (typOfStmt.equals("Correction") && jText_PrevRRRNo.getText().trim().equals(""))
    {
      message = "Please enter "+jLabel_PrevRRRNo.getText().trim();
      FPU.TabFPU.setSelectedIndex(0);
      JOptionPane.showMessageDialog(FPU.JdialogFrame,message);
      gBH=false;
    }
    return gBH;
  }

  /**
   * Lengths must match exactly, not just stay under a limit. The method returns on the first
   * mismatch after selecting tab 0. The transaction id is checked only when typOfStmt is
   * "Correction".
   */
  public boolean checkBHForLength(String typOfStmt)
  {
    if (jText_FileYear.getText().length() != 8)
    {
      FPU.TabFPU.setSelectedIndex(0);
      return false;
    }
    else if (jText_FileSeq.getText().length() != 3)
    {
      FPU.TabFPU.setSelectedIndex(0);
      return false;
    }
    else if (jText_POP_SP_REG_NO.getText().length() != 7)
    {
      FPU.TabFPU.setSelectedIndex(0);
      FPU.getMessage("Length(" + jLabel_AIN.getText().trim() + ") should be 7");
      return false;
    }
    else if (typOfStmt.equals("Correction") && jText_PrevRRRNo.getText().length() != 13)
    {
      FPU.TabFPU.setSelectedIndex(0);
      FPU.getMessage("Length(" + jLabel_PrevRRRNo.getText().trim() + ") should be 13");
      return false;
    }
    return true;
  }

  /**
   * <p>Title: getSelectedComp</p>
   * <p>Description: Returns the component the popup menu was opened on.</p>
   */
  public Component getSelectedComp()
  {
    return selectedComp;
  }

  /**
   * <p>Title: setSelectedComp</p>
   * <p>Description: Stores the component the popup menu was opened on.</p>
   * @param selectedComp - selected component
   */
  public void setSelectedComp(Component selectedComp)
  {
    this.selectedComp = selectedComp;
  }

  /**
   * <p>Title: textitem1_doAction</p>
   * <p>Description: This method get called from the Cut popup menu item
   * action performed,and perform cut operation.</p>
   */
  public void textitem1_doAction(Component comp)
  {
    // The component must be a JTextField, since the cast fails for anything else; the popup
    // listener is attached only to the four text fields in initializeComponent.
    JTextField ctfd;
    ctfd=(JTextField)comp;
    String temp1=ctfd.getText();
    ctfd.cut();
    String temp2=ctfd.getText();
    // to transfer the local clipboard data into the system clipboard
    if (temp1.equals(temp2))
    {
      FpuUtil.setClipboard(ctfd.getText());
      ctfd.setText("");
    }
  }

  /**
   * <p>Title: textitem2_doAction</p>
   * <p>Description: This method get called from the Copy popup menu item
   * action performed,and perform Copy operation.</p>
   */
  public void textitem2_doAction(Component comp)
  {
    JTextField ctfd;
    ctfd=(JTextField)comp;
    // The clipboard is read before and after copy to find out whether copy placed anything on it.
    String temp0=FpuUtil.getClipboard();
    ctfd.copy();
    String temp3=FpuUtil.getClipboard();
    // to transfer the local clipboard data into the system clipboard
    if (temp0.equals(temp3))
    {
      FpuUtil.setClipboard(ctfd.getText());
    }
  }
  /**
   * <p>Title: textitem3_doAction</p>
   * <p>Description: This method get called from the Paste popup menu item
   * action performed,and perform Paste operation.</p>
   */
  public void textitem3_doAction(Component comp)
  {
    // Clipboard text is always appended to the end of the field, whatever the caret position or
    // selection. Because setText goes through the length-limited document, the combined text is
    // subject to that document's limits.
    String fbc="";
    JTextField ctfd;
    ctfd=(JTextField)comp;
    String abc=ctfd.getText();
    fbc=fbc+FpuUtil.getClipboard();
    ctfd.setText(abc+fbc);
  }
}
