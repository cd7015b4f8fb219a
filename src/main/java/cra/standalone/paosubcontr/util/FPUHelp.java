/*
 * Builds and at once shows a read-only HTML help window, its page read from the FPUHelp.html
 * resource beside this class, or a short fallback text if that read fails.
 */
package cra.standalone.paosubcontr.util;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.InputStream;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * Help window: shows the help page shipped with the program.
 */
public class FPUHelp extends JFrame {

	public JEditorPane helpPane;

	public FPUHelp() {
		helpPane = new JEditorPane();
		helpPane.setContentType("text/html");
		helpPane.setEditable(false);
		// A missing resource gives a null stream: readAllBytes then throws and the catch below
		// shows the fallback, while try-with-resources skips closing a null.
		try (InputStream in = FPUHelp.class.getResourceAsStream("FPUHelp.html")) {
			helpPane.setText(new String(in.readAllBytes(), "UTF-8"));
		} catch (Exception e) {
			helpPane.setText("Help not available");
		}
		helpPane.setCaretPosition(0);
		getContentPane().add(new JScrollPane(helpPane));
		setTitle("File Preparation Utility - Help");
		setIconImage(Toolkit.getDefaultToolkit().getImage("icon/iconNSDL.gif"));
		setSize(new Dimension(700, 550));
		setLocationRelativeTo(null);
		// Closing disposes only this window; the main program keeps running.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setVisible(true);
	}
}
