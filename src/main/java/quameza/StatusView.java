/*
 * Lazily created single status bar: get() builds it on the first call and returns the same panel
 * afterwards. Callers change its one left-aligned label through initStatusMsg and setStatusMsg.
 */
package quameza;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

/**
 * Status View is status bar, and display informatino 
 * about application status.
 */
public class StatusView
	extends JPanel
{
	//---------------------------------------------------------------------------
	//	Static Data
	//---------------------------------------------------------------------------
	static private	StatusView	m_statusView	= null;

	//---------------------------------------------------------------------------
	//	Member Data
	//---------------------------------------------------------------------------
	private JLabel	m_statusLabel;

	//---------------------------------------------------------------------------
	//	Constructor (private)
	//---------------------------------------------------------------------------
	private StatusView()
	{
		//	変数宣言
		GridBagLayout		gbl		= new GridBagLayout();
		GridBagConstraints	gbc		= new GridBagConstraints();

		setLayout(gbl);

		//	ＧＢＣの設定
		gbc.gridx		= 0;
		gbc.gridy		= 0;
		// REMAINDER in both directions with weights of 1.0 lets the single label take all the
		// extra space; HORIZONTAL fill stretches it sideways only, anchored at the top-left.
		gbc.gridwidth	= GridBagConstraints.REMAINDER;
		gbc.gridheight	= GridBagConstraints.REMAINDER;
		gbc.fill		= GridBagConstraints.HORIZONTAL;
		gbc.ipadx		= 0;
		gbc.ipady		= 0;
		gbc.insets		= new Insets(0,0,0,0);
		gbc.anchor		= GridBagConstraints.NORTHWEST;
		gbc.weightx		= 1.0;
		gbc.weighty		= 1.0;

		//	コンポーネントを生成する
		m_statusLabel	= new JLabel(" ",JLabel.LEFT);
		// Uses the same caption font as the splash version text and the subsystem form rows.
		m_statusLabel.setFont(PathView.getFont("CAPTION_FONT"));

		//	生成したコンポーネントを登録する
		setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,new Color(0xdf,0xdf,0xdf),new Color(0x66,0x66,0x66)));
		// Light and dark bevel colours over a grey background give a lowered, sunken bar.
		setBackground(new Color(192,192,192));
		add(m_statusLabel,gbc);

		//	ステータスバーでフォーカスされない様に設定する
		setRequestFocusEnabled(false);
	}

	/**
	 * Every later call returns the instance made by the first call, so all callers share one
	 * label.
	 */
	public static StatusView get()
	{
		//	存在チェック
		if (m_statusView == null)
		{
			//	生成
			m_statusView = new StatusView();
		}

		//	ステータスバーに対する参照を返す
		return m_statusView;
	}

	//---------------------------------------------------------------------------
	//	Member Methods
	//---------------------------------------------------------------------------
	public void initStatusMsg()
	{
		// A single space, not an empty string, keeps the label's height.
		m_statusLabel.setText(" ");
	}

	public void setStatusMsg(String a_strMsg)
	{
		// An empty string can collapse the label's height; clearing goes through initStatusMsg,
		// which keeps a space.
		m_statusLabel.setText(a_strMsg);
	}
}
