package com.zalralix.testapplet;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class TestAppletTest {

	private static final String MESSAGE = "This is a message from the Zalralix Test Applet. If you see this, then the Zalralix Test Applet has been started.";

	/**
	 * The host calls the applet from its own thread, so start() queues the build onto the event
	 * dispatch thread; the pane is read there after it.
	 */
	private static List<String> editorPaneTexts(final TestApplet applet) throws Exception {
		final List<String> texts = new ArrayList<String>();
		SwingUtilities.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				for(JEditorPane editorPane : AppletHost.editorPanes(applet.getContentPane())) {
					texts.add(editorPane.getText());
				}
			}
		});
		return texts;
	}

	@Test
	public void startShowsTheMessageInOneEditorPane() throws Exception {
		final TestApplet applet = new TestApplet();
		applet.setStub(new AppletHost());
		applet.init();
		applet.start();
		assertEquals(Arrays.asList(MESSAGE), editorPaneTexts(applet));
		applet.stop();
		applet.start();
		assertEquals(Arrays.asList(MESSAGE), editorPaneTexts(applet));
		applet.stop();
		applet.destroy();
	}

}
