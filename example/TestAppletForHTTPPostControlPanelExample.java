/*
 * Builds the control panel, has its Test button print the slider value, the raw size text, the
 * unit and the flush setting on each click, and shows the panel in a frame whose closing ends the
 * program.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import com.zalralix.testapplet.TestAppletForHTTPPostControlPanel;

/**
 * Example owner of TestAppletForHTTPPostControlPanel: puts the form in a window and, each time
 * Test is clicked, prints what the form holds. It sends nothing.
 */
public class TestAppletForHTTPPostControlPanelExample {

	public static void main(final String[] args) {

		// Swing components must be built and touched on the event dispatch thread, so all setup is
		// queued there.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {

				final TestAppletForHTTPPostControlPanel panel = new TestAppletForHTTPPostControlPanel();
				panel.getHTTPPOSTTestButton().addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(final ActionEvent e) {
						// Reads the controls at click time; the unit prints as KB whenever MB is
						// not selected.
						System.out.println("slider " + panel.getHTTPPOSTSizeSlider().getValue() + ", size field '" + panel.getHTTPPOSTSizeTextField().getText() + "', " + (panel.getMBRadioButton().isSelected() ? "MB" : "KB") + ", flush " + (panel.getHTTPPOSTFlushCheckBox().isSelected() ? "on" : "off"));
					}
				});

				final JFrame frame = new JFrame("TestAppletForHTTPPostControlPanel");
				frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
				frame.getContentPane().add(panel);
				frame.pack();
				frame.setVisible(true);

			}
		});

	}

}
