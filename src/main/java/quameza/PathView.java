package quameza;

import java.awt.Font;
import java.util.HashMap;

import javax.swing.JPanel;

/**
 * The top-level panel of the main window. Its fonts and the tooltip prefix are static, because the
 * splash window and every view use them before any PathView exists.
 */
public class PathView extends JPanel {

    /** Prefix of every tooltip: the tooltip is shown as HTML in the caption font. */
    public static final String TOOLTIP_HTML_TAG = "<html><font face=\"SansSerif\">";

    private static final HashMap fonts = new HashMap();

    static {
        fonts.put("CAPTION_FONT", new Font("SansSerif", Font.PLAIN, 12));
        fonts.put("CAPTION_FONT_11", new Font("SansSerif", Font.PLAIN, 11));
        fonts.put("CAPTION_FONT_B", new Font("SansSerif", Font.BOLD, 12));
    }

    /**
     * Returns the font of the given key; an unknown key gives the caption font.
     */
    public static Font getFont(String key) {
        Font font = (Font) fonts.get(key);
        return font != null ? font : (Font) fonts.get("CAPTION_FONT");
    }
}
