/*
 * Paints its whole area with one-pixel horizontal stripes by tiling a 2x2 image whose top row is
 * light blue and whose bottom row is dark blue.
 */
package quameza;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public class StripedPanel extends JPanel
  {
  public void paintComponent(Graphics g)
    {
    // The opaque texture fill covers every pixel, hiding the background painted by
    // super.paintComponent.
    super.paintComponent(g);
    int width  = getWidth();
    int height = getHeight();
    Graphics2D g2 = (Graphics2D)g;
    g2.setPaint(getThinBlueLines());
    g2.fillRect(0, 0, width, height);
    }

  /**
   * Builds a new image on each paint.
   */
  private static TexturePaint getThinBlueLines()
    {
    BufferedImage bi = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
    Graphics2D big = bi.createGraphics();
    big.setColor(new Color(31,67,169));  
    big.fillRect(0, 0, 2,2); 
    big.setColor(new Color(93,151,225));
    big.fillRect(0, 0, 2,1); 
    Rectangle r = new Rectangle(0, 0, 2,2);
    return new TexturePaint(bi, r);
    }
  }
