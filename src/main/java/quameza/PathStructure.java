package quameza;

import quameza.data.LabelMgr;
import quameza.data.PathObjMgr;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.Timer;

/**
 * The configuration tab: the host's HBA ports on top, the storage system's CHAs and ports at the
 * bottom and the paths as lines between them, under the tab's control box. Made without a
 * MainView it is instead the card that says the configuration view does not support the selected
 * storage system.
 */
public class PathStructure extends JPanel implements TabSelected {
    /**
     * [0] is the collapsed subsystem panel; [k + 1] the one with RAID500 CHA k expanded, built on
     * its first expand.
     */
    static SubSystemPanel[] subSystemPanels = new SubSystemPanel[17];
    /** Index in subSystemPanels of the panel shown. */
    static int shownIndex = 0;

    private MainView mainView;
    private LineView lineView;
    private HostButtons hostButtons;
    private SubSystemPanel shownPanel;
    private JPanel subHolder;
    private ControlBox controlBox;
    private MessageArea message;

    /**
     * Builds the configuration tab. It runs inside MainView's constructor, so it uses mv and not
     * MainView.get().
     */
    public PathStructure(MainView mv) {
        super(new BorderLayout());
        mainView = mv;
        lineView = new LineView();
        lineView.setPreferredSize(new Dimension(10, 150));
        hostButtons = new HostButtons(lineView);
        // Only slot 0 is replaced; expanded panels already in slots 1 to 16 stay there.
        subSystemPanels[0] = new SubSystemPanel(lineView);
        // Reset so that updateView(node) starts on the collapsed panel.
        shownIndex = 0;
        lineView.setModel(new PathStructureModel(mv, lineView, hostButtons));
        // Created but not started here; it drives LineView's 200 ms blink.
        mv.configT = new Timer(200, lineView.taskPerformer);
        controlBox = mv.getControlBox(this);

        // Both port rows keep their preferred width, centred over the lines as getPorts expects.
        JPanel hostHolder = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
        hostHolder.setBackground(Color.white);
        hostHolder.add(hostButtons);
        subHolder = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
        subHolder.setBackground(Color.white);
        // Must come after mainView and subHolder are set, since showPanel uses both.
        showPanel(subSystemPanels[0]);

        JPanel structure = new JPanel(new BorderLayout());
        structure.setBackground(Color.white);
        structure.add(hostHolder, BorderLayout.NORTH);
        structure.add(lineView, BorderLayout.CENTER);
        structure.add(subHolder, BorderLayout.SOUTH);
        add(controlBox, BorderLayout.NORTH);
        add(new JScrollPane(structure), BorderLayout.CENTER);
    }

    /** Builds the "not supported" card; setText fills in the storage system. */
    public PathStructure() {
        super(new BorderLayout());
        // This card sets no mainView, lineView or controlBox, so only setText and the tab name
        // getters work on it.
        message = new MessageArea("");
        message.setEditable(false);
        message.setLineWrap(true);
        message.setWrapStyleWord(true);
        add(message, BorderLayout.NORTH);
    }

    /** Shows the "not supported" message for the given storage system. */
    void setText(String storage) {
        // The storage system is the first of three message arguments.
        message.setText(LabelMgr.getMsgString("ID_KAPL02087", storage, "", ""));
    }

    public String getTabName() {
        return "PathStructure";
    }

    String getTabName2() {
        // Tab name of the not-supported card, distinct from the configuration tab's.
        return "PathStructureNotSupport";
    }

    public boolean hasOutputOperation() {
        return false;
    }

    public boolean isRootSelectable() {
        return false;
    }

    public ControlBox getControlBox() {
        return controlBox;
    }

    /** Updates the view with the subsystem panel in use (collapsed, or the expanded RAID500 one). */
    public void updateView(DLMNode node) {
        // shownIndex picks the panel, so an expanded CHA stays expanded when the node changes.
        updateView(node, subSystemPanels[shownIndex]);
    }

    /** Shows sp if it is not shown yet, then fills the ports and lines with the node's paths. */
    public void updateView(DLMNode node, SubSystemPanel sp) {
        // Compares references: an already shown panel is not put in again.
        if (sp != shownPanel) {
            showPanel(sp);
        }
        // A null node clears the ports and lines with an empty list.
        List paths = node == null ? new ArrayList() : PathObjMgr.get().getAvailablePathInfo(node);
        sp.updatePathInfo(node, paths);
        hostButtons.updatePathInfo(paths);
        lineView.updatePathInfo(paths);
        // Needed after a panel swap, since subHolder's content changed size.
        revalidate();
        repaint();
    }

    /** Puts sp under the lines and makes it MainView's subsystem panel, which the lines are drawn to. */
    private void showPanel(SubSystemPanel sp) {
        subHolder.removeAll();
        subHolder.add(sp);
        shownPanel = sp;
        // PathStructureModel reads the cards of MainView's panel to place the lines, so the panel
        // shown and MainView's must be the same.
        mainView.setSubSystemPanel(sp);
    }
}
