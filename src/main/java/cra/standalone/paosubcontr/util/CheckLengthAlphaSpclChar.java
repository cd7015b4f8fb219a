package cra.standalone.paosubcontr.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document of the numeric header fields: letters and special characters are
 * dropped, so only digits go in, and the text is cut down to the maximum size.
 */
public class CheckLengthAlphaSpclChar
    extends PlainDocument {
  private int maxSize;

  public CheckLengthAlphaSpclChar(int maxSize) {
    this.maxSize = maxSize;
  }

  public void insertString(int pos, String str, AttributeSet a) throws
      BadLocationException {

    if (str == null)
      return;
    String digits = str.replaceAll("[^0-9]", "");
    int room = maxSize - this.getLength();
    if (room <= 0)
      return;
    if (digits.length() > room)
      digits = digits.substring(0, room);
    super.insertString(pos, digits, a);
  }
}
