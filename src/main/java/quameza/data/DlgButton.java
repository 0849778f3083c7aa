/*
 * Base for option-screen buttons that listen to their own action events, forward each click to the
 * abstract clicked(), and paint a bevelled border over the standard look.
 */
package quameza.data;

import quameza.IconMgr;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * 目的：オプション画面のボタン表示
 * 機能：--
 *
 */
public abstract class DlgButton extends JButton implements ActionListener
{
	/**
	 *
	 * 目的：ボタンアイコンの取得
	 * 機能：--
	 *
	 */
	ImageIcon buttonImage = IconMgr.get().getIcon( getButtonIconName() );

	/**
	 *
	 * 目的：コンストラクタ
	 * 機能：--
	 *
	 */
	 DlgButton()
	{
		// The icon field initializer runs before this body and before subclass fields are set, so
		// an override of getButtonIconName() must not read subclass fields.
		addActionListener( this );
	}

	/**
	 *
	 * 目的：アイコン指定
	 * 機能：--
	 *
	 */
	String getButtonIconName()
	{
		return( IconMgr.SETUP_OK );
	}

	/**
	 *
	 * 目的：クリック時の処理
	 * 機能：--
	 *
	 */
	public abstract void clicked( ActionEvent a_eventIn );

	/**
	 *
	 * 目的：アクションイベント受信
	 * 機能：clicked() へ委譲
	 *
	 */
	public void actionPerformed( ActionEvent aEvent_p )
	{
		clicked( aEvent_p );
	}

	/**
	 *
	 * 目的：ボタン表示
	 * 機能：枠線の描画
	 *
	 */
	public void paint( Graphics g )
	{
		super.paint( g );

		int x1 = 0 ;
		int y1 = 0 ;
		// x2 and y2 are the last pixel column and row; for an 80x24 button they are 79 and 23.
		int x2 = getWidth() - x1 - 1;
		int y2 = getHeight() - y1 - 1;
		// Lines go inward in pairs: two blue rings, then grey and white highlights on the top and
		// left, then dark grey and black shadows on the bottom and right.
		g.setColor( new Color( 128, 170, 225 ) );
		g.drawLine( x1, y1, x2 + 1, y1 );
		g.drawLine( x1, y1, x1, y2 + 1 );
		g.setColor( new Color( 0, 0, 128 ) );
		g.drawLine( x1 + 1, y1 + 1, x2, y1 + 1);
		g.drawLine( x1 + 1, y1 + 1, x1 + 1, y2);
		g.setColor( new Color( 128, 170, 225 ) );
		g.drawLine( x1 + 2, y2 - 1, x2 - 1, y2 - 1 );
		g.drawLine( x2 - 1, y1 + 2, x2 - 1, y2 - 1 );
		g.setColor( new Color( 0, 0, 128 ) );
		g.drawLine( x1 + 1, y2, x2, y2 );
		g.drawLine( x2, y1 + 1, x2, y2 );
		g.setColor( new Color( 185, 186, 186 ) );
		g.drawLine( x1 + 2, y1 + 2, x2 - 2, y1 + 2 );
		g.drawLine( x1 + 2, y1 + 3, x1 + 2, y2 - 2 );
		g.setColor( Color.white );
		g.drawLine( x1 + 3, y1 + 3, x2 - 3, y1 + 3 );
		g.drawLine( x1 + 3, y1 + 4, x1 + 3, y2 - 3 );
		g.setColor( new Color( 109, 109, 109) );
		g.drawLine( x1 + 4, y2 - 3, x2 - 3, y2 - 3 );
		g.drawLine( x2 - 3, y1 + 3, x2 - 3, y2 - 3 );
		g.setColor( Color.black );
		g.drawLine( x1 + 3, y2 - 2, x2 - 3, y2 - 2 );
		g.drawLine( x2 - 2, y1 + 2, x2 - 2, y2 - 2);
	}
}
