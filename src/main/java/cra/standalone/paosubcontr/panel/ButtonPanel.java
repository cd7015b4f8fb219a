/*
 * Builds a Swing panel of action buttons for the subscriber-details table and wires them to
 * handlers that add blank rows, delete one numbered row, or check a chosen file name and write the
 * table out. The handlers reach all shared state through static members of FPU: the table and
 * model in FPU.fpu.panelSubDet, the dialog parent FPU.JdialogFrame, and flags such as isOpened,
 * fileSaved and fileCreated. initializeComponent must run before enableButtons, because it creates
 * the buttons that enableButtons toggles. Deleting a row renumbers the first column from 1 and
 * copies the new row count into a subscriber-count field picked by FPU.user. File creation writes
 * a ".txt" file first and writes the ".fpu" file only if the first write succeeded.
 */
package cra.standalone.paosubcontr.panel;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.CheckFileName;
import cra.standalone.paosubcontr.util.FPUConstants;
import cra.standalone.paosubcontr.util.FpuUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.HashSet;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Children are placed with absolute bounds through addComponent, and those bounds only hold when
 * the panel has no layout manager; the constructors just hand their arguments to JPanel.
 */
public class ButtonPanel extends JPanel {
	private JLabel jLabel_Mandatory = new JLabel("Note : fields marked in ( * ) are Mandatory");
	
	private JButton jButton_save;
	private JButton jButton_crtFile;
	private JButton jButton_import;

	protected JButton jButton_addRow;
	
	private JButton jButton_delRow;
	
	public ButtonPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	public ButtonPanel(LayoutManager layout) {
		super(layout);
	}

	public ButtonPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	public ButtonPanel() {
		super();
	}

	public void initializeComponent(FPU fpu) {
		
		jLabel_Mandatory.setForeground(Color.black.darker());
		
		jButton_save = new JButton("    Save    ");
		jButton_save.setMnemonic('S');
		
		jButton_crtFile = new JButton("   Create File    ");
		jButton_import = new JButton("   Import    ");

		jButton_addRow = new JButton("  Add Rows  ");
		jButton_delRow = new JButton("Delete a Row");
		
		// Add and delete start disabled, and enableButtons switches them on only when tab index 1
		// is selected.
		jButton_addRow.setEnabled(false);
		jButton_delRow.setEnabled(false);
		

		// Arguments are x, y, width and height in pixels; all three buttons sit at y 500 with the
		// same 150 by 45 size.
		addComponent(jButton_crtFile, 90, 500, 150, 45);
		addComponent(jButton_addRow, 120, 500, 150, 45);
		addComponent(jButton_delRow, 150, 500, 150, 45);
		

		jButton_addRow.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_addRow_actionPerformed(e);
			}
		});
		
		jButton_delRow.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_delRow_actionPerformed(e);
			}
		});

		jButton_crtFile.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				createFileActionPerformed(e);
			}
		});
	}

	/**
	 * Bounds are set before the add, so under a null layout the child keeps this position and
	 * size.
	 */
	private void addComponent(Component c, int x, int y, int width, int height) {
		c.setBounds(x, y, width, height);
		this.add(c);
	}
	
	/**
	 * Asks how many blank rows to add and accepts only whole numbers from 1 up to
	 * FPUConstants.MAX_ROWADD_BLOCK; each rejected case shows one message and adds nothing.
	 */
	private void jButton_addRow_actionPerformed(ActionEvent e)
	{
		int getRowCnt = 0;
		String message = "Enter number of Rows : ";
		String text = JOptionPane.showInputDialog(FPU.JdialogFrame, message);

		// A null reply means the dialog was cancelled or closed, so the handler returns without
		// any message.
		if (text == null) {
			return;
		}

		try {
			// Surrounding spaces are trimmed, so " 5 " becomes 5; "abc", or a value past the int
			// range such as "99999999999", makes parseInt throw NumberFormatException.
			int rowNumber = Integer.parseInt(text.trim());

			if (rowNumber < 0) {
				FPU.getMessage("Number of Rows cannot be Negative.");
			}

			else if (rowNumber == 0) {
				FPU.getMessage("Please enter a value greater than 0");
			}
			else if (rowNumber > FPUConstants.MAX_ROWADD_BLOCK) {
				FPU
						.getMessage("Please enter maximum of "
								+ FPUConstants.MAX_ROWADD_BLOCK + " at a time.");
			}

			else {
				// Only this branch changes the table: an input of 5 appends five blank rows
				// through panelSubDet.addBlankRows.
				FPU.fpu.panelSubDet.addBlankRows(rowNumber);
				
			}
		} catch (NumberFormatException ex) {
			FPU.getMessage("Invalid Number of Rows");
		} catch (OutOfMemoryError ex) {
			FPU.getMessage("Invalid Number of Rows");
		} catch (Exception ex) {
			FPU.getMessage("Row Number entered should be Numeric");
		}
	}
	
	private void jButton_delRow_actionPerformed(ActionEvent e)
	{
		try
		{
			// Commit any pending cell edit before reading the table
			if(FPU.fpu.panelSubDet.jTableSubDetails.isEditing() && FPU.fpu.panelSubDet.jTableSubDetails.getEditingRow()>=0)
			{
				FPU.fpu.panelSubDet.jTableSubDetails.editCellAt(0, 0);
			}

			// The count is read once and used for the range checks, the subscriber-count field and
			// the renumbering loop below.
			int getRowCnt = FPU.fpu.panelSubDet.model.getRowCount();
			
			if(getRowCnt!=0)
			{
				String message;
				
				// Row numbers typed by the user are 1-based, matching the serial numbers shown in
				// the first column.
				String text = JOptionPane.showInputDialog(FPU.JdialogFrame, message="Enter the Row Number : ");
	
				int rowNumber = Integer.parseInt(text.trim());
				
			
				// These three checks cover ranges that do not overlap, because getRowCnt is at
				// least 1 here, so at most one message is shown.
				if(rowNumber > getRowCnt)
				{
					message = "Row Number entered is greater than Total Number of Rows";
					JOptionPane.showMessageDialog(FPU.JdialogFrame, message);
				}
				
				if(rowNumber < 0)
				{
					message = " Row Number cannot be negative";
					JOptionPane.showMessageDialog(FPU.JdialogFrame, message);
				}
				
				if(rowNumber == 0)
				{
					message="Please enter a value greater than 0";
					JOptionPane.showMessageDialog(FPU.JdialogFrame, message);					
				}
				
				// With 5 rows, entering 3 passes this check, and after a YES the model row at
				// index 2 is removed.
				if (rowNumber > 0 && rowNumber <= getRowCnt) 
				{
				
					String message1;
					
					message1 = "Are you sure you want to delete Row : "+text+" ?";
					
					int answer = JOptionPane.showConfirmDialog(
							FPU.JdialogFrame, message1);
					if (answer == JOptionPane.YES_OPTION) {
						System.out.println("getRowCnt : "+getRowCnt);
						
						FPU.fpu.panelSubDet.model.removeRow(rowNumber-1);
						
						// The local count drops from 5 to 4 in that example, so both the
						// subscriber-count field and the renumbering loop use the new total.
						getRowCnt -= 1;
						
						// The count goes to the organised-sector panel or to the other PAO panel,
						// depending on FPU.user; the field is made editable only for the time it
						// takes to set the text.
						if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
						{
							FPU.fpu.panelPAODet.jText_CntofSubscribers.setEditable(true);
							FPU.fpu.panelPAODet.jText_CntofSubscribers.setText(Integer.toString(getRowCnt));
							FPU.fpu.panelPAODet.jText_CntofSubscribers.setEditable(false);
						}
						else
						{
							FPU.fpu.popPAOPanel.jText_CntofSubscribers.setEditable(true);
							FPU.fpu.popPAOPanel.jText_CntofSubscribers.setText(Integer.toString(getRowCnt));
							FPU.fpu.popPAOPanel.jText_CntofSubscribers.setEditable(false);
						}
						
						FPU.fpu.setErrorAt(-1, -1);				
					}
				}
				
			}
			else
	          {
				// With an empty table getRowCnt stays 0, so after this message and the tab switch
				// the renumbering loop runs zero times.
				String message = "There are no rows to delete";
				JOptionPane.showMessageDialog(FPU.JdialogFrame, message);
				FPU.TabFPU.setSelectedIndex(1);
	          }
			
			// Renumber the serial number column
			int p=0;
	        System.out.println("About to eneter for loop");
			// Renumbering runs after every path that reaches it, not only after a deletion; after
			// removing row 2 of 4, the remaining rows get "1", "2" and "3" in column 0.
			for(int i=0 ;i<getRowCnt;i++)
	        {
	          p= i+1;
	          System.out.println("p is  :  "+p);
	          FPU.fpu.panelSubDet.model.setValueAt(String.valueOf(p),i,0);
	        }
			
		}
		catch (NumberFormatException ex) {
			FPU.getMessage("Invalid Number of Rows");
		} 
		
		catch(Exception ex){
			// Any other failure shows no message and only selects tab index 1.
			FPU.TabFPU.setSelectedIndex(1);
		}
		
	}

	/**
	 * Replaced by a new empty set at the start of each create-file action, so entries never carry
	 * over between runs.
	 */
	public HashSet hashTanMthYr;

	/**
	 * Collects the filled rows, asks FPU for a target file, runs the name checks in order so that
	 * the first failing check shows its message and stops, then writes the ".txt" and ".fpu" files
	 * under the chosen name.
	 */
	private void createFileActionPerformed(ActionEvent e) {
		System.out.println("createFileActionPerformed(ActionEvent e)");
		hashTanMthYr = new HashSet();
		

		try {
			// Commit any pending cell edit before reading the table
			if (FPU.fpu.panelSubDet.jTableSubDetails.isEditing() && FPU.fpu.panelSubDet.jTableSubDetails.getEditingRow() >= 0) 
			{
				FPU.fpu.panelSubDet.jTableSubDetails.editCellAt(0, 0); 
			}

			// Filled row indices are taken before the file dialog opens, and both writes in every
			// branch use this same array.
			int[] filledrowNo = FpuUtil.getFilledRows(FPU.fpu.panelSubDet.model);
			boolean valfile = true ;
			if (valfile) {

				FPU.selFile = FPU.fpu.getTXTFileToCreate();
				// A null selection means no file was chosen, and the handler ends without a
				// message.
				if (FPU.selFile != null) {
					
					if (! new CheckFileName().checkname(FPU.selFile.getName().toString()))
					{
						FPU.getMessage("Please specify a valid file name");
					}
					
					// Reject a name ending in the .fpu extension
					else if (FPU.selFile.getName().toLowerCase().endsWith(".fpu"))
					{
							FPU.getMessage("Invalid file extension.");
					}
					 
					else if (!FPU.selFile.getName().toLowerCase().endsWith(".txt") && FPU.selFile.getName().contains(".")) 
					{
						FPU.getMessage("Invalid File Name");
					}
					
					else if (!FPU.selFile.getName().toLowerCase().endsWith(".txt") && FPU.selFile.getName().length() > FPUConstants.FILE_LEN_TXT) {

						FPU.getMessage("Invalid length of filename. \nFilename cannot be more than "
								+ FPUConstants.FILE_LEN_TXT + " characters");
					} else if ((FPU.selFile.getName().toLowerCase().length() - FPUConstants.FILE_EXTN_LEN_TXT) > FPUConstants.FILE_LEN_TXT) {

						FPU.getMessage("Invalid length of filename. \nFilename cannot be more than "
								+ FPUConstants.FILE_LEN_TXT + " characters");
					}
					
					else if (!FPU.checkFileName(FPU.selFile.getName())) {
						FPU.getMessage("Invalid File Name.\n  :  /  ?  >  <  *  \"  |  \\  ^  _ or Space, not allowed in File Name.");
						FPU.getMessage("File creation failed");

					}
					
					else if (FPU.selFile.getParentFile().exists()) 
					{
						                   
						System.out.println("FPU.selFile.getParentFile().exists()");
						if (FPU.isOpened == false) 
						{
							   
							System.out.println("FPU.isOpened == false");
							System.out.println("FPU.selFile.getAbsoluteFile()" + FPU.selFile.getAbsoluteFile());
							File file = FPU.selFile;
							file.getName().concat(".fpu");
							// For an existing target, only a YES answer writes anything; No or
							// Cancel leaves the existing files untouched.
							if (FPU.selFile.getAbsoluteFile().exists()) {
								System.out.println("FPU.selFile.getAbsoluteFile().exists()");
								String msg = FPU.selFile.getName() + " already exists. Do you want to replace the existing file?";
								int answer = JOptionPane.showConfirmDialog(FPU.JdialogFrame, msg);

								if (answer == JOptionPane.YES_OPTION) {
									boolean validate;
									
									
									// When FPU.getFileName returns the very object held in
									// FPU.fileName, the output goes to FPU.path plus "/" plus that
									// name; otherwise the extensions are appended to the selected
									// file's absolute path.
									if (FPU.getFileName(FPU.selFile.getName(), FPU.selFile) == FPU.fileName) {
										
										// The ".txt" file is written with mode "C" and the ".fpu"
										// file with mode "S" only when the first write returned
										// true; the success message shows the ".txt" path and
										// FPU.con as the batch id.
										validate = FPU.fpu.writeFile(FPU.path	+ "/" + FPU.fileName + ".txt",
												"C",filledrowNo);

										if (validate == true) {
											validate = FPU.fpu.writeFile(FPU.path + "/" + FPU.fileName + ".fpu",
													"S",filledrowNo);
										}

										if (validate == true) {
											FPU.getMessage("File created successfully at :" + FPU.path + File.separator + FPU.fileName
													+ ".txt \n BATCH ID IS:" + FPU.con);
										} else {
											FPU.getMessage("File creation Failed");
										}
										
									}

									else {
										validate = FPU.fpu.writeFile(FPU.selFile.getAbsolutePath()+ ".txt", "C",filledrowNo);

										if (validate == true) {
											
											validate = FPU.fpu.writeFile(FPU.selFile.getAbsolutePath()+ ".fpu","S",filledrowNo);

										}

										if (validate == true) {

											FPU.getMessage("File created successfully at :"
													+ FPU.selFile.getAbsolutePath()
													+ ".txt \n BATCH ID IS:" + FPU.con);
										} else {
											FPU.getMessage("File creation Failed");
										}
										
									}

								}
								
							}

							else {
								boolean validate;
								if (FPU.getFileName(FPU.selFile.getName(), FPU.selFile) == FPU.fileName) {
									
									validate = FPU.fpu.writeFile(FPU.path+ "/" + FPU.fileName + ".txt",	"C",filledrowNo);

									if (validate == true) {
										validate = FPU.fpu.writeFile(FPU.path + "/" + FPU.fileName	+ ".fpu","S", filledrowNo);
									}

									if (validate == true) {
										FPU.getMessage("File created successfully at :" + FPU.path + File.separator + FPU.fileName
												+ ".txt \n BATCH ID IS:" + FPU.con);
									} else {
										FPU.getMessage("File creation Failed");
									}
								}

								else {
									
									validate = FPU.fpu.writeFile(FPU.selFile.getAbsolutePath()+ ".txt", "C",filledrowNo);
									if (validate == true) {
										validate = FPU.fpu.writeFile(FPU.selFile.getAbsolutePath()+ ".fpu", "S",filledrowNo);
									}

									if (validate == true) {
										FPU.getMessage("File created successfully at :"
												+ FPU.selFile.getAbsolutePath()
												+ ".txt  \n BATCH ID IS:" + FPU.con);
									} else {
										FPU.getMessage("File creation Failed");
									}
									
								}

							}

							// Set once this not-opened branch finishes, whichever way the writes
							// went.
							FPU.fileCreated = true;
							
							// When the data has been neither saved nor saved-as, the file is
							// recorded as FPU.createdFile; otherwise it becomes FPU.selectedFile.
							if (FPU.fileSaved == false && FPU.fileSaveAs == false) 
							{
								FPU.createdFile = FPU.selFile ;

							}
							else
							{
								FPU.selectedFile = FPU.selFile;
							}

						}
						
						else if (FPU.isOpened == true) {

							System.out.println("FPU.isOpened == true");
							System.out.println("FPU.selFile.getAbsoluteFile()" + FPU.selFile.getAbsoluteFile());
							System.out.println("FPU.selFile.getAbsoluteFile().exists() value:"+ FPU.selFile.getAbsoluteFile().exists());

							if (FPU.selFile.getAbsoluteFile().exists()) {
								System.out.println("FPU.selFile.getAbsoluteFile().exists()");
								String msg = FPU.selFile.getName()+ " already exists. Do you want to replace the existing file?";
								int answer = JOptionPane.showConfirmDialog(FPU.JdialogFrame, msg);

								if (answer == JOptionPane.YES_OPTION) {

									boolean validate;

									if (FPU.getFileName(FPU.selFile.getName(),FPU.selFile) == FPU.fileName) {
										validate = FPU.fpu.writeFile(FPU.path+ "/" + FPU.fileName + ".txt","C",filledrowNo);
										if (validate == true) {
											validate = FPU.fpu.writeFile(FPU.path	+ "/" + FPU.fileName+ ".fpu","S",filledrowNo);
										}
										if (validate == true) {
											FPU.getMessage("File created successfully at :"
															+ FPU.path + File.separator+ FPU.fileName + ".txt \n BATCH ID IS:"+ FPU.con);
										} else {
											FPU.getMessage("File creation Failed");
										}

									} else {
										
										validate = FPU.fpu.writeFile(FPU.selFile.getAbsolutePath()+ ".txt", "C",filledrowNo);
										if (validate == true) {
											validate = FPU.fpu.writeFile(FPU.selFile.getAbsolutePath()+ ".fpu", "S",filledrowNo);
										}

										if (validate == true) {
											FPU.getMessage("File created successfully at :"+ FPU.selFile.getAbsolutePath() + ".txt \n BATCH ID IS:" + FPU.con);

										} else {
											FPU.getMessage("File creation Failed");
										}
									}

								}

								
							}

							else 
							{

								if (FPU.getFileName(FPU.selFile.getName(), FPU.selFile) == FPU.fileName) {
									
									System.out.println("inside else if for ");
									
									boolean validate = FPU.fpu.writeFile(FPU.path + "/" + FPU.fileName + ".txt", "C",filledrowNo);

									if (validate == true) {
										validate = FPU.fpu.writeFile(FPU.path + "/" + FPU.fileName + ".fpu", "S",filledrowNo);
									}
									
									if (validate == true) {
										System.out.println("for validate true");
										FPU.getMessage("File created successfully at :"	+ FPU.path + File.separator + FPU.fileName + ".txt \n BATCH ID IS:" + FPU.con);
										
									} else {
										FPU.getMessage("File creation Failed");
									}

								} else {

									System.out.println("inside if");
									
									boolean validate = FPU.fpu.writeFile(FPU.selFile.getAbsolutePath()+ ".txt", "C",filledrowNo);

									if (validate == true) {
										validate = FPU.fpu.writeFile(FPU.selFile.getAbsolutePath()	+ ".fpu", "S",filledrowNo);
									}

									if (validate == true) {
										FPU.getMessage("File created successfully at :"	+ FPU.selFile.getAbsolutePath()	+ ".txt \n BATCH ID IS:" + FPU.con);

									} else {
										FPU.getMessage("File creation Failed");
									}
								}

							}

							FPU.fileCreated = true;
						}
						// Runs after either branch whenever the parent directory exists, even when
						// the replace prompt was declined.
						FPU.fpu.currentAOData();
					} else {

						FPU.getMessage(FPU.selFile.getAbsolutePath() + " File not found");
						FPU.getMessage("File creation failed");
					}

				}
			}
			else {
				FPU.getMessage("File creation failed");
			}
		
		} catch (Exception ex) {
			System.out.println("Exception : "+ex.getMessage());
			ex.printStackTrace();
			FPU.getMessage("File creation failed");
			
		}

	}
	
	/**
	 * Only tab index 1 enables adding and deleting rows; any other index disables both buttons.
	 */
	public void enableButtons(int selTAB) {
		if(selTAB==1) {
			jButton_addRow.setEnabled(true);
			jButton_delRow.setEnabled(true);
		} else {
			jButton_addRow.setEnabled(false);
			jButton_delRow.setEnabled(false);
		}
	}

	public void CreateFileButtonClicked() {
		
	}
}
