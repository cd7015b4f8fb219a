/*
 * Holds shared values for a contribution-entry table: sector codes and flags, file-name length
 * limits, row counts, and the tooltip and drop-down option arrays. Every member is static, so
 * callers read them without an instance. The arrays are final references, but their elements and
 * the non-final scalars can still be reassigned by any class, which changes them for every reader.
 */
package cra.standalone.paosubcontr.util;

public class FPUConstants {

  /**
   * Short sector codes, kept separate from the longer FPU_*_FLAG strings below.
   */
  public static String ORGANISED_SECTOR ="OS";
  public static String UNORGANISED_SECTOR ="UOS";
  public static String CORP_INDIRECT_FLAG = "I";
  public static String CORP_DIRECT_FLAG = "D";
  public static String CORPORATE_SECTOR = "COR";



  public static String FPU_ORGANIZED_SECTOR_FLAG ="craPaoSubContrFPUOrg";
  public static String FPU_UNORGANIZED_SECTOR_FLAG ="craPaoSubContrFPUUnOrg";
  public static String FPU_CORPORATE_SECTOR_FLAG ="craPaoSubContrFPUCorporate";

  public static String FPU_INI_FILE_NAME ="FPU.ini";
  public static int DEFAULT_ROWS_COUNT = 25;
  public static int MAX_ROWADD_BLOCK = 10000;
  /**
   * Paired limits for GRPU and TXT files: 8 and 20 for the name length, 4 for each extension
   * length.
   */
  public static int FILE_LEN_GRPU = 8;
  public static int FILE_LEN_TXT   = 20;
  public static int FILE_EXTN_LEN_GRPU = 4;
  public static int FILE_EXTN_LEN_TXT   = 4;

  /**
   * Fixed list of 39 three-letter codes, kept in the order given.
   */
  public static final String[] TBAF_TAN_RCC = {"AGR", "AHM", "ALD", "AMR",
      "BBN", "BLR", "BPL", "BRD", "CAL", "CHE", "CHN", "CMB", "DEL", "HYD",
      "JBP", "JDH", "JLD", "JPR", "KLP", "KNP", "LKN", "MRI", "MRT", "MUM",
      "NGP", "NSK", "PNE", "PTL", "PTN", "RCH", "RKT", "RTK", "SHL", "SRT",
      "TVD", "VPN", "NPS", "CGV", "SGV"};

 /**
  * Cell tooltips indexed by column position: 12 entries, the last a single space.
  */
 public static final String[] CELL_TOOLTIP_TEXT = {
       "Serial No",
       "Enter valid DDO Reg.No.",
       "Enter valid PRAN",
       "Enter the Subscriber Name (Optional)",
       "Enter Tier-1 Cont. Amount - Govt",
       "Enter Tier-1 Cont. Amount - Self",
       "Select valid Month of payment",
       "Select valid Year of payment",
       "Select Type of Contribution",
       "Select Arrear Remark in case  Type of Contribution is ARREARS ",
       "Enter Remarks in case Type of Contribution is ARREARS ",
       " "
       };

 /**
  * Variant with 9 entries where the contribution type comes fifth, before the amounts, unlike the
  * other two cell arrays.
  */
 public static final String[] CELL_TOOLTIP_TEXT_POP = {


        "Serial No",
        "Enter valid POP-SP Reg.No.",
        "Enter valid PRAN",
        "Enter the Subscriber Name (Optional)",

        "Select Valid Contribution Type",
        "Enter Cont. Amount - Employer",
        "Enter Cont. Amount - Subscriber",
        "Enter Receipt No. ",
        " "

 };

 /**
  * Variant with 13 entries in the first array's order, with employer and subscriber amounts and an
  * extra receipt column before the trailing space.
  */
 public static final String[] CELL_TOOLTIP_TEXT_CORP = {
      "Serial No",
      "Enter valid CBO Reg.No.",
      "Enter valid PRAN",
      "Enter the Subscriber Name (Optional)",
      "Enter Cont. Amount - Employer",
      "Enter Cont. Amount - Subscriber",
      "Select valid Month of payment",
      "Select valid Year of payment",
      "Select Type of Contribution",
      "Select Arrear Remark in case  Type of Contribution is ARREARS ",
      "Enter Remarks in case Type of Contribution is ARREARS ",
      "Enter Receipt No. ",
      " "
      };
 /**
  * Header tooltips, 15 entries from serial number to month and year of payment.
  */
 public static final String[] COLUMN_HEADER_TOOLTIP_TEXT = {
       "Serial No.",
       "Batch Number",
       "Revision Mode",
       "Old Serial no. ",
       "TAN",
       "Name",
       "Address Line 1",
       "Address Line 2",
       "Address Line 3",
       "Address Line 4",
       "City",
       "Address State",
       "Address PIN",

       "Tax Amount",

       "Month & year of payment"

 };
 /**
  * Index 0 is the "--Select--" placeholder here and in every option array below, so a real choice
  * always has index 1 or more.
  */
 public static final String[] strContributionType = {
     "--Select--",
     "Tier-1",
     "Tier-2",
     "Unfreeze T1",
     "Unfreeze T2",
     "Unfreeze Monthly 1",
     "Unfreeze Monthly 2"
 };

public static final String[] strContType = {
    "--Select--",
    "REGULAR",
    "ARREARS",
    "MISCELLANEOUS",
    "Unfreeze T1"
};

 
 /**
  * Same choices as strContType plus "Unfreeze T2".
  */
 public static final String[] strContTypeCORIndir = {
     "--Select--",
     "REGULAR",
     "ARREARS",
     "MISCELLANEOUS",
     "Unfreeze T1",
     "Unfreeze T2"

 };
 /**
  * Because of the placeholder, January sits at index 1 and December at 12, matching calendar month
  * numbers.
  */
 public static final String[] strPayMonth = {
       "--Select--",
       "JANUARY",
       "FEBRUARY",
       "MARCH",
       "APRIL",
       "MAY",
       "JUNE",
       "JULY",
       "AUGUST",
       "SEPTEMBER",
       "OCTOBER",
       "NOVEMBER",
       "DECEMBER"
 };
 /**
  * The year at index i is 2003 + i, so index 1 is 2004 and index 23 is 2026; later years need a
  * new entry here.
  */
 public static final String[] strPayYear = {
       "--Select--",
       "2004",
       "2005",
       "2006",
       "2007",
       "2008",
       "2009",
       "2010",
       "2011",
       "2012",
       "2013",
       "2014",
       "2015",
       "2016",
       "2017",
       "2018",
       "2019",
       "2020",
       "2021",
       "2022",
       "2023",
       "2024",
       "2025",
       "2026"
 };

 public static final String CRALITE_SECTOR_PRAO ="";
 public static final String CRALITE_SECTOR_PAO ="";

 /**
  * Eight remark choices follow the placeholder, with "OTHERS" last at index 8.
  */
 public static final String[] strArrearsRemark = {
      "--Select--",
      "ARREARS",
      "DA ARREARS",
      "FESTIVAL ADVANCE",
      "LEAVE ARREARS",
      "PAY DIFFERENCE",
      "EARNED LEAVE",
      "INTEREST",
      "OTHERS"
  };

 /**
  * Not final, so any class can reassign it and the new value is seen by all readers.
  */
 public static String tabContType = "";
}
