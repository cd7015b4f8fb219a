/*
 * Static helpers used across the package: month-name to code mapping, digit and check-digit
 * validation, splitting caret-delimited records into fixed-size arrays, hashing files line by
 * line, field validation of a caret-delimited upload file per sector, clipboard access and
 * table-row scanning. The hash helpers pass each line read from the file to Hash, and either sum
 * the per-line values or weight each by its 1-based line number, before comparing the total with a
 * hash value stored in the file. Sector-dependent checks read the static FPU.user and
 * FPU.fpu.panelSubDet, so these must be set before validateFieldsInFPFile or getFilledRows runs.
 */
package cra.standalone.paosubcontr.util;

import com.cra.common.util.encrypt.Hash;
import com.cra.common.util.encrypt.NCRMod11Algorithm;

import cra.standalone.paosubcontr.FPU;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * This class contains the static methods which may be required at many places
 * in the Package
 */
public class FpuUtil {
	/**
	 * <p>
	 * This private constructor will avoid outside users to use this class 
	 * </p>
	 * <p>
	 * Purpose: To avoid instantiation of this class with a constructor outside this class
	 * </p>
	 */
	private FpuUtil() {
	}

	static Hashtable htStateCodeName = new Hashtable();

	static Hashtable htStateNameCode = new Hashtable();

	static boolean fileHasChanged = false;

	/**
	 * Parent component for the dialogs shown by getMessageDlg; JOptionPane falls back to a default
	 * frame when the parent is null.
	 */
	private static JFrame JdialogFrame;


	/**
	 * Maps a full English month name, in any letter case, to a two-digit code, e.g. "march"
	 * becomes "MARCH" and returns "03". Abbreviations or unknown names return the empty string,
	 * and a null argument throws NullPointerException.
	 */
	public static String getMonthCode(String monthName) {
		monthName = monthName.toUpperCase();
		if (monthName.equals("JANUARY")) {
			return "01";
		} else if (monthName.equals("FEBRUARY")) {
			return "02";
		} else if (monthName.equals("MARCH")) {
			return "03";
		} else if (monthName.equals("APRIL")) {
			return "04";
		} else if (monthName.equals("MAY")) {
			return "05";
		} else if (monthName.equals("JUNE")) {
			return "06";
		} else if (monthName.equals("JULY")) {
			return "07";
		} else if (monthName.equals("AUGUST")) {
			return "08";
		} else if (monthName.equals("SEPTEMBER")) {
			return "09";
		} else if (monthName.equals("OCTOBER")) {
			return "10";
		} else if (monthName.equals("NOVEMBER")) {
			return "11";
		} else if (monthName.equals("DECEMBER")) {
			return "12";
		} else {
			return "";
		}
	}


	/**
	 * 
	 * method to check for integer value, and should not be negative
	 *             
	 * @param field
	 *            
	 * @return boolean
	 */
	public static boolean isInt(String field) {

		// A null field throws NullPointerException here; an all-blank field returns false.
		if (field.trim() == "" || field.trim().length() == 0)
			return false;

		// Checks the untrimmed text, so only the characters '0' to '9' pass ('/' and ':' sit just
		// outside that range). Signs, decimal points and surrounding spaces are rejected, e.g. "
		// 12" and "1.5" give false.
		for (int i = 0; i < field.length(); i++) {
			if (field.charAt(i) <= '/' || field.charAt(i) >= ':')
				return false;
		}

		// Digits alone can still overflow a long, e.g. a 20-digit string, and parseLong then
		// throws, which gives false.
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
	 * <p> This method returns the number of carat characters in DH </p>
	 * <p> Purpose: To get the no of carat characters in DH </p>
	 * @param str
	 * @return int
	 */
	public static int checkCaretCount(String str){
		// Counts the carets after index 0: the search starts at caretPos + 1 and stops once it
		// reaches the last caret. For "a^b^c", the last caret is at 3, the search finds 1 and then
		// 3, and the count is 2.
		int caretPos = 0;
		int caretCount = 0;
		int lastCaretPos = str.lastIndexOf("^");
		while (caretPos < lastCaretPos) {
    		caretPos =  str.indexOf("^", caretPos + 1 );    		
			caretCount++;
    	}
		return caretCount;
	}

	/**
	 * <p>This methos tokenises a carat separated string DH into up to 11 fields</p>
	 * <p>Purpose: To tokenise a carat separated string DH into up to 11 fields</p>
	 * @param strDH
	 * @return String[]
	 */
	public static String[] tokeniseDH(String strDH){
		// Splits on '^' into at most 11 slots; unused slots stay null, and input with more than
		// ten carets throws ArrayIndexOutOfBoundsException.
		String[] DH = new String[11];
		int i = 0;
		// Starting at -1 lets the first field begin at index 0. For "x^y^z" the loop stores "x"
		// and "y", and the line after it stores "z" in DH[2].
		int caretPos = -1;
    	int nxtCaretPos = 0;
    	int lastCaretPos = strDH.lastIndexOf("^");
    	while (caretPos < lastCaretPos) {
    		nxtCaretPos =  strDH.indexOf("^", caretPos + 1 );    		
    		DH[i] = strDH.substring(caretPos + 1, nxtCaretPos);
    		caretPos = nxtCaretPos;
    		i++;
    	}
    	// The text after the last caret is always stored, so a string with no caret becomes DH[0]
    	// whole, and a trailing caret gives a final empty field.
    	DH[i] = strDH.substring(lastCaretPos + 1, strDH.length());
		return DH;		
	}
	
	/**
	 * <p>This methos tokenises a carat separated string BH into up to 20 fields</p>
	 * <p>Purpose: To tokenise a carat separated string BH into up to 20 fields</p>
	 * @param strBH
	 * @return String[]
	 */
	public static String[] tokeniseBH(String strBH){
		// Holds up to 20 fields; a 21st field throws ArrayIndexOutOfBoundsException.
		String[] BH = new String[20];
		int i = 0;
		// Starting at 0, unlike tokeniseDH, means character 0 never belongs to a field. "^a^b"
		// yields "a" and "b", and "x^a" yields "a" with the x dropped.
		int caretPos = 0;
    	int nxtCaretPos = 0;
    	int lastCaretPos = strBH.lastIndexOf("^");
    	while (caretPos < lastCaretPos) {
    		nxtCaretPos =  strBH.indexOf("^", caretPos + 1 );    		
    		BH[i] = strBH.substring(caretPos + 1, nxtCaretPos);
    		caretPos = nxtCaretPos;
    		i++;
    	}
    	BH[i] = strBH.substring(lastCaretPos + 1, strBH.length());
		return BH;		
	}
	
	public static String[] tokeniseFH(String strFH){
		// Same scan as tokeniseBH, with room for 17 fields; character 0 is skipped and any unused
		// slot is null.
		String[] FHReg = new String[17];
		int i = 0;
		int caretPos = 0;
    	int nxtCaretPos = 0;
    	int lastCaretPos = strFH.lastIndexOf("^");    	
    	while (caretPos < lastCaretPos) {
    		nxtCaretPos =  strFH.indexOf("^", caretPos + 1 );    		
    		FHReg[i] = strFH.substring(caretPos + 1, nxtCaretPos);
    		caretPos = nxtCaretPos;
    		i++;
    	}
    	FHReg[i] = strFH.substring(lastCaretPos + 1, strFH.length());
		return FHReg;		
	}
	
	public static String[] tokeniseSD(String strSD){
		// Same scan as tokeniseBH, with room for 18 fields; character 0 is skipped and any unused
		// slot is null.
		String[] SD = new String[18];
		int i = 0;
		int caretPos = 0;
    	int nxtCaretPos = 0;
    	int lastCaretPos = strSD.lastIndexOf("^");	
    	while (caretPos < lastCaretPos) {
    		nxtCaretPos =  strSD.indexOf("^", caretPos + 1 );    		
    		SD[i] = strSD.substring(caretPos + 1, nxtCaretPos);
    		caretPos = nxtCaretPos;
    		i++;
    	}
    	SD[i] = strSD.substring(lastCaretPos + 1, strSD.length());
		return SD;		
	}
	
	

	
	
	/**
	 * Wraps Hash.hashCode(str, false) for a single line; if Hash throws, the stack trace is
	 * printed and 0 is returned, so a failed line adds nothing to a running sum.
	 */
	public static long getHashofLine(String str){
		Hash hash=null;
		long lineHash=0;
		try{
	    	hash=new Hash();
	    	lineHash=hash.hashCode(str,false); 
	    }
	    catch(Exception e){
	    	e.printStackTrace();
	    }
		return lineHash;
	}
	
	/**
	 * Weights each line's hash by its 1-based line number and sums the results, so swapping two
	 * lines changes the total: hashes h1 and h2 give 1*h1 + 2*h2. Long arithmetic wraps on
	 * overflow.
	 */
	public static long getFileHash(String fileName){
		BufferedReader in = null;
		String str = "";		
		long fileHash = 0;
		long LineNum= 0;
		long hashPerLine = 0;
		try{

			in = new BufferedReader(new FileReader(fileName));
			Hash hash=new Hash();
			while ((str = in.readLine()) != null) {
				LineNum++;
				hashPerLine = hash.hashCode(str,false);
				fileHash += (LineNum*hashPerLine);
			}
			in.close();
		    
		  } 
			catch(Exception ex) {
	    	ex.printStackTrace();
			// Any read or hashing failure returns -1 rather than throwing.
			return -1;
	  	}
		
		return fileHash;
	}
	
	
	/**
	 * Compares getFileHash of the whole file with the text stored at the end of the file,
	 * returning false on any mismatch or exception.
	 */
	public static boolean chkFileHash(File fileName){
		RandomAccessFile raf = null;
		long fileHash=0;
		String LngFileHash = "";
		boolean chkFile=false;
		long fileLength=0;
		String hashFromFile="";
		String NameOfFile = fileName.getAbsolutePath();
		fileHash = getFileHash(NameOfFile);
		LngFileHash = String.valueOf(fileHash).trim();
		
		try{
			raf =new RandomAccessFile(fileName,"rw");
			fileLength = raf.length();
			// Reads from 21 bytes before the end up to the next line break. A file shorter than 21
			// bytes makes the seek offset negative, which throws and yields false; hitting end of
			// file gives a null read, and the trim call below then throws, also yielding false.
			raf.seek(fileLength - 20 -1);
			hashFromFile = raf.readLine() ;
			raf.close();
		
			if (!(hashFromFile.trim().equals(LngFileHash))){
				return false;
			}else{
				return true;
			}	
		}catch(Exception _ex){
			return false;
		}
	
	}
	
	
	/**
	 * Appends ".fpu" to the path when missing, then opens it for read and write, creating the file
	 * if absent.
	 */
	public static void hashSavedFile(String filepath){
		RandomAccessFile raf = null;
		try{
			if (!filepath.endsWith(".fpu"))
    	 	{
    	 		filepath=filepath+".fpu";
    	 		raf = new RandomAccessFile( filepath,"rw");
    	 	}else{	
   	 			raf = new RandomAccessFile( filepath,"rw");
    	 	}
    	 	long fileLength =0;
    	 	long hashForLine =0;
    	 	long LineNum=0;
    	 	long S_fileHash =0;
    	 	Hash hash = new Hash();
    	 	String str = null;
    	 	// Sums each line's hash without weighting by line number, unlike getFileHash.
    	 	while((str =raf.readLine())!=null )
			{
    			LineNum++;
				hashForLine = getHashofLine(str);
    			S_fileHash += hashForLine;
    		}
	    	// Seeks to the end so the 20-digit form of the sum is appended directly after the
	    	// existing content; no line break is written before it.
	    	fileLength =raf.length();
	    	raf.seek(fileLength);
	    	raf.writeBytes(hash.get20digitHashCode(S_fileHash));
			
			raf.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Rebuilds a weighted hash of an imported file, then checks it against the 20 characters
	 * stored in its first line just before the last "^^^^". Any exception closes the file and
	 * returns false.
	 */
	public static boolean ReadHashFromImportedFile(String filepath){
		RandomAccessFile raf = null;
		try{
			raf = new RandomAccessFile( filepath,"rw");
    	 
	    	long fileLength =0;
	    	long hashForLine =0;
	    	long LineNum=0;
	    	long S_fileHash =0;
	    	String hashOfFile="";
	    	String CalculatedHash="";
	    	Hash hash = new Hash();
	    	String str = null;
	    	String getFileHeader="";
	    	String HashofImportedFile="";
	    	int posOfCarat=0;
	    	String typOfHeader ="";
	    	int caretPos = 0;
    		int nxtCaretPos = 0;
    		int caretCount = 0;
    		while((str =raf.readLine())!=null )
			{
    			LineNum++;
    			caretPos = 0;
	    		nxtCaretPos = 0; 		
	    		// The record type is the text between the first caret found from index 1 and the
	    		// next caret, e.g. "H^FH^..." gives "FH".
	    		caretPos =  str.indexOf("^", caretPos + 1 );
	    		nxtCaretPos =  str.indexOf("^", caretPos + 1 );    		
	    		typOfHeader = str.substring(caretPos + 1, nxtCaretPos);
	    		if(typOfHeader.equals("FH")){
	    			caretPos = 0;
		    		nxtCaretPos = 0;
		    		caretCount = 0;
		    		// For FH lines, only the text up to and including the ninth caret is hashed;
		    		// for every other line, the text up to and including the last caret. This
		    		// keeps trailing fields, such as a stored hash, out of the computed value.
		    		while(caretCount != 9){
		    			caretCount++;
						caretPos =  str.indexOf("^", caretPos + 1 );
		    		}
		    		nxtCaretPos =  str.indexOf("^", caretPos + 1 );
					str = str.substring(0,caretPos + 1);
	    		}else{
	    			str = str.substring(0,str.lastIndexOf("^")+1);
	    		}
	    		hashForLine = getHashofLine(str);
    			// Weighted by line number, matching the scheme used by getFileHash.
    			S_fileHash += (hashForLine * LineNum);
    		}
	    	CalculatedHash=hash.get20digitHashCode(S_fileHash);
	    	raf.close();
	    	// Reopens the file read-only to get the first line, which holds the stored hash.
	    	raf = new RandomAccessFile(filepath,"r");
	    	getFileHeader= raf.readLine() ;
	    	raf.close();
			posOfCarat= getFileHeader.lastIndexOf("^^^^");
			// Takes the 20 characters ending just before the last "^^^^"; for "...^<20 chars>^^^^"
			// those 20 characters are compared. A header with no "^^^^", or with fewer than 20
			// characters before it, throws and yields false.
			HashofImportedFile=getFileHeader.substring(posOfCarat-20,posOfCarat);
			if(HashofImportedFile.trim().equals(CalculatedHash.trim())){
				return true;
			}
			else{
				return false;
			}
			
		}catch(Exception e){
			try { if (raf != null) raf.close(); } catch (IOException e2) {}
			return false;
		}
	}	
	
	
	/**
	 * Sums the unweighted hash of every line, including the one that carries the stored hash. It
	 * then reads the last 20 bytes as the stored value, subtracts that text's line hash from the
	 * sum, and compares the 20-digit form of the result with the stored text.
	 */
	public static boolean validateHashFromOpenFile(String filepath){
		RandomAccessFile raf = null;
		try{
			raf = new RandomAccessFile( filepath,"rw");
    	 
	    	long fileLength =0;
	    	long hashForLine =0;
	    	long LineNum=0;
	    	long S_fileHash =0;
	    	String hashOfFile="";
	    	String CalculatedHash="";
	    	Hash hash = new Hash();
	    	String str = null;
	    	
			while((str =raf.readLine())!=null )
			{
				LineNum++;
				System.out.println("LineNum"+LineNum);
				hashForLine = getHashofLine(str);
				System.out.println("str"+str);
				System.out.println("inside while hashForLine"+hashForLine);
				S_fileHash += hashForLine;
				System.out.println("inside while S_fileHash "+S_fileHash);
			}
	    	fileLength =raf.length();
    	 	System.out.println("fileLength"+fileLength);
	    	// Reads from 20 bytes before the end; a file shorter than 20 bytes throws here and
	    	// yields false.
	    	raf.seek(fileLength - 20);
	    	hashOfFile = raf.readLine() ;
	    	System.out.println("hashOfFile"+hashOfFile);
	    	hashForLine = getHashofLine(hashOfFile);
	    	System.out.println("hashForLine"+hashForLine);
	    	S_fileHash -=hashForLine;
	    	
	    	System.out.println("S_fileHash"+S_fileHash);
	    	CalculatedHash=hash.get20digitHashCode(S_fileHash);
	    	System.out.println("CalculatedHash "+CalculatedHash);
	    	
	    	
	    	raf.close();
	    	
	    	if(hashOfFile.trim().equals(CalculatedHash.trim())){
				return true;
			}
			else{
				return false;
			}
			
		}catch(Exception e){
			try { if (raf != null) raf.close(); } catch (IOException e2) {}
			return false;
		}
	}
	
	/**
	 * <p> Method for getting List of invalid lines </p>
	 * @param filepath
	 * @return
	 */
	public static ArrayList<String> validateFieldsInFPFile(String filepath){
	
		String str = null;		
		String[] values;
		ArrayList<String> errList = new ArrayList<String>();
		try{
			RandomAccessFile raf = new RandomAccessFile( filepath,"r");
    	
			int count=0;
    	 	while((str =raf.readLine())!=null )
			{

    	 		count = count+1;
    	 		System.out.println("-----------count------------- ::"+count);
    	 		System.out.println("Line length ::"+str.length());
    	 		// split drops trailing empty strings, so a line ending in empty fields yields
    	 		// fewer values and can fail the length checks below. values[0] holds the text
    	 		// before the first caret.
    	 		values = str.split("\\^");
    	 		
			    if (str.length() == 0)
			    {
			    	System.out.println("Blank LINE");
			    	errList.add("Line No."+count+" is blank. Blank lines are not allowed.");
			    }else if(values.length<10){
			    	System.out.println("the value of length is "+values.length);
			    	errList.add("Line No. " + count + " is invalid. Not enough data in the line");			    	
			    }  
			    else{
			    	System.out.println("not Blank");			    	
			    	System.out.println("the value of values array is "+ values);
			    	System.out.println("the length of the value variable" + values.length);
			    	
			    	//Validating For Record Type
			    	if(!values[1].equals("SD"))
			    	{
			    		errList.add("Record Type field should SD at Line No." + count);
			    	}
			    	
			    	// validation of PRAN
			    	if(values[3].length()!=12)
			    	{
			    		errList.add("Invalid PRAN : Length should be 12 characters at Line No."+count);
			    	}else{
			    		// Only a PRAN of exactly 12 characters reaches the mod-11 check, so a
			    		// wrong length produces one message, not two.
			    		if(!(NCRMod11Algorithm.isValidNumber(values[3]))){
			    			errList.add("Invalid PRAN at Line No. "+count);
			    		}
			    	}	
			    	
			    	//Subcriber name validation
			    	if(!values[4].matches("[a-zA-Z ]*")){
			    		errList.add("Subcriber name should not contain special characters and digits. at Line No. "+count);
			    	}
			    	
			    	//Validation based on sector
			    	if(FPU.user.equalsIgnoreCase(FPUConstants.ORGANISED_SECTOR)){
			    		//Validation for D.D.O. Reg.No. value			    		
			    		
			    		if(values[2].length()!=10){
				    		errList.add("DDO Reg. No. should be of 10 digit at Line No."+count);
				    	}else{
				    		// checkTan returning true is treated as an invalid registration
				    		// number.
				    		if(FPU.fpu.panelSubDet.checkTan(values[2])){
				    			errList.add("Invalid DDO Reg. No. at Line No."+count);
				    		}
				    	}
			    		//Validation for Contribution Amount 
			    		if(values[5].length()<=18 && values[6].length()<=18)
			    		{
			    			if(!FPU.fpu.panelSubDet.isCorrectAmt(values[5]) || !FPU.fpu.panelSubDet.isCorrectAmt(values[6])){	
			    				errList.add("Contribution amount should not contain alphabets. at Line No. "+count);
			    			}
			    		}else{
			    			errList.add("Contribution Amount should not exceed 20 digits(including 2 digits after decimal point) at Line No. "+count);
			    		}			    		
			    		
			    		//validation for Month	
			    		if(!values[7].matches("[a-zA-Z]+")){
			    			errList.add("Month entered should not be numeric. at Line No. "+count);
			    		}
			    		
			    		//validation for Year	
			    		if(!values[8].matches("[0-9]+")){
			    			errList.add("Year entered should not be alphabetic. at Line No. "+count);
			    		}
			    		
			    		//validation for contribution type	
			    		if(!values[9].equalsIgnoreCase("Regular")&&!values[9].equalsIgnoreCase("Arrears")){
			    			errList.add("Contribution type should be either Regular or Arrears. at Line No. "+count);
			    		}
			    	}//END OF OGS
			    	else if(FPU.user.equalsIgnoreCase(FPUConstants.CORPORATE_SECTOR)){
			    		
			    		//Validation for CBO. Reg.No. value
			    		Long ain = 0L;
			    		// Non-numeric text leaves ain at 0, which gives rem 0 and mod 0, so the
			    		// matches test in the else-if below is what rejects it.
			    		if(values[2].matches("[0-9]+")){
				    		ain = Long.parseLong(values[2]);			    		
				    	}
			    		System.out.println("PAO Reg. No.@@@"+ain);
			    		// Check digit: the last digit must equal the leading digits mod 7. For
			    		// 1234564, 123456 mod 7 is 4, which equals the last digit, so it passes;
			    		// 1234563 fails.
			    		Long div = (ain/10);
			    		Long quo = (div)/7;
			    		System.out.println("quo :"+quo);
			    		Long rem = div-(7*quo);
			    		System.out.println("rem :"+rem);
			    		Long mod = ain%10;
			    		System.out.println("mod :"+mod);
			    		if(values[2].length()!=7)
			    		{
			    			System.out.println("incorrect length");
				    		errList.add("CBO Reg. No. should be of 7 digit at Line No."+count);
				    	}
			    		else if(rem!=mod || !values[2].matches("[0-9]+"))
			    		{
			    			System.out.println("invalid cbo");
			    			errList.add("Please enter a valid CBO Reg. No.");
			    		}
			    		System.out.println("aft CBO no");
			    		//Validation for Contribution Amount 
			    		if(values[5].length()>18 || values[6].length()>18)
			    		{
			    			errList.add("Contribution Amount should not exceed 20 digits(including 2 digits after decimal point) at Line No. "+count);
			    		}
			    		
			    		//validation for Month	
			    		if(!values[8].matches("[a-zA-Z]+")){
			    			errList.add("Month entered should not be numeric. at Line No. "+count);
			    		}
			    		System.out.println("aft month");
			    		
			    		//validation for Year	
			    		if(!values[9].matches("[0-9]+")){
			    			errList.add("Year entered should not be alphabetic. at Line No. "+count);
			    		}			    		
			    		
			    		//validation for contribution type	
			    		if(values.length < 11 || !values[10].equalsIgnoreCase("Regular")&&!values[10].equalsIgnoreCase("Arrears")&&
			    				!values[10].equalsIgnoreCase("Miscellaneous")&&!values[10].equalsIgnoreCase("Unfreeze T1")&&
			    				!values[10].equalsIgnoreCase("Unfreeze T2")){
			    			errList.add("Contribution type should be either Regular or Arrears or Miscellaneous or Unfreeze T1 or Unfreeze T2 at Line No. "+count);
			    		}
			    		System.out.println("aft contr type");
			    	}
			    	else if(FPU.user.equalsIgnoreCase(FPUConstants.UNORGANISED_SECTOR)){
			    		System.out.println("in UOS");
                        //Validation for POP-SP. Reg.No. value
			    		Long ain = 0L;
			    		if(values[2].matches("[0-9]+")){
				    		ain = Long.parseLong(values[2]);			    		
				    	}
			    		// Same mod-7 check-digit rule as in the corporate branch.
			    		Long div = (ain/10);
			    		Long quo = (div)/7;
			    		Long rem = div-(7*quo);
			    		Long mod = ain%10;
			    		if(values[2].length()!=7)
			    		{			    			
				    		errList.add("POP-SP Reg. No. should be of 7 digit at Line No."+count);
				    	}
			    		else if(rem!=mod || !values[2].matches("[0-9]+"))
			    		{
			    			errList.add("Please enter a valid POP-SP Reg. No.");
			    		}
			    		System.out.println("values[5] ::"+values[5]);
			    		
			    		//validation for contribution type	
			    		if(!values[5].equalsIgnoreCase("Tier-1")&&!values[5].equalsIgnoreCase("Tier-2")&&
			    				!values[5].equalsIgnoreCase("Unfreeze T1")&&!values[5].equalsIgnoreCase("Unfreeze T2")&&
			    				!values[5].equalsIgnoreCase("Unfreeze Monthly 1")&&!values[5].equalsIgnoreCase("Unfreeze Monthly 2")){
			    			errList.add("Contribution type should be either Tier-1 or Tier-2 or Unfreeze T1 or Unfreeze T2 or Unfreeze Monthly 1 or Unfreeze Monthly 2. at Line No. "+count);
			    		}
			    		System.out.println("b4 contr amt");
			    		
                        //Validation for Contribution Amount 
			    		System.out.println("Entering Contribution Amount Check");
			    		if(values[6].length()>18 || values[7].length()>18)
			    		{
			    			System.out.println("values[6].length():"+ values[6].length());
			    			errList.add("Contribution Amount should not exceed 20 digits(including 2 digits after decimal point) at Line No. "+count);
			    		}
			    		
			    		System.out.println("after cntr amt");
			    		
			    		//valiadtion for length of Receipt no
			    		
			    		if(values.length < 12 || values[11].length()!=17)
			    		{
				    		errList.add("Receipt No. should be of 17 digits at Line No. "+count);
				    	}
			    		
			    		System.out.println("aft receipt no");
			    		
			    	}
			    }
			}
    	 	if ((errList != null) && (errList.size() > 0))
    	 	{
    	 		System.out.println("size :" + errList.size());    	 	
    	 	}else{
    	 		System.out.println("--------No Error----------");
    	 	}
    	 	
    	 	for(int i=0;i<errList.size();i++)
    	 	{
    	 		System.out.println(errList.get(i));
    	 	}
    	 	raf.close();
    	 	return errList;
    	 	
		}
		catch(FileNotFoundException eex){
			eex.printStackTrace();
			errList.add(filepath + ". File not found");
		}
		catch(IOException ex){
			ex.printStackTrace();
			errList.add("File could not be read");
		}
		catch(Exception ex){
			ex.printStackTrace();
			errList.add("File could not be validated");
		}
		return errList;
	}
	
	/**
	 * Replaces the first literal occurrence, with no regular-expression handling as in
	 * String.replaceFirst. For example ("a.b.c", ".", "-") gives "a-b.c". An empty search string
	 * matches at index 0, so the replacement is prepended; if there is no match, baseStr is
	 * returned unchanged.
	 */
	public static String replaceFirst(String baseStr, String subStrOfBaseStr, String repalcement)
	{
		String subStr_begin = "";
		String subStr_middle = "";
		String subStr_end = "";
		String newStr = "";
		if(baseStr.indexOf(subStrOfBaseStr) >= 0)
		{
			int pos = baseStr.indexOf(subStrOfBaseStr);
			int last_pos = pos + subStrOfBaseStr.length();
			subStr_begin = baseStr.substring(0,pos);
			subStr_middle = repalcement;
			subStr_end = baseStr.substring(last_pos, baseStr.length());
			newStr = subStr_begin + subStr_middle + subStr_end;
			return newStr;
		}
		return baseStr;
	}
	
	/**
	 * <p> For setting some string in clipboard </p>
	 * @param str
	 */
	public static void setClipboard(String str) {
	    StringSelection ss = new StringSelection(str);
	    Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null);
	  }

	/**
	 * <p> For getting String from clipboard </p>
	 * @return
	 */
	public static String getClipboard() 
	{
	    // Returns the clipboard text only when it offers a string flavor; empty or non-text
	    // contents and read failures return null.
	    Transferable t = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
	    try 
	    {
	      if (t != null && t.isDataFlavorSupported(DataFlavor.stringFlavor)) 
	      {
	        String text = (String) t.getTransferData(DataFlavor.stringFlavor);
	        System.out.println("Text in getClipBoard(): " + text);
	        return text;
	      }
	    } 
	    catch (UnsupportedFlavorException e) 
	    {
	      e.printStackTrace();
	    } 
	    catch (IOException e) 
	    {
	      e.printStackTrace();
	    }
	    return null;
	  }
	
	// validates the length and check digit of an AIN
	public static boolean validateAIN(String AIN){
		boolean isValid = true;
		
		if(AIN.length()!=7 || !AIN.matches("[0-9]+"))
		{
			isValid = false;
			return isValid;
		}
		int ain = Integer.parseInt(AIN);
		System.out.println("PAO Reg. No."+ain);
		int div = (ain/10);
		int quo = (div)/7;
		int rem = div-(7*quo);
		int mod = ain%10;
		if(rem!=mod)
		{
			isValid = false;
		}
		return isValid;		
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
		// Has one slot per table row; a slot holds its own row index when the row has data and -1
		// otherwise. For three rows with only the last one filled, the result is {-1, -1, 2}.
		int[] arrayRow = new int[model.getRowCount()];
		System.out.println("model.getRowCount()" + model.getRowCount());
		System.out.println("arrayRow.length" + arrayRow.length);

		Object obj = null;

		for (int i = 0; i < arrayRow.length; i++) {
			arrayRow[i] = -1;
		}

		for (int i = 0; i < model.getRowCount(); i++) {
			// Column 0 is never examined, so data only in that column leaves a row marked -1.
			for (int col = 1; col < model.getColumnCount(); col++) {

				obj = model.getValueAt(i, col);
				// In columns 4 and 6 to 9, the "--Select--" placeholder also counts as empty. The
				// two branches differ only in the sector test, so a row is marked the same way for
				// every sector.
				if (col == 6 || col ==7 || col==8 || col==9 || col==4) {
					if (obj != null && !obj.toString().trim().equals("--Select--") 
							&& !obj.toString().equals("") && !FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)
							) {
						arrayRow[i] = i;
						// The first non-empty cell settles the row, so the remaining columns are
						// skipped.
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
