/*
 * Makes a borderless, link-like button that shows a hand cursor. Both constructors apply the same
 * cursor and empty border, and the cursor setter puts the hand cursor in place of null.
 */
package quameza;

import java.awt.Cursor;

import javax.swing.JButton;
import javax.swing.border.EmptyBorder;

/**
 * Button that has BreadCrumb atribute
 *
 */
public class BreadCrumb extends JButton {
    
    public static final Cursor HAND;
    
    static {
        HAND = new Cursor(Cursor.HAND_CURSOR);
    }
    
    public BreadCrumb() {
        super();
        setCursor(HAND);
        setBorder(new EmptyBorder(0, 0, 0, 0));
        setBorderPainted(false);
    }
    
    public BreadCrumb(final String text) {
        super(text);
        setCursor(HAND);
        setBorder(new EmptyBorder(0, 0, 0, 0));
        setBorderPainted(false);
    }

    /**
     * Starts false, and isFocusTraversable reports this flag rather than the inherited answer.
     */
    private boolean focusTraversable;
    public boolean isFocusTraversable() {
        return this.focusTraversable;
    }
    
    public void setFocusTraversable(boolean f) {
        this.focusTraversable = f;
    }
    
    public void setCursor(Cursor c) {
        // A null cursor is replaced by HAND, so this button cannot be set back to having no cursor
        // of its own.
        if (c == null) { c = HAND; }
        super.setCursor(c);
    }
    
}
