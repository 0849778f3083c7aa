/*
 * Shows a MultiImageIcon that layers a background image and a logo, picking the logo variant by
 * product type: "ja" gives the J logo, anything else the E logo. setResize rebuilds the icon from
 * the same two images with a new size and mode, which moves the background.
 */
package quameza;

import quameza.data.DLMInfoMgr;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

class LogoPanel extends JLabel {

    private ImageIcon[] imgicon;
    MultiImageIcon multi;

    LogoPanel(){
        IconMgr iconMan = IconMgr.get();
        ImageIcon logoimg = null;
        if(DLMInfoMgr.getProductType().equals("ja")){
            logoimg = iconMan.getIcon(IconMgr.COMMON_DLM_LOGO_J);
        }else{
            logoimg = iconMan.getIcon(IconMgr.COMMON_DLM_LOGO_E);
        }

        ImageIcon background = iconMan.getIcon("commonView/backimage.gif");
        // Order matters: MultiImageIcon offsets index 0 and draws index 1 at the given position.
        imgicon = new ImageIcon[2];
        imgicon[0] = background;
        imgicon[1] = logoimg;
        multi = new MultiImageIcon(imgicon);
        setOpaque(true);
        setBackground(Color.white);
        setIcon(multi);
        repaint();
   }

   public void setResize(int size, int mode){
       if(mode ==0 || mode ==1){
           multi = new MultiImageIcon(imgicon, size, mode);
           this.setIcon(multi);
       }else{
           multi = new MultiImageIcon(imgicon);
           this.setIcon(multi);
       }
       multi = new MultiImageIcon(imgicon, size, mode);
       this.setIcon(multi);
       repaint();
   }

}
