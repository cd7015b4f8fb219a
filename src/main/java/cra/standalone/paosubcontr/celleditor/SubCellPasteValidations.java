/*
 * Validates pasted values for the subscriber contribution table one cell at a time and reports
 * whether each value is acceptable. Validate_Field picks a per-column check from the column index
 * and the sector held in FPU.user, because the same index holds different data in different
 * sectors. Each check returns false on rejection, and most first call errPaste, which shows a row
 * and column message through FPU.getMessage. Some checks clear the cell's error marker through
 * FPU.fpu on success. validatecell_contType stores the matched type in the static
 * FPUConstants.tabContType, and validatecell_Arrearremarks reads it, so a row's column 8 must be
 * validated before its column 9.
 */
package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.FPUConstants;
import cra.standalone.paosubcontr.util.FpuUtil;

import java.math.BigDecimal;
import java.util.StringTokenizer;

public class SubCellPasteValidations
{
	/**
	 * Returns true for column 0 and for any column index without a case. Otherwise it returns the
	 * result of the chosen check. Example: in the unorganised sector, column 4 is checked as a
	 * tier type and column 6 as an amount, while in other sectors column 4 is an amount and column
	 * 6 is a payment month.
	 */
	public static boolean Validate_Field(Object tabval,int tabrow,int tabcol)
	{
		System.out.println("Validate_Field");
		
		switch(tabcol)
		{
		
		case 0:
			break;
			
		case 1:
			// Column 1 holds a TAN for the organised sector and an AIN for every other sector.
			if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR)){
				if(!validatecell_TANTD(tabval,tabrow,tabcol))
					return false;
				
			}else{
				if(!validatecell_AIN(tabval,tabrow,tabcol))
					return false;
				
			}			
			break;
			
		case 2:
			if(!validatecell_PRAN(tabval,tabrow,tabcol))
				return false;
			break;
			
		case 3:
			if(!validatecell_NameTD(tabval,tabrow,tabcol))
				return false;
			break;
		case 4:
			if(!FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)){
				//Check for contribution Amount 
				if(!validatecell_contAmt(tabval,tabrow,tabcol))
					return false;
			}else{
				// Check for Contribution  Type
				if(!validatecell_tierType(tabval,tabrow,tabcol))
					return false;						
			}		
			break;
		case 5:
			//Check for contribution Amount 
			if(!validatecell_contAmt(tabval,tabrow,tabcol))
				return false;
			break;
		case 6:
			if(!FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)){
				//Check for Month Of Payment
				if(!validatecell_payMonth(tabval,tabrow,tabcol))
					return false;	
			}else{
				//Check for Contribution Amt for unorganised
				if(!validatecell_contAmt(tabval,tabrow,tabcol))
					return false;
			}	
			break;
		case 7:
			if(!FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)){
				//Check for Year Of Payment
				if(!validatecell_payYear(tabval,tabrow,tabcol))
					return false;
			}else{
				//Check for Receipt No. for unorganised
				if(!validatecell_AckNo(tabval,tabrow,tabcol))
					return false;
				
			}			
			break;
		case 8:
			if(!FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)){
				//Check for contribution Type
				if(!validatecell_contType(tabval,tabrow,tabcol))
					return false;
				break;
			}
			// unorganised falls through to the arrear remark check
		case 9:
			if(!validatecell_Arrearremarks(tabval,tabrow,tabcol))
				return false;	
			break;
		case 10:
			if(!validatecell_remarks(tabval,tabrow,tabcol))
				return false;
			break;
		case 11:
			//Check for Receipt Number	
			if(!validatecell_AckNo(tabval,tabrow,tabcol))
				return false;
			break;
		
		}
		return true;	
	}

	// Check TAN number
	public static boolean validatecell_TANTD(Object tabval,int tabrow,int tabcol) {
		String tan = "";
		boolean gStatusTAN = true;
		// A null value is rejected here without a message.
		if(tabval == null) return false;		
		tan = tabval.toString().trim();
		// A true result from checkTan is treated as a failure and false as a pass, which is the
		// opposite of how checkPRAN's result is used below.
		gStatusTAN = FPU.fpu.panelSubDet.checkTan(tan);
		if(gStatusTAN){
			errPaste("Invalid TAN",tabrow,tabcol);
			return false;
		}else{
			FPU.fpu.setNoErrorAt(tabrow,tabcol);
			return true;
		}	
	}	
	
	// Check AIN
		private static boolean validatecell_AIN(Object tabval,int tabrow,int tabcol) {
			// Null becomes an empty string, so it fails the length check below with the usual
			// message.
			String AIN = tabval == null ? "" : tabval.toString().trim();
			boolean isValid = true;
			String regNo = "";
			if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)){
				regNo = "POP-SP";
			}else{
			regNo = "CBO";
			} 
			// The length is taken from the trimmed string, so leading zeros count toward the
			// seven: "0000000" parses to 0, and rem and mod are both 0, so it passes.
			if(AIN.length() != 7){				
				isValid = false;
				errPaste("Invalid "+regNo+" Reg. No.",tabrow,tabcol);
				return isValid;
			}
			try{
				int ain = Integer.parseInt(AIN);
				System.out.println("PAO Reg. No." + ain);
				// last digit is a mod-7 check digit of the first six digits
				int div = ain/10;
				int quo = div/7;
				int rem = div - quo*7;
				int mod = ain % 10;
				if(rem != mod){					
					errPaste("Invalid "+regNo+" Reg. No.",tabrow,tabcol);
					isValid =   false;
				}			
			}catch(NumberFormatException ne){
				errPaste("Invalid "+regNo+" Reg. No.",tabrow,tabcol);
				isValid =   false;
			}

			return isValid;			
		}

	// Check PRAN Number	
	public static boolean validatecell_PRAN(Object tabval,int tabrow,int tabcol) {
		String pran="";
		boolean gStatusPRAN = true;
		// Unlike the TAN check, a null PRAN shows a message before returning false.
		if(tabval == null)
		{
			errPaste("PRAN must Not be NULL",tabrow,tabcol);
			return false;			
		}	
		pran = tabval.toString().trim();		
		gStatusPRAN = FPU.fpu.panelSubDet.checkPRAN(pran);		
		if(!gStatusPRAN){
			errPaste("Invalid PRAN",tabrow,tabcol);
			return false;
		}else{
			FPU.fpu.setNoErrorAt(tabrow,tabcol);
			return true;
		}
	}
	
	// Check Name of the subscriber
	public static boolean validatecell_NameTD(Object tabval,int tabrow,int tabcol) {
	
		// Every path ends by clearing the cell's error marker and returning true, so a name cell
		// never blocks a paste.
		String Name = "";
		if(tabval != null)
		Name = tabval.toString().trim();
		else if(Name.length() >= 30){
			String str = tabval.toString().substring(0,30);
			tabval = str;
		}
		FPU.fpu.setNoErrorAt(tabrow,tabcol);
		return true;
	}
	
	/**
	 * A value passes when it is not blank, FpuUtil.isInt accepts it, it has at most 12 characters
	 * and it contains no dot. Null and blank values both get the "must Not be NULL" message.
	 */
	public static boolean validatecell_TaxAmountTD(Object tabval,int tabrow,int tabcol){
		
	    boolean gStatus=true;
	    boolean gtaxAmt=true;
	    String taxAmtTD = "";
	    
	    if(tabval != null) 
	    	 taxAmtTD = tabval.toString().trim();
	     
	    if(tabval!=null && !tabval.toString().trim().equals(""))
	    {
			gtaxAmt= FpuUtil.isInt(taxAmtTD);
			
			if(!gtaxAmt){
			  errPaste("Invalid Tax Amount",tabrow,tabcol);
			  return false;
		   }	
			
			//for tax amount 12 digits not 13 digits number
			if(taxAmtTD.length() >= 13){
			  errPaste("Length of Tax Amount should be less than or equal to 12",tabrow,tabcol);
			  return false;
		    }  			
			
			if(taxAmtTD.indexOf(".") != -1){
 			  errPaste("Tax amount should not be decimal value ",tabrow,tabcol);
			  return false;
		   }
		  FPU.fpu.setNoErrorAt(tabrow,tabcol);
		  return true;	
		}else{
			errPaste("Tax Amount must Not be NULL",tabrow,tabcol);
			return false;
		}	
	}
	
	// Check Contribution  Amount
	public static boolean validatecell_contAmt(Object tabval,int tabrow,int tabcol) 
	{
		// Used for every amount column. A non-blank value must pass isCorrectAmt and the length
		// limits, and it must satisfy a sector rule: equality with the paired amount, zero for
		// certain contribution types, or nonzero. A blank value is accepted only for the corporate
		// sector.
		boolean gContAmt = true;
		String contAmt="";
		if(tabval != null)
			contAmt = tabval.toString().trim();
		
		if(tabval!=null && !tabval.toString().trim().equals("")){
		 
		  	gContAmt = FPU.fpu.panelSubDet.isCorrectAmt(contAmt);
		 	System.out.println("gContAmt" + gContAmt);
			if(!gContAmt){
			 
			 errPaste("Invalid Cont. Amount",tabrow,tabcol);
			   return false;	   			  
			}
			
			// There are two length limits: more than 21 characters is stopped here, and 19 to 21
			// characters pass this check but are rejected further down at the 18-character limit.
			if(contAmt.length() > 21)
			{				
				// This message goes straight to FPU.getMessage, so it carries no row or column.
				FPU.getMessage("Contribution Amount should not exceed 20 digits(including 2 digits after decimal point)");
				
				return false;
			}
			
			String str = "";
			// The paired amount cell is read from the table model: columns 4 and 5 pair for the
			// organised sector, and 5 and 6 for the others. The value is only compared for the
			// organised sector.
			if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR)){
				if(tabcol == 4)
 			    str = (String)FPU.fpu.panelSubDet.model.getValueAt(tabrow,5);
				else if(tabcol == 5)
				str = (String)FPU.fpu.panelSubDet.model.getValueAt(tabrow,4);
			}
			else
			{
				if(tabcol == 5)
					str = (String)FPU.fpu.panelSubDet.model.getValueAt(tabrow,6);
				else if(tabcol == 6) 
					str = (String)FPU.fpu.panelSubDet.model.getValueAt(tabrow,5);
				
			}		

			// BigDecimal.compareTo ignores scale, so a pasted "100" matches a stored "100.00". The
			// equality rule applies only while FPU.unequalFlag is "N", and only when the paired
			// cell is not empty.
			if(str != null && !str.equalsIgnoreCase("") && FPU.user.equals(FPUConstants.ORGANISED_SECTOR) && FPU.unequalFlag.equalsIgnoreCase("N"))
			{					
				BigDecimal amt1 = new BigDecimal(str);
				BigDecimal amt2 = new BigDecimal(contAmt);				
				if(amt1.compareTo(amt2) !=0){		
					errPaste("Both Contributions should be equal.",tabrow,tabcol);
					return false;		
				}			
				
			}
			// For the unorganised sector, the amount in column 5 must be zero when column 4 holds
			// contribution types 2 through 6. Each type is tested in its own branch with its own
			// message.
			if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR) && tabcol == 5 && FPU.fpu.panelSubDet.model.getValueAt(tabrow,4).equals(FPUConstants.strContributionType[2]))  // contribution type verification
			{
				BigDecimal amt1 = new BigDecimal(contAmt);
				BigDecimal amt2 = new BigDecimal("0");				
			
				if(amt1.compareTo(amt2) !=0){		
					errPaste("Employer's Contribution should be 0.00 for Tier-2",tabrow,tabcol);
					return false;
				}		
			}
			else if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR) && tabcol == 5 && FPU.fpu.panelSubDet.model.getValueAt(tabrow,4).equals(FPUConstants.strContributionType[3]))
			{
				BigDecimal amt1 = new BigDecimal(contAmt);
				BigDecimal amt2 = new BigDecimal("0");				
				if(amt1.compareTo(amt2) !=0){
					errPaste("Employer's Contribution should be 0.00 for "+FPUConstants.strContributionType[3],tabrow,tabcol);
					return false;

				}	
			}
			else if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR) && tabcol == 5 && FPU.fpu.panelSubDet.model.getValueAt(tabrow,4).equals(FPUConstants.strContributionType[4]))
			{
				BigDecimal amt1 = new BigDecimal(contAmt);
				BigDecimal amt2 = new BigDecimal("0");				
				if(amt1.compareTo(amt2) !=0){
					errPaste("Employer's Contribution should be 0.00 for "+FPUConstants.strContributionType[4],tabrow,tabcol);
					return false;

				}	
			}
			else if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR) && tabcol == 5 && FPU.fpu.panelSubDet.model.getValueAt(tabrow,4).equals(FPUConstants.strContributionType[5]))
			{
				BigDecimal amt1 = new BigDecimal(contAmt);
				BigDecimal amt2 = new BigDecimal("0");				
				if(amt1.compareTo(amt2) !=0){
					errPaste("Employer's Contribution should be 0.00 for "+FPUConstants.strContributionType[5],tabrow,tabcol);
					return false;

				}	
			}
			else if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR) && tabcol == 5 && FPU.fpu.panelSubDet.model.getValueAt(tabrow,4).equals(FPUConstants.strContributionType[6]))
			{
				BigDecimal amt1 = new BigDecimal(contAmt);
				BigDecimal amt2 = new BigDecimal("0");				
				if(amt1.compareTo(amt2) !=0){
					errPaste("Employer's Contribution should be 0.00 for "+FPUConstants.strContributionType[6],tabrow,tabcol);
					return false;

				}	
			}
			else if((FPU.user.equals(FPUConstants.UNORGANISED_SECTOR) && tabcol == 6)  || FPU.user.equals(FPUConstants.ORGANISED_SECTOR)) 
			{
				// Reached for the unorganised sector's column 6, for the organised sector, and for
				// the unorganised column 5 when its type is not 2 to 6. In the first two cases a
				// zero amount is rejected.
				BigDecimal amt1 = new BigDecimal(contAmt);
				BigDecimal amt2 = new BigDecimal("0");				
				if(amt1.compareTo(amt2) ==0){					
					errPaste("Contribution must be greater than 0",tabrow,tabcol);					
					return false;
				}	
			}
		
			try{
				// An amount of 19, 20 or 21 characters reaches this point and is rejected here.
				if(contAmt.length() > 18){
				 errPaste("Invalid contribution",tabrow,tabcol);			   					
				 return false;
				}		 			 	
			}catch(Exception e){
			
			}			
			return true;
						
		}else
		{
			// Blank or null amounts: the corporate sector accepts them, and an unorganised column
			// 5 with type 1 is rejected silently. For types 2 to 6 the column 5 amount must be
			// entered as 0.00, and the unorganised column 6 and the organised sector require a
			// value.
			if(FPU.user.equals(FPUConstants.CORPORATE_SECTOR))
			{
				return true;
			}
			else if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)&& tabcol == 5 && FPU.fpu.panelSubDet.model.getValueAt(tabrow,4).equals(FPUConstants.strContributionType[1]))  
				return false;
			else if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)&& tabcol == 5 && FPU.fpu.panelSubDet.model.getValueAt(tabrow,4).equals(FPUConstants.strContributionType[2])) // Contribution Type Verification
			{
				errPaste("Employer Cont. Amount should be 0.00 for Tier-2",tabrow,tabcol);
				return false;
			}
			else if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)&& tabcol == 5 && FPU.fpu.panelSubDet.model.getValueAt(tabrow,4).equals(FPUConstants.strContributionType[3]))
			{
				errPaste("Employer Cont. Amount should be 0.00 for "+FPUConstants.strContributionType[3],tabrow,tabcol);
				return false;
			}
			else if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)&& tabcol == 5 && FPU.fpu.panelSubDet.model.getValueAt(tabrow,4).equals(FPUConstants.strContributionType[4]))
			{
				errPaste("Employer Cont. Amount should be 0.00 for "+FPUConstants.strContributionType[4],tabrow,tabcol);
				return false;
			}
			else if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)&& tabcol == 5 && FPU.fpu.panelSubDet.model.getValueAt(tabrow,4).equals(FPUConstants.strContributionType[5]))
			{
				errPaste("Employer Cont. Amount should be 0.00 for "+FPUConstants.strContributionType[5],tabrow,tabcol);
				return false;
			}
			else if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)&& tabcol == 5 && FPU.fpu.panelSubDet.model.getValueAt(tabrow,4).equals(FPUConstants.strContributionType[6]))
			{
				errPaste("Employer Cont. Amount should be 0.00 for "+FPUConstants.strContributionType[6],tabrow,tabcol);
				return false;
			}
			
			else if((FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)&& tabcol == 6))
			{
				errPaste("Subscriber Cont. Amount must Not NULL",tabrow,tabcol);
				return false;
			}
			else if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
			{
				errPaste("Cont. Amount must Not be NULL",tabrow,tabcol);
				return false;
			}
		}
		// Blank values that match no branch above end here and are rejected without a message.
		return false;
	}	
	
	//Month of Payment
	public static boolean validatecell_payMonth(Object tabval,int tabrow,int tabcol){
		// The "--Select--" placeholder and null are rejected. Any other value must match an entry
		// of strPayMonth, ignoring case, and a match returns true without clearing the error
		// marker.
		if(tabval != null && !tabval.toString().trim().equals("--Select--"))
		{
			for(int i=0 ; i<FPUConstants.strPayMonth.length ; i++){
				if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strPayMonth[i]))
				{
					tabval= FPUConstants.strPayMonth[i];	
					return true;
				}
			}	
			errPaste("Invalid Month of Payment",tabrow,tabcol);
			return false;
		}else
		{
			errPaste("Invalid Month of Payment",tabrow,tabcol);
			return false;
		}			
	}
	
	//Year of Payment
	public static boolean validatecell_payYear(Object tabval,int tabrow,int tabcol){
		// Same rule as the month check, applied to strPayYear.
		if(tabval!=null && !tabval.toString().trim().equals("--Select--"))
		{
			for(int i=0 ; i<FPUConstants.strPayYear.length ; i++){
				if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strPayYear[i]))
				{					
					tabval= FPUConstants.strPayYear[i];			
					return true;
				}
			}
			errPaste("Invalid Year of Payment",tabrow,tabcol);
			return false;
		}else
		{
			errPaste("Invalid Year of Payment",tabrow,tabcol);
			return false;
		}		
	}	
	
	//Type of Payment
	public static boolean validatecell_contType(Object tabval,int tabrow,int tabcol){
	
		if(tabval!=null && !tabval.toString().trim().equals("--Select--"))
		{
			// "Unfreeze T2" is rejected whenever FPU.corpFlag is "D", ignoring case, before the
			// list lookup.
			if(tabval!=null && tabval.toString().trim().equalsIgnoreCase("Unfreeze T2") && FPU.corpFlag.equalsIgnoreCase("D")){
				errPaste("Invalid Cont. Type",tabrow,tabcol);
				return false;
			}else{
				for(int i=0 ; i<FPUConstants.strContTypeCORIndir.length ; i++){
					if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strContTypeCORIndir[i]))
					{					
						tabval= FPUConstants.strContTypeCORIndir[i].toString();
						// The matched type is kept in a static field that
						// validatecell_Arrearremarks reads. If column 8 is not checked first for a
						// row, that method sees whichever type was stored last, possibly from
						// another row.
						FPUConstants.tabContType = (String)tabval ;
						System.out.println("tabContType :" + FPUConstants.tabContType);
						return true;
					}
				}
				errPaste("Invalid Cont. Type",tabrow,tabcol);
				return false;
			}
		}else
		{
			errPaste("Invalid Cont. Type",tabrow,tabcol);
			return false;
		}
	}
		
	// Arrear Type
	public static boolean validatecell_Arrearremarks(Object tabval,int tabrow,int tabcol)
		{	
			// For the four types listed, any arrear remark, including null, is accepted. For any
			// other stored type, the value must match strArrearsRemark, ignoring case, and
			// "--Select--" or null is rejected.
			if("REGULAR".equalsIgnoreCase(FPUConstants.tabContType) ||
			   "MISCELLANEOUS".equalsIgnoreCase(FPUConstants.tabContType)||
			   "Unfreeze T1".equalsIgnoreCase(FPUConstants.tabContType)||
			   "Unfreeze T2".equalsIgnoreCase(FPUConstants.tabContType)	)
			{
				return true;
			}else{	
				if(tabval!=null && !tabval.toString().trim().equals("--Select--"))
				{
					for(int i=0 ; i<FPUConstants.strArrearsRemark.length ; i++){
						if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strArrearsRemark[i]))
						{					
							tabval= FPUConstants.strArrearsRemark[i].toString();
							return true;
						}
					}
					errPaste("Invalid Arrear Remark ",tabrow,tabcol);
					return false;
				}else
				{
					errPaste("Invalid Arrear Remark ",tabrow,tabcol);
					return false;
				}
			}
		}	
	
		// Remarks
		public static boolean validatecell_remarks(Object tabval,int tabrow,int tabcol)
		{	
			System.out.println("validatecell_remarks");
			String str = "";
			// The remark cell depends on the two cells to its left in the model. When called for
			// column 10, it reads the arrear remark in column 9 and the type in column 8. A blank
			// remark is rejected without a message when the type equals strContType[2] and the
			// arrear remark equals strArrearsRemark[8], or when column 9 equals strContType[3].
			str = (String) FPU.fpu.panelSubDet.model.getValueAt(tabrow,tabcol-1);
			if(str!= null){			
				if((FPUConstants.strContType[2].equals(FPU.fpu.panelSubDet.model.getValueAt(tabrow,tabcol-2)) &&  str.equals(FPUConstants.strArrearsRemark[8])) || str.equals(FPUConstants.strContType[3])){
					if(tabval== null || tabval.toString().trim().equals(""))
					{
						return false;
					}	
				}
			}
			return true;
		}	
		
		//Month Year of Payment
		private static boolean validatecell_MthYrTD(Object tabval,int tabrow,int tabcol) 
		{
			// The value is split on spaces, and a token count other than two is rejected. For
			// example, a month and a year separated by one space give two tokens and pass.
			String[] MthYrArray = new String[2];
			int i = 0;
			int parseCount = 0;
			boolean gStatus = true;
			String MthYrStr = "";
			if(tabval!=null && !tabval.toString().trim().equals("--Select--"))
			{
				if(tabval != null){ 
					MthYrStr = tabval.toString().trim();
					if(!MthYrStr.equals("--Select--")){
						StringTokenizer parser = new StringTokenizer(MthYrStr," ");
						parseCount = parser.countTokens();
						while(parser.hasMoreTokens()){
							MthYrArray[i] = parser.nextToken().toString().trim();	
							i++;
						}
					
						if(parseCount != 2)
						{
							errPaste("Invalid Month & Year of Payment",tabrow,tabcol);
							return false;
						}else
						{
							return true;
						}
					}
				}
				FPU.fpu.setNoErrorAt(tabrow,tabcol);
				return true;				
			
			}else
			{
				errPaste("Invalid Month & Year of Payment",tabrow,tabcol);
				return false;
			}
		}	
		
		//Ack No For OUS
		private static boolean validatecell_AckNo(Object tabval,int tabrow,int tabcol) 
		{
			// The pattern needs the whole string to be exactly 17 ASCII digits, with no
			// surrounding spaces.
			if((tabval != null) && tabval.toString().matches("[0-9]{17}"))  // Ack Id must be 17 digits
			{
				try{
					Long.valueOf(tabval.toString());										
					return true;
				}catch(NumberFormatException pe){
					errPaste("Invalid Receipt No.",tabrow,tabcol);
					return false;
				}				
			}else
			{
				errPaste("Invalid Receipt No.",tabrow,tabcol);
				return false;
			}	 	
		}
		
		// Tier Type
		public static boolean validatecell_tierType(Object tabval,int tabrow,int tabcol){
			// strContributionType[0] is treated as the unselected placeholder and rejected along
			// with null. Any other entry is matched ignoring case.
			if((tabval!=null && !tabval.toString().trim().equals(FPUConstants.strContributionType[0])))
			{
				for(int i=0 ; i<FPUConstants.strContributionType.length ; i++){
					if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strContributionType[i]))
					{					
						tabval= FPUConstants.strContributionType[i];
						return true;
					}
				}
				errPaste("Invalid Contribution Type",tabrow,tabcol);
				return false;
			}else
			{
				errPaste("Invalid Contribution Type",tabrow,tabcol);
				return false;
			}			
		}		
	
	public static void errPaste(String msg,int tabrow,int tabcol )
	{
		// The row is shown 1-based and the column as given: row 0 and column 2 produce "Invalid
		// PRAN at row : 1 and col : 2".
		String message = msg+" at row : "+(tabrow+1)+" and col : "+tabcol;
		FPU.getMessage(message);
	}
	
}
