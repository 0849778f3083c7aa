/*
 * Base for control-panel operation buttons, with their own bevel colors, no padding, and a
 * setDefaultHeight that does nothing. A private flag follows focus gained and lost events. While
 * disabled the button reports no focus, and grabFocus on a focused button first sends itself a
 * FOCUS_LOST event so the flag resets before focus is requested again.
 */
package quameza;

import java.awt.Color;
import java.awt.event.FocusEvent;

/**
 * <p>Title: Operation Button</p>
 * <p>Description: This class implements a button on control panel.</p>
 *
 */
abstract class OperationButton extends ControlButton {

  OperationButton(MainView mainView, String text) {
    super(mainView, text);
    padding = 0;
  }

  void setDefaultColor() {
    lightenInnerEdge = new Color(0xDF,0xDF,0xDF);
    lightenOuterEdge = new Color(0xFF,0xFF,0xFF);
    darkenInnerEdge  = new Color(0x99,0x99,0x99);
    darkenOuterEdge  = new Color(0x6D,0x6D,0x6D);
    background       = new Color(0xC0,0xC0,0xC0);
  }

  void setDefaultHeight(){}

  private boolean focus = false;
  protected void processFocusEvent(FocusEvent fe){
    super.processFocusEvent(fe);
    if (fe.getID() == FocusEvent.FOCUS_GAINED) focus = true;
    else focus = false;
  }
  public void grabFocus() {
    if (hasFocus()) {
      FocusEvent fe= new FocusEvent(this, FocusEvent.FOCUS_LOST, false);
      processFocusEvent(fe);
    }
    super.grabFocus();
  }
  public boolean hasFocus(){
    if (isEnabled()) return super.hasFocus();
    else return false;
  }

}
