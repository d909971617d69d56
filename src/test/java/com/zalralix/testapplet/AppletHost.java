package com.zalralix.testapplet;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JEditorPane;

/**
 * Plays the browser's part for the applet tests: hands the applet its parameters and finds the
 * editor panes it shows.
 */
public class AppletHost implements AppletStub {

	private final Map<String, String> parameters = new HashMap<String, String>();

	/**
	 * Takes names and values in turn; a null value leaves the parameter out.
	 */
	public AppletHost(final String... namesAndValues) {
		for(int i = 0; i < namesAndValues.length; i = i + 2) {
			if(namesAndValues[i + 1] != null) {
				parameters.put(namesAndValues[i], namesAndValues[i + 1]);
			}
		}
	}

	@Override
	public boolean isActive() {
		return true;
	}

	@Override
	public URL getDocumentBase() {
		return null;
	}

	@Override
	public URL getCodeBase() {
		return null;
	}

	@Override
	public String getParameter(final String name) {
		return parameters.get(name);
	}

	@Override
	public AppletContext getAppletContext() {
		return null;
	}

	@Override
	public void appletResize(final int width, final int height) {
	}

	/**
	 * Called on the event dispatch thread.
	 */
	public static List<JEditorPane> editorPanes(final Container container) {
		final List<JEditorPane> editorPanes = new ArrayList<JEditorPane>();
		for(Component component : container.getComponents()) {
			if(component instanceof JEditorPane) {
				editorPanes.add((JEditorPane)component);
			}
		}
		return editorPanes;
	}

}
