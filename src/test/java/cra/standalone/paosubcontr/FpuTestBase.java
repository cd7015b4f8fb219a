package cra.standalone.paosubcontr;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Starts the program in one sector (one per JVM: Surefire forks per class),
 * answers the modal dialogs that a handler opens, and fills table rows.
 */
public abstract class FpuTestBase
{
	protected static FPU fpu;

	/** Starts the main window as FPUSectorSelect does: the sector first, then createFPU. */
	protected static FPU start(String sector, String corpFlag)
	{
		FPU.user = sector;
		FPU.corpFlag = corpFlag;
		// The window is built on the event thread, like every Swing component here.
		onEdt(() -> fpu = FPU.createFPU());
		return fpu;
	}

	protected static void onEdt(Runnable r)
	{
		try
		{
			// invokeAndWait throws when called from the event thread itself, so such calls run
			// directly.
			if (SwingUtilities.isEventDispatchThread())
				r.run();
			else
				SwingUtilities.invokeAndWait(r);
		}
		catch (Exception e)
		{
			// Wraps the checked exceptions so lambdas and callers need not declare them.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Runs the action on the event thread and answers each dialog it opens, in order:
	 * null or an Integer (JOptionPane's YES/NO/OK values) for a message or a confirm,
	 * a String for an input dialog, a File (or null) for a file chooser, a Consumer
	 * for any other dialog. Returns the messages shown.
	 */
	protected static List<String> answering(Runnable action, Object... answers)
	{
		List<String> messages = new ArrayList<>();
		AtomicBoolean done = new AtomicBoolean();
		// invokeLater, not invokeAndWait: the action blocks inside modal dialogs, and this thread
		// must stay free to answer them.
		SwingUtilities.invokeLater(() -> {
			try
			{
				action.run();
			}
			finally
			{
				done.set(true);
			}
		});
		int next = 0;
		// Caps the whole exchange at 20 s so an unanswered dialog fails the test instead of
		// hanging the build.
		long end = System.currentTimeMillis() + 20000;
		while (!done.get() && System.currentTimeMillis() < end)
		{
			JDialog dialog = topDialog();
			if (dialog != null)
			{
				for (int i = 0; i < 50 && dialog.getFocusOwner() == null; i++)
					pause(20); // let the dialog take the focus, as it does for a user
				// Answers beyond the list count as null, which means OK for a message and Cancel
				// for a file chooser.
				Object answer = next < answers.length ? answers[next] : null;
				next++;
				SwingUtilities.invokeLater(() -> answer(dialog, answer, messages));
				// Waits until this dialog closes or a child dialog covers it, so no dialog gets
				// two answers and a nested one takes the next answer.
				while (dialog.isShowing() && topDialog() == dialog && System.currentTimeMillis() < end)
					pause(20);
			}
			pause(20);
		}
		// Lets events posted by the finished handler run before the messages are returned.
		onEdt(() -> {});
		if (!done.get())
			throw new AssertionError("handler did not end; messages: " + messages);
		return messages;
	}

	/** The newest showing dialog that owns no showing window. */
	private static JDialog topDialog()
	{
		JDialog top = null;
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing() && noneShowing(w.getOwnedWindows()))
				top = (JDialog) w;
		return top;
	}

	private static boolean noneShowing(Window[] windows)
	{
		for (Window w : windows)
			if (w.isShowing())
				return false;
		return true;
	}

	@SuppressWarnings("unchecked")
	private static void answer(JDialog dialog, Object answer, List<String> messages)
	{
		JOptionPane pane = find(dialog, JOptionPane.class);
		JFileChooser chooser = find(dialog, JFileChooser.class);
		// Checked first so a custom dialog can be driven by hand even if it holds an option pane.
		if (answer instanceof Consumer)
			((Consumer<JDialog>) answer).accept(dialog);
		else if (pane != null)
		{
			// Every option pane's text is recorded, confirms and input prompts included.
			messages.add(String.valueOf(pane.getMessage()));
			if (answer instanceof String)
			{
				pane.setInputValue(answer);
				pane.setValue(JOptionPane.OK_OPTION);
			}
			else
				pane.setValue(answer == null ? JOptionPane.OK_OPTION : answer);
		}
		else if (chooser != null)
		{
			if (answer == null)
				chooser.cancelSelection();
			else
			{
				chooser.setSelectedFile((File) answer);
				chooser.approveSelection();
			}
		}
		else
			dialog.dispose();
	}

	protected static <T> T find(java.awt.Container c, Class<T> type)
	{
		List<T> found = all(c, type);
		// First match in depth-first order, or null when there is none.
		return found.isEmpty() ? null : found.get(0);
	}

	/** Clicks the main window's button of that label, answering what it shows. */
	protected static List<String> press(String label, Object... answers)
	{
		return answering(button(fpu.getContentPane(), label)::doClick, answers);
	}

	protected static javax.swing.JButton button(java.awt.Container c, String label)
	{
		for (javax.swing.JButton b : all(c, javax.swing.JButton.class))
			if (b.getText().trim().equals(label))
				return b;
		return null;
	}

	protected static <T> List<T> all(java.awt.Container c, Class<T> type)
	{
		List<T> found = new ArrayList<>();
		for (java.awt.Component child : c.getComponents())
		{
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof java.awt.Container)
				found.addAll(all((java.awt.Container) child, type));
		}
		return found;
	}

	/** Empties the table to its 25 blank rows, as at start. */
	protected static void blankRows()
	{
		onEdt(() -> {
			fpu.panelSubDet.model.setRowCount(0);
			// 25 matches the row count the table starts with.
			fpu.panelSubDet.addBlankRows(25);
		});
	}

	/** Fills rows from row 0 on, each cell as given; null leaves a cell as it is. */
	protected static void fillRows(Object[]... rows)
	{
		onEdt(() -> {
			for (int r = 0; r < rows.length; r++)
				for (int c = 0; rows[r] != null && c < rows[r].length; c++)
					if (rows[r][c] != null)
						fpu.panelSubDet.model.setValueAt(rows[r][c], r, c + 1);
		});
	}

	/** Types text into a cell through its cell editor, as a user does, and answers what it shows. */
	protected static List<String> edit(int row, int col, String text, Object... answers)
	{
		JTable table = fpu.panelSubDet.jTableSubDetails;
		onEdt(() -> {
			table.editCellAt(row, col);
			((javax.swing.text.JTextComponent) table.getEditorComponent()).setText(text);
		});
		// stopCellEditing runs the editor's check, which may open a message dialog, so it goes
		// through answering.
		return answering(() -> table.getCellEditor().stopCellEditing(), answers);
	}

	protected static List<Object> columns()
	{
		List<Object> names = new ArrayList<>();
		for (int c = 0; c < fpu.panelSubDet.model.getColumnCount(); c++)
			names.add(fpu.panelSubDet.model.getColumnName(c));
		return names;
	}

	/** The background the table paints the cell with: the error colour marks a refused value. */
	protected static Object background(int row, int col)
	{
		JTable table = fpu.panelSubDet.jTableSubDetails;
		Object[] color = new Object[1];
		onEdt(() -> color[0] = table.prepareRenderer(table.getCellRenderer(row, col), row, col).getBackground());
		return color[0];
	}

	protected static Object cell(int row, int col)
	{
		return fpu.panelSubDet.model.getValueAt(row, col);
	}

	protected static File tempDir()
	{
		try
		{
			// A new folder for each call keeps one test's files away from another's.
			return Files.createTempDirectory("fpu").toFile();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	protected static List<String> lines(File f)
	{
		try
		{
			return Files.readAllLines(f.toPath());
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	/** A saved .fpu without its last line, the 20-digit seal. */
	protected static String unsealed(File saved)
	{
		String text = String.join("\n", lines(saved));
		// The join leaves no newline after the seal. For example "…^^\n" followed by 20 digits
		// becomes "…^^\n", so appended text starts on a new line.
		return text.substring(0, text.length() - 20);
	}

	/** Writes the text to a .fpu and seals it again, as a save does. */
	protected static void reseal(File saved, String text)
	{
		try
		{
			Files.writeString(saved.toPath(), text);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
		cra.standalone.paosubcontr.util.FpuUtil.hashSavedFile(saved.getPath());
	}

	protected static void pause(long millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch (InterruptedException e)
		{
			// Restores the interrupt flag that sleep cleared.
			Thread.currentThread().interrupt();
		}
	}
}
