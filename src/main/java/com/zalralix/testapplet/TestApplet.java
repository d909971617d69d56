/*
 * Shows a fixed text message in a white, read-only, bordered editor pane, so a page can confirm
 * that the applet started. start builds this UI once, on the Swing event thread.
 */
package com.zalralix.testapplet;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JApplet;
import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class TestApplet extends JApplet {

	private volatile boolean componentsInited = false;

	private void initComponents() {

		try {
			// If the platform look and feel cannot be set, the default one stays in use. Each
			// failure is swallowed so the message still appears.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch(ClassNotFoundException ex) {
			// ignore
		}
		catch(InstantiationException ex) {
			// ignore
		}
		catch(IllegalAccessException ex) {
			// ignore
		}
		catch(UnsupportedLookAndFeelException ex) {
			// ignore
		}

		setLayout(new BorderLayout());

		getContentPane().setBackground(Color.white);

		final JEditorPane editorPane = new JEditorPane("text/plain", "This is a message from the Zalralix Test Applet. If you see this, then the Zalralix Test Applet has been started.");
		editorPane.setBorder(new CompoundBorder(new LineBorder(Color.black), new EmptyBorder(2, 2, 2, 2)));
		editorPane.setEditable(false);
		getContentPane().add(editorPane, BorderLayout.CENTER);

		// Revalidates and repaints after adding the pane, so it is laid out and shown right away.
		invalidate();
		validate();
		repaint();

	}

	@Override
	public void init() {
		super.init();
	}

	@Override
	public void start() {

		super.start();

		// The browser may call start again on each revisit. The flag keeps the pane from being
		// added a second time.
		if(!componentsInited) {
			if(SwingUtilities.isEventDispatchThread()) {
				initComponents();
			}
			else {

				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						initComponents();
					}
				});

			}
			componentsInited = true;
		}

	}

}
