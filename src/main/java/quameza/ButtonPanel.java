/*
 * Lays out the review, option, help and exit buttons in one right-aligned row on a blue
 * background. Each button is built with the MainView passed in, so its action can reach that view.
 */
package quameza;

import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.JPanel;

/******************************************************************************
 * Panel with four buttons (REVIEW, OPTION, HELP, EXIT)
 *
 ******************************************************************************
 */
class ButtonPanel extends JPanel {
    
    private static final int SEPARATOR_GYAP_X = 3;
    private static final int SEPARATOR_GYAP_Y = 2;
    private ReviewButton reviewButton;
    private OptionButton optionButton;
    private HelpButton helpButton;
    private ExitButton m_ExitButton;

	/**************************************************************************
	 * Constructor
	 **************************************************************************
	 */
	ButtonPanel(MainView mainView) {

		// Right alignment with a 5-pixel horizontal gap and no vertical gap keeps the row against
		// the panel's right edge.
		setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 0));
		setBackground(new Color(56,102,196));
		// Button
		reviewButton = new ReviewButton(mainView);
		optionButton = new OptionButton(mainView);
		helpButton = new HelpButton(mainView);
		m_ExitButton = new ExitButton(mainView);

		// The order of the add calls is the on-screen order from left to right.
		add(reviewButton);
		add(optionButton);
		add(helpButton);
		add(m_ExitButton);

	}

	/**************************************************************************
	 * Does nothing; the layout manager places the buttons
	 **************************************************************************
	 */
	public void setResize(int l_iOffBtnWidth, int l_iBaseHeight) {
	}

}
