/*
 * Paints a stack of images as one icon. Its own image is images[0]'s, so the reported size comes
 * from the first image. paintIcon draws index 0 shifted right by 30, or at 30 plus size ignoring x
 * when mode is 1, and draws index 1 at the given point; null entries and entries past index 1 are
 * not drawn. For example x 5 and size 10 put index 0 at 35 in mode 0 and at 40 in mode 1.
 */
package quameza;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.ImageIcon;

public class MultiImageIcon extends ImageIcon{

    private ImageIcon[] images;
    private int size = 0;
    private int mode = 0;

    public MultiImageIcon(ImageIcon[] images){
        super((images[0]).getImage());
        this.images = images;
    }

    public MultiImageIcon(ImageIcon[] images, int size, int mode){
        super((images[0]).getImage());
        this.size = size;
        this.mode = mode;
        this.images = images;
    }

    public synchronized void paintIcon(Component c, Graphics g, int x, int y) {

        for(int i=0; i < images.length; i++){
            if(images[i]!=null){
                if(i == 0) {
                    if(mode == 1) images[i].paintIcon(c, g, 30+size, y);
                    else images[i].paintIcon(c, g, x+30, y);
                }else if(i == 1){
                    images[i].paintIcon(c, g, x, y);
                }
            }
        }
   }
}
