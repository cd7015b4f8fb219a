package cra.standalone.paosubcontr.util;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Caps the document at maxSize characters. A limit of 23 also restricts what may be typed (see
 * insertUpdate).
 */
public class CutLength
    extends PlainDocument {
  /**
   * Static, so every instance shares this as the parent of the '^' warning dialog.
   */
  public static JFrame JdialogFrame;
  private int maxSize;

  public CutLength(int maxSize) {
    this.maxSize = maxSize;
  }

  public CutLength(Content c) {

    super(c);
  }

  /**
   * We override this method as it is the the actual starting point for
   * inserting text into a document. The offset is the absolute position for
   * the insertion start. Text that would make the document longer than our
   * maximum is cut down to fit.
   */
  public void insertString(int pos, String str, AttributeSet a) throws
      BadLocationException {

    int totLen = 0;
    String totStr = "";
    totLen = this.getLength() + str.length();

    // Both branches trim the same way. For 23, the digit-and-dot rule is enforced in insertUpdate.
    if (maxSize == 23 )
    {
      {
        if (totLen <= maxSize)
          super.insertString(pos, str, a);
        else
        {
          // Keeps only the leading part that fits. With maxSize 23, 20 characters present and
          // "12345" pasted, totLen is 25, so "123" is inserted.
          String tmp = str.substring(0, str.length()
                                     - (totLen - maxSize)); // create a substring to be added
          super.insertString(pos, tmp, a);
        }
      }
    }
  
    
    else
    {
      if (totLen <= maxSize)
        super.insertString(pos, str, a);
      else
      {
        String tmp = str.substring(0, str.length()
                                   - (totLen - maxSize)); // create a substring to be added
        super.insertString(pos, tmp, a);
      }
    }
  }


  /**
   * Removes inserted text that is not allowed: anything other than digits and one '.'
   * in a document limited to 23 characters, and a lone '^'.
   *
   * @param ev DefaultDocumentEvent
   */
  public void insertUpdate(DefaultDocumentEvent ev, AttributeSet attr) {

    int off = ev.getOffset(); // this is the offset from the insertion (see
    // the Swing doc for more)

    int len = ev.getLength(); // and this is the length of the inserted
    // string

    boolean gLenChk = true;
    boolean dotChk = false;

    try {
      String str = ev.getDocument().getText(off, len);

      if (maxSize == 23)
      {
        // a dot already in the field outside the inserted text counts too
        dotChk = (ev.getDocument().getText(0, off) + ev.getDocument().getText(off + len,
            ev.getDocument().getLength() - off - len)).indexOf('.') >= 0;
        // At the first disallowed character the whole inserted run is removed, not just that
        // character.
        for (int i = 0; i < len; i++) {
          System.out.println("len=" + len);
          // Codes 48 to 57 are '0' to '9'. A dot passes only if none exists elsewhere or earlier
          // in this insert, so pasting "3.4.5" is removed entirely.
          if ( (str.charAt(i) <= 47 || str.charAt(i) >= 58) && (dotChk ||
              str.charAt(i) != '.')) {

            ev.getDocument().remove(off, len);
            break;
          }
          dotChk = dotChk || str.charAt(i) == '.';
        } //end of for loop
      }

      // Applies to every limit. Trimming means " ^ " is rejected too, while "^^" is kept.
      if (str.trim().equals("^")) {
        ev.getDocument().remove(off, len);
        String message = "Special Character : '^' Not Allowed";
        JOptionPane.showMessageDialog(this.JdialogFrame, message);
      }

    } catch (Exception e) {}

  }
}
