/*
 * Starts the memory-consumption applet with chosen parameters through AppletHost and records every
 * text its editor pane shows, then polls that record. One test waits for an allocation and then a
 * touch message and checks that over half the heap is in use. It also checks that no new text
 * appears after destroy(). The other test checks the error text for a missing, out-of-range or
 * non-numeric memoryToUse.
 */
package com.zalralix.testapplet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.junit.Test;

/**
 * Surefire runs this class in a fork of its own with a small heap, as the applet fills the heap.
 */
public class TestAppletForMemoryConsumptionTest {

	/**
	 * Every expected error text is this prefix, then the message, then a closing quote.
	 */
	private static final String PROBLEM = "This is a message from the Zalralix Memory Consumption Test Applet. If you see this, then the Zalralix Memory Consumption Test Applet could not start because of a problem with the applet parameters.\nError message: '";

	private static final String ALLOCATED = "has just allocated memory at ";

	private static final String TOUCHED = "has just touched memory at ";

	/**
	 * Starts the applet on the event dispatch thread and returns every text its pane shows from
	 * then on, the first one included.
	 */
	private static List<String> start(final TestAppletForMemoryConsumption applet, final String memoryToUse, final String memoryToUseReallocationInterval, final String memoryToUseTouchInterval) throws Exception {
		// AppletHost drops null values, so passing null here leaves that parameter missing.
		applet.setStub(new AppletHost("memoryToUse", memoryToUse, "memoryToUseReallocationInterval", memoryToUseReallocationInterval, "memoryToUseTouchInterval", memoryToUseTouchInterval));
		// Synchronized because the listener adds texts on the event dispatch thread while waitFor
		// reads them from the test thread.
		final List<String> texts = Collections.synchronizedList(new ArrayList<String>());
		SwingUtilities.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				applet.init();
				applet.start();
				final JEditorPane editorPane = AppletHost.editorPanes(applet.getContentPane()).get(0);
				// Recorded before the listener is added, so the starting text, such as a parameter
				// problem text, is always at index 0.
				texts.add(editorPane.getText());
				editorPane.getDocument().addDocumentListener(new DocumentListener() {
					@Override
					public void insertUpdate(final DocumentEvent e) {
						texts.add(editorPane.getText());
					}

					@Override
					public void removeUpdate(final DocumentEvent e) {
					}

					@Override
					public void changedUpdate(final DocumentEvent e) {
					}
				});
			}
		});
		return texts;
	}

	/**
	 * Returns the index of the first text from the given index on that holds the fragment.
	 */
	private static int waitFor(final List<String> texts, final int from, final String fragment) throws InterruptedException {
		// Polls every 20 ms for up to 20 seconds.
		final long deadline = System.currentTimeMillis() + 20000;
		while(System.currentTimeMillis() < deadline) {
			for(int i = from; i < texts.size(); i++) {
				if(texts.get(i).contains(fragment)) {
					return i;
				}
			}
			Thread.sleep(20);
		}
		fail("no text holding '" + fragment + "' from index " + from + " in " + texts);
		// Never reached, since fail throws; it only satisfies the compiler.
		return -1;
	}

	@Test
	public void fillsAndTouchesTheHeapUntilDestroyed() throws Exception {
		final TestAppletForMemoryConsumption applet = new TestAppletForMemoryConsumption();
		final List<String> texts = start(applet, "1024", "1000", "100");
		// The touch text is searched from the allocation text's index on, so it must come no
		// earlier than the allocation.
		waitFor(texts, waitFor(texts, 0, ALLOCATED), TOUCHED);
		final Runtime runtime = Runtime.getRuntime();
		System.gc();
		// Used heap is total minus free; with a 64 MB maximum, over 32 MB must still be held after
		// gc.
		assertTrue("heap in use: " + (runtime.totalMemory() - runtime.freeMemory()) + " of " + runtime.maxMemory(), runtime.totalMemory() - runtime.freeMemory() > runtime.maxMemory() / 2);

		applet.stop();
		applet.destroy();
		// Passes already under way finish; then two reallocation intervals with no pass of either
		// timer.
		Thread.sleep(2000);
		// With timers at 1000 ms and 100 ms, 2.5 more seconds would add about 27 texts if either
		// still ran.
		final int passes = texts.size();
		Thread.sleep(2500);
		assertEquals("texts shown after destroy()", passes, texts.size());
	}

	@Test
	public void badParametersGiveTheParameterProblemText() throws Exception {
		assertEquals(PROBLEM + "memoryToUse missing'", start(new TestAppletForMemoryConsumption(), null, "60000", "100").get(0));
		assertEquals(PROBLEM + "memoryToUse ('-1') out of range'", start(new TestAppletForMemoryConsumption(), "-1", "60000", "100").get(0));
		// One past Integer.MAX_VALUE must read as out of range, not as a parse failure.
		assertEquals(PROBLEM + "memoryToUse ('2147483648') out of range'", start(new TestAppletForMemoryConsumption(), "2147483648", "60000", "100").get(0));
		// Only the prefix is fixed for non-numeric input; the message after it is not checked.
		assertTrue(start(new TestAppletForMemoryConsumption(), "abc", "60000", "100").get(0).startsWith(PROBLEM));
	}

}
