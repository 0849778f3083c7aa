package quameza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static quameza.MainWindowTest.*;
import static quameza.TestSupport.*;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JTree;

import org.junit.jupiter.api.Test;

/**
 * A start with no path at all: the program says so, then shows an empty window with its buttons
 * disabled; a later Refresh that finds paths fills the tree and the list.
 */
class EmptyTableTest {

    @Test
    void emptyTableShowsNoPathMessageAndDisabledButtonsUntilRefreshFindsPaths() throws Exception {
        writeTable("");
        // start() runs on its own thread because the KAPL02006 message holds it up until OK is
        // pressed from here.
        Thread starter = new Thread(() -> {
            try {
                start();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        starter.start();
        answer("KAPL02006", "OK");
        // The message may come more than once before the window shows.
        while (starter.isAlive()) {
            for (Window w : Window.getWindows())
                if (w instanceof MessageDialog && w.isShowing())
                    press(w, "OK");
            // The 200 ms bound lets each round look again for a repeated message while start() has
            // not returned.
            starter.join(200);
        }
        assertTrue(waitWindow(DLMFrame.class, "").isShowing());
        assertEquals(0, table().getRowCount());
        JTree tree = find(TreeView.get(), JTree.class);
        assertEquals(0, tree.getModel().getChildCount(tree.getModel().getRoot()));
        for (String text : new String[] {"Online", "Offline", "Clear Data", "Export CSV"})
            assertFalse(button(box(), text).isEnabled(), text);
        for (Component c : findAll(box(), DLMCheckBox.class))
            assertFalse(c.isEnabled());

        resetTable();
        press(MainView.get(), "Refresh");
        assertEquals(2, tree.getModel().getChildCount(tree.getModel().getRoot()));
        assertEquals(4, table().getRowCount());
        assertTrue(button(box(), "Clear Data").isEnabled());
    }
}
