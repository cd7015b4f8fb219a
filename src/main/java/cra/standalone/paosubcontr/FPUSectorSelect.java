/*
 * Shows a small window that asks which sector the user belongs to. It remembers that choice across
 * runs in a one-line ini file, then hands control to FPU.createFPU. getSectorFrame creates the
 * single frame, and initialize reads the previous choice into FPU.prevUser, builds the panel,
 * preselects an entry and wires the buttons. The combo contents and the login flag depend on
 * whether a known sector was read, and both the Ok handler and initialiseSector use that flag to
 * turn the selected index into a sector.
 */
package cra.standalone.paosubcontr;

import cra.standalone.paosubcontr.util.FPUConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class FPUSectorSelect extends JFrame {
	private JPanel jContentPane = null;
	/**
	 * Static, so this same label component is added to every frame built after an earlier one was
	 * disposed.
	 */
	private static  JLabel outputOrgNameLabel = new  JLabel("Select Sector Type") ;
	private JButton okButton      = new  JButton ("Ok");
	private JButton exitButton    = new  JButton("Exit");
	
	/**
	 * Created inside getJContentPane, so it stays null until that method runs; initialize selects
	 * an index only after setting the content pane.
	 */
	private JComboBox jComboBox_TypOfFile;

	/**
	 * Holds the one open frame; the Ok and Exit handlers set it to null so that a later
	 * getSectorFrame call builds a fresh frame.
	 */
	private static FPUSectorSelect fpuSectorSelect = null;
	/**
	 * 1 when the combo list starts with a placeholder entry (no known previous sector), 0 when it
	 * holds only the two sector entries; every selected index is read through this flag.
	 */
	private int login = 0;
	/**
	 * Constructor
	 */
	private FPUSectorSelect() {
	}

	
	/**
	 * Creates and shows the sector selection frame if it is not already open.
	 */
	public static void getSectorFrame() {
		// A second call while the frame exists does nothing, so no duplicate window is opened.
		if (fpuSectorSelect == null) {
			fpuSectorSelect = new FPUSectorSelect();	
			fpuSectorSelect.initialize();
		}
	}
	
	/**
	 * This method initializes the frame, its panel and the button listeners
	 */
	private void initialize() {
		// Must run before getJContentPane, because the combo contents and login are chosen from
		// FPU.prevUser.
		FPUSectorSelect.getPrevUser();
		this.setSize(600, 180);
		this.setLocation(250,250);
		this.setContentPane(getJContentPane());
		this.setResizable(false);		
		fpuSectorSelect.setTitle("Sector Type");
		// Closing the window from its title bar ends the whole application, just like Exit.
		fpuSectorSelect.setDefaultCloseOperation(EXIT_ON_CLOSE);	
		this.setVisible(true);
		
		// Index 1 is selected only in the two-entry list, where it means unorganized. Every other
		// case lands on index 0, which is Government in the two-entry list or the placeholder in
		// the three-entry list, for example when the ini file holds an unknown value.
		if(FPU.prevUser == null){
			jComboBox_TypOfFile.setSelectedIndex(0);
		} else if (FPU.prevUser.equals(FPUConstants.UNORGANISED_SECTOR)) {
			jComboBox_TypOfFile.setSelectedIndex(1);				
		} else if (FPU.prevUser.equals(FPUConstants.ORGANISED_SECTOR)) {
			jComboBox_TypOfFile.setSelectedIndex(0);				
		} else {
			jComboBox_TypOfFile.setSelectedIndex(0);
		}
		
		okButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				jButton_outputOkButton_actionPerformed(e);
			}

			private void jButton_outputOkButton_actionPerformed(java.awt.event.ActionEvent e) {
				System.out.println("here");				
				// The placeholder sits at index 0 only when login is 1, so this blocks Ok until a
				// real sector is picked; with login 0, index 0 is a valid Government choice.
				if (jComboBox_TypOfFile.getSelectedIndex() == 0 && login == 1) {
					FPU.getMessage("Please select appropriate Sector Type");
				} else {
					// The order matters: FPU.user must be set before writePrevUser saves it and
					// before createFPU runs.
					initialiseSector();
					FPUSectorSelect.writePrevUser();
					FPU.createFPU();
					System.out.println("end");
					jContentPane.setVisible(false);
					fpuSectorSelect.setVisible(false);
					fpuSectorSelect.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
					fpuSectorSelect.dispose();
					// Clearing the pane and the singleton lets getSectorFrame build a new frame
					// later.
					jContentPane = null;
					fpuSectorSelect = null;
				}
			}
		});

		exitButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				jButton_exitButton_actionPerformed(e);
			}

			private void jButton_exitButton_actionPerformed(java.awt.event.ActionEvent e) {
				fpuSectorSelect.setVisible(false);
				fpuSectorSelect.setDefaultCloseOperation(EXIT_ON_CLOSE);
				jContentPane = null;
				fpuSectorSelect = null;		
				// Ends the JVM without calling writePrevUser, so the sector already saved on disk
				// stays as it was.
				System.exit(0);
				
			}
		});

	}

	/**
	 * Builds the panel with the sector label, the sector combo box and the ok/exit buttons
	 */
	private JPanel getJContentPane() {
		// Called once per frame from initialize; any later call returns the panel already built.
		if (jContentPane == null) {
			jContentPane = new  JPanel();
			GridBagConstraints forthRightCol = new GridBagConstraints();
			forthRightCol.gridy = 2;
			forthRightCol.gridx = 3;
			forthRightCol.gridwidth = 1;
			forthRightCol.insets = new Insets(8,7,4,10);
			forthRightCol.anchor = GridBagConstraints.EAST;
			
			GridBagConstraints span3Combo = new GridBagConstraints();
			span3Combo.insets = new Insets(6,5,10,100);
			span3Combo.gridy = 2;
			span3Combo.gridx = 2;
			
			GridBagConstraints leftCol = new GridBagConstraints();
			leftCol.gridy = 8;
			leftCol.gridx = 0;
			leftCol.gridheight = 2;
			
			GridBagConstraints leftCol1 = new GridBagConstraints();
			leftCol1.gridy = 2;
			leftCol1.gridx = 0;
			
			GridBagConstraints middleCol = new GridBagConstraints();
			middleCol.gridy = 8;
			middleCol.gridx = 1;
			
			GridBagConstraints middleCol1 = new GridBagConstraints();
			middleCol1.fill= GridBagConstraints.BOTH;
			middleCol1.weightx = 1.0d;
			middleCol1.gridy = 1;
			middleCol1.gridx = 1;
			
			GridBagConstraints middleCol2 = new GridBagConstraints();
			middleCol2.fill= GridBagConstraints.BOTH;
			middleCol2.weightx = 1.0d;
			middleCol2.gridy = 2;
			middleCol2.gridx = 1;
			
			GridBagConstraints rightCol1 = new GridBagConstraints();
			rightCol1.insets = new Insets(8,7,4,10);
			rightCol1.gridy = 1;
			rightCol1.gridx = 3;
			rightCol1.anchor = GridBagConstraints.EAST;
			
			GridBagConstraints leftCol2 = new GridBagConstraints();
			leftCol2.gridy = 1;
			leftCol2.gridx = 0;
			leftCol2.anchor = GridBagConstraints.NORTH;
			leftCol2.fill= GridBagConstraints.BOTH;
			
			leftCol1.fill= GridBagConstraints.BOTH;
			
			GridBagConstraints fifthRow1 = new GridBagConstraints();
			fifthRow1.insets = new Insets(11,7,7,3);
			fifthRow1.fill= GridBagConstraints.NONE;
			fifthRow1.weightx = 1.0d;
			fifthRow1.gridy = 1;
			fifthRow1.gridx = 2;
			
			
			GridBagConstraints forthRow = new GridBagConstraints();
			forthRow.insets = new Insets(11,7,7,3);
			forthRow.fill= GridBagConstraints.HORIZONTAL;
			forthRow.weightx = 1.0d;
			forthRow.gridwidth=2;
			forthRow.gridy = 0;
			forthRow.gridx = 1;
			
			GridBagConstraints firstRow3 = new GridBagConstraints();
			firstRow3.insets = new Insets(8,7,4,10);
			firstRow3.gridy = 0;
			firstRow3.gridx = 3;
			firstRow3.anchor = GridBagConstraints.EAST;
			
			GridBagConstraints firstRow1 = new GridBagConstraints();
			firstRow1.insets = new Insets(13,10,9,3);
			firstRow1.gridy = 0;
			firstRow1.gridx = 0;
			firstRow1.anchor = GridBagConstraints.WEST;
			firstRow1.fill= GridBagConstraints.NONE;
			
			//span3Combo
			span3Combo.insets = new Insets(11,7,7,3);
			span3Combo.fill= GridBagConstraints.HORIZONTAL;
			span3Combo.gridwidth=2;
			span3Combo.gridy = 2;
			span3Combo.gridx = 1;
			
			GridBagConstraints firstRow2 = new GridBagConstraints();
			firstRow2.insets = new Insets(13,10,9,3);
			firstRow2.gridwidth = 2;
			firstRow2.gridy = 2;
			firstRow2.gridx = 0 ;
			firstRow2.anchor = GridBagConstraints.WEST;

			GridBagConstraints firstRow4 = new GridBagConstraints();
			firstRow4.fill= GridBagConstraints.NONE;
			firstRow4.insets = new Insets(13,10,9,3);
			firstRow4.gridy = 1;
			firstRow4.gridx = 1;
			firstRow4.anchor = GridBagConstraints.WEST;

			jContentPane.setLayout(new GridBagLayout());
			// For example, prevUser equal to ORGANISED_SECTOR gives the list Government,
			// Unorganized with login 0; a missing file gives the three-entry list with the
			// placeholder first and login 1.
			String[] jComboBox_TypeOfFile= null;
			System.out.println("FPU.prevUser  : "+FPU.prevUser);
			if(FPU.prevUser != null && (FPU.prevUser.equals(FPUConstants.ORGANISED_SECTOR) || FPU.prevUser.equals(FPUConstants.UNORGANISED_SECTOR))){
				System.out.println("Inside if");
				jComboBox_TypeOfFile = new String[] {"Government (Central/State)","Unorganized Sector (POP/POP-SP)"};
			}else{
				System.out.println("Inside else");
				jComboBox_TypeOfFile= new String[] {"Please select any one","Government (Central/State)","Unorganized Sector (POP/POP-SP)"};
				login =1;				
			}
			jComboBox_TypOfFile= new JComboBox<>(jComboBox_TypeOfFile);
			
			// The label sits at row 0 column 0 and the combo spans columns 1 to 2 of row 0. Ok
			// goes to row 1 column 1 and Exit to row 1 column 2.
			jContentPane.add(outputOrgNameLabel, firstRow1);
			jContentPane.add(jComboBox_TypOfFile, forthRow);
			
			jContentPane.add(okButton, firstRow4);
			jContentPane.add(exitButton, fifthRow1);
		}
		return jContentPane;
	}
	
	/**
	 * This method writes the selected sector to the ini file
	 */
	private static void writePrevUser() {
		FileWriter fileWriter = null;
		BufferedWriter bufferedWriter = null;
		File fileObj =  new File(FPUConstants.FPU_INI_FILE_NAME); 
		try {
			// A FileWriter opened without append replaces the old content, so after a successful
			// write the file holds only the latest sector.
			fileWriter = new FileWriter(fileObj);
			bufferedWriter = new BufferedWriter(fileWriter);
			// Written with no line separator; getPrevUser reads it back with readLine, which
			// returns everything up to end of file.
			bufferedWriter.write(FPU.user);
			bufferedWriter.flush();	
			fileWriter.close();
			bufferedWriter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}		
	}
	/**
	 * This method sets the user's sector from the combo box selection
	 */
	private void initialiseSector(){
		// Mapping traced: with login 1, index 1 (Government) gives ORGANISED and index 2 gives
		// UNORGANISED. With login 0, index 0 (Government) gives ORGANISED and index 1 gives
		// UNORGANISED. The placeholder never reaches here because the Ok handler rejects it.
		int selectedSector = jComboBox_TypOfFile.getSelectedIndex();		
		if ( selectedSector== 1 && login == 1) {
			FPU.user = FPUConstants.ORGANISED_SECTOR;
		} else if ( selectedSector== 0 && login == 0) {
			FPU.user = FPUConstants.ORGANISED_SECTOR;
		} else {
			FPU.user = FPUConstants.UNORGANISED_SECTOR;
		}
	}
	
	/********************************************************************
	 * This method reads the previously selected sector from the ini file
	 ********************************************************************/
	private static void getPrevUser() {
		FileReader fileReader = null;
		BufferedReader bufferedReader = null;
		File fileObj =  new File(FPUConstants.FPU_INI_FILE_NAME);
		//if file exists
		if (fileObj.exists()) {
			try {
				fileReader = new FileReader(fileObj);
				bufferedReader = new BufferedReader(fileReader);
				// Only the first line is read; an empty file makes readLine return null, so
				// prevUser ends up null just as it does for a missing file.
				FPU.prevUser = bufferedReader.readLine();
				fileReader.close();
				bufferedReader.close();
			} catch (IOException e) {
				// On a read error prevUser keeps whatever value it held before.
				e.printStackTrace();
			}
		} else {
			// No file means no earlier choice, which makes getJContentPane show the list that
			// starts with the placeholder.
			FPU.prevUser =null;
		}
	}

}
