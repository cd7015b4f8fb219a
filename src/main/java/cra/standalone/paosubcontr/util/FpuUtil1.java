package cra.standalone.paosubcontr.util;

import cra.standalone.paosubcontr.FPU;

import java.util.Hashtable;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * <p>
 * This class contains the static methods which may be required at many places 
 * </p>
 * <p>
 * Purpose: To have many applicable methods at many places in the Package  
 * </p>
 */
public class FpuUtil1 {

	

	private FpuUtil1() {
	}

	static Hashtable htStateCodeName = new Hashtable();

	static Hashtable htStateNameCode = new Hashtable();

	static boolean fileHasChanged = false;

	private static JFrame JdialogFrame;

	/**
	 * 
	 * method to check for integer value, and should not be negative
	 *             
	 * @param field
	 *            
	 * @return boolean
	 */
	public static boolean isInt(String field) {

		if (field.trim() == "" || field.trim().length() == 0)
			return false;

		for (int i = 0; i < field.length(); i++) {
			if (field.charAt(i) <= '/' || field.charAt(i) >= ':')
				return false;
		}

		try {

			Long.parseLong(field.trim());
		} catch (Exception e) {

			return false;
		}

		if (Long.parseLong(field.trim()) < 0)

			return false;

		return true;
	}

	
	

	/**
	 * <p>
	 * This Method returns an array containing rownumbers of filled rows. 0-based
	 * </p>
	 * <p>
	 * Purpose: To get filled rows of a JTable
	 * </p>
	 * 
	 * @param model
	 * @return int[]
	 */
	public static int[] getFilledRows(DefaultTableModel model) {
		int[] arrayRow = new int[model.getRowCount()];
		System.out.println("model.getRowCount()" + model.getRowCount());
		System.out.println("arrayRow.length" + arrayRow.length);

		Object obj = null;

		for (int i = 0; i < arrayRow.length; i++) {
			arrayRow[i] = -1;
		}

		for (int i = 0; i < model.getRowCount(); i++) {
			for (int col = 1; col < model.getColumnCount(); col++) {

				obj = model.getValueAt(i, col);
				if (col == 6 || col ==7 || col==8 || col==9 || col==4) {
					if (obj != null && !obj.toString().trim().equals("--Select--") 
							&& !obj.toString().equals("") && !FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)
							) {
						arrayRow[i] = i;
						break;
					}else if (obj != null && !obj.toString().trim().equals("--Select--") 
							&& !obj.toString().equals("") && FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)
							) {
						arrayRow[i] = i;
						break;
					}
				} else {
					if (obj != null && !obj.toString().equals("")) {
						arrayRow[i] = i;
						break;
					}
				}
			}
		}
		return arrayRow;
	}

	/**
	 * <p> Method for showing message </p>
	 * @param message
	 */
	
	public static void getMessageDlg(String message)
	{
		JOptionPane.showMessageDialog(JdialogFrame,message);
	}
}
