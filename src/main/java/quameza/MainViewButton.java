/*
 * Base for main-view buttons: no padding, caption font, a fixed foreground color and its own bevel
 * and background colors. setDefaultColor also attaches a key listener, so Ctrl+PageUp or
 * Ctrl+PageDown pressed while the button has focus changes the selected tab through TabPanel.
 */
package quameza;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

abstract class MainViewButton extends ControlButton {

  MainViewButton(MainView mainView, String text) {
    super(mainView, text);
    padding = 0;
    setForeground(new Color(0x99,0xFF,0xFF));
    setFont(PathView.getFont("CAPTION_FONT"));
  }

  void setDefaultColor() {
    lightenOuterEdge = new Color(0x80,0xAA,0xE1);
    lightenInnerEdge = new Color(0x4F,0x82,0xC4);
    darkenOuterEdge  = new Color(0x00,0x00,0x80);
    darkenInnerEdge  = new Color(0x1F,0x43,0xA9);
    background       = new Color(0x38,0x66,0xC4);
    // Ctrl+PageUp / Ctrl+PageDown switch the selected tab
    addKeyListener(new KeyAdapter(){
      public void keyPressed(KeyEvent ke) {
        if((ke.getModifiers() & InputEvent.CTRL_MASK) != 0) {
          if(ke.getKeyCode() == KeyEvent.VK_PAGE_UP || ke.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
            // Both keys make the same call, with nothing passed to tell them apart.
            TabPanel.get().changeSelectTab(null, false);
          }
        }
      }
    });
  }
}
