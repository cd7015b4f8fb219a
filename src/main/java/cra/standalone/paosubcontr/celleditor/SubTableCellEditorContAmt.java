/*
 * Validates a contribution amount typed into a table cell and turns it into the text stored back
 * in the model. getTableCellEditorComponent records the row and column being edited.
 * getCellEditorValue then runs its checks in a fixed order: empty input, format via isCorrectAmt,
 * both amounts zero, and, when FPU.unequalFlag is "N", unequal amounts. Any failure shows a
 * message, flags the cell, clears the partner amount cell and returns null. Columns 4 and 5 are a
 * pair: the partner of 4 is 5, and any other column uses the column to its left. Accepted input is
 * padded to two decimals where the form allows, and under flag "N" the same text is copied into
 * the partner cell.
 */
package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.CutLength;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

@SuppressWarnings("serial")
public class SubTableCellEditorContAmt extends AbstractCellEditor implements TableCellEditor {
	/**
	 * One text field is reused for every cell this editor instance edits. rowTable and colTable
	 * remember which cell is open so getCellEditorValue can address the model.
	 */
	JComponent component = new JTextField();
	int rowTable = 0;
	int colTable = 0;

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int rowIndex,
	        int vColIndex)
  {
		((JTextField) component).setDocument(new CutLength(21));
		if (value == null) {
			((JTextField) component).setText("");
		}
		else
			((JTextField) component).setText((String) value);

		rowTable = rowIndex;
		colTable = vColIndex;

		return component;
	}

	@Override
	public Object getCellEditorValue()
  {
		SubTableModel subTableModel = FPU.fpu.panelSubDet.model;
		// Whitespace-only input counts as empty.
		if (((JTextField) component).getText().toString().trim().length() == 0) {
			FPU.getMessage("Contribution Amount cannot be NULL ");
			FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
			if (colTable == 4) {
				subTableModel.setValueAt(null, rowTable, (colTable + 1));
			}
			else {
				FPU.fpu.panelSubDet.model.setValueAt(null, rowTable, (colTable - 1));
			}
			return null;
		}
		/*
		 * Validation to check whether the amount entered by the user should
		 * be of numeric type and length of two decimal places
		 */
		else if (!FPU.fpu.panelSubDet.isCorrectAmt(((JTextField) component).getText().toString().trim())) {
			FPU.getMessage("Contribution amount should be numeric and of two decimal places");
			FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);

			if (colTable == 4) {
				FPU.fpu.panelSubDet.model.setValueAt(null, rowTable, (colTable + 1));
			}
			else {
				FPU.fpu.panelSubDet.model.setValueAt(null, rowTable, (colTable - 1));
			}
			return null;
		}
		else {
			String str = "";
			// str stays "" for columns other than 4 and 5, which skips both pair checks below.
			if (colTable == 4) {
				str = (String) FPU.fpu.panelSubDet.model.getValueAt(rowTable, 5);

			}
			else if (colTable == 5) {
				str = (String) FPU.fpu.panelSubDet.model.getValueAt(rowTable, 4);
			}

			/*
			 * Check whether both contributions are not zero
			 */
			BigDecimal amt11 = new BigDecimal("0.00");
			BigDecimal amt22 = new BigDecimal("0.00");

			amt11 = new BigDecimal(((JTextField) component).getText().toString().trim());
			amt22 = new BigDecimal("0.00");

			if ((str != null && !str.equals(""))) {
				BigDecimal amt1 = new BigDecimal(((JTextField) component).getText().toString().trim());
				BigDecimal amt2 = new BigDecimal(str);

				BigDecimal amt = new BigDecimal("0.00");

				System.out.println("amt1:" + amt1);
				System.out.println("amt2:" + amt2);
				// compareTo ignores scale, so "0" against "0.00" counts as both zero and is
				// rejected.
				if (amt1.compareTo(amt) == 0 && amt2.compareTo(amt) == 0 && amt1.compareTo(amt2) == 0) {
					FPU.getMessage("Both Contributions should not be zero.");

					if (colTable == 4) {
						FPU.fpu.panelSubDet.model.setValueAt(null, rowTable, (colTable + 1));
					}
					else {
						FPU.fpu.panelSubDet.model.setValueAt(null, rowTable, (colTable - 1));
					}

					FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
					return null;
				}
			}

			System.out.println("unequalFlag :" + FPU.unequalFlag);
			/*
			 * Check whether both contributions are equal when unequalFlag
			 * is 'N'
			 */
			if (FPU.unequalFlag.equalsIgnoreCase("N")) {
				if ((str != null && !str.equals(""))) {
					BigDecimal amt1 = new BigDecimal(((JTextField) component).getText().toString()
					        .trim());
					BigDecimal amt2 = new BigDecimal(str);

					System.out.println("amt1:" + amt1);
					System.out.println("amt2:" + amt2);
					// Under flag "N", "100" against "100.00" passes because compareTo ignores
					// scale, but "100" against "100.5" is rejected.
					if (amt1.compareTo(amt2) != 0) {
						FPU.getMessage("Both Contributions should be equal.");

						if (colTable == 4) {
							FPU.fpu.panelSubDet.model.setValueAt(null, rowTable, (colTable + 1));
						}
						else {
							FPU.fpu.panelSubDet.model.setValueAt(null, rowTable, (colTable - 1));
						}

						FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
						return null;
					}
				}

			}

			// Reaching here means every check passed, so an error mark left by an earlier failed
			// attempt on this cell is cleared.
			FPU.fpu.panelSubDet.setNoErrorAt(rowTable, colTable);

			// charAt(0) cannot fail here because empty text was rejected above. A leading dot with
			// two characters gains a zero on each side, so ".5" becomes "0.50"; the length test
			// reads the untrimmed text.
			if (((JTextField) component).getText().toString().trim().charAt(0) == '.'
			        && ((JTextField) component).getText().toString().length() == 2) {
				if (FPU.unequalFlag.equalsIgnoreCase("N")) {
					if (colTable == 4) {
						FPU.fpu.panelSubDet.model.setValueAt("0"
						        + ((JTextField) component).getText().toString().trim() + "0",
						        rowTable, (colTable + 1));
						return "0" + ((JTextField) component).getText().toString().trim() + "0";
					}
					else {
						FPU.fpu.panelSubDet.model.setValueAt("0"
						        + ((JTextField) component).getText().toString().trim() + "0",
						        rowTable, (colTable - 1));
						return "0" + ((JTextField) component).getText().toString().trim() + "0";
					}

				}
				else {
					return "0" + ((JTextField) component).getText().toString().trim() + "0";
				}

			}
			else if (((JTextField) component).getText().toString().trim().charAt(0) == '.') {
				if (FPU.unequalFlag.equalsIgnoreCase("N")) {
					if (colTable == 4) {
						FPU.fpu.panelSubDet.model.setValueAt("0"
						        + ((JTextField) component).getText().toString().trim(), rowTable, (colTable + 1));
						return "0" + ((JTextField) component).getText().toString().trim();
					}
					else {
						FPU.fpu.panelSubDet.model.setValueAt("0"
						        + ((JTextField) component).getText().toString().trim(), rowTable, (colTable - 1));
						return "0" + ((JTextField) component).getText().toString().trim();
					}

				}
				else {
					return "0" + ((JTextField) component).getText().toString().trim();
				}

			}
			// A non-null panelSubDet.amount takes precedence over the typed text. It is read once,
			// set to null so it is not reused, and returned with "0" appended.
			if (FPU.fpu.panelSubDet.amount != null) {
				System.out.println("@@@@@@@@@@amount@@@@@@@@@@" + FPU.fpu.panelSubDet.amount);
				String amt = FPU.fpu.panelSubDet.amount.toString();

				FPU.fpu.panelSubDet.amount = null;

				if (FPU.unequalFlag.equalsIgnoreCase("N")) {

					if (colTable == 4) {
						FPU.fpu.panelSubDet.model.setValueAt(amt + "0", rowTable, (colTable + 1));
					}
					else {
						FPU.fpu.panelSubDet.model.setValueAt(amt + "0", rowTable, (colTable - 1));
					}

					FPU.fpu.panelSubDet.amount = null;
					return amt + "0";
				}
				else {
					return amt + "0";
				}

			}
			else {
				try {
					// Whole numbers parse here and get ".00" appended, so "1500" becomes
					// "1500.00". Input containing a decimal point makes BigInteger throw, and
					// control moves to the catch block.
					BigInteger amount = new BigInteger(((JTextField) component).getText().toString().trim());

					String amt = ((JTextField) component).getText().toString().trim();

					System.out.println("amt :::" + amt);

					// Eighteen integer digits plus two decimals gives the 20-digit limit named in
					// the message.
					if (amt.length() <= 18) {
						if (FPU.unequalFlag.equalsIgnoreCase("N")) {
							if (colTable == 4) {
								FPU.fpu.panelSubDet.model.setValueAt(amount + ".00", rowTable,
								        (colTable + 1));
							}
							else {
								FPU.fpu.panelSubDet.model.setValueAt(amount + ".00", rowTable,
								        (colTable - 1));
							}

						}

						return amount + ".00";
					}
					else {
						FPU.fpu.getError(
						        "Contribution Amount should not exceed 20 digits(including 2 digits after decimal point)");
						FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
						if (!FPU.unequalFlag.equalsIgnoreCase("N")) {
							return null;
						}
						else {
							if (colTable == 4) {
								FPU.fpu.panelSubDet.model.setValueAt(null, rowTable, (colTable + 1));
							}
							else {
								FPU.fpu.panelSubDet.model.setValueAt(null, rowTable, (colTable - 1));
							}
							return null;
						}
					}
				}
				catch (Exception e) {
					// Decimal input is returned through BigDecimal.toString, which keeps the scale
					// as typed, so "12.5" stays "12.5" rather than becoming "12.50".
					System.out.println(e.toString());
					System.out.println("Inside catch block");
					BigDecimal amt = new BigDecimal(((JTextField) component).getText().toString()
					        .trim());

					if (FPU.unequalFlag.equalsIgnoreCase("N")) {
						if (colTable == 4) {
							FPU.fpu.panelSubDet.model.setValueAt(amt.toString(), rowTable,
							        (colTable + 1));
						}
						else {
							FPU.fpu.panelSubDet.model.setValueAt(amt.toString(), rowTable,
							        (colTable - 1));
						}

						return amt.toString();
					}
					else {
						return amt.toString();
					}

				}
			}
		}

	}

	/**
	 * A mouse event starts editing only on a double click; keyboard and other events start it at
	 * once.
	 */
	@Override
	public boolean isCellEditable(EventObject evt)
  {
		if (evt instanceof MouseEvent) {
			int clickCount = 2;
			if (((MouseEvent) evt).getClickCount() >= clickCount) {
				return true;
			}
			else
				return false;
		}

		return true;
	}

}
