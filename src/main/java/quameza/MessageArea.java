package quameza;

import java.awt.Color;

import javax.swing.JTextArea;
import javax.swing.text.Document;

/**
 * A text area that uses the caption font and turns disabled whenever it is not editable.
 */
class MessageArea extends JTextArea {

    public MessageArea(String text){
        this(text, 0, 0);
    }

    public MessageArea(int rows, int columns){
        this(null, rows, columns);
    }

    public MessageArea(Document doc){
        this(doc, null, 0, 0);
    }

    public MessageArea(String text, int rows, int columns){
        this(null, text, rows, columns);
    }

    public MessageArea(Document doc, String text, int rows, int columns){
        super(doc, text, rows, columns);
        this.setFont(PathView.getFont("CAPTION_FONT"));
        //Color.black
        this.setDisabledTextColor(new Color(0x00,0x00,0x00));
    }

	/**
	 * Editing and enabling are tied together. Non-editable areas also become non-opaque, so the
	 * light gray background set here is not painted; editable ones are opaque again.
	 */
	public void setEditable(boolean edit){
		super.setEditable(edit);
		super.setEnabled(edit);
		if(edit){
			setBackground(Color.white);
			setOpaque(true);
		}else{
			setBackground(Color.lightGray);
			setOpaque(false);
		}
	}

	/**
	 * Routed through setEditable so the two flags cannot diverge.
	 */
	public void setEnabled(boolean edit){
		setEditable(edit);
	}
}
