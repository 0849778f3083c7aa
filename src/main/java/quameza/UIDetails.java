package quameza;

/**
 * Shared UI state of the configuration view: the preferred widths of the collapsed subsystem
 * cards, the RAID500 expand state and the names the RAID500 ports are built from.
 */
class UIDetails {
    /** Preferred widths of the collapsed cards: 0 DF, 1 DF600H/DF700H, 2 RAID, 3 RAID64, 4 RAID500. */
    static double[] CollapsedPanelWidth = new double[5];

    /**
     * "t" while a RAID500 CHA is expanded, else "f". DLMCheckBox compares it with ==, so only the
     * literals "t" and "f" may be stored.
     */
    static String[] clickedStatus = {"f"};

    /** Set to "t" once a RAID500 panel is built. */
    static String[] raid500 = {"f"};

    /** Per RAID500 CHA (0 to 15): "t" while that CHA is expanded, else "f". */
    static String[] imagePortState = {
        "f", "f", "f", "f", "f", "f", "f", "f", "f", "f", "f", "f", "f", "f", "f", "f"};

    /** Port numbers of cluster 1; a RAID500 port name is a port number followed by a CHA letter. */
    static String[] port1_CL1 = {"1", "3", "5", "7", "9", "B", "D", "F"};

    /** Port numbers of cluster 2. */
    static String[] port1_CL2 = {"2", "4", "6", "8", "A", "C", "E", "G"};

    /** CHA letters, A to R without I and O. */
    static String[] cha = {
        "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R"};
}
