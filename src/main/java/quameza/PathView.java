package quameza;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.HashMap;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * The top-level panel of the main window. Its fonts and the tooltip prefix are static, because the
 * splash window and every view use them before any PathView exists.
 */
public class PathView extends JPanel {

    /** Prefix of every tooltip: the tooltip is shown as HTML in the caption font. */
    public static final String TOOLTIP_HTML_TAG = "<html><font face=\"SansSerif\">";

    /**
     * Filled once in the static block and only read after that.
     */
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
        // E.g. an unknown key gives SansSerif, plain, 12.
        return font != null ? font : (Font) fonts.get("CAPTION_FONT");
    }

    /**
     * Builds the whole window content, also when there are no paths: MainView's logo and buttons
     * on top, the tree on the left, the tabs and the views on the right, the status bar below.
     * MainView is built before the tree, whose root icon asks MainView's active view.
     */
    public PathView() {
        super(new BorderLayout());
        MainView mv = MainView.get();
        TreeView tree = TreeView.get();

        JPanel views = new JPanel(new BorderLayout());
        views.setBackground(new Color(0, 0, 148));
        views.add(TabPanel.get(), BorderLayout.NORTH);
        views.add(mv.getTabPanel(), BorderLayout.CENTER);

        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, tree, views);
        // The tree gets 200 pixels at start.
        split.setDividerLocation(200);

        add(mv, BorderLayout.NORTH);
        add(split, BorderLayout.CENTER);
        add(StatusView.get(), BorderLayout.SOUTH);
    }

    /**
     * The first fill with data: selects the first tree node, which updates the views.
     */
    public void LoadPathView() throws Exception {
        TreeView.get().selectFirstNode();
    }
}
