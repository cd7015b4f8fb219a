/*
 * Builds the Pay & Accounts Office details tab as a fixed-position Swing form and checks its
 * entries before the rest of the application uses them. Fields stay null until initializeComponent
 * runs, so it must be called after construction and before any other method. Choosing "Original"
 * or "Correction" in the file-type combo locks or unlocks the transaction id field.
 * checkBHForNulls and checkBHForLength stop at the first failing rule, switch FPU.TabFPU to tab 0
 * and return false. A shared Cut/Copy/Paste popup, wired to listener objects given this panel,
 * sits beside three textitemN_doAction methods that act on a passed text field.
 */
package cra.standalone.paosubcontr.panel;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.listener.PAOPopUpItemListner;
import cra.standalone.paosubcontr.listener.PAOPopUpListner;
import cra.standalone.paosubcontr.util.CheckLengthAlphaSpclChar;
import cra.standalone.paosubcontr.util.CutLength;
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

/**
 *
 * PAO Details Tab.
 */
public class PAOPanel extends JPanel{




//	============= LABELS ====================
                private JLabel  jLabel_ReturnDetails = new JLabel("Particulars of Contribution File");
		private JLabel  jLabel_OrigRRRNo =  new JLabel("Original Receipt No. ");
		private JLabel  jLabel_PrevRRRNo =  new JLabel("Transaction id");
		private JLabel  jLabel_TypOfFile =  new JLabel("Type of Contribution File *");
                private JLabel  jLabel_PAODetails =  new JLabel("Pay & Accounts Office Details");
                private JLabel  jLabel_AIN = new JLabel("Pay & Accounts Office Reg. No. *");
                private JLabel  jLabel_PAOName = new JLabel("Pay & Accounts Office Name ");
                private JLabel  jLabel_AuthContPersonDesgn = new JLabel("Authorised Contact Person Designation ");
                private JLabel  jLabel_ContDet = new JLabel("Contribution Details");
		
                private JLabel  jLabel_DDOCnt = new JLabel("Total DDO Count");
		private JLabel  jLabel_CntofDDOTransnDtls = new JLabel("Total Subscriber Records ");

                private JLabel  jLabel_TotAmt1 = new JLabel("Govt. Contribution");
                private JLabel  jLabel_TotAmt2 = new JLabel("Subscribers Contribution");
                private JLabel  jLabel_Mandatory = new JLabel("Note: fields marked in ( * ) are Mandatory");
               
		
		private JLabel  jLabel_Hypen1 =  new JLabel("-");

//              ========== TEXTBOXES ==========
		public JTextField jText_AIN;
                public JTextField jText_PAOName;
                public JTextField jText_AuthContPersonDesgn;
                public JTextField jText_CntofSubscribers;
		public JTextField  jText_PrevRRRNo;
		public JTextField jText_FileSeq;
		public JTextField jText_FileYear;
		public JTextField jText_FileDate;
		public JTextField jText_FileMonth;
		public JTextField jText_TransID;   
		public JTextField jText_DDOCnt;
                public JTextField jText_TotAmt1;
                public JTextField jText_TotAmt2;

//           	=============  Combo Box  ===============
		public JComboBox jComboBox_TypOfFile;
               
		
//               ============ Array Data =================
                public String[] paoData = new String[10];
                public String[] paoModData = new String[10];
                
//              =========== FONT =========================
		Font font;
                Font labelFont;
        	Font textFont;
        	Font comboFont;
//        =============================
                public final JPopupMenu textboxmenu = new JPopupMenu();

		public JMenuItem textitem1=new JMenuItem("Cut");
		public JMenuItem textitem2=new JMenuItem("Copy");
		public JMenuItem textitem3=new JMenuItem("Paste");
		/**
		 * Holds a component through getSelectedComp and setSelectedComp so the popup items can
		 * learn which field they belong to; nothing in this class sets it.
		 */
		private Component selectedComp;
 

		/**
		 * Like the other constructors, this only sets up the JPanel; initializeComponent must
		 * still be called before the public text fields stop being null.
		 */
		public  PAOPanel(LayoutManager layout, boolean isDoubleBuffered) {
			super(layout, isDoubleBuffered);
			
		}
	
		public  PAOPanel(LayoutManager layout) {
			super(layout);
			
		}
		
		public PAOPanel(boolean isDoubleBuffered) {
			super(isDoubleBuffered);
		}
		
		/**
		 * Makes the panel visible but builds no components; initializeComponent must follow.
		 */
		public PAOPanel() {
			setVisible(true);
		}


		/**
		 * Creates all fields and the combo, places them by absolute bounds, then adds colours,
		 * tooltips, length limits and listeners; calling it twice would add a second set of
		 * components and listeners.
		 */
		public void initializeComponent() {
                       Dimension txtDim1 =  new Dimension(80, 18);
                       
                        // The column counts only hint the width; the real sizes come from the
                        // bounds given to addComponent below.
                        jText_AIN=new JTextField(7);
                        jText_PAOName=new JTextField(50);
                        jText_AuthContPersonDesgn=new JTextField(25);
                        jText_CntofSubscribers=new JTextField();
                        jText_DDOCnt=new JTextField();
                        jText_TotAmt1 = new JTextField();
                        jText_TotAmt2 = new JTextField();
                        
			jText_PrevRRRNo=new JTextField(10) ;
			jText_FileSeq=new JTextField(3) ;
			jText_FileYear=new JTextField(4) ;
			jText_FileDate=new JTextField(2) ;
			jText_FileMonth=new JTextField(2) ;
                        jText_TransID = new JTextField(10);


                        
                         String jComboBox_AOStateName [] = {"--Select--","Andaman & Nicobar Islands","Andhra Pradesh",
                        "Arunachal Pradesh","Assam","Bihar","Chandigarh","Chhatishgarh",
                        "Dadra and Nagar Haveli","Daman & Diu","Delhi","Goa",
                        "Gujarat","Haryana","Himachal Pradesh","Jammu & Kashmir",
                        "Jharkhand","Karnataka","Kerala","Lakshwadeep",
                        "Madhya Pradesh","Maharashtra","Manipur","Meghalaya",
                        "Mizoram","Nagaland","Orissa","Pondicherry",
                        "Punjab","Rajasthan","Sikkim","Tamil Nadu",
                        "Tripura","Uttar Pradesh","Uttaranchal","West Bengal"
	                };
                String jComboBox_DedCat[] = {"--Select--","Central Govt.","State Govt."};
                String jComboBox_State[] = {"--Select--","Andaman & Nicobar Islands","Andhra Pradesh",
                        "Arunachal Pradesh","Assam","Bihar","Chandigarh","Chhatishgarh",
                        "Dadra and Nagar Haveli","Daman & Diu","Delhi","Goa",
                        "Gujarat","Haryana","Himachal Pradesh","Jammu & Kashmir",
                        "Jharkhand","Karnataka","Kerala","Lakshwadeep",
                        "Madhya Pradesh","Maharashtra","Manipur","Meghalaya",
                        "Mizoram","Nagaland","Orissa","Pondicherry",
                        "Punjab","Rajasthan","Sikkim","Tamil Nadu",
                        "Tripura","Uttar Pradesh","Uttaranchal","West Bengal"
	                };
                 String jComboBox_TypeOfFile[] = {"Original","Correction"};
                 
                  // "Original" is the first entry, so it starts selected and the transaction id
                  // field below starts locked to match.
                  jComboBox_TypOfFile=new JComboBox<String>(jComboBox_TypeOfFile);
                  
                    jComboBox_TypOfFile.setBackground(Color.white);
		jComboBox_TypOfFile.setFont(new Font("ARIAL",Font.BOLD,14));


		// Locked because the default file type is Original; the combo handler unlocks it when
		// another type is chosen.
		jText_PrevRRRNo.setEditable(false);
                // Counts and control totals are shown, not typed, so these fields are read-only.
                jText_CntofSubscribers.setEditable(false);
                 jText_DDOCnt.setEditable(false);
                jText_TotAmt1.setEditable(false);
                 jText_TotAmt2.setEditable(false);
                
		// With no layout manager, each component appears only where addComponent's setBounds puts
		// it.
		setLayout(null);
                
		font=new Font("ARIAL",Font.BOLD,12);
		labelFont=new Font("ARIAL",Font.PLAIN,12);
		textFont=new Font("ARIAL",Font.PLAIN,12);
		comboFont=new Font("ARIAL",Font.PLAIN,12);
                jLabel_ReturnDetails.setFont(font);
		jLabel_TypOfFile.setFont(labelFont);
		jLabel_OrigRRRNo.setFont(labelFont);
		jLabel_PrevRRRNo.setFont(labelFont);
		jLabel_Hypen1.setFont(new Font("ARIAL",Font.BOLD,14));
                jLabel_PAODetails.setFont(font);
                jLabel_ContDet.setFont(font);
		jLabel_AIN.setFont(labelFont);
		jLabel_PAOName.setFont(labelFont);
		jLabel_AuthContPersonDesgn.setFont(labelFont);
		jLabel_CntofDDOTransnDtls.setFont(labelFont);
		
		jText_AIN.setFont(textFont);
		// Replaces the 14-point bold font set on the combo just after it was created with the
		// 12-point bold one.
		jComboBox_TypOfFile.setFont(font);
		jText_PrevRRRNo.setFont(textFont);
		jText_FileSeq.setFont(textFont);
		jText_TransID.setFont(textFont);
                jText_PAOName.setFont(textFont);
		jText_AuthContPersonDesgn.setFont(textFont);
                jText_CntofSubscribers.setFont(textFont);
		

            	
                jComboBox_TypOfFile.setMaximumSize(jComboBox_TypOfFile.getPreferredSize()); 
		jText_PrevRRRNo.setPreferredSize(txtDim1);
                jText_PAOName.setMaximumSize(txtDim1);
                jText_AuthContPersonDesgn.setMaximumSize(txtDim1);


  			
                        // Grid used here: labels at x 10 or 500, inputs at x 300 or 680, on rows y
                        // 70, 240, 390 and 430, each 20 pixels high.
                        addComponent(jLabel_ReturnDetails, 10, 30, 220, 20);
			addComponent(jLabel_TypOfFile, 10, 70, 220, 20);
			addComponent(jLabel_PrevRRRNo, 500, 70, 220, 20);
			
                        addComponent(jLabel_PAODetails, 10, 190, 220, 20);   
                        addComponent(jLabel_AIN, 10, 240, 280, 20);
                        addComponent(jLabel_PAOName, 500, 240, 220, 20); 
                        
                        addComponent(jLabel_ContDet, 10, 350, 220, 20);
			addComponent(jLabel_DDOCnt, 10, 390, 220, 20);
			addComponent(jLabel_CntofDDOTransnDtls, 500, 390, 220, 20);                       
                        addComponent(jLabel_TotAmt1, 10, 430, 220, 20);
			addComponent(jLabel_TotAmt2, 500, 430, 220, 20);  
                        addComponent(jLabel_Mandatory,10, 470, 250,20);
		
			addComponent(jComboBox_TypOfFile, 300, 70, 150, 20);
			addComponent(jText_PrevRRRNo, 680, 70, 150, 20);
			addComponent(jText_AIN, 300, 240, 150, 20);
                        addComponent(jText_PAOName, 680, 240, 300, 20);
			addComponent(jText_DDOCnt, 300, 390, 150, 20);
			addComponent(jText_CntofSubscribers, 680, 390, 150, 20);
                        addComponent(jText_TotAmt1, 300, 430, 150, 20);
                        addComponent(jText_TotAmt2, 680, 430, 150, 20);

			
		    setLabelcolor();	
		    // Must follow combo creation, because setToolTips reads the combo's current selection.
		    setToolTips();

			textboxmenu.add(textitem1);
 			textboxmenu.add(textitem2);
 			textboxmenu.add(textitem3);

			// Swaps in length-limiting documents before any listener is attached; setDocument
			// replaces whatever text a field held.
			PAOPane_ChkLenTxtBox();

                         //jComboBox_TypOfFile Combo llist listener
		         jComboBox_TypOfFile.addActionListener(new ActionListener() {
			      public void actionPerformed(ActionEvent e) {
				        jComboBox_TypOfFile_actionPerformed(e);
			      }
		    });
		     // Both listeners get a reference to this panel, which is how the popup and its items
		     // reach selectedComp and the doAction methods.
		     PAOPopUpListner     PAOPopListner = new     PAOPopUpListner(this);
		     PAOPopUpItemListner PAOPopItemListner = new     PAOPopUpItemListner(this);

		/*******************************************************************************
		* Adding MouseListener for TextField for PopMenu								*
		********************************************************************************/
		    jText_AIN.addMouseListener(PAOPopListner);
		 
                    jText_PAOName.addMouseListener(PAOPopListner);
				    jText_AuthContPersonDesgn.addMouseListener(PAOPopListner);
                    jText_PrevRRRNo.addMouseListener(PAOPopListner);


		    textitem1.addActionListener(PAOPopItemListner);
		    textitem2.addActionListener(PAOPopItemListner);
		    textitem3.addActionListener(PAOPopItemListner);

			}

	/**
	 * Sets absolute bounds then adds the component, which relies on the null layout set in
	 * initializeComponent.
	 */
	private void addComponent(Component c, int x, int y, int width, int height) {

		    c.setBounds(x,y,width,height);
		   add(c);
        }
	
              /*
		* Methode for Setting Forme Label Color
                 */
		public void setLabelcolor(){
		   colorBlackAOForm();

		 }
	 /**
	  * Caps entry lengths: file sequence 3, transaction id 13, Reg. No. 7, office name 75 and
	  * designation 30 characters.
	  */
	 private void PAOPane_ChkLenTxtBox () {

		   jText_FileSeq.setDocument(new CheckLengthAlphaSpclChar(3));
		   jText_PrevRRRNo.setDocument(new CheckLengthAlphaSpclChar(13));
                   jText_AIN.setDocument(new CheckLengthAlphaSpclChar(7));
                   jText_PAOName.setDocument(new CutLength(75));
                   jText_AuthContPersonDesgn.setDocument(new CutLength(30));
                   

		}


	 	public void colorBlackAOForm(){
                    jLabel_ReturnDetails.setForeground(Color.black.darker());
                    jLabel_PAODetails.setForeground(Color.black.darker());
		    jLabel_AIN.setForeground(Color.black);
		    jLabel_PAOName.setForeground(Color.black);
		    jLabel_AuthContPersonDesgn.setForeground(Color.black);
		    jLabel_PrevRRRNo.setForeground(Color.black);
		    jLabel_TypOfFile.setForeground(Color.black);


		    }
private void setToolTips(){
    	jText_PrevRRRNo.setToolTipText("Enter a valid 13-digit Transaction ID");
        jText_AIN.setToolTipText("Enter valid 7-digit valid PAO Reg. No.");
        jText_PAOName.setToolTipText("Enter Accounts Office name, length less than or equal to 75 characters");
        jText_AuthContPersonDesgn.setToolTipText("Enter the Designation of the contact person, " +
                        "length less than or equal to 25 characters");
        jText_TotAmt1.setToolTipText("Tier-1 Control Total (Govt)");
        jText_TotAmt2.setToolTipText("Tier-1 Control Total (Self)");
        jText_CntofSubscribers.setToolTipText("Total Subscriber count");
         
		jComboBox_TypOfFile.setToolTipText("Select a valid File Type");
        // Checked only once, when setToolTips runs during setup; later combo changes do not update
        // this tip.
        if(jComboBox_TypOfFile.getSelectedItem().toString().trim().equals("Correction")){
                        jText_PrevRRRNo.setToolTipText("Enter valid 10-digit Previous RRR No.");
                  }

}//EOF
 /*
	  * ActionListener For jComboBox_TypOfFile
	  */
	  private void jComboBox_TypOfFile_actionPerformed(ActionEvent e) {
		    // Original clears and locks the transaction id so a value typed while Correction was
		    // chosen does not remain; any other selection unlocks it.
		    Object o = jComboBox_TypOfFile.getSelectedItem();
		    if(o.toString().equals("Original")){

		        jText_PrevRRRNo.setText("");
		        jText_PrevRRRNo.setEditable(false);
                   }
		 else{
		            jText_PrevRRRNo.setEditable(true);
		        }
		}//EOF
	
       /**
        * Checks in this order and returns false at the first failure: empty file sequence (no
        * message shown), empty Reg. No., then an empty transaction id only when typOfStmt is
        * exactly "Correction".
        */
       public boolean checkBHForNulls(String typOfStmt) {

		boolean gBH=true;

		if (jText_FileSeq.getText()==null || jText_FileSeq.getText().trim().equals("")) {
			FPU.TabFPU.setSelectedIndex(0);
			return false;
		}
		if (jText_AIN.getText().trim().equals("")) {
			String message =  "Please enter " + jLabel_AIN.getText();
			FPU.TabFPU.setSelectedIndex(0);
			JOptionPane.showMessageDialog(FPU.JdialogFrame,message);
             		return false;
		}

		if ((typOfStmt.equals("Correction"))  && jText_PrevRRRNo.getText().trim().equals("")) {
			String message =  "Please enter " + jLabel_PrevRRRNo.getText().trim();
	    		FPU.TabFPU.setSelectedIndex(0);
	    		JOptionPane.showMessageDialog(FPU.JdialogFrame,message);
			return false;
		}
		return true;
	}

	/**
	 * Compares raw, untrimmed lengths, so spaces count. For example, a Reg. No. of "12345" has
	 * length 5, selects tab 0, shows "Length(Pay & Accounts Office Reg. No. *) should be 7" and
	 * returns false. File year and sequence failures return false with no message.
	 */
	public boolean checkBHForLength( String typOfStmt ) {

		if(jText_FileYear.getText().length() != 8 ) {
			FPU.TabFPU.setSelectedIndex(0);
			return false ;
		}

		if (jText_FileSeq.getText().length() != 3 ) {
			FPU.TabFPU.setSelectedIndex(0);
			return false;
		}
		if (jText_AIN.getText().length() != 7) {
			FPU.TabFPU.setSelectedIndex(0);
			FPU.getMessage("Length("+jLabel_AIN.getText().trim()+") should be 7");
			return false;
		}

		// The 13-character transaction id is required only for Correction files, matching the null
		// check above.
		if( typOfStmt.equals("Correction")) {
			if(jText_PrevRRRNo.getText().length() != 13 ) {
				FPU.TabFPU.setSelectedIndex(0);
				FPU.getMessage("Length("+jLabel_PrevRRRNo.getText().trim()+") should be 13");
				return false;
			}
		}
		return true;
	} // Validation over there
	
public Component getSelectedComp() {
		return selectedComp;
	}

  public void setSelectedComp(Component selectedComp) {
		this.selectedComp = selectedComp;
	}

/**
 * Cut: if nothing is selected, JTextField.cut leaves the text unchanged, so the whole field is put
 * on the clipboard and cleared. For example, "ABC" with no selection empties the field and the
 * clipboard holds "ABC"; with "B" selected the field becomes "AC" and the fallback is skipped.
 */
public void textitem1_doAction(Component comp){
	
	JTextField textField = (JTextField) comp;
	String text = textField.getText();  // the source textfields current text
	textField.cut();
	
	if(text.equals( textField.getText() )) {
		FpuUtil.setClipboard( textField.getText() );
		textField.setText("");
	}
}

/**
 * Copy: compares the clipboard before and after copy(); if it is unchanged the whole field text is
 * copied instead. For example, clipboard "X" and field "ABC" with no selection leaves "ABC" on the
 * clipboard. The same fallback runs when the selected text already equals the clipboard.
 */
public void textitem2_doAction(Component comp){

	JTextField textField = (JTextField) comp;
	String str = FpuUtil.getClipboard();
	textField.copy();
	
	if(str.equals( FpuUtil.getClipboard())) {
		FpuUtil.setClipboard( textField.getText() );
	}
}
	
//PASTE: APPENDS CLIPBOARD TEXT AT THE END OF THE FIELD
public void textitem3_doAction(Component comp){
	String abc="";

	JTextField textField = (JTextField) comp;
	
	String ttl = textField.getText();  // the source textfields current text
	abc = FpuUtil.getClipboard();
	textField.setText( ttl+abc );
}
	
	

			
}
