/*
 * Builds a white, see-through form for an HTTP POST test. It has a help line, a size slider from 0
 * to 1024, a size text field, KB/MB radio buttons, a Test button, a flush checkbox and a progress
 * row. The constructor builds everything once through initComponents, using nested GridBagLayouts.
 * No listeners are attached here. An owner uses the getters to read the size, unit and flush
 * choice, react to the Test button, and drive the progress panel and bar. Keyboard focus runs from
 * the slider through the text field, both radio buttons and the Test button to the checkbox.
 */
package com.zalralix.testapplet;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class TestAppletForHTTPPostControlPanel extends JPanel {

	/**
	 ** Creates new form TestAppletForHTTPPostControlPanel
	 **/
	public TestAppletForHTTPPostControlPanel() {
		// All child components exist once this returns, so the getters never return null
		// afterwards.
		initComponents();
	}

	/**
	 * The getters hand out the live components rather than values, so callers read their current
	 * state and attach their own listeners.
	 */
	public JSlider getHTTPPOSTSizeSlider() {
		return HTTPPOSTSizeSlider;
	}

	public JButton getHTTPPOSTTestButton() {
		return HTTPPOSTTestButton;
	}

	public JRadioButton getKBRadioButton() {
		return KBRadioButton;
	}

	public JRadioButton getMBRadioButton() {
		return MBRadioButton;
	}

	public JFormattedTextField getHTTPPOSTSizeTextField() {
		return HTTPPOSTSizeTextField;
	}

	public JPanel getHTTPPOSTProgressPanel() {
		return HTTPPOSTProgressPanel;
	}

	public JProgressBar getHTTPPOSTProgressBar() {
		return HTTPPOSTProgressBar;
	}

	public JCheckBox getHTTPPOSTFlushCheckBox() {
		return HTTPPOSTFlushCheckBox;
	}

	/**
	 ** This method is called from within the constructor to initialize the form.
	 **/
	private void initComponents() {
		HTTPPostHelpPanel = new JPanel();
		HTTPPOSTHelp = new JTextArea();
		HTTPPOSTInputPanel = new JPanel();
		HTTPPOSTSizeSlider = new JSlider();
		testButtonPanel = new JPanel();
		HTTPPOSTSizeTextField = new JFormattedTextField();
		HTTPPOSTRadioButtonPanel = new JPanel();
		KBRadioButton = new JRadioButton();
		MBRadioButton = new JRadioButton();
		HTTPPOSTTestButton = new JButton();
		HTTPPOSTFlushCheckBox = new JCheckBox();
		HTTPPOSTProgressPanel = new JPanel();
		HTTPPOSTProgressHelp = new JTextArea();
		HTTPPOSTProgressBar = new JProgressBar();

		// Disabling a JPanel does not disable its children, so the slider, field, buttons and
		// checkbox stay usable. Because the panel is not opaque, its white background is not
		// painted and the parent shows through.
		setEnabled(false);
		setFocusable(false);
		setOpaque(false);
		setRequestFocusEnabled(false);
		setVerifyInputWhenFocusTarget(false);
		setBackground(Color.white);
		// Column 0 is an empty 5-pixel left margin, and all content sits in column 1, which takes
		// the extra width. The rows are help (0), input (1), a 5-pixel gap (2), checkbox (3), a
		// 10-pixel gap (4), progress (5) and a 5-pixel gap (6). The trailing entries with weight
		// 1.0E-4 pad the grid.
		setLayout(new GridBagLayout());
		((GridBagLayout)getLayout()).columnWidths = new int[] {5, 0, 0};
		((GridBagLayout)getLayout()).rowHeights = new int[] {0, 5, 5, 0, 10, 0, 5, 0};
		((GridBagLayout)getLayout()).columnWeights = new double[] {0.0, 1.0, 1.0E-4};
		((GridBagLayout)getLayout()).rowWeights = new double[] {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0E-4};

		HTTPPostHelpPanel.setEnabled(false);
		HTTPPostHelpPanel.setFocusable(false);
		HTTPPostHelpPanel.setOpaque(false);
		HTTPPostHelpPanel.setRequestFocusEnabled(false);
		HTTPPostHelpPanel.setVerifyInputWhenFocusTarget(false);
		// Uses the label font so the help text matches plain labels.
		HTTPPostHelpPanel.setFont(UIManager.getFont("Label.font"));
		HTTPPostHelpPanel.setLayout(new GridBagLayout());
		((GridBagLayout)HTTPPostHelpPanel.getLayout()).columnWidths = new int[] {0, 0};
		((GridBagLayout)HTTPPostHelpPanel.getLayout()).rowHeights = new int[] {0, 0};
		((GridBagLayout)HTTPPostHelpPanel.getLayout()).columnWeights = new double[] {1.0, 1.0E-4};
		((GridBagLayout)HTTPPostHelpPanel.getLayout()).rowWeights = new double[] {0.0, 1.0E-4};

		// A read-only, borderless, see-through text area that does not take focus, so it reads
		// like a label.
		HTTPPOSTHelp.setOpaque(false);
		HTTPPOSTHelp.setRequestFocusEnabled(false);
		HTTPPOSTHelp.setVerifyInputWhenFocusTarget(false);
		HTTPPOSTHelp.setEditable(false);
		HTTPPOSTHelp.setText("Click the \"Test\" button to perform a HTTP POST test");
		HTTPPOSTHelp.setDragEnabled(false);
		HTTPPOSTHelp.setFocusable(false);
		HTTPPOSTHelp.setBorder(null);
		HTTPPOSTHelp.setFont(UIManager.getFont("Label.font"));
		HTTPPostHelpPanel.add(HTTPPOSTHelp, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));

		// Help row: fill VERTICAL with no horizontal weight keeps it at its natural width, centred
		// in column 1.
		add(HTTPPostHelpPanel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));

		HTTPPOSTInputPanel.setEnabled(false);
		HTTPPOSTInputPanel.setFocusable(false);
		HTTPPOSTInputPanel.setOpaque(false);
		HTTPPOSTInputPanel.setRequestFocusEnabled(false);
		HTTPPOSTInputPanel.setVerifyInputWhenFocusTarget(false);
		// Input grid: the slider sits in column 0, column 1 is a 5-pixel gap, and column 2 holds
		// the field/unit/button group. Row 0 has a 5-pixel minimum height, so that group sits
		// below the slider's top edge.
		HTTPPOSTInputPanel.setLayout(new GridBagLayout());
		((GridBagLayout)HTTPPOSTInputPanel.getLayout()).columnWidths = new int[] {0, 5, 0, 0};
		((GridBagLayout)HTTPPOSTInputPanel.getLayout()).rowHeights = new int[] {5, 0, 0};
		((GridBagLayout)HTTPPOSTInputPanel.getLayout()).columnWeights = new double[] {0.0, 0.0, 1.0, 1.0E-4};
		((GridBagLayout)HTTPPOSTInputPanel.getLayout()).rowWeights = new double[] {0.0, 0.0, 1.0E-4};

		// The value is set to 0 before the maximum is raised to 1024, so the range ends up 0..1024
		// with the thumb at 0.
		HTTPPOSTSizeSlider.setValue(0);
		// Ticks every 512 give major marks at 0, 512 and 1024. Minor marks every 32 split that
		// range into 32 steps.
		HTTPPOSTSizeSlider.setMajorTickSpacing(512);
		HTTPPOSTSizeSlider.setMinorTickSpacing(32);
		HTTPPOSTSizeSlider.setPaintTicks(true);
		HTTPPOSTSizeSlider.setPaintLabels(true);
		HTTPPOSTSizeSlider.setToolTipText("The number of KB or MB to send in HTTP  POST test");
		HTTPPOSTSizeSlider.setMaximum(1024);
		HTTPPOSTSizeSlider.setBackground(Color.white);
		// Sets the tab order slider → text field → KB → MB → Test → flush checkbox, through each
		// component's setNextFocusableComponent.
		HTTPPOSTSizeSlider.setNextFocusableComponent(HTTPPOSTSizeTextField);
		// gridheight 2 lets the slider span both input rows, and fill BOTH stretches it to their
		// full height.
		HTTPPOSTInputPanel.add(HTTPPOSTSizeSlider, new GridBagConstraints(0, 0, 1, 2, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		testButtonPanel.setEnabled(false);
		testButtonPanel.setFocusable(false);
		testButtonPanel.setRequestFocusEnabled(false);
		testButtonPanel.setVerifyInputWhenFocusTarget(false);
		testButtonPanel.setOpaque(false);
		// The field, the unit buttons and the Test button sit side by side in columns 0 to 2. Row
		// weight 1.0 gives them any extra height.
		testButtonPanel.setLayout(new GridBagLayout());
		((GridBagLayout)testButtonPanel.getLayout()).columnWidths = new int[] {0, 0, 0, 0};
		((GridBagLayout)testButtonPanel.getLayout()).rowHeights = new int[] {0, 0};
		((GridBagLayout)testButtonPanel.getLayout()).columnWeights = new double[] {0.0, 0.0, 0.0, 1.0E-4};
		((GridBagLayout)testButtonPanel.getLayout()).rowWeights = new double[] {1.0, 1.0E-4};

		// Six columns set a preferred width of about six characters for the number.
		HTTPPOSTSizeTextField.setColumns(6);
		// On focus loss, edited text is committed as the value if the formatter accepts it.
		// Otherwise the text stays and the value is left as it was.
		HTTPPOSTSizeTextField.setFocusLostBehavior(JFormattedTextField.COMMIT);
		HTTPPOSTSizeTextField.setToolTipText("The number of KB or MB to send in HTTP  POST test");
		HTTPPOSTSizeTextField.setNextFocusableComponent(KBRadioButton);
		testButtonPanel.add(HTTPPOSTSizeTextField, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

		HTTPPOSTRadioButtonPanel.setEnabled(false);
		HTTPPOSTRadioButtonPanel.setFocusable(false);
		HTTPPOSTRadioButtonPanel.setRequestFocusEnabled(false);
		HTTPPOSTRadioButtonPanel.setVerifyInputWhenFocusTarget(false);
		HTTPPOSTRadioButtonPanel.setOpaque(false);
		// KB sits in row 0, which has weight 1.0, and MB in row 1. Any extra height goes above MB.
		HTTPPOSTRadioButtonPanel.setLayout(new GridBagLayout());
		((GridBagLayout)HTTPPOSTRadioButtonPanel.getLayout()).columnWidths = new int[] {0, 0};
		((GridBagLayout)HTTPPOSTRadioButtonPanel.getLayout()).rowHeights = new int[] {0, 0, 0};
		((GridBagLayout)HTTPPOSTRadioButtonPanel.getLayout()).columnWeights = new double[] {0.0, 1.0E-4};
		((GridBagLayout)HTTPPOSTRadioButtonPanel.getLayout()).rowWeights = new double[] {1.0, 0.0, 1.0E-4};

		KBRadioButton.setText("KB");
		// KB starts selected. The ButtonGroup built at the end of initComponents keeps at most one
		// of KB/MB selected from then on.
		KBRadioButton.setSelected(true);
		KBRadioButton.setToolTipText("Click to interpret number as KB");
		KBRadioButton.setBackground(Color.white);
		KBRadioButton.setNextFocusableComponent(MBRadioButton);
		HTTPPOSTRadioButtonPanel.add(KBRadioButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

		MBRadioButton.setText("MB");
		MBRadioButton.setToolTipText("Click to interpret number as MB");
		MBRadioButton.setBackground(Color.white);
		MBRadioButton.setNextFocusableComponent(HTTPPOSTTestButton);
		HTTPPOSTRadioButtonPanel.add(MBRadioButton, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		testButtonPanel.add(HTTPPOSTRadioButtonPanel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

		HTTPPOSTTestButton.setText("Test");
		HTTPPOSTTestButton.setToolTipText("Click to perform HTTP POST test");
		HTTPPOSTTestButton.setBackground(Color.white);
		HTTPPOSTTestButton.setNextFocusableComponent(HTTPPOSTFlushCheckBox);
		// fill NONE keeps the Test button at its natural size instead of stretching to the cell.
		testButtonPanel.add(HTTPPOSTTestButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

		HTTPPOSTInputPanel.add(testButtonPanel, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		add(HTTPPOSTInputPanel, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));

		HTTPPOSTFlushCheckBox.setText("Flush network buffer continously during HTTP POST test");
		HTTPPOSTFlushCheckBox.setBackground(Color.white);
		// The flush option starts switched on.
		HTTPPOSTFlushCheckBox.setSelected(true);
		// Row 3 of the outer grid, below the 5-pixel gap row 2.
		add(HTTPPOSTFlushCheckBox, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));

		HTTPPOSTProgressPanel.setEnabled(false);
		HTTPPOSTProgressPanel.setFocusable(false);
		HTTPPOSTProgressPanel.setOpaque(false);
		HTTPPOSTProgressPanel.setRequestFocusEnabled(false);
		HTTPPOSTProgressPanel.setVerifyInputWhenFocusTarget(false);
		HTTPPOSTProgressPanel.setLayout(new GridBagLayout());
		((GridBagLayout)HTTPPOSTProgressPanel.getLayout()).columnWidths = new int[] {0, 5, 200, 0};
		((GridBagLayout)HTTPPOSTProgressPanel.getLayout()).rowHeights = new int[] {0, 0};
		((GridBagLayout)HTTPPOSTProgressPanel.getLayout()).columnWeights = new double[] {0.0, 0.0, 0.0, 1.0E-4};
		((GridBagLayout)HTTPPOSTProgressPanel.getLayout()).rowWeights = new double[] {0.0, 1.0E-4};

		HTTPPOSTProgressHelp.setOpaque(false);
		HTTPPOSTProgressHelp.setRequestFocusEnabled(false);
		HTTPPOSTProgressHelp.setVerifyInputWhenFocusTarget(false);
		HTTPPOSTProgressHelp.setEditable(false);
		HTTPPOSTProgressHelp.setText("HTTP POST Test running:");
		HTTPPOSTProgressHelp.setDragEnabled(false);
		HTTPPOSTProgressHelp.setFocusable(false);
		HTTPPOSTProgressHelp.setBorder(null);
		HTTPPOSTProgressHelp.setFont(UIManager.getFont("Label.font"));
		HTTPPOSTProgressPanel.add(HTTPPOSTProgressHelp, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		HTTPPOSTProgressBar.setFocusable(false);
		HTTPPOSTProgressBar.setRequestFocusEnabled(false);
		HTTPPOSTProgressBar.setVerifyInputWhenFocusTarget(false);
		HTTPPOSTProgressBar.setBackground(Color.white);
		// The bar keeps JProgressBar's default range and value. Nothing in this class sets or
		// hides the progress row.
		HTTPPOSTProgressPanel.add(HTTPPOSTProgressBar, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		// Row 5, below the 10-pixel gap row 4.
		add(HTTPPOSTProgressPanel, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));

		// The group is held only in this local variable. Callers read the unit from the two radio
		// buttons' selected state.
		ButtonGroup buttonGroup = new ButtonGroup();
		buttonGroup.add(KBRadioButton);
		buttonGroup.add(MBRadioButton);

	}

	// Variables declaration
	private JRadioButton KBRadioButton;
	private JRadioButton MBRadioButton;
	private JPanel HTTPPostHelpPanel;
	private JPanel HTTPPOSTInputPanel;
	private JPanel HTTPPOSTProgressPanel;
	private JPanel HTTPPOSTRadioButtonPanel;
	private JCheckBox HTTPPOSTFlushCheckBox;
	private JProgressBar HTTPPOSTProgressBar;
	private JSlider HTTPPOSTSizeSlider;
	private JTextArea HTTPPOSTHelp;
	private JTextArea HTTPPOSTProgressHelp;
	private JFormattedTextField HTTPPOSTSizeTextField;
	private JButton HTTPPOSTTestButton;
	/**
	 * Holds the size field, the KB/MB panel and the Test button in one row.
	 */
	private JPanel testButtonPanel;

}
