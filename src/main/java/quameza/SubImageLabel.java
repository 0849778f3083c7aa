/*
 * Abstract panel that draws a subclass-supplied system image with an LU icon over it, and below
 * them two caption/value rows for LU and subsystem. updateInfo sets the LU text, LU icon and
 * subsystem text from a tree node and repaints. paint centres the images and rows horizontally in
 * the current width.
 */
package quameza;

import quameza.data.LabelMgr;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * Panel showing the image and the LU / subsystem information
 * of the selected node.
 */
public abstract class SubImageLabel
	extends JPanel
{
	//---------------------------------------------------------------------------
	//	Member Static Data
	//---------------------------------------------------------------------------
	private static final Image	SINGLE_LU		= IconMgr.get().getIcon(IconMgr.STRUCT_ONE_LU).getImage();
	private static final Image	MULTI_LU		= IconMgr.get().getIcon(IconMgr.STRUCT_MULTI_LU).getImage();
	private static final int	TOP_MARGIN		= 7;
	private static final int	TOTAL_HEIGHT	= 120;
	private static final int	FORM_WIDTH		= 360;
	private static final int	FORM_HEIGHT		= 20;
	private static final int	FORM_VMARGIN	= 12;
	private static final int	CAPTION_WIDTH	= 78;
	private static final Color	CAPTION_COLOR	= new Color(192,192,192);
	private static final Color	BACKGROUND		= new Color(0xd5,0xea,0xff);

	//---------------------------------------------------------------------------
	//	Member Data
	//---------------------------------------------------------------------------

	private Image	sysImage;
	private int		sysWidth;
	private int		sysHeight;

	private Image	luImage;
	private int		luWidth;
	private int		luHeight;

	private String	luText	= "";
	private String	sysText	= "";

	//---------------------------------------------------------------------------
	//	Constructor
	//---------------------------------------------------------------------------
	SubImageLabel()
	{
		int	width;

		//	イメージを取得する
		sysImage	= getSystemImage();
		// getSystemImage runs during this constructor, before subclass field initialisers;
		// Image.getWidth and getHeight return -1 while a size is still unknown.
		sysWidth	= sysImage.getWidth(this);
		sysHeight	= sysImage.getHeight(this);
		luImage		= MULTI_LU;
		// These sizes are read from MULTI_LU only; updateInfo swaps luImage without changing them,
		// so SINGLE_LU is placed using MULTI_LU's size.
		luWidth		= luImage.getWidth(this);
		luHeight	= luImage.getHeight(this);

		//	表示サイズを求める
		width	= (sysWidth > FORM_WIDTH) ? sysWidth : FORM_WIDTH;

		//	表示サイズを設定する
		setPreferredSize(new Dimension(width,TOTAL_HEIGHT));
	}

	abstract Image getSystemImage();

	//---------------------------------------------------------------------------
	//	Member Methods
	//---------------------------------------------------------------------------
	public void paint(Graphics g)
	{
		int		width	= getWidth();
		int		height	= getHeight();
		int		sysX;
		int		luX;
		int		luY;
		int		formX;

		//	パラメータを算出する
		sysX	= (width - sysWidth) / 2;
		luX		= (width - luWidth) / 2;
		// Centres the LU icon vertically within the system image's height, measured from y 0
		// rather than from TOP_MARGIN.
		luY		= (sysHeight - luHeight) / 2;
		formX	= (width - FORM_WIDTH) / 2;

		//	背景を設定する
		g.setColor(BACKGROUND);
		g.fillRect(0,0,width,height);

		//	イメージを表示する
		g.drawImage(sysImage,sysX,TOP_MARGIN,this);
		g.drawImage(luImage,luX,luY,this);

		//	テーブルを表示する
		drawForm(g,formX,(height + 5) - (FORM_HEIGHT * 2) - FORM_VMARGIN,"LU",luText);
		// Rows are stacked from the bottom. With a height of 120 the LU row starts at y 73 and the
		// subsystem row at y 93; each is 20 px tall, so the two rows touch.
		drawForm(g,formX,(height + 5) - FORM_HEIGHT - FORM_VMARGIN,LabelMgr.getString("SUBSYSTEM"),sysText);
	}

	private void drawForm(Graphics g,int x,int y,String caption,String text)
	{
		//	キャプションを表示する
		g.setColor(CAPTION_COLOR);
		g.fillRect(x,y,FORM_WIDTH,FORM_HEIGHT);
		g.setColor(Color.white);
		// White text field inside the grey caption cell, inset 1 px.
		g.fillRect(x + CAPTION_WIDTH,y + 1,FORM_WIDTH - CAPTION_WIDTH - 1,FORM_HEIGHT - 2);

		g.setColor(Color.black);
		g.setFont(PathView.getFont("CAPTION_FONT"));
		// The caption is shifted right 33 px for LU and 8 px for the English subsystem label; all
		// other captions use 3 px.
		if ((caption.equals("LU"))) {
			g.drawString(caption,x + 3 + 30,y + 15);

		}
		else if(   (caption.equals(LabelMgr.getString("SUBSYSTEM"))) && ((LabelMgr.getString("LANG")).equals("ENGLISH")) ) {

			g.drawString(caption,x+3 +5,y+15);
		}
		else {
			g.drawString(caption,x + 3,y + 15);
		}
		g.drawString(text,x + CAPTION_WIDTH + 3,y + 15);

		g.setColor(Color.black);
		g.drawRect(x,y,CAPTION_WIDTH,FORM_HEIGHT - 1);
		g.drawRect(x + CAPTION_WIDTH,y,FORM_WIDTH - CAPTION_WIDTH - 1,FORM_HEIGHT - 1);

		g.setColor(Color.black);
		// Draws an outer border one pixel outside the row on every side.
		g.drawRect(x - 1,y - 1,FORM_WIDTH + 1,FORM_HEIGHT + 1);
	}

	void updateInfo(DLMNode node)
	{
		if(node == null)
		{
			luText		= "";
			luImage		= MULTI_LU;
			sysText		= "";
		}
		else if(node.isLeaf())
		{
			luText		= node.toString();
			luImage		= SINGLE_LU;
			// A leaf's parent supplies the subsystem name, so a leaf must have a parent.
			sysText		= node.getParent().toString();
		}
		else
		{
			// For a node with 4 children this shows ×4 with the multiple-LU icon, and the node
			// itself as the subsystem.
			luText		= "×" + node.getChildCount();
			luImage		= MULTI_LU;
			sysText		= node.toString();
		}

		repaint();
	}
}
