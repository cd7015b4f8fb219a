/*
 * Checks the rows of a contribution table and then writes them out as caret-separated text
 * records: a file header (FH), a batch header (BH), and, for each key of the table panel's
 * MapDDOAmt, a header (DH) followed by one detail record (SD) per matching row. Three parallel
 * families serve three screens: PAO panels, POP-SP panels whose table keeps the contribution type
 * in column 4, and COR panels that add unfreeze types and a receipt number in column 11. Each
 * validator stops at the first bad cell, reports it through FPU.getMessage and returns false, so
 * writing is meant to follow a true result. Every record starts with the value FPU.getLineNo
 * returns while that record is built, so the order in which a caller invokes the header and detail
 * writers on one FileWriter fixes the numbering. The create writers emit coded values and computed
 * sums; the saving writers copy table cells as displayed.
 */
package cra.standalone.paosubcontr;

import com.cra.common.util.encrypt.LuhnsAlgorithm;

import cra.standalone.paosubcontr.panel.PAOPanel;
import cra.standalone.paosubcontr.panel.POPPAOPanel;
import cra.standalone.paosubcontr.panel.SubPanel;
import cra.standalone.paosubcontr.util.FPUConstants;
import cra.standalone.paosubcontr.util.FpuUtil;

import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

/**
 * The class has no fields of its own. All shared state it reads or changes lives in static members
 * of FPU (getLineNo, con, corpFlag, user, maxFPUVersion, fpu.panelSubDet) and in the panels passed
 * in, so which instance is used makes no difference.
 */
public class FPUFileWritingUtil {

	/*	
	 * For Validating the Fields while Creating the FPU File
	 */
	public boolean validateFieldsForCreate(SubPanel panelSubDet,
			int filledRows, PAOPanel panelPAODet, String fileType) {

		// Walks rows 0 to filledRows-1 of the PAO table in order and returns false at the first
		// failing check; true means every row passed. Columns as read here: 1 DDO reg no, 2 PRAN,
		// 4 government and 5 subscriber contribution, 6 month, 7 year, 8 contribution type, 9
		// arrear remark, 10 remarks.
		boolean done = false;

		// Holds one key per REGULAR row seen so far, so a later REGULAR row with the same reg no,
		// PRAN, month, year and type is reported. The set is created per call, so repeats are only
		// found within one validation pass.
		HashSet<String> seenKeys = new HashSet<String>();
		String key = null;

		/*
		 * validation for :--DDO Reg No PRAN,Gov Cont ,Subs Cont
		 * ,month,year,contibution type,Total Amount.
		 */

		for (int row = 0; (row < filledRows) && (!done); row++) {

			// Null and empty both fail, but this test does not trim, so a cell holding only spaces
			// passes the reg no check. The PRAN check below works the same way.
			if ((panelSubDet.model.getValueAt(row, 1) == null)
					|| (panelSubDet.model.getValueAt(row, 1).toString()
							.equalsIgnoreCase(""))) {
				panelSubDet.setErrorAt(row, 1);
				FPU.getMessage("DDO Reg. No. Missing at Line " + (row + 1));
				panelSubDet.setErrorAt(row, 1);
				done = true;
				return false;
			}

			if ((panelSubDet.model.getValueAt(row, 2) == null)
					|| (panelSubDet.model.getValueAt(row, 2).toString()
							.equalsIgnoreCase(""))) {
				panelSubDet.setErrorAt(row, 2);
				FPU.getMessage("PRAN Missing at Line " + (row + 1));
				panelSubDet.setErrorAt(row, 1);
				done = true;
				return false;
			}

				// Unlike the reg no and PRAN checks, the contribution cells are trimmed, so
				// whitespace-only amounts fail. Only blankness is tested; the value is not parsed
				// as a number here.
				if ((panelSubDet.model.getValueAt(row, 4) == null)
						|| (panelSubDet.model.getValueAt(row, 4).toString()
								.trim().equals(""))) {
					panelSubDet.setErrorAt(row, 4);
					FPU.getMessage("Government Contribution Missing at Line "
							+ (row + 1));
					panelSubDet.setErrorAt(row, 4);
					done = true;
					return false;
				}

				if ((panelSubDet.model.getValueAt(row, 5) == null)
						|| (panelSubDet.model.getValueAt(row, 5).toString()
								.trim().equals(""))) {
					panelSubDet.setErrorAt(row, 5);
					FPU.getMessage("Subscriber Contribution Missing at Line "
							+ (row + 1));
					panelSubDet.setErrorAt(row, 5);
					done = true;
					return false;
				}

				// The type cell is converted with toString() before any null test, so this check
				// expects column 8 to hold at least the --Select-- placeholder.
				if ((panelSubDet.model.getValueAt(row, 8).toString().trim()
						.equals("--Select--"))
						|| (panelSubDet.model.getValueAt(row, 8).toString()
								.trim().equals(""))) {
					panelSubDet.setErrorAt(row, 8);
					FPU
							.getMessage("Select valid Contribution Type at Line "
									+ (row + 1));
					panelSubDet.setErrorAt(row, 8);
					done = true;
					return false;
				}
				
				/* For Monthly Regular Contribution the Arrear Remark should be blank.*/
				if (panelSubDet.model.getValueAt(row, 8).toString().trim()
						.equals("REGULAR")) {
					// REGULAR rows need a chosen month and year, and column 9 must count as unset.
					// Month and year cells are read with toString() and expect non-null values.
					if ((panelSubDet.model.getValueAt(row, 6).toString().trim()
							.equals("--Select--"))
							|| (panelSubDet.model.getValueAt(row, 6).toString()
									.trim().equals(""))) {
						panelSubDet.setErrorAt(row, 6);
						FPU.getMessage("Please enter Month at line "
								+ (row + 1));
						panelSubDet.setErrorAt(row, 6);
						done = true;
						return false;
					}

					if ((panelSubDet.model.getValueAt(row, 7).toString().trim()
							.equals("--Select--"))
							|| (panelSubDet.model.getValueAt(row, 7).toString()
									.trim().equals(""))) {
						panelSubDet.setErrorAt(row, 7);
						FPU.getMessage("Please enter Year at line " + (row + 1));
						panelSubDet.setErrorAt(row, 7);
						done = true;
						return false;
					}
					// Column 9 counts as set only when it is non-null, is not --Select-- in any
					// letter case and is not blank after trimming. A set remark on a REGULAR row
					// fails.
					if (panelSubDet.model.getValueAt(row, 9) != null
							&& !"--Select--".equalsIgnoreCase(String
									.valueOf(panelSubDet.model.getValueAt(row,
											9).toString().trim())) && !""
									.equalsIgnoreCase(String
											.valueOf(panelSubDet.model
													.getValueAt(row, 9)
													.toString().trim()))) {
						panelSubDet.setErrorAt(row, 9);
						// Remark errors also call setFocus on the panel, which the missing-field
						// checks above do not do.
						panelSubDet.setFocus();
						FPU
								.getMessage("Arrear Remark should be null at line " + (row + 1));
						done = true;
						return false;
					}

				}

				// MISCELLANEOUS rows follow the same unset-remark rule as REGULAR, with no month
				// or year requirement.
				if (panelSubDet.model.getValueAt(row, 8).toString().trim()
						.equals("MISCELLANEOUS")) {
					if (panelSubDet.model.getValueAt(row, 9) != null
							&& !"--Select--".equalsIgnoreCase((String.valueOf(panelSubDet.model
									.getValueAt(row, 9).toString().trim())))
									&& !"".equalsIgnoreCase(String
											.valueOf(panelSubDet.model
													.getValueAt(row, 9)
													.toString().trim()))) {
						panelSubDet.setErrorAt(row, 9);
						panelSubDet.setFocus();
						FPU
								.getMessage("Arrear Remark should be null at line " + (row + 1));
						done = true;
						return false;
					}
				}

				if (panelSubDet.model.getValueAt(row, 8).toString().trim()
						.equals("ARREARS")) {
					// For ARREARS, the OTHERS test runs before the empty-remark test. An OTHERS
					// row without column 10 therefore reports missing Remarks. The match against
					// OTHERS is exact and case-sensitive here.
					if ((panelSubDet.model.getValueAt(row, 9).toString().trim()
							.equals("OTHERS"))
							&& ((panelSubDet.model.getValueAt(row, 10) == null) || (panelSubDet
									.model.getValueAt(row, 10).toString()
									.trim().equals("")))) {

						panelSubDet.setErrorAt(row, 10);
						panelSubDet.setFocus();
						FPU.getMessage("Please enter Remarks at Line"
								+ (row + 1));
						done = true;
						return false;
					}

					if ((panelSubDet.model.getValueAt(row, 9).toString().trim()
							.equals("--Select--"))
							|| (panelSubDet.model.getValueAt(row, 9).toString()
									.trim().equals(""))) {
						panelSubDet.setErrorAt(row, 9);
						panelSubDet.setFocus();
						FPU.getMessage("Please select ArrearRemark at Line"
								+ (row + 1));
						done = true;
						return false;
					}
				}

				// The transaction id lives on the PAO panel, not in the row, yet this check sits
				// inside the loop. It repeats for every row and does not run at all when
				// filledRows is 0. For a Correction file the untrimmed text must be exactly 13
				// characters long and its trimmed text must pass LuhnsAlgorithm.isValidNumber.
				// Other file types skip the check, although the Luhn call is still made.
				boolean val_tran_id = LuhnsAlgorithm.isValidNumber(panelPAODet.jText_PrevRRRNo.getText().toString().trim());
				if ((fileType.equals("Correction"))
						&& 
						((panelPAODet.jText_PrevRRRNo.getText().toString().length() != 13) 
								|| (!val_tran_id))) {
					// An empty field gets the mandatory message; any other failing text gets
					// Transaction ID Invalid. Both paths clear the field, so the user has to enter
					// the id again.
					if (panelPAODet.jText_PrevRRRNo.getText().toString().length() == 0) {
						FPU
								.getMessage("Transaction id is mandatory for Correction File");
						panelPAODet.jText_PrevRRRNo.setText(null);

						done = true;
						return false;
					}
					FPU.getMessage("Transaction ID Invalid");
					panelPAODet.jText_PrevRRRNo.setText(null);
					done = true;
					return false;
				}

				// The totals come from the panel's two total fields, not from the rows. Empty or
				// non-numeric text makes the BigDecimal constructor throw NumberFormatException,
				// which leaves this method instead of showing a message.
				BigDecimal amount1 = new BigDecimal(panelPAODet.jText_TotAmt1
						.getText().toString().trim());

				BigDecimal amount2 = new BigDecimal(panelPAODet.jText_TotAmt2
						.getText().toString().trim());
				BigDecimal sum = amount1.add(amount2);
				// The limit is on the string length of the sum, so the decimal point and any minus
				// sign count. Example: 123456789012345678.90 has 18 + 2 digits plus a point, 21
				// characters, and passes. One more integer digit gives 22 and fails. No cell is
				// marked for this error.
				if (sum.toString().length() > 21) {
					FPU
							.getMessage("Sum total of Government’s Contribution amount and Subscriber’s mandatory contribution amount should not exceed 20 digits(including 2 digits after decimal point)");
					return false;
				}

				/*
				 * For Monthly Arrear Contribution the Remarks
				 * should be NotNull.
				 */
				if (panelSubDet.model.getValueAt(row, 8).toString().trim()
						.equals("ARREARS")) {
					if ((panelSubDet.model.getValueAt(row, 9) == null)
							|| (panelSubDet.model.getValueAt(row, 9).toString()
									.trim().equals(""))
							|| (panelSubDet.model.getValueAt(row, 9).toString()
									.trim().equals("--Select--"))) {
						panelSubDet.setErrorAt(row, 9);
						panelSubDet.setFocus();
						FPU.getMessage("Please enter Remarks at Line"
								+ (row + 1));
						done = true;
						return false;
					}
				}

				/*
				 * Duplicate CheckFor DuplicateRecords in the List
				 */

				if (panelSubDet.model.getValueAt(row, 8).toString().trim()
						.equals("REGULAR")) {
					// The key is the plain concatenation of the trimmed reg no, PRAN, month, year
					// and type, and it is compared case-sensitively. Only REGULAR rows take part,
					// so ARREARS or MISCELLANEOUS rows for the same PRAN and month are not
					// reported as repeats.
					key = panelSubDet.model.getValueAt(row, 1).toString().trim()
							+ panelSubDet.model.getValueAt(row, 2).toString()
									.trim()
							+ panelSubDet.model.getValueAt(row, 6).toString()
									.trim()
							+ panelSubDet.model.getValueAt(row, 7).toString()
									.trim()
							+ panelSubDet.model.getValueAt(row, 8).toString()
									.trim();

					if (seenKeys == null) {
						seenKeys.add(key);
					} else {
						// A key already in the set means an earlier REGULAR row carried the same
						// values. The message names the later row, and no cell is marked.
						if ((seenKeys != null) && (seenKeys.contains(key))) {
							String s = "DDO Reg. No.,PRAN,Month,Year and Contribution are repeated at line"
									+ (row + 1);
							FPU.getMessage(s);
							done = true;
							return false;
						} else {
							seenKeys.add(key);
						}
					}

				}
		}

		// Reached only when every row passed. With filledRows of 0 it returns true without reading
		// the panel.
		return true;
	}

	/*	
	 * For Validating the Fields while Creating the FPU File
	 */
	public boolean validateFieldsForCreateCOR(SubPanel panelSubDet,
			int filledRows, POPPAOPanel panelPAODet, String fileType) {

		// Validates the COR table: 1 CBO reg no, 2 PRAN, 4 employer and 5 subscriber contribution,
		// 6 month, 7 year, 8 type, 9 arrear remark, 10 remarks, 11 receipt number. Unlike the PAO
		// version, either contribution may be blank, but not both and not both zero. The types
		// also include Unfreeze T1 and Unfreeze T2, which get receipt checks when FPU.corpFlag
		// equals FPUConstants.CORP_INDIRECT_FLAG.
		boolean done = false;

		HashSet<String> seenKeys = new HashSet<String>();
		String key = null;

		/*
		 * validation for :--CBO Reg No PRAN,Gov Cont ,Subs Cont
		 * ,month,year,contibution type,Total Amount.
		 */

		for (int row = 0; (row < filledRows) && (!done); row++) {

			// Same untrimmed empty test as the PAO validator, so a reg no or PRAN of spaces
			// passes.
			if ((panelSubDet.model.getValueAt(row, 1) == null)
					|| (panelSubDet.model.getValueAt(row, 1).toString()
							.equalsIgnoreCase(""))) {
				FPU.getMessage("CBO Reg. No. Missing at Line " + (row + 1));
				panelSubDet.setErrorAt(row, 1);
				done = true;
				return false;
			}

			if ((panelSubDet.model.getValueAt(row, 2) == null)
					|| (panelSubDet.model.getValueAt(row, 2).toString()
							.equalsIgnoreCase(""))) {
				panelSubDet.setErrorAt(row, 2);
				FPU.getMessage("PRAN Missing at Line " + (row + 1));
				panelSubDet.setErrorAt(row, 1);
				done = true;
				return false;
			}

				// A row needs at least one contribution. When both are null or blank after
				// trimming, it fails before any number is parsed.
				if (((panelSubDet.model.getValueAt(row, 4) == null)
						|| (panelSubDet.model
								.getValueAt(row, 4).toString().trim()
								.equals("")))
						&& ((panelSubDet.model.getValueAt(row, 5) == null) || (panelSubDet.model
								.getValueAt(row, 5).toString().trim()
								.equals("")))) {

					FPU
							.getMessage("Both Employer Contribution and Subscribers Contribution can not be NULL at line"
									+ (row + 1));
					done = true;
					return false;
				}

				// Each side is checked in turn, once starting from column 4 and once from column
				// 5, with a blank partner taken as 0.00. compareTo ignores scale, so 0, 0.0 and
				// 0.00 all count as zero. Example: column 4 is 0 and column 5 is blank gives
				// Invalid Contributions; 0.00 with 0 gives the can not be 0 message. Parsing uses
				// the untrimmed cell, so spaces around a number make new BigDecimal throw.
				if ((panelSubDet.model.getValueAt(row, 4) != null)
						&& (!panelSubDet.model.getValueAt(row, 4).toString()
								.trim().equals(""))) {
					BigDecimal amount3 = new BigDecimal("0.00");
					BigDecimal amount1 = new BigDecimal(panelSubDet.model
							.getValueAt(row, 4).toString());

					if ((panelSubDet.model.getValueAt(row, 5) == null)
							|| (panelSubDet.model.getValueAt(row, 5).toString()
									.trim().equals(""))) {
						BigDecimal amount2 = new BigDecimal("0.00");
						if ((amount1.compareTo(amount3) == 0)
								&& (amount2.compareTo(amount3) == 0)) {
							FPU.getMessage("Invalid Contributions at line"
									+ (row + 1));
							done = true;
							return false;
						}

					} else {
						BigDecimal amount2 = new BigDecimal(panelSubDet.model
								.getValueAt(row, 5).toString());
						if ((amount1.compareTo(amount3) == 0)
								&& (amount2.compareTo(amount3) == 0)) {
							FPU
									.getMessage("Both Employer Contribution and Subscribers Contribution can not be 0 at line"
											+ (row + 1));
							done = true;
							return false;
						}
					}

				}

				// This mirrors the block above, starting from column 5. When both cells are
				// filled, the same pair is compared twice with the same outcome.
				if ((panelSubDet.model.getValueAt(row, 5) != null)
						&& (!panelSubDet.model.getValueAt(row, 5).toString()
								.trim().equals(""))) {
					BigDecimal amount3 = new BigDecimal("0.00");
					BigDecimal amount1 = new BigDecimal(panelSubDet.model
							.getValueAt(row, 5).toString());

					if ((panelSubDet.model.getValueAt(row, 4) == null)
							|| (panelSubDet.model.getValueAt(row, 4).toString()
									.trim().equals(""))) {
						BigDecimal amount2 = new BigDecimal("0.00");
						if ((amount1.compareTo(amount3) == 0)
								&& (amount2.compareTo(amount3) == 0)) {
							FPU.getMessage("Invalid Contributions at line"
									+ (row + 1));
							done = true;
							return false;
						}

					} else {
						BigDecimal amount2 = new BigDecimal(panelSubDet.model
								.getValueAt(row, 4).toString());
						if ((amount1.compareTo(amount3) == 0)
								&& (amount2.compareTo(amount3) == 0)) {
							FPU
									.getMessage("Both Employer Contribution and Subscribers Contribution can not be 0 at line"
											+ (row + 1));
							done = true;
							return false;
						}
					}

				}

				// The both-blank case has already returned, so every row that reaches this test
				// has at least one contribution, and everything inside applies to all remaining
				// rows.
				if (((panelSubDet.model.getValueAt(row, 4) != null) && (!panelSubDet.model
						.getValueAt(row, 4).toString().trim().equals("")))
						|| ((panelSubDet.model.getValueAt(row, 5) != null) && (!panelSubDet.model
								.getValueAt(row, 5).toString().trim().equals("")))) {

					if ((panelSubDet.model.getValueAt(row, 8).toString()
							.trim().equals("--Select--"))
							|| (panelSubDet.model.getValueAt(row, 8)
									.toString().trim().equals(""))) {
						panelSubDet.setErrorAt(row, 8);
						FPU
								.getMessage("Select valid Contribution Type at Line "
										+ (row + 1));
						panelSubDet.setErrorAt(row, 8);
						done = true;
						return false;
					}

					/* For Monthly Regular Contribution the Arrear Remark should be blank.*/

					if (panelSubDet.model.getValueAt(row, 8).toString().trim()
							.equals("REGULAR")) {
						// As in the PAO validator, month and year must be chosen. Their cells are
						// read with toString() and expect non-null values.
						if ((panelSubDet.model.getValueAt(row, 6).toString()
								.trim().equals("--Select--"))
								|| (panelSubDet.model.getValueAt(row, 6)
										.toString().trim().equals(""))) {
							panelSubDet.setErrorAt(row, 6);
							FPU.getMessage("Please enter Month at line "
									+ (row + 1));
							panelSubDet.setErrorAt(row, 6);
							done = true;
							return false;
						}

						if ((panelSubDet.model.getValueAt(row, 7).toString()
								.trim().equals("--Select--"))
								|| (panelSubDet.model.getValueAt(row, 7)
										.toString().trim().equals(""))) {
							panelSubDet.setErrorAt(row, 7);
							FPU
									.getMessage("Please enter Year at line "
											+ (row + 1));
							panelSubDet.setErrorAt(row, 7);
							done = true;
							return false;
						}
						if (panelSubDet.model.getValueAt(row, 9) != null
								&& !("--Select--"
										.equalsIgnoreCase(String
												.valueOf(panelSubDet.model
														.getValueAt(row, 9)
														.toString().trim())))
								&& !"".equals(panelSubDet.model.getValueAt(row, 9)
										.toString().trim())) {
							panelSubDet.setErrorAt(row, 9);
							panelSubDet.setFocus();
							FPU
									.getMessage("Arrear Remark should be null at line "
											+ (row + 1));
							done = true;
							return false;
						}

					}
						// MISCELLANEOUS, Unfreeze T1 and Unfreeze T2 are matched in any letter
						// case. Such rows must leave the arrear remark unset and must carry
						// non-blank Remarks text in column 10.
						if (panelSubDet.model.getValueAt(row, 8).toString().trim()
								.equalsIgnoreCase("MISCELLANEOUS") || panelSubDet.model.getValueAt(row, 8).toString().trim()
								.equalsIgnoreCase("Unfreeze T1")||panelSubDet.model.getValueAt(row, 8).toString().trim()
								.equalsIgnoreCase("Unfreeze T2")) {
							if (panelSubDet.model.getValueAt(row, 9) != null
								&& !("--Select--".equalsIgnoreCase((String.valueOf(panelSubDet.model
									.getValueAt(row, 9).toString().trim()))))
									&& !("".equalsIgnoreCase(String.valueOf(panelSubDet.model
												.getValueAt(row, 9)
												.toString().trim())))) {
							panelSubDet.setErrorAt(row, 9);
							panelSubDet.setFocus();
							FPU
									.getMessage("Arrear Remark should be null at line "
											+ (row + 1));
							done = true;
							return false;
						}  
							if (panelSubDet.model.getValueAt(row, 10) == null 
										|| (panelSubDet.model.getValueAt(row, 10).toString().trim()
												  .equals(""))) {

							panelSubDet.setErrorAt(row, 10);
							panelSubDet.setFocus();
							FPU.getMessage("Please enter Remarks at Line"
									+ (row + 1));
							done = true;
							return false;
						}
					}
					// ARREARS is matched case-sensitively, while OTHERS and --Select-- in column 9
					// are matched in any case.
					if (panelSubDet.model.getValueAt(row, 8).toString().trim()
							.equals("ARREARS")) {
						if ((panelSubDet.model.getValueAt(row, 9).toString()
								.trim().equalsIgnoreCase("OTHERS"))
								&& ((panelSubDet.model.getValueAt(row, 10) == null) || (panelSubDet.model
										.getValueAt(row, 10).toString().trim()
										.equals("")))) {

							panelSubDet.setErrorAt(row, 10);
							panelSubDet.setFocus();
							FPU.getMessage("Please enter Remarks at Line"
									+ (row + 1));
							done = true;
							return false;
						}

						if ((panelSubDet.model.getValueAt(row, 9).toString()
								.trim().equalsIgnoreCase("--Select--"))
								|| (panelSubDet.model.getValueAt(row, 9)
										.toString().trim().equals(""))) {
							panelSubDet.setErrorAt(row, 9);
							panelSubDet.setFocus();
							FPU.getMessage("Please select ArrearRemark at Line"
									+ (row + 1));
							done = true;
							return false;
						}
					}

					// The same per-row Correction transaction id rule as the PAO validator,
					// reading the POP-SP panel's field.
					boolean val_tran_id = LuhnsAlgorithm.isValidNumber(panelPAODet.jText_PrevRRRNo.getText().toString().trim());
					if ((fileType.equals("Correction"))
							&& ((panelPAODet.jText_PrevRRRNo.getText()
									.toString().length() != 13) || (!val_tran_id))) {
						if (panelPAODet.jText_PrevRRRNo.getText().toString()
								.length() == 0) {
							FPU
									.getMessage("Transaction id is mandatory for Correction File");
							panelPAODet.jText_PrevRRRNo.setText(null);

							done = true;
							return false;
						}
						FPU.getMessage("Transaction ID Invalid");
						panelPAODet.jText_PrevRRRNo.setText(null);
						done = true;
						return false;
					}

					// The same 21-character limit on the string form of the two panel totals' sum
					// as the PAO validator.
					BigDecimal amount1 = new BigDecimal(panelPAODet.jText_TotAmt1
							.getText().toString().trim());

					BigDecimal amount2 = new BigDecimal(panelPAODet.jText_TotAmt2
							.getText().toString().trim());
					BigDecimal sum = amount1.add(amount2);
					if (sum.toString().length() > 21) {
						FPU
								.getMessage("Sum total of Government’s Contribution amount and Subscriber’s mandatory contribution amount should not exceed 20 digits(including 2 digits after decimal point)");
						return false;
					}
					
					/*
					 * For non Regular Contribution the Remarks
					 * should be NotNull.
					 */
					if (!(panelSubDet.model.getValueAt(row, 8).toString()
							.trim().equals("REGULAR"))) {
						// Every non-REGULAR row must have column 9 non-null and not blank.
						// Combined with the earlier rule that MISCELLANEOUS and Unfreeze rows
						// leave column 9 unset, such a row passes both only when column 9 holds
						// the --Select-- placeholder (any case). Null or blank fails here, and a
						// real remark fails above.
						if ((panelSubDet.model.getValueAt(row, 9) == null)
								|| (panelSubDet.model.getValueAt(row, 9)
										.toString().trim().equals(""))) {
							panelSubDet.setErrorAt(row, 9);
							panelSubDet.setFocus();
							FPU.getMessage("Please enter Remarks at Line"
									+ (row + 1));
							done = true;
							return false;
						}
					}
					System.out.println("beforeeeeeeee");
					// Unfreeze T1 receipt checks apply only under the indirect corporate flag, and
					// only when column 11 and the reg no are both non-empty. A T1 row with an
					// empty receipt therefore passes without any receipt check.
					if ((panelSubDet.model.getValueAt(row, 8).toString().trim()
							.equalsIgnoreCase("Unfreeze T1"))
							&& (FPU.corpFlag
									.equalsIgnoreCase(FPUConstants.CORP_INDIRECT_FLAG))) {
						if (panelSubDet.model.getValueAt(row, 11) != null
								&& !panelSubDet.model.getValueAt(row, 11)
										.toString().equalsIgnoreCase("")
								&& !panelSubDet.model.getValueAt(row, 1)
										.toString().equalsIgnoreCase("")) {
							System.out.println("for pop/popsp :::"
									+ panelPAODet.jText_POP_SP_REG_NO.getText());
							String popspRegNo = null;
							popspRegNo = panelPAODet.jText_POP_SP_REG_NO
									.getText().toString().trim();
							System.out.println("popspRegNo:: "
									+ popspRegNo);

							String AckId = panelSubDet.model.getValueAt(row, 11).toString()
									.trim();
							if (!(panelSubDet.model.getValueAt(row, 11).toString()
									.trim().equals(""))) {
								// The length test uses the untrimmed cell and demands exactly 17
								// characters.
								if (panelSubDet.model.getValueAt(row, 11).toString()
										.length() != 17) {
									panelSubDet.setErrorAt(row, 11);
									FPU
											.getMessage("Invalid Receipt No. at Line "
													+ (row + 1));
									panelSubDet.setErrorAt(row, 11);
									done = true;
									return false;
								}

							}
							// The receipt must begin with 12, and its next seven characters,
							// indexes 2 to 8, must pass FpuUtil.validateAIN. Example: 12 followed
							// by ABCDEFG and eight more characters gives ack1 12 and ack2 ABCDEFG.
							String ack1 = AckId.substring(0, 2);
							String ack2 = AckId.substring(2, 9);
							System.out.println("reg no::"+ack2);
							if (!(ack1.equals("12"))) {

									panelSubDet.setErrorAt(row, 11);
									FPU
											.getMessage("Invalid Receipt No. at Line "
													+ (row + 1));
									panelSubDet.setErrorAt(row, 11);
									done = true;
									return false;
							}
							     if(!FpuUtil.validateAIN(ack2)){
									panelSubDet.setErrorAt(row, 11);
									FPU.getMessage("Invalid Receipt No. at Line "
											+ (row + 1));
									panelSubDet.setErrorAt(row, 11);
									done = true;
			
									return false;
							      }
							     if (panelSubDet.model.getValueAt(row, 11) == null
											|| (panelSubDet.model.getValueAt(row, 11)
													.toString().trim().equals(
															""))) {
										panelSubDet.setErrorAt(row, 11);
										FPU.getMessage("Receipt No. missing at Line "
												+ (row + 1));
										panelSubDet.setErrorAt(row, 11);
										done = true;
										return false;
									}
							
						}
					}

					// Under the indirect flag, an Unfreeze T2 row must have a blank or numerically
					// zero employer contribution. A non-zero value such as 10.00 is overwritten in
					// the model with 0.00 before the error returns, so running the validation
					// again passes this check.
					if ((panelSubDet.model.getValueAt(row, 8).toString().trim()
							.equalsIgnoreCase("Unfreeze T2"))
							&& (FPU.corpFlag
									.equalsIgnoreCase(FPUConstants.CORP_INDIRECT_FLAG))) {
						if (panelSubDet.model.getValueAt(row, 4) != null
								&& !panelSubDet.model.getValueAt(row, 4).toString().trim().equals("")
								&& new BigDecimal(panelSubDet.model.getValueAt(row, 4)
										.toString().trim()).compareTo(BigDecimal.ZERO) != 0) {
							panelSubDet.setErrorAt(row, 4);
							FPU.getMessage("Employer Contribution should be 0.00 at Line "
									+ (row + 1));
							panelSubDet.model.setValueAt("0.00", row, 4);
							panelSubDet.setErrorAt(row, 4);
							done = true;
							return false;
						}
						// Unlike T1, a T2 row under the indirect flag must have a receipt number.
						// The length, prefix and validateAIN checks that follow are the same as
						// for T1.
						if (panelSubDet.model.getValueAt(row, 11) == null
								|| (panelSubDet.model.getValueAt(row, 11)
										.toString().trim().equals(""))) {
							panelSubDet.setErrorAt(row, 11);
							FPU.getMessage("Receipt No. missing at Line "
									+ (row + 1));
							panelSubDet.setErrorAt(row, 11);
							done = true;
							return false;
						}
						if (panelSubDet.model.getValueAt(row, 11) != null
								&& !panelSubDet.model.getValueAt(row, 11)
										.toString().equalsIgnoreCase("")
								&& !panelSubDet.model.getValueAt(row, 1)
										.toString().equalsIgnoreCase("")) {
							System.out.println("for pop/popsp :::"
									+ panelPAODet.jText_POP_SP_REG_NO.getText());
							String popspRegNo = null;
							popspRegNo = panelPAODet.jText_POP_SP_REG_NO
									.getText().toString().trim();
							System.out.println("popspRegNo:: "
									+ popspRegNo);

							String AckId = panelSubDet.model.getValueAt(row, 11).toString()
									.trim();

							if (!(panelSubDet.model.getValueAt(row, 11).toString()
									.trim().equals(""))) {
								if (panelSubDet.model.getValueAt(row, 11).toString()
										.length() != 17) {
									panelSubDet.setErrorAt(row, 11);
									FPU
											.getMessage("Invalid Receipt No. at Line "
													+ (row + 1));
									panelSubDet.setErrorAt(row, 11);
									done = true;
									return false;
								}

							}
							String ack1 = AckId.substring(0, 2);
							String ack2 = AckId.substring(2, 9);
							System.out.println("reg no::"+ack2);
							if (!(ack1.equals("12"))) {

								panelSubDet.setErrorAt(row, 11);
								FPU
										.getMessage("Invalid Receipt No. at Line "
												+ (row + 1));
								panelSubDet.setErrorAt(row, 11);
								done = true;
								return false;
							}
							   if(!FpuUtil.validateAIN(ack2)){
								panelSubDet.setErrorAt(row, 11);
								FPU.getMessage("Invalid Receipt No. at Line "
										+ (row + 1));
								panelSubDet.setErrorAt(row, 11);
								done = true;

								return false;
						      }

						}
					}
					/*
					 * Duplicate CheckFor DuplicateRecords in the List
					 */

					if (panelSubDet.model.getValueAt(row, 8).toString().trim()
							.equals("REGULAR")) {
						// Repeat detection works as in the PAO validator: only REGULAR rows, with
						// a key of trimmed reg no, PRAN, month, year and type concatenated without
						// separators.
						key = panelSubDet.model.getValueAt(row, 1).toString()
								.trim()
								+ panelSubDet.model.getValueAt(row, 2)
										.toString().trim()
								+ panelSubDet.model.getValueAt(row, 6)
										.toString().trim()
								+ panelSubDet.model.getValueAt(row, 7)
										.toString().trim()
								+ panelSubDet.model.getValueAt(row, 8)
										.toString().trim();

						if (seenKeys == null) {
							seenKeys.add(key);
						} else {
							if ((seenKeys != null) && (seenKeys.contains(key))) {
								String s = "CBO Reg. No.,PRAN,Month,Year and Contribution are repeated at line"
										+ (row + 1);
								FPU.getMessage(s);
								done = true;
								return false;
							} else {
								seenKeys.add(key);
							}
						}

					}

				}
		}
		// True when every row passed, or when filledRows is 0.
		return true;
	}

	/*	
	 * For Validating the Fields while Creating the FPU File POPSP
	 */
	public boolean validateFieldsForCreatePOP(SubPanel panelSubDet,
			int filledRows, POPPAOPanel panelPOPDet, String fileType) {

		// Six PRAN lookups. listOfPransUT1, UT2, UM1, UM2, T1 and T2 are filled from rows whose
		// type matches FPUConstants.strContributionType indexes 3, 4, 5, 6, 1 and 2 respectively.
		// Each maps a trimmed PRAN to its 1-based row number as text. Later checks consult them
		// only through containsKey.
		Map<String, String> listOfPransUT1 = new HashMap<String, String>();
		Map<String, String> listOfPransT1 = new HashMap<String, String>();
		Map<String, String> listOfPransT2 = new HashMap<String, String>();
		Map<String, String> listOfPransUT2 = new HashMap<String, String>();
		Map<String, String> listOfPransUM1 = new HashMap<String, String>();
		Map<String, String> listOfPransUM2 = new HashMap<String, String>();

		boolean done = false;

		HashSet<String> seenKeys = new HashSet<String>();
		// Unfreeze rows (indexes 3 to 6) are checked for repeats by PRAN and type alone, other
		// rows by PRAN, type and receipt. Two sets keep the two key shapes apart.
		HashSet<String> unfreezeKeys = new HashSet<String>();
		String key = null;
		String unfreezeKey = null;

		/*
		 * To check the complete list to find out fault contribution for
		 * Regular/Unfreeze Contribution
		 */
		for (int row = 0; (row < filledRows) && (!done); row++) {

			// Types are matched case-insensitively on the trimmed cell. For UT1, UM1, UM2, T1 and
			// T2 the first row for a PRAN is kept. UT2 uses a plain put, so the last row for a
			// PRAN wins there.
			if (panelSubDet.model.getValueAt(row, 4).toString().trim()
					.equalsIgnoreCase(FPUConstants.strContributionType[3])) {
				int pos = row + 1;
				String ut1_Pran = panelSubDet.model.getValueAt(row, 2)
						.toString().trim();
				if (listOfPransUT1 == null) {
					if (ut1_Pran != null) {
						listOfPransUT1.put(ut1_Pran, Integer.toString(pos));
					}
				} else if ((listOfPransUT1 != null)
						&& (listOfPransUT1.containsKey(ut1_Pran) == false)
						&& (ut1_Pran != null)) {
					listOfPransUT1.put(ut1_Pran, Integer.toString(pos));
				}
			}

			if (panelSubDet.model.getValueAt(row, 4).toString().trim()
					.equalsIgnoreCase(FPUConstants.strContributionType[4])) {
				String ut2_Pran = panelSubDet.model.getValueAt(row, 2)
						.toString().trim();
				int pos = row + 1;

				if (ut2_Pran != null) {
					listOfPransUT2.put(ut2_Pran, Integer.toString(pos));
				}
			}

			if (panelSubDet.model.getValueAt(row, 4).toString().trim()
					.equalsIgnoreCase(FPUConstants.strContributionType[5])) {
				String um_Pran = panelSubDet.model.getValueAt(row, 2)
						.toString().trim();
				int pos = row + 1;
				if (listOfPransUM1 == null) {
					if (um_Pran != null) {
						listOfPransUM1.put(um_Pran, Integer.toString(pos));
					}
				} else if ((listOfPransUM1 != null)
						&& (listOfPransUM1.containsKey(um_Pran) == false)
						&& (um_Pran != null)) {
					listOfPransUM1.put(um_Pran, Integer.toString(pos));
				}
			}
			if (panelSubDet.model.getValueAt(row, 4).toString().trim()
					.equalsIgnoreCase(FPUConstants.strContributionType[6])) {
				String um_Pran = panelSubDet.model.getValueAt(row, 2)
						.toString().trim();
				int pos = row + 1;

				if (listOfPransUM2 == null) {
					if (um_Pran != null) {
						listOfPransUM2.put(um_Pran, Integer.toString(pos));
					}
				} else if ((listOfPransUM2 != null)
						&& (listOfPransUM2.containsKey(um_Pran) == false)
						&& (um_Pran != null)) {
					listOfPransUM2.put(um_Pran, Integer.toString(pos));
				}
			}

			if (panelSubDet.model.getValueAt(row, 4).toString().trim()
					.equalsIgnoreCase(FPUConstants.strContributionType[1])) {
				String t1_Pran = panelSubDet.model.getValueAt(row, 2)
						.toString().trim();
				int pos = row + 1;

				if (listOfPransT1 == null) {
					if (t1_Pran != null) {
						listOfPransT1.put(t1_Pran, Integer.toString(pos));
					}
				} else if ((listOfPransT1 != null)
						&& (listOfPransT1.containsKey(t1_Pran) == false)
						&& (t1_Pran != null)) {
					listOfPransT1.put(t1_Pran, Integer.toString(pos));
				}
			}

			if (panelSubDet.model.getValueAt(row, 4).toString().trim()
					.equalsIgnoreCase(FPUConstants.strContributionType[2])) {
				String t2_Pran = panelSubDet.model.getValueAt(row, 2)
						.toString().trim();
				int pos = row + 1;

				if (listOfPransT2 == null) {
					if (t2_Pran != null) {
						listOfPransT2.put(t2_Pran, Integer.toString(pos));
					}
				} else if ((listOfPransT2 != null)
						&& (listOfPransT2.containsKey(t2_Pran) == false)
						&& (t2_Pran != null)) {
					listOfPransT2.put(t2_Pran, Integer.toString(pos));
				}
			}

		}// End for checking the contibution for the complete List.

		// The second pass runs the per-row checks in table order and returns false at the first
		// failure. In this table, column 1 is the POP-SP reg no, 2 the PRAN, 4 the contribution
		// type, 5 the employer and 6 the subscriber contribution, and 7 the receipt number.
		for (int row = 0; (row < filledRows) && (!done); row++) {

			if ((panelSubDet.model.getValueAt(row, 1) == null)
					|| (panelSubDet.model.getValueAt(row, 1).toString()
							.equalsIgnoreCase(""))) {
				panelSubDet.setErrorAt(row, 1);
				FPU.getMessage("POP-SP Reg. No. Missing at Line " + (row + 1));
				panelSubDet.setErrorAt(row, 1);
				done = true;
				return false;
			}

			if ((panelSubDet.model.getValueAt(row, 2) == null)
					|| (panelSubDet.model.getValueAt(row, 2).toString()
							.equalsIgnoreCase(""))) {
				panelSubDet.setErrorAt(row, 2);
				FPU.getMessage("PRAN Missing at Line " + (row + 1));
				panelSubDet.setErrorAt(row, 1);
				done = true;
				return false;
			}

			// A contribution type is required; null, blank or the --Select-- placeholder all fail.
			if ((panelSubDet.model.getValueAt(row, 4) == null)
					|| ((panelSubDet.model.getValueAt(row, 4) != null) && ((panelSubDet.model
							.getValueAt(row, 4).toString().trim()
							.equals("--Select--")) || (panelSubDet.model
							.getValueAt(row, 4).toString().trim().equals("")))) ) {
				panelSubDet.setErrorAt(row, 4);
				FPU.getMessage("Contribution Type is missing at line "
						+ (row + 1));
				panelSubDet.setErrorAt(row, 4);
				done = true;
				return false;

			}

			/*
			 * Column 5 may not be empty for the contribution types 2 to 6.
			 */
			if (((panelSubDet.model.getValueAt(row, 5) == null) || (panelSubDet.model
					.getValueAt(row, 5).toString().trim().equals("")))
					&& (FPU.fpu.panelSubDet.model.getValueAt(row, 4)
							.equals(FPUConstants.strContributionType[2]))) {
				// These five checks read the type from FPU.fpu.panelSubDet, not from the
				// panelSubDet argument, and compare it with case-sensitive equals. They only apply
				// when both refer to the same table and the cell holds the exact constant text.
				// Types 0 and 1, and any other text, may leave column 5 blank.
				panelSubDet.setErrorAt(row, 5);
				FPU.getMessage("Employer Contribution should be 0.00 at Line "
						+ (row + 1));
				panelSubDet.setErrorAt(row, 5);
				done = true;
				return false;
			}

			if (((panelSubDet.model.getValueAt(row, 5) == null) || (panelSubDet.model
					.getValueAt(row, 5).toString().trim().equals("")))
					&& (FPU.fpu.panelSubDet.model.getValueAt(row, 4)
							.equals(FPUConstants.strContributionType[3]))) {
				panelSubDet.setErrorAt(row, 5);
				FPU.getMessage("Employer Contribution should be 0.00 at Line"
						+ (row + 1));
				panelSubDet.setErrorAt(row, 5);
				done = true;
				return false;
			}

			if (((panelSubDet.model.getValueAt(row, 5) == null) || (panelSubDet.model
					.getValueAt(row, 5).toString().trim().equals("")))
					&& (FPU.fpu.panelSubDet.model.getValueAt(row, 4)
							.equals(FPUConstants.strContributionType[4]))) {
				panelSubDet.setErrorAt(row, 5);
				FPU.getMessage("Employer Contribution should be 0.00 at Line "
						+ (row + 1));
				panelSubDet.setErrorAt(row, 5);
				done = true;
				return false;
			}

			if (((panelSubDet.model.getValueAt(row, 5) == null) || (panelSubDet.model
					.getValueAt(row, 5).toString().trim().equals("")))
					&& (FPU.fpu.panelSubDet.model.getValueAt(row, 4)
							.equals(FPUConstants.strContributionType[5]))) {
				panelSubDet.setErrorAt(row, 5);
				FPU.getMessage("Employer Contribution should be 0.00 at Line "
						+ (row + 1));
				panelSubDet.setErrorAt(row, 5);
				done = true;
				return false;
			}

			if (((panelSubDet.model.getValueAt(row, 5) == null) || (panelSubDet.model
					.getValueAt(row, 5).toString().trim().equals("")))
					&& (FPU.fpu.panelSubDet.model.getValueAt(row, 4)
							.equals(FPUConstants.strContributionType[6]))) {
				panelSubDet.setErrorAt(row, 5);
				FPU.getMessage("Employer Contribution should be 0.00 at Line "
						+ (row + 1));
				panelSubDet.setErrorAt(row, 5);
				done = true;
				return false;
			}

			// Subscriber contribution and receipt number are mandatory for every type. Neither is
			// parsed or checked for zero here.
			if ((panelSubDet.model.getValueAt(row, 6) == null)
					|| (panelSubDet.model.getValueAt(row, 6).toString()
					.trim().equals(""))) {
				panelSubDet.setErrorAt(row, 6);
				FPU.getMessage("Subscriber Contribution Missing at Line " + (row + 1));
				panelSubDet.setErrorAt(row, 6);
				done = true;
				return false;
			}

			if ((panelSubDet.model.getValueAt(row, 7) == null)
					|| (panelSubDet.model
							.getValueAt(row, 7).toString()
							.trim().equals(""))) {
				panelSubDet.setErrorAt(row, 7);
				FPU.getMessage("Receipt No. missing at Line "
						+ (row + 1));
				panelSubDet.setErrorAt(row, 7);
				done = true;
				return false;
			}

			// The same Correction transaction id rule as the other validators, read from the
			// POP-SP panel.
			boolean val_tran_id = LuhnsAlgorithm.isValidNumber(panelPOPDet.jText_PrevRRRNo.getText().toString().trim());
			if ((fileType.equals("Correction"))
					&& ((panelPOPDet.jText_PrevRRRNo.getText()
							.toString().length() != 13) || (!val_tran_id))) {
				if (panelPOPDet.jText_PrevRRRNo.getText()
						.toString().length() == 0) {
					FPU
							.getMessage("Transaction id is mandatory for Correction File");
					panelPOPDet.jText_PrevRRRNo.setText(null);

					done = true;
					return false;
				}
				FPU.getMessage("Transaction ID Invalid");
				panelPOPDet.jText_PrevRRRNo.setText(null);
				done = true;
				return false;
			}

			// The same 21-character limit on the sum of the two panel totals. A failure here marks
			// no cell.
			BigDecimal amount1 = new BigDecimal(
					panelPOPDet.jText_TotAmt1.getText()
							.toString().trim());

			BigDecimal amount2 = new BigDecimal(
					panelPOPDet.jText_TotAmt2.getText()
							.toString().trim());
			BigDecimal sum = amount1.add(amount2);
			
			if (sum.toString().length() > 21) {
				FPU
						.getMessage("Sum total of Employer’s Contribution amount and Subscriber’s mandatory contribution amount should not exceed 20 digits(including 2 digits after decimal point)");
				return false;
			}
			String AckId = panelSubDet.model.getValueAt(row, 7).toString()
					.trim();
			String popSPId = panelSubDet.model.getValueAt(row, 1)
					.toString().trim();
			// A receipt shorter than 9 characters after trimming yields empty parts, which then
			// fail the 12 test instead of throwing from substring. Otherwise ack1 is the first two
			// characters and ack2 the next seven.
			String ack1 = AckId.length() < 9 ? "" : AckId.substring(0, 2);
			String ack2 = AckId.length() < 9 ? "" : AckId.substring(2, 9);

			// Both receipt failures mark column 7. A receipt that fails the prefix test never
			// reaches the reg no comparison.
			if (!(ack1.equals("12"))) {

				panelSubDet.setErrorAt(row, 7);
				FPU
						.getMessage("Invalid Receipt No. at Line "
								+ (row + 1));
				panelSubDet.setErrorAt(row, 7);
				done = true;
				return false;
			}
			// The seven characters after the 12 prefix must equal the trimmed POP-SP reg no of the
			// same row. Example: reg no 7654321 with receipt 127654321 plus more characters
			// passes, while 121234567 plus more fails.
			if (!(ack2.equals(popSPId))) {
				panelSubDet.setErrorAt(row, 7);
				FPU
						.getMessage("Invalid Receipt No. at Line "
								+ (row + 1));
				panelSubDet.setErrorAt(row, 7);
				done = true;

				return false;
			}

				/*
				 * Duplicate CheckFor DuplicateRecords in the List
				 */
				
				if(!(panelSubDet.model.getValueAt(row, 4).toString().trim()
							.equalsIgnoreCase(FPUConstants.strContributionType[3])
						||  panelSubDet.model.getValueAt(row, 4).toString().trim()
							.equalsIgnoreCase(FPUConstants.strContributionType[4])
						|| panelSubDet.model.getValueAt(row, 4).toString().trim()
							.equalsIgnoreCase(FPUConstants.strContributionType[5])
						|| panelSubDet.model.getValueAt(row, 4).toString().trim()
							.equalsIgnoreCase(FPUConstants.strContributionType[6]))){

					// Other types repeat only when PRAN, type and receipt are all equal. One PRAN
					// may therefore appear with the same type under different receipts.
					key = panelSubDet.model.getValueAt(row, 2).toString().trim()
							+ panelSubDet.model.getValueAt(row, 4).toString()
									.trim()
							+ panelSubDet.model.getValueAt(row, 7).toString()
									.trim();

					if (seenKeys == null) {
						seenKeys.add(key);
					} else {
						if ((seenKeys != null) && (seenKeys.contains(key))) {
							String s = "PRAN, Contribution Type and Receipt No. are repeated at line"
									+ (row + 1);
							FPU.getMessage(s);
							done = true;
							return false;
						} else {
							seenKeys.add(key);
						}
					}
				} 
				
				// Duplicate PRAN check for the Unfreeze contribution types
				else{
					// Unfreeze types allow one row per PRAN and type, whatever the receipt.
					unfreezeKey = panelSubDet.model.getValueAt(row, 2).toString()
						.trim()
						+ panelSubDet.model.getValueAt(row, 4).toString().trim();
					
					if (unfreezeKeys == null) {
						if (unfreezeKey != null) {
							unfreezeKeys.add(unfreezeKey);
						}
					} else {
						if ((unfreezeKeys != null)
								&& (unfreezeKeys.contains(unfreezeKey))) {
							String s = "Unfreeze PRAN and Contribution Type are repeated at line"
									+ (row + 1);
							FPU.getMessage(s);
							done = true;
							return false;
						} else {
							if (unfreezeKey != null) {
								unfreezeKeys.add(unfreezeKey);								
							}

						}
					}
					
				}
				
				/*
				 * To Check Regular Contribution exists for
				 * Unfreeze Tier 1/Tier 2 for the same PRAN
				 */
				if ((panelSubDet.model.getValueAt(row, 4).toString().trim()
						.equalsIgnoreCase(FPUConstants.strContributionType[1]))
						|| (panelSubDet.model.getValueAt(row, 4).toString()
								.trim().equalsIgnoreCase(
										FPUConstants.strContributionType[2]))) {
					// Rows of type index 1 or 2 are refused when the same PRAN has an index 3 row
					// anywhere in the table. The first pass makes that row's position irrelevant.
					String cell_Pran = panelSubDet.model.getValueAt(row, 2)
							.toString().trim();
					if (listOfPransUT1.containsKey(cell_Pran)) {

						String s = "Regular "
								+ panelSubDet.model.getValueAt(row, 4)
										.toString().trim()
								+ " contribution for the PRAN at line no :"
								+ (row + 1)
								+ " is not allowed as Unfreeze Tier 1 "
								+ "contribution for the same PRAN exists in the file.";
						FPU.getMessage(s);
						done = true;
						return false;
					}
				}
				if ((panelSubDet.model.getValueAt(row, 4).toString().trim()
						.equalsIgnoreCase(FPUConstants.strContributionType[2]))) {
					// Only type index 2 is tested against the index 4 set.
					String cell_Pran = panelSubDet.model.getValueAt(row, 2)
							.toString().trim();
					if (listOfPransUT2.containsKey(cell_Pran)) {

						String s = "Regular "
								+ panelSubDet.model.getValueAt(row, 4)
										.toString().trim()
								+ " contribution for the PRAN at line no :"
								+ (row + 1)
								+ " is not allowed as Unfreeze Tier 2 "
								+ "contribution for the same PRAN exists in the file.";
						FPU.getMessage(s);
						done = true;
						return false;
					}
				}
				if (panelSubDet.model.getValueAt(row, 4).toString().trim()
						.equalsIgnoreCase(FPUConstants.strContributionType[1])
						|| panelSubDet.model.getValueAt(row, 4).toString()
								.trim().equalsIgnoreCase(
										FPUConstants.strContributionType[2])
						||panelSubDet.model.getValueAt(row, 4).toString().trim()
									.equalsIgnoreCase(FPUConstants.strContributionType[3])
						|| panelSubDet.model.getValueAt(row, 4).toString()
										.trim().equalsIgnoreCase(
												FPUConstants.strContributionType[4])
						|| panelSubDet.model.getValueAt(row, 4).toString().trim()
										.equalsIgnoreCase(
												FPUConstants.strContributionType[6])) {
					String cell_Pran = panelSubDet.model.getValueAt(row, 2)
							.toString().trim();					
					// Each listed type (indexes 1, 2, 3, 4 and 6) is refused when the PRAN also
					// has an index 5 row. Leaving index 5 out of the list keeps a row from
					// matching its own entry in listOfPransUM1.
					if (listOfPransUM1.containsKey(cell_Pran)) {

						String s = (panelSubDet.model.getValueAt(row, 4).toString().trim())
								+ " contribution for the PRAN at line no :"
								+ (row + 1)
								+ " is not allowed as Unfreeze Monthly 1 "
								+ "contribution for the same PRAN exists in the file.";
						FPU.getMessage(s);
						done = true;
						return false;
					}
				}
				if (panelSubDet.model.getValueAt(row, 4).toString().trim()
						.equalsIgnoreCase(FPUConstants.strContributionType[2])
						|| panelSubDet.model.getValueAt(row, 4).toString()
										.trim().equalsIgnoreCase(
												FPUConstants.strContributionType[3])
						|| panelSubDet.model.getValueAt(row, 4).toString()
								.trim().equalsIgnoreCase(
										FPUConstants.strContributionType[4])
						||panelSubDet.model.getValueAt(row, 4).toString().trim()
								.equalsIgnoreCase(FPUConstants.strContributionType[5])) {
					
					String cell_Pran = panelSubDet.model.getValueAt(row, 2)
							.toString().trim();					
					// Index 6 is left out of this list for the same self-match reason. Index 1 is
					// not listed either, so an index 1 row is not tested against listOfPransUM2.
					if (listOfPransUM2.containsKey(cell_Pran)) {

						String s = (panelSubDet.model.getValueAt(row, 4).toString().trim())
								+ " contribution for the PRAN at line no :"
								+ (row + 1)
								+ " is not allowed as Unfreeze Monthly 2 "
								+ "contribution for the same PRAN exists in the file.";
						FPU.getMessage(s);
						done = true;
						return false;
					}
				}

		}

		// Reached only when every row passed both passes. An empty table returns true.
		return true;
	}

	/* For Getting the FileHeader */

	/**
	 * @param actiontype
	 *            For Getting the FileHeader
	 */
	public void getFileHeader(String actiontype, PAOPanel panelPAODet,
			FileWriter newFile) throws IOException {

		// Builds the PAO file header. Fields in order: line number, FH, P, the AIN text, the PAO
		// name only for actiontype S, 1, an empty field, FPU.maxFPUVersion for S or empty, the
		// organised-sector flag for S or empty, then three empty fields. With S the record has
		// twelve fields, otherwise eleven, so every field after the AIN shifts with actiontype.
		Vector<String> gVectorFH = new Vector<String>();
		String gFH = null;

		int getLineNum = 0;
		getLineNum = FPU.getLineNo();
		gVectorFH.addElement(String.valueOf(getLineNum));
		gVectorFH.addElement("FH");
		gVectorFH.addElement("P");
		gVectorFH.addElement(panelPAODet.jText_AIN.getText());
		if (actiontype.equals("S")) {
			gVectorFH.addElement(panelPAODet.jText_PAOName.getText());
		}
		gVectorFH.addElement("1");
		gVectorFH.addElement("");

		if (actiontype.equals("S")) {
			gVectorFH.addElement(FPU.maxFPUVersion);
		} else {
			gVectorFH.addElement("");
		}

		if (actiontype.equals("S")) {
			gVectorFH.addElement(FPUConstants.FPU_ORGANIZED_SECTOR_FLAG);
		} else {
			gVectorFH.addElement("");
		}

		gVectorFH.addElement("");
		gVectorFH.addElement("");
		gVectorFH.addElement("");
		// getCaretLine empties gVectorFH and ends the text with a caret. A bare \n is written as
		// the line end whatever the platform.
		gFH = getCaretLine(gVectorFH);
		newFile.write(gFH);
		newFile.write("\n");

	}

	/* For Getting the Batch Header */
	public void getBatchHeader(String actiontype, PAOPanel panelPAODet,
			SubPanel panelSubDet, FileWriter newFile) throws IOException {

		// Builds the PAO batch header: line number, BH, 1, file type code, AIN, current date,
		// control number, previous transaction id, DDO count, detail row count, both control
		// totals, an empty field and their sum.
		int getLineNum = FPU.getLineNo();

		Vector<String> gVectorBH = new Vector<String>();
		String gBH = null;

		gVectorBH.addElement(String.valueOf(getLineNum));
		gVectorBH.addElement("BH");
		gVectorBH.addElement("1");

		// Original maps to R and Correction to C. Any other selection adds no field, which moves
		// every later field one place left.
		String typFile = (String) panelPAODet.jComboBox_TypOfFile
				.getSelectedItem();
		if (typFile.equals("Original")) {
			gVectorBH.addElement("R");
		}

		if (typFile.equals("Correction")) {
			gVectorBH.addElement("C");
		}

		gVectorBH.addElement(panelPAODet.jText_AIN.getText());

		// Setting the date

		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		// The date is written as two-digit day, two-digit month and four-digit year with no
		// separators, in the JVM's default time zone.
		String date = "ddMMyyyy";
		SimpleDateFormat sdf = new SimpleDateFormat(date);
		sdf.setTimeZone(TimeZone.getDefault());
		gVectorBH.addElement(sdf.format(cal.getTime()));

		// Only actiontype C makes a new control number: the AIN text followed by the current time
		// in milliseconds. It is stored in the static FPU.con, so that value changes on every C
		// call, and is then written. Other actions write an empty field and leave FPU.con as it
		// was.
		if (actiontype.equals("C")) {
			long time = System.currentTimeMillis();
			String AIN = panelPAODet.jText_AIN.getText();
			FPU.con = AIN + time;
			gVectorBH.addElement(FPU.con + "");
		} else {
			gVectorBH.addElement("");
		}

		// Every file type other than Original, Correction included, writes the previous
		// transaction id from jText_PrevRRRNo.
		if (typFile.equals("Original")) {
			gVectorBH.addElement("");
		} else {
			String trans_id = panelPAODet.jText_PrevRRRNo.getText();
			gVectorBH.addElement(trans_id + "");
		}

		// The DDO count is the number of keys in MapDDOAmt, the same keys that the detail writers
		// turn into DH records.
		gVectorBH.addElement(panelSubDet.MapDDOAmt.size() + "");

		// The detail count comes from FpuUtil.getFilledRows and SubPanel.actualRowsFilled, not
		// from the filledRows value the validators received.
		int[] filledRws = FpuUtil.getFilledRows(panelSubDet.model);
		int filledNo = panelSubDet.actualRowsFilled(filledRws);

		gVectorBH.addElement(String.valueOf(filledNo) + "");
		// The totals are read from the static FPU.fpu.panelSubDet, not the panelSubDet argument.
		// Their text must parse as numbers for the sum below.
		gVectorBH.addElement(FPU.fpu.panelSubDet.TotCtlAmt1.toString() + "");
		gVectorBH.addElement(FPU.fpu.panelSubDet.TotCtlAmt2.toString() + "");
		gVectorBH.addElement("");

		BigDecimal bg = new BigDecimal(FPU.fpu.panelSubDet.TotCtlAmt1
				.toString());
		BigDecimal bg1 = new BigDecimal(FPU.fpu.panelSubDet.TotCtlAmt2
				.toString());
		// A BigDecimal sum takes the larger scale of the two, e.g. 1500.00 plus 500.5 gives
		// 2000.50.
		BigDecimal amt = bg1.add(bg);
		gVectorBH.addElement(amt + "");
		gBH = getCaretLine(gVectorBH);
		newFile.write(gBH);
		newFile.write("\n");

	}

	/* For Getting the DDO Details and Subscriber Information while Creation */
	public void getSubscriberDeatailwhileCreate(PAOPanel panelPAODet,
			SubPanel panelSubDet, int[] filledrowNo, String actiontype,
			FileWriter newFile) throws IOException {
		// Writes one DH record per MapDDOAmt key, in the key set's iteration order, each followed
		// by the SD records of its rows. gVectorDH is a raw Vector because the key, an Object, is
		// added as a field.
		Vector gVectorDH = new Vector();
		Vector<String> gVectorSD = new Vector<String>();
		Set keySet = panelSubDet.MapDDOAmt.keySet();
		Iterator iter = keySet.iterator();
		int ddoCnt = 0;
		Object objDDO = null;
		String strDDOInfo = "";

		// An empty map writes nothing, not even the table's rows.
		if (keySet.size() != 0) {
			while (iter.hasNext() != false) {
				int getLineNum;
				int k = 0;
				k++;
				// The DH record fetches its line number before any of its SD records fetch theirs.
				getLineNum = FPU.getLineNo();
				gVectorDH.addElement(String.valueOf(getLineNum));
				gVectorDH.addElement("DH");
				gVectorDH.addElement("1");
				// ddoCnt numbers the DH records from 1 and is repeated in each of that DDO's SD
				// records to tie them to their header.
				gVectorDH.addElement(++ddoCnt + "");
				objDDO = iter.next();
				gVectorDH.addElement(objDDO);

				// The map value is expected as Amt1^Amt2^count, and the DH record reorders it as
				// count, Amt1, Amt2, then an empty field. Example: 1200.00^800.00^3 ends the line
				// with 3^1200.00^800.00^^. StringTokenizer drops empty tokens, so 1200.00^^3 gives
				// two tokens and all four fields are written empty.
				strDDOInfo = (String) panelSubDet.MapDDOAmt.get(objDDO);

				StringTokenizer valTok = new StringTokenizer(strDDOInfo, "^");

				if (valTok.countTokens() == 3) {
					String Amt1 = valTok.nextToken();
					String Amt2 = valTok.nextToken();
					String subCnt = valTok.nextToken();
					gVectorDH.addElement(subCnt);
					gVectorDH.addElement(Amt1);
					gVectorDH.addElement(Amt2);
					gVectorDH.addElement("");
				} else {
					gVectorDH.addElement("");
					gVectorDH.addElement("");
					gVectorDH.addElement("");
					gVectorDH.addElement("");
				}

				String gDH = getCaretLine(gVectorDH);
				newFile.write(gDH);
				newFile.write("\n");

				// srNo restarts at 1 for each DDO and numbers its SD records.
				int srNo = 0;

				// filledrowNo is indexed by the same i as the table rows, so it needs one entry
				// per row in row order; a negative entry skips that row. A row belongs to this DDO
				// when its trimmed column 1 in upper case equals the trimmed key, so a key
				// containing lower-case letters matches no row.
				for (int i = 0; i < filledrowNo.length; i++) {
					if ((filledrowNo[i] >= 0)
							&& (panelSubDet.model.getValueAt(i, 1) != null)
							&& (objDDO
									.toString()
									.trim()
									.equals(
											panelSubDet.model
													.getValueAt(i, 1)
													.toString()
													.trim().toUpperCase()))) {
						// Create layout of SD: line number, SD, 1, DDO number, serial, PRAN in
						// upper case, subscriber name only for S, government and subscriber
						// contributions, an empty field, their sum, type code, month code, year
						// and remark.
						getLineNum = FPU.getLineNo();
						gVectorSD.addElement(String.valueOf(getLineNum));
						gVectorSD.addElement("SD");
						gVectorSD.addElement("1");
						gVectorSD.addElement(ddoCnt + "");
						gVectorSD.addElement(++srNo + "");

						if (panelSubDet.model.getValueAt(i, 2) != null) {
							String strPRAN = panelSubDet.model.getValueAt(i, 2)
									.toString().trim().toUpperCase();
							gVectorSD.addElement(strPRAN);
						} else {
							gVectorSD.addElement("");
						}

						// The name is written only for S, so SD field counts differ between action
						// types just as in the file header. The name cell is expected non-null.
						if (actiontype.trim().equals("S")) {
							String strSubName = panelSubDet.model.getValueAt(i,
									3).toString().trim().toUpperCase();
							if (strSubName != null) {
								gVectorSD.addElement(strSubName);
							} else {
								gVectorSD.addElement("");
							}
						}

						if (panelSubDet.model.getValueAt(i, 4) != null) {
							gVectorSD.addElement(panelSubDet.model.getValueAt(
									i, 4).toString().trim());
						} else {
							gVectorSD.addElement("");
						}

						if (panelSubDet.model.getValueAt(i, 5) != null) {
							gVectorSD.addElement(panelSubDet.model.getValueAt(
									i, 5).toString().trim());
						} else {
							gVectorSD.addElement("");
						}
						gVectorSD.addElement("");
						// The sum parses both contribution cells, which the PAO validator requires
						// to be non-blank. For example 1000.00 and 250.50 give 1250.50.
						BigDecimal bg1 = new BigDecimal(panelSubDet.model
								.getValueAt(i, 4).toString().trim());
						BigDecimal bg2 = new BigDecimal(panelSubDet.model
								.getValueAt(i, 5).toString().trim());
						BigDecimal amt1 = bg2.add(bg1);
						gVectorSD.addElement(String.valueOf(amt1) + "");

						// REGULAR becomes C and ARREARS becomes A. Any other non-null type, such
						// as MISCELLANEOUS, adds no field, which moves the month, year and remark
						// fields one place left.
						if (panelSubDet.model.getValueAt(i, 8) != null) {
							if (panelSubDet.model.getValueAt(i, 8).toString()
									.trim().equals("REGULAR")) {
								gVectorSD.addElement("C");
							} else if (panelSubDet.model.getValueAt(i, 8)
									.toString().trim().equals("ARREARS")) {
								gVectorSD.addElement("A");
							}

						} else {
							gVectorSD.addElement("");
						}

						// FpuUtil.getMonthCode turns the month into its code, and the placeholder
						// gives an empty field. equals compares the cell object itself with the
						// placeholder string.
						if (!panelSubDet.model.getValueAt(i, 6).equals(
								"--Select--")) {
							String strMonth = panelSubDet.model.getValueAt(i, 6)
									.toString().trim();
							gVectorSD.addElement(FpuUtil.getMonthCode(strMonth));
						} else {
							gVectorSD.addElement("");
						}

						if (!panelSubDet.model.getValueAt(i, 7).equals(
								"--Select--")) {
							gVectorSD.addElement(panelSubDet.model.getValueAt(
									i, 7).toString().trim());
						} else {
							gVectorSD.addElement("");
						}

						// The remark joins arrear remark and free text. Both present gives remark,
						// hyphen, text; only column 9 gives it alone. When column 9 is null or the
						// placeholder, column 10 or an empty field is used. Example: OTHERS and
						// late credit give OTHERS-late credit.
						if ((panelSubDet.model.getValueAt(i, 9) != null)
								&& (!panelSubDet.model.getValueAt(i, 9).equals("--Select--"))) {
							if ((panelSubDet.model.getValueAt(i, 10) != null)
									&& (panelSubDet.model.getValueAt(i, 10)
											.toString().trim().length() > 0)) {
								gVectorSD.addElement(panelSubDet.model
										.getValueAt(i, 9).toString().trim()
										+ "-"
										+ panelSubDet.model.getValueAt(i, 10)
												.toString().trim());
							} else {
								gVectorSD
										.addElement(panelSubDet.model
												.getValueAt(i, 9).toString()
												.trim());
							}
						} else if (panelSubDet.model.getValueAt(i, 10) != null) {
							gVectorSD.addElement(panelSubDet.model.getValueAt(
									i, 10).toString().trim());
						} else {
							gVectorSD.addElement("");
						}

						// getCaretLine also empties gVectorSD, which is why one vector serves
						// every SD record.
						String gSD = getCaretLine(gVectorSD);

						newFile.write(gSD);
						newFile.write("\n");
					}
				}
			}
		}
	}

	/* For Getting the DDO Details and Subscriber Information while Saving */
	public void getSubscriberDeatailwhileSaving(PAOPanel panelPAODet,
			SubPanel panelSubDet, int[] filledrowNo, String actiontype,
			FileWriter newFile) throws IOException {

		// Writes the same DH and SD structure as the create variant, in the saved layout. The DH
		// key field is left empty, and SD records copy table cells as text instead of codes and
		// computed sums.
		Set keySet = panelSubDet.MapDDOAmt.keySet();

		keySet.toArray();

		Vector<String> gVectorDH = new Vector<String>();
		Vector<String> gVectorSD = new Vector<String>();
		Iterator iter = keySet.iterator();
		int ddoCnt = 0;
		Object objDDO = null;
		String strDDOInfo = "";

		// No empty-map guard is needed; with no keys the loop simply does not run.
		while (iter.hasNext() != false) {

			int getLineNum = FPU.getLineNo();
			gVectorDH.addElement(String.valueOf(getLineNum));
			gVectorDH.addElement("DH");
			gVectorDH.addElement("1");
			gVectorDH.addElement(++ddoCnt + "");
			objDDO = iter.next();
			// The key is still used to look up its totals and to match rows, but its DH field is
			// written empty in this layout.
			gVectorDH.addElement("");

			strDDOInfo = (String) panelSubDet.MapDDOAmt.get(objDDO);

			StringTokenizer valTok = new StringTokenizer(strDDOInfo, "^");

			if (valTok.countTokens() == 3) {
				String Amt1 = valTok.nextToken();
				String Amt2 = valTok.nextToken();
				String subCnt = valTok.nextToken();
				gVectorDH.addElement(subCnt);
				gVectorDH.addElement(Amt1);
				gVectorDH.addElement(Amt2);
				gVectorDH.addElement("");
			} else {
				gVectorDH.addElement("");
				gVectorDH.addElement("");
				gVectorDH.addElement("");
				gVectorDH.addElement("");
			}
			String gDH = getCaretLine(gVectorDH);
			newFile.write(gDH);
			newFile.write("\n");

			for (int i = 0; i < filledrowNo.length; i++) {
				if ((filledrowNo[i] >= 0)
						&& (panelSubDet.model.getValueAt(i, 1) != null)
						&& (objDDO.toString().trim().equals(panelSubDet.model
								.getValueAt(i, 1).toString().trim()
								.toUpperCase()))) {
					getLineNum = FPU.getLineNo();
					// Saved SD layout: line number, SD, columns 1 to 5 as text, month and year,
					// the type cell as is, and the combined remark. There is no DDO number, serial
					// or sum.
					gVectorSD.addElement(String.valueOf(getLineNum));
					gVectorSD.addElement("SD");
					if (panelSubDet.model.getValueAt(i, 1) != null) {
						gVectorSD.addElement(panelSubDet.model.getValueAt(i, 1)
								.toString().trim());
					} else {
						gVectorSD.addElement("");
					}

					if (panelSubDet.model.getValueAt(i, 2) != null) {
						gVectorSD.addElement(panelSubDet.model.getValueAt(i, 2)
								.toString().trim());
					} else {
						gVectorSD.addElement("");
					}

					if (panelSubDet.model.getValueAt(i, 3) != null) {
						gVectorSD.addElement(panelSubDet.model.getValueAt(i, 3)
								.toString().trim());
					} else {
						gVectorSD.addElement("");
					}

					if (panelSubDet.model.getValueAt(i, 4) != null) {
						gVectorSD.addElement(panelSubDet.model.getValueAt(i, 4)
								.toString().trim());
					} else {
						gVectorSD.addElement("");
					}

					if (panelSubDet.model.getValueAt(i, 5) != null) {
						gVectorSD.addElement(panelSubDet.model.getValueAt(i, 5)
								.toString().trim());
					} else {
						gVectorSD.addElement("");
					}

					if (panelSubDet.model.getValueAt(i, 6) != null) {
						gVectorSD.addElement(panelSubDet.model.getValueAt(i, 6)
								.toString().trim());
					} else {
						// A null month or year is written as the --Select-- placeholder rather
						// than as an empty field.
						gVectorSD.addElement("--Select--");
					}

					if (panelSubDet.model.getValueAt(i, 7) != null) {
						gVectorSD.addElement(panelSubDet.model.getValueAt(i, 7)
								.toString().trim());
					} else {
						gVectorSD.addElement("--Select--");
					}

					// The type cell is copied without a null test, so it is expected non-null.
					gVectorSD.addElement(panelSubDet.model.getValueAt(i, 8)
							.toString().trim());

					// Remark rules match the create variant, except that a null column 9 writes an
					// empty field even when column 10 has text. Column 10 is written alone only
					// when column 9 equals the placeholder exactly.
					if ((panelSubDet.model.getValueAt(i, 9) != null)
							&& (!panelSubDet.model.getValueAt(i, 9).equals("--Select--"))) {
						if ((panelSubDet.model.getValueAt(i, 10) != null)
								&& (panelSubDet.model.getValueAt(i, 10)
										.toString().trim().length() > 0)) {

							gVectorSD.addElement(panelSubDet.model.getValueAt(
									i, 9).toString().trim()
									+ "-"
									+ panelSubDet.model.getValueAt(i, 10)
											.toString().trim());
						} else {

							gVectorSD
									.addElement(panelSubDet.model.getValueAt(i,
											9).toString().trim());
						}
					} else if ((panelSubDet.model.getValueAt(i, 9) != null)
							&& ((panelSubDet.model.getValueAt(i, 9).toString()
									.trim().equals("--Select--")) || (panelSubDet.model
									.getValueAt(i, 9).toString().trim().equals("")))) {
						if (panelSubDet.model.getValueAt(i, 10) != null) {
							gVectorSD.addElement(panelSubDet.model.getValueAt(
									i, 10).toString().trim());
						} else {
							gVectorSD.addElement("");
						}
					} else {
						gVectorSD.addElement("");
					}

					String gSD = getCaretLine(gVectorSD);
					newFile.write(gSD);
					newFile.write("\n");
				}
			}

		}
	}

	/**
	 * while Creation
	 * 
	 * @param actiontype
	 *            /For Getting the FileHeader
	 */
	public void getFileHeaderPOP(String actiontype, POPPAOPanel panelPAODet,
			FileWriter newFile) throws IOException {

		// The POP-SP file header has the PAO layout with a sector letter in place of P: U when
		// FPU.user equals UNORGANISED_SECTOR, Z otherwise. The POP-SP reg no takes the place of
		// the AIN.
		Vector<String> gVectorFH = new Vector<String>();
		String gFH = null;

		int getLineNum = 0;
		getLineNum = FPU.getLineNo();
		gVectorFH.addElement(String.valueOf(getLineNum));
		gVectorFH.addElement("FH");
		if (FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)) {
			gVectorFH.addElement("U");
		} else {
			gVectorFH.addElement("Z");
		}
		gVectorFH.addElement(panelPAODet.jText_POP_SP_REG_NO.getText());
		if (actiontype.equals("S")) {
			gVectorFH.addElement(panelPAODet.jText_PAOName.getText());
		}
		gVectorFH.addElement("1");
		gVectorFH.addElement("");

		if (actiontype.equals("S")) {
			gVectorFH.addElement(FPU.maxFPUVersion);
		} else {
			gVectorFH.addElement("");
		}

		if (actiontype.equals("S")) {

			// For S, the same user test picks the unorganised or the corporate sector flag
			// constant.
			if (FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)) {
				gVectorFH.addElement(FPUConstants.FPU_UNORGANIZED_SECTOR_FLAG);
			} else {
				gVectorFH.addElement(FPUConstants.FPU_CORPORATE_SECTOR_FLAG);
			}

		} else {
			gVectorFH.addElement("");
		}

		gVectorFH.addElement("");
		gVectorFH.addElement("");
		gVectorFH.addElement("");
		gFH = getCaretLine(gVectorFH);
		newFile.write(gFH);
		newFile.write("\n");

	}

	/*
	 * For Getting the BatchHeader while Creation
	 */
	public void getBatchHeaderPOP(String actiontype, POPPAOPanel panelPAODet,
			SubPanel panelSubDet, FileWriter newFile) throws IOException {

		// Same field order as getBatchHeader, with the POP-SP reg no in place of the AIN, also
		// used as the prefix of the control number stored in FPU.con.
		int getLineNum = FPU.getLineNo();

		Vector<String> gVectorBH = new Vector<String>();
		String gBH = null;

		gVectorBH.addElement(String.valueOf(getLineNum));
		gVectorBH.addElement("BH");
		gVectorBH.addElement("1");

		String typFile = (String) panelPAODet.jComboBox_TypOfFile
				.getSelectedItem();
		if (typFile.equals("Original")) {
			gVectorBH.addElement("R");
		}

		if (typFile.equals("Correction")) {
			gVectorBH.addElement("C");
		}

		gVectorBH.addElement(panelPAODet.jText_POP_SP_REG_NO.getText());

		// Setting the date

		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		String date = "ddMMyyyy";
		SimpleDateFormat sdf = new SimpleDateFormat(date);
		sdf.setTimeZone(TimeZone.getDefault());
		gVectorBH.addElement(sdf.format(cal.getTime()));

		if (actiontype.equals("C")) {
			long time = System.currentTimeMillis();
			String AIN = panelPAODet.jText_POP_SP_REG_NO.getText();
			FPU.con = AIN + time;
			gVectorBH.addElement(FPU.con + "");
		} else {
			gVectorBH.addElement("");
		}

		if (typFile.equals("Original")) {
			gVectorBH.addElement("");
		} else {
			String trans_id = panelPAODet.jText_PrevRRRNo.getText();
			gVectorBH.addElement(trans_id + "");
		}

		gVectorBH.addElement(panelSubDet.MapDDOAmt.size() + "");

		int[] filledRws = FpuUtil.getFilledRows(panelSubDet.model);
		int filledNo = panelSubDet.actualRowsFilled(filledRws);

		gVectorBH.addElement(String.valueOf(filledNo) + "");

		BigDecimal bg3 = new BigDecimal(FPU.fpu.panelSubDet.TotCtlAmt1
				.toString());
		BigDecimal bg4 = new BigDecimal("0.00");

		// A numerically zero first total is written as 0.00, so forms such as 0 or 0.0 are
		// normalised; any other value is written as its own text.
		if (bg3.compareTo(bg4) == 0) {
			gVectorBH.addElement("0.00");
		} else {
			gVectorBH
					.addElement(FPU.fpu.panelSubDet.TotCtlAmt1.toString() + "");
		}
		gVectorBH.addElement(FPU.fpu.panelSubDet.TotCtlAmt2.toString() + "");
		gVectorBH.addElement("");

		BigDecimal bg1 = new BigDecimal(FPU.fpu.panelSubDet.TotCtlAmt1
				.toString());
		BigDecimal bg2 = new BigDecimal(FPU.fpu.panelSubDet.TotCtlAmt2
				.toString());
		// The same scale rule as the PAO batch header applies to this sum.
		BigDecimal amt = bg1.add(bg2);
		gVectorBH.addElement(amt.toString() + "");

		gBH = getCaretLine(gVectorBH);
		newFile.write(gBH);
		newFile.write("\n");

	}

	/*
	 * For Getting the DDO Details and Subscriber Information while Creation
	 */
	public void getSubscriberDeatailwhileCreatePOP(POPPAOPanel panelPAODet,
			SubPanel panelSubDet, int[] filledrowNo, String actiontype,
			FileWriter newFile) throws IOException {
		// The same DH and SD walk as the PAO create writer, adapted to the POP-SP table: type in
		// column 4, contributions in 5 and 6, receipt in 7.
		Vector gVectorDH = new Vector();
		Vector<String> gVectorSD = new Vector<String>();
		Set keySet = panelSubDet.MapDDOAmt.keySet();
		Iterator iter = keySet.iterator();
		int ddoCnt = 0;
		Object objDDO = null;
		String strDDOInfo = "";

		if (keySet.size() != 0) {
			while (iter.hasNext() != false) {
				int getLineNum;
				int k = 0;
				k++;
				getLineNum = FPU.getLineNo();
				gVectorDH.addElement(String.valueOf(getLineNum));
				gVectorDH.addElement("DH");
				gVectorDH.addElement("1");
				gVectorDH.addElement(++ddoCnt + "");
				objDDO = iter.next();
				gVectorDH.addElement(objDDO);

				strDDOInfo = (String) panelSubDet.MapDDOAmt.get(objDDO);

				StringTokenizer valTok = new StringTokenizer(strDDOInfo, "^");

				if (valTok.countTokens() == 3) {
					String Amt1 = valTok.nextToken();
					String Amt2 = valTok.nextToken();
					String subCnt = valTok.nextToken();

					gVectorDH.addElement(subCnt);

					// A zero first amount from the map is written as 0.00, while the second amount
					// and the count are copied as they are. With three tokens, Amt1 must parse as
					// a number.
					BigDecimal bg3 = new BigDecimal(Amt1);
					BigDecimal bg4 = new BigDecimal("0.00");
					if (bg3.compareTo(bg4) == 0) {
						gVectorDH.addElement("0.00");
					} else {
						gVectorDH.addElement(Amt1);
					}
					gVectorDH.addElement(Amt2);
					gVectorDH.addElement("");
				} else {
					gVectorDH.addElement("");
					gVectorDH.addElement("");
					gVectorDH.addElement("");
					gVectorDH.addElement("");
				}

				String gDH = getCaretLine(gVectorDH);
				newFile.write(gDH);
				newFile.write("\n");

				int srNo = 0;

				for (int i = 0; i < filledrowNo.length; i++) {
					if ((filledrowNo[i] >= 0)
							&& (panelSubDet.model.getValueAt(i, 1) != null)
							&& (objDDO
									.toString()
									.trim()
									.equals(
											panelSubDet.model
													.getValueAt(i, 1)
													.toString()
													.trim().toUpperCase()))) {
						// SD layout: line number, SD, 1, DDO number, serial, PRAN, name for S,
						// employer contribution, subscriber contribution, an empty field, the sum,
						// type code, two empty fields and the receipt.
						getLineNum = FPU.getLineNo();
						gVectorSD.addElement(String.valueOf(getLineNum));
						gVectorSD.addElement("SD");
						gVectorSD.addElement("1");
						gVectorSD.addElement(ddoCnt + "");
						gVectorSD.addElement(++srNo + "");

						if (panelSubDet.model.getValueAt(i, 2) != null) {
							String strPRAN = panelSubDet.model.getValueAt(i, 2)
									.toString().trim().toUpperCase();
							gVectorSD.addElement(strPRAN);
						} else {
							gVectorSD.addElement("");
						}

						if (actiontype.trim().equals("S")) {
							String strSubName = panelSubDet.model.getValueAt(i,
									3).toString().trim().toUpperCase();
							if (strSubName != null) {
								gVectorSD.addElement(strSubName);
							} else {
								gVectorSD.addElement("");
							}
						}

						// Only null or the exact empty string becomes 0.00. A cell holding spaces
						// is written trimmed, which leaves the field empty.
						if ((panelSubDet.model.getValueAt(i, 5) != null)
								&& (!(panelSubDet.model.getValueAt(i, 5)
										.equals("")))) {
							gVectorSD.addElement(panelSubDet.model.getValueAt(
									i, 5).toString().trim());
						} else {

							gVectorSD.addElement("0.00");
						}

						if (panelSubDet.model.getValueAt(i, 6) != null) {
							gVectorSD.addElement(panelSubDet.model.getValueAt(
									i, 6).toString().trim());
						} else {
							gVectorSD.addElement("");
						}
						gVectorSD.addElement("");

						BigDecimal bg1 = null;
						// Any failure to parse the employer amount, including a null cell, falls
						// back to 0.00 so the sum can still be formed; the subscriber amount has
						// no fallback. Example: blank and 250.00 give 250.00.
						try {
							bg1 = new BigDecimal(panelSubDet.model.getValueAt(
									i, 5).toString().trim());

						} catch (Exception e) {
							bg1 = new BigDecimal("0.00");
						}

						BigDecimal bg2 = new BigDecimal(panelSubDet.model
								.getValueAt(i, 6).toString().trim());
						BigDecimal amt1 = bg1.add(bg2);
						gVectorSD.addElement(amt1.toString());

						// Index 0 writes no code, and indexes 1 to 6 become U, T, UT1, UT2, UM1
						// and UM2, compared in any case. A type matching none of these adds no
						// field either, moving the later fields left.
						if (!(panelSubDet.model.getValueAt(i, 4).toString()
								.trim().equalsIgnoreCase(
										FPUConstants.strContributionType[0]))) {
							if (panelSubDet.model.getValueAt(i, 4).toString()
									.trim().equalsIgnoreCase(
											FPUConstants.strContributionType[1])) {
								gVectorSD.addElement("U");
							} else if (panelSubDet.model.getValueAt(i, 4)
									.toString().trim().equalsIgnoreCase(
											FPUConstants.strContributionType[2])) {
								gVectorSD.addElement("T");
							} else if (panelSubDet.model.getValueAt(i, 4)
									.toString().trim().equalsIgnoreCase(
											FPUConstants.strContributionType[3])) {
								gVectorSD.addElement("UT1");
							} else if (panelSubDet.model.getValueAt(i, 4)
									.toString().trim().equalsIgnoreCase(
											FPUConstants.strContributionType[4])) {
								gVectorSD.addElement("UT2");
							} else if (panelSubDet.model.getValueAt(i, 4)
									.toString().trim().equalsIgnoreCase(
											FPUConstants.strContributionType[5])) {
								gVectorSD.addElement("UM1");
							}else if (panelSubDet.model.getValueAt(i, 4)
									.toString().trim().equalsIgnoreCase(
											FPUConstants.strContributionType[6])) {
								gVectorSD.addElement("UM2");
							}
						}

						// Two fixed empty fields come before the receipt number.
						gVectorSD.addElement("");
						gVectorSD.addElement("");
						if (panelSubDet.model.getValueAt(i, 7) != null) {
							gVectorSD.addElement(panelSubDet.model.getValueAt(
									i, 7).toString().trim());
						} else {
							gVectorSD.addElement("");
						}

						String gSD = getCaretLine(gVectorSD);
						newFile.write(gSD);
						newFile.write("\n");
					}
				}

			}
		}
	}

	/*
	 * For Getting the DDO Details and Subscriber Information while Saving
	 */
	public void getSubscriberDeatailwhileSavingPOP(POPPAOPanel panelPAODet,
			SubPanel panelSubDet, int[] filledrowNo, String actiontype,
			FileWriter newFile) throws IOException {

		// Saved POP-SP layout: DH records as in the other saving writer. SD records hold columns 1
		// to 6 as text, three empty fields and the receipt from column 7.
		Set keySet = panelSubDet.MapDDOAmt.keySet();

		keySet.toArray();

		Vector<String> gVectorDH = new Vector<String>();
		Vector<String> gVectorSD = new Vector<String>();
		Iterator iter = keySet.iterator();
		int ddoCnt = 0;
		Object objDDO = null;
		String strDDOInfo = "";

		while (iter.hasNext() != false) {

			int getLineNum = FPU.getLineNo();
			gVectorDH.addElement(String.valueOf(getLineNum));
			gVectorDH.addElement("DH");
			gVectorDH.addElement("1");
			gVectorDH.addElement(++ddoCnt + "");
			objDDO = iter.next();
			gVectorDH.addElement("");

			strDDOInfo = (String) panelSubDet.MapDDOAmt.get(objDDO);

			StringTokenizer valTok = new StringTokenizer(strDDOInfo, "^");

			if (valTok.countTokens() == 3) {
				String Amt1 = valTok.nextToken();
				String Amt2 = valTok.nextToken();
				String subCnt = valTok.nextToken();
				gVectorDH.addElement(subCnt);
				gVectorDH.addElement(Amt1);
				gVectorDH.addElement(Amt2);
				gVectorDH.addElement("");
			} else {
				gVectorDH.addElement("");
				gVectorDH.addElement("");
				gVectorDH.addElement("");
				gVectorDH.addElement("");
			}
			String gDH = getCaretLine(gVectorDH);
			newFile.write(gDH);
			newFile.write("\n");

			for (int i = 0; i < filledrowNo.length; i++) {
				if ((filledrowNo[i] >= 0)
						&& (panelSubDet.model.getValueAt(i, 1) != null)
						&& (objDDO.toString().trim().equals(panelSubDet.model
								.getValueAt(i, 1).toString().trim()
								.toUpperCase()))) {
					getLineNum = FPU.getLineNo();
					gVectorSD.addElement(String.valueOf(getLineNum));
					gVectorSD.addElement("SD");
					if (panelSubDet.model.getValueAt(i, 1) != null) {
						gVectorSD.addElement(panelSubDet.model.getValueAt(i, 1)
								.toString().trim());
					} else {
						gVectorSD.addElement("");
					}

					if (panelSubDet.model.getValueAt(i, 2) != null) {
						gVectorSD.addElement(panelSubDet.model.getValueAt(i, 2)
								.toString().trim());
					} else {
						gVectorSD.addElement("");
					}

					if (panelSubDet.model.getValueAt(i, 3) != null) {
						gVectorSD.addElement(panelSubDet.model.getValueAt(i, 3)
								.toString().trim());
					} else {
						gVectorSD.addElement("");
					}

					// The type cell is copied as its text, not as the code used on create, and is
					// expected non-null.
					gVectorSD.addElement(panelSubDet.model.getValueAt(i, 4)
							.toString().trim());

					if (panelSubDet.model.getValueAt(i, 5) != null) {
						gVectorSD.addElement(panelSubDet.model.getValueAt(i, 5)
								.toString().trim());
					} else {
						gVectorSD.addElement("");
					}

					if (panelSubDet.model.getValueAt(i, 6) != null) {
						gVectorSD.addElement(panelSubDet.model.getValueAt(i, 6)
								.toString().trim());
					} else {
						gVectorSD.addElement("");
					}

					gVectorSD.addElement("");
					gVectorSD.addElement("");
					gVectorSD.addElement("");

					if (panelSubDet.model.getValueAt(i, 7) != null) {
						gVectorSD.addElement(panelSubDet.model.getValueAt(i, 7)
								.toString().trim());
					} else {
						gVectorSD.addElement("");
					}

					String gSD = getCaretLine(gVectorSD);
					newFile.write(gSD);
					newFile.write("\n");
				}
			}

		}
	}

	/* For Getting the FileHeader While Creation */

	/**
	 * @param actiontype
	 *            For Getting the FileHeader
	 */
	public void getFileHeaderCOR(String actiontype, POPPAOPanel panelPAODet,
			FileWriter newFile) throws IOException {

		// Corporate header: like getFileHeaderPOP, but the sector letter is always Z and S always
		// uses the corporate sector flag, whatever FPU.user holds.
		Vector<String> gVectorFH = new Vector<String>();
		String gFH = null;

		int getLineNum = 0;
		getLineNum = FPU.getLineNo();
		gVectorFH.addElement(String.valueOf(getLineNum));
		gVectorFH.addElement("FH");
		gVectorFH.addElement("Z");
		gVectorFH.addElement(panelPAODet.jText_POP_SP_REG_NO.getText());
		if (actiontype.equals("S")) {
			gVectorFH.addElement(panelPAODet.jText_PAOName.getText());
		}
		gVectorFH.addElement("1");
		gVectorFH.addElement("");

		if (actiontype.equals("S")) {
			gVectorFH.addElement(FPU.maxFPUVersion);
		} else {
			gVectorFH.addElement("");
		}

		if (actiontype.equals("S")) {
			gVectorFH.addElement(FPUConstants.FPU_CORPORATE_SECTOR_FLAG);
		} else {
			gVectorFH.addElement("");
		}

		gVectorFH.addElement("");
		gVectorFH.addElement("");
		gVectorFH.addElement("");
		gFH = getCaretLine(gVectorFH);
		newFile.write(gFH);
		newFile.write("\n");

	}

	/*
	 * For Getting the DDO Details and Subscriber Information while Creation
	 */
	public void getSubscriberDeatailwhileCreateCOR(POPPAOPanel panelPAODet,
			SubPanel panelSubDet, int[] filledrowNo, String actiontype,
			FileWriter newFile) throws IOException {
		// The same DH and SD walk as the PAO create writer, for the COR table. Its SD records also
		// carry the receipt number and more type codes, and each DH and SD line is also printed to
		// standard output.
		Vector gVectorDH = new Vector();
		Vector<String> gVectorSD = new Vector<String>();
		Set keySet = panelSubDet.MapDDOAmt.keySet();
		Iterator iter = keySet.iterator();
		int ddoCnt = 0;
		Object objDDO = null;
		String strDDOInfo = "";

		if (keySet.size() != 0) {
			while (iter.hasNext() != false) {
				int getLineNum;
				int k = 0;
				k++;
				getLineNum = FPU.getLineNo();
				gVectorDH.addElement(String.valueOf(getLineNum));
				gVectorDH.addElement("DH");
				gVectorDH.addElement("1");
				gVectorDH.addElement(++ddoCnt + "");
				objDDO = iter.next();
				gVectorDH.addElement(objDDO);

				strDDOInfo = (String) panelSubDet.MapDDOAmt.get(objDDO);

				StringTokenizer valTok = new StringTokenizer(strDDOInfo, "^");

				if (valTok.countTokens() == 3) {
					String Amt1 = valTok.nextToken();
					String Amt2 = valTok.nextToken();
					String subCnt = valTok.nextToken();
					gVectorDH.addElement(subCnt);
					gVectorDH.addElement(Amt1);
					gVectorDH.addElement(Amt2);
					gVectorDH.addElement("");
				} else {
					gVectorDH.addElement("");
					gVectorDH.addElement("");
					gVectorDH.addElement("");
					gVectorDH.addElement("");
				}

				String gDH = getCaretLine(gVectorDH);
				System.out.println("gDH :::" + gDH);
				newFile.write(gDH);
				newFile.write("\n");

				int srNo = 0;
				System.out.println("filledrowNo"+filledrowNo.length);
				for (int i = 0; i < filledrowNo.length; i++) {
					if ((filledrowNo[i] >= 0)
							&& (panelSubDet.model.getValueAt(i, 1) != null)
							&& (objDDO
									.toString()
									.trim()
									.equals(
											panelSubDet.model
													.getValueAt(i, 1)
													.toString()
													.trim().toUpperCase()))) {
						// SD layout: line number, SD, 1, DDO number, serial, PRAN, name for S,
						// employer and subscriber contributions, receipt, sum, type code, month
						// code, year and remark.
						getLineNum = FPU.getLineNo();
						gVectorSD.addElement(String.valueOf(getLineNum));
						gVectorSD.addElement("SD");
						gVectorSD.addElement("1");
						gVectorSD.addElement(ddoCnt + "");
						gVectorSD.addElement(++srNo + "");

						if (panelSubDet.model.getValueAt(i, 2) != null) {
							String strPRAN = panelSubDet.model.getValueAt(i, 2)
									.toString().trim().toUpperCase();
							gVectorSD.addElement(strPRAN);
						} else {
							gVectorSD.addElement("");
						}

						if (actiontype.trim().equals("S")) {
							String strSubName = panelSubDet.model.getValueAt(i,
									3).toString().trim().toUpperCase();
							if (strSubName != null) {
								gVectorSD.addElement(strSubName);
							} else {
								gVectorSD.addElement("");
							}
						}
						// A blank contribution is written as 0.00, so the record always carries
						// two amounts even though the COR validator lets one be missing.
						if ((panelSubDet.model.getValueAt(i, 4) != null)
								&& (!(panelSubDet.model.getValueAt(i, 4)
										.toString().trim().equals("")))) {
							gVectorSD.addElement(panelSubDet.model.getValueAt(
									i, 4).toString().trim());
						} else {
							gVectorSD.addElement("0.00");
						}

						if ((panelSubDet.model.getValueAt(i, 5) != null)
								&& (!(panelSubDet.model.getValueAt(i, 5)
										.toString().trim().equals("")))) {
							gVectorSD.addElement(panelSubDet.model.getValueAt(
									i, 5).toString().trim());
						} else {
							gVectorSD.addElement("0.00");
						}
						
						System.out.println("FPU.corpFlag out:::" + FPU.corpFlag);
						// The receipt from column 11 is written only under the indirect corporate
						// flag. Otherwise the field is empty, in the same position as the empty
						// field in the PAO create layout.
						if (FPU.corpFlag
								.equalsIgnoreCase(FPUConstants.CORP_INDIRECT_FLAG)) {
							System.out.println("FPU.corpFlag in:::" + FPU.corpFlag);
							if (panelSubDet.model.getValueAt(i, 11) != null) {
								System.out.println("Receipt no::::"+panelSubDet.model.getValueAt(i, 11));
								gVectorSD.addElement(panelSubDet.model.getValueAt(
										i,11).toString().trim());
							} else {
								gVectorSD.addElement("");
							}
						}else{
							gVectorSD.addElement("");
						}
						// The sum uses the same 0.00 default for blank cells, e.g. blank and
						// 500.00 give 500.00.
						BigDecimal bg1;
						if ((panelSubDet.model.getValueAt(i, 4) != null)
								&& (!(panelSubDet.model.getValueAt(i, 4)
										.toString().trim().equals("")))) {
							bg1 = new BigDecimal(panelSubDet.model.getValueAt(
									i, 4).toString().trim());
						} else {
							bg1 = new BigDecimal("0.00");
						}

						BigDecimal bg2;
						if ((panelSubDet.model.getValueAt(i, 5) != null)
								&& (!(panelSubDet.model.getValueAt(i, 5)
										.toString().trim().equals("")))) {
							bg2 = new BigDecimal(panelSubDet.model.getValueAt(
									i, 5).toString().trim());
						} else {
							bg2 = new BigDecimal("0.00");
						}

						BigDecimal amt1 = bg1.add(bg2);
						gVectorSD.addElement(String.valueOf(amt1) + "");

						// Codes, in any case: REGULAR C, ARREARS A, MISCELLANEOUS 0, Unfreeze T1
						// UT1, Unfreeze T2 UT2. Any other type adds no field.
						if (panelSubDet.model.getValueAt(i, 8) != null) {
							if (panelSubDet.model.getValueAt(i, 8).toString()
									.trim()
									.equalsIgnoreCase("REGULAR")) {
								gVectorSD.addElement("C");
							} else if (panelSubDet.model.getValueAt(i, 8)
									.toString().trim().equalsIgnoreCase("ARREARS")) {
								gVectorSD.addElement("A");
							} else if (panelSubDet.model.getValueAt(i, 8)
									.toString().trim().equalsIgnoreCase("MISCELLANEOUS")) {
								gVectorSD.addElement("0");
							}else if (panelSubDet.model.getValueAt(i, 8)
									.toString().trim().equalsIgnoreCase("Unfreeze T1")) {
								gVectorSD.addElement("UT1");
							}else if (panelSubDet.model.getValueAt(i, 8)
									.toString().trim().equalsIgnoreCase("Unfreeze T2")) {
								gVectorSD.addElement("UT2");
							}

						} else {
							gVectorSD.addElement("");
						}

						// Month and year follow the PAO create rules. The COR validator does not
						// require them for non-REGULAR rows, so placeholders there produce empty
						// fields.
						if (!panelSubDet.model.getValueAt(i, 6).equals(
								"--Select--")) {
							String strMonth = panelSubDet.model.getValueAt(i, 6)
									.toString().trim();
							gVectorSD.addElement(FpuUtil.getMonthCode(strMonth));
						} else {
							gVectorSD.addElement("");
						}

						if (!panelSubDet.model.getValueAt(i, 7).equals(
								"--Select--")) {
							gVectorSD.addElement(panelSubDet.model.getValueAt(
									i, 7).toString().trim());
						} else {
							gVectorSD.addElement("");
						}

						// The remark is built as in the PAO create writer: remark-text, the remark
						// alone, column 10 alone, or empty.
						if ((panelSubDet.model.getValueAt(i, 9) != null)
								&& (!panelSubDet.model.getValueAt(i, 9).equals("--Select--"))) {
							if ((panelSubDet.model.getValueAt(i, 10) != null)
									&& (panelSubDet.model.getValueAt(i, 10)
											.toString().trim().length() > 0)) {
								System.out.println(panelSubDet.model.getValueAt(
										i, 10));
								gVectorSD.addElement(panelSubDet.model
										.getValueAt(i, 9).toString().trim()
										+ "-"
										+ panelSubDet.model.getValueAt(i, 10)
												.toString().trim());
							} else {
								gVectorSD
										.addElement(panelSubDet.model
												.getValueAt(i, 9).toString()
												.trim());
							}
						} else if (panelSubDet.model.getValueAt(i, 10) != null) {
							gVectorSD.addElement(panelSubDet.model.getValueAt(
									i, 10).toString().trim());
						} else {
							gVectorSD.addElement("");
						}

						String gSD = getCaretLine(gVectorSD);
						System.out.println("gSD:::" + gSD);
						newFile.write(gSD);
						newFile.write("\n");
					}
				}

			}
		}
	}

	/* For Getting the DDO Details and Subscriber Information while Saving */
	public void getSubscriberDeatailwhileSavingCOR(POPPAOPanel panelPAODet,
			SubPanel panelSubDet, int[] filledrowNo, String actiontype,
			FileWriter newFile) throws IOException {

		// Saved COR layout: like getSubscriberDeatailwhileSaving, with the receipt field (under
		// the indirect flag, otherwise empty) inserted after the two contributions.
		Set keySet = panelSubDet.MapDDOAmt.keySet();

		keySet.toArray();

		Vector<String> gVectorDH = new Vector<String>();
		Vector<String> gVectorSD = new Vector<String>();
		Iterator iter = keySet.iterator();
		int ddoCnt = 0;
		Object objDDO = null;
		String strDDOInfo = "";

		while (iter.hasNext() != false) {

			int getLineNum = FPU.getLineNo();
			gVectorDH.addElement(String.valueOf(getLineNum));
			gVectorDH.addElement("DH");
			gVectorDH.addElement("1");
			gVectorDH.addElement(++ddoCnt + "");
			objDDO = iter.next();
			gVectorDH.addElement("");

			strDDOInfo = (String) panelSubDet.MapDDOAmt.get(objDDO);

			StringTokenizer valTok = new StringTokenizer(strDDOInfo, "^");

			if (valTok.countTokens() == 3) {
				String Amt1 = valTok.nextToken();
				String Amt2 = valTok.nextToken();
				String subCnt = valTok.nextToken();
				gVectorDH.addElement(subCnt);
				gVectorDH.addElement(Amt1);
				gVectorDH.addElement(Amt2);
				gVectorDH.addElement("");
			} else {
				gVectorDH.addElement("");
				gVectorDH.addElement("");
				gVectorDH.addElement("");
				gVectorDH.addElement("");
			}
			String gDH = getCaretLine(gVectorDH);
			newFile.write(gDH);
			newFile.write("\n");

			for (int i = 0; i < filledrowNo.length; i++) {
				if ((filledrowNo[i] >= 0)
						&& (panelSubDet.model.getValueAt(i, 1) != null)
						&& (objDDO.toString().trim().equals(panelSubDet.model
								.getValueAt(i, 1).toString().trim()
								.toUpperCase()))) {
					getLineNum = FPU.getLineNo();
					gVectorSD.addElement(String.valueOf(getLineNum));
					gVectorSD.addElement("SD");
					if (panelSubDet.model.getValueAt(i, 1) != null) {
						gVectorSD.addElement(panelSubDet.model.getValueAt(i, 1)
								.toString().trim());
					} else {
						gVectorSD.addElement("");
					}

					if (panelSubDet.model.getValueAt(i, 2) != null) {
						gVectorSD.addElement(panelSubDet.model.getValueAt(i, 2)
								.toString().trim());
					} else {
						gVectorSD.addElement("");
					}

					if (panelSubDet.model.getValueAt(i, 3) != null) {
						gVectorSD.addElement(panelSubDet.model.getValueAt(i, 3)
								.toString().trim());
					} else {
						gVectorSD.addElement("");
					}

					if (panelSubDet.model.getValueAt(i, 4) != null) {
						gVectorSD.addElement(panelSubDet.model.getValueAt(i, 4)
								.toString().trim());
					} else {
						gVectorSD.addElement("");
					}

					if (panelSubDet.model.getValueAt(i, 5) != null) {
						gVectorSD.addElement(panelSubDet.model.getValueAt(i, 5)
								.toString().trim());
					} else {
						gVectorSD.addElement("");
					}

					if (FPU.corpFlag
							.equalsIgnoreCase(FPUConstants.CORP_INDIRECT_FLAG)) {
						if (panelSubDet.model.getValueAt(i, 11) != null) {
							gVectorSD.addElement(panelSubDet.model.getValueAt(
									i, 11).toString().trim());
						} else {
							gVectorSD.addElement("");
						}
					}else{
						gVectorSD.addElement("");
					}


					if (panelSubDet.model.getValueAt(i, 6) != null) {
						gVectorSD.addElement(panelSubDet.model.getValueAt(i, 6)
								.toString().trim());
					} else {
						gVectorSD.addElement("--Select--");
					}

					if (panelSubDet.model.getValueAt(i, 7) != null) {
						gVectorSD.addElement(panelSubDet.model.getValueAt(i, 7)
								.toString().trim());
					} else {
						gVectorSD.addElement("--Select--");
					}

					gVectorSD.addElement(panelSubDet.model.getValueAt(i, 8)
							.toString().trim());

					// Remark rules as in the PAO saving writer: column 10 alone only when column 9
					// equals the placeholder, and an empty field when column 9 is null.
					if ((panelSubDet.model.getValueAt(i, 9) != null)
							&& (!panelSubDet.model.getValueAt(i, 9).equals("--Select--"))) {
						if ((panelSubDet.model.getValueAt(i, 10) != null)
								&& (panelSubDet.model.getValueAt(i, 10)
										.toString().trim().length() > 0)) {

							gVectorSD.addElement(panelSubDet.model.getValueAt(
									i, 9).toString().trim()
									+ "-"
									+ panelSubDet.model.getValueAt(i, 10)
											.toString().trim());
						} else {

							gVectorSD
									.addElement(panelSubDet.model.getValueAt(i,
											9).toString().trim());
						}
					} else if ((panelSubDet.model.getValueAt(i, 9) != null)
							&& ((panelSubDet.model.getValueAt(i, 9).equals("--Select--")))) {
						if (panelSubDet.model.getValueAt(i, 10) != null) {
							gVectorSD.addElement(panelSubDet.model.getValueAt(
									i, 10).toString().trim());
						} else {
							gVectorSD.addElement("");
						}
					} else {
						gVectorSD.addElement("");
					}

					String gSD = getCaretLine(gVectorSD);
					newFile.write(gSD);
					newFile.write("\n");
				}
			}

		}
	}

	/**
	 * Private Function For Getting the Caret line after String Tokenising
	 * 
	 * @param getVector
	 * @return Caret Line
	 */

	private static String getCaretLine(Vector getVector) {
		// Drains the vector from the front, appending each element's string form followed by a
		// caret. Every field, the last included, ends with a caret, and an empty vector gives an
		// empty string. Example: 7, FH, P becomes 7^FH^P^. String concatenation writes a null
		// element as the text null. Because the vector ends up empty, callers can reuse it for the
		// next record.
		String newStr = "";
		while (!getVector.isEmpty()) {
			newStr = newStr + getVector.remove(0) + "^";
		}
		return newStr;
	}
}
