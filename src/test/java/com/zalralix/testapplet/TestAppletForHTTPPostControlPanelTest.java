/*
 * Checks the panel's getters and starting state. Each test builds a fresh panel inside
 * invokeAndWait, so Swing is touched only on the event dispatch thread. A failed assertion there
 * reaches JUnit wrapped in an InvocationTargetException.
 */
package com.zalralix.testapplet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class TestAppletForHTTPPostControlPanelTest {

	@Test
	public void gettersHandOutTheControlsInTheForm() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				final TestAppletForHTTPPostControlPanel panel = new TestAppletForHTTPPostControlPanel();
				// Each control must sit under the panel, not merely exist; isDescendingFrom walks
				// the parent chain, so controls inside nested containers also pass.
				for(Component control : new Component[] {panel.getHTTPPOSTSizeSlider(), panel.getHTTPPOSTSizeTextField(), panel.getKBRadioButton(), panel.getMBRadioButton(), panel.getHTTPPOSTTestButton(), panel.getHTTPPOSTFlushCheckBox(), panel.getHTTPPOSTProgressPanel(), panel.getHTTPPOSTProgressBar()}) {
					assertTrue(control + " is not in the form", SwingUtilities.isDescendingFrom(control, panel));
				}
			}
		});
	}

	@Test
	public void controlsStartAtTheirDefaults() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				final TestAppletForHTTPPostControlPanel panel = new TestAppletForHTTPPostControlPanel();
				assertTrue(panel.getKBRadioButton().isSelected());
				assertFalse(panel.getMBRadioButton().isSelected());
				// Selecting MB must clear KB, which holds only if the two radio buttons share one
				// group.
				panel.getMBRadioButton().setSelected(true);
				assertFalse(panel.getKBRadioButton().isSelected());
				assertTrue(panel.getHTTPPOSTFlushCheckBox().isSelected());
				// The slider spans 0 to 1024 inclusive.
				assertEquals(0, panel.getHTTPPOSTSizeSlider().getMinimum());
				assertEquals(1024, panel.getHTTPPOSTSizeSlider().getMaximum());
			}
		});
	}

}
