package quameza;

/**
 * This is the interface that all tabs must implement.
 */
public interface TabSelected {
	/**
	 * Has the tab an output operation
	 * @return
	 */
	public boolean hasOutputOperation();
	/**
	 * Returns whether the root node can be selected in this tab.
	 * @return
	 */
	public boolean isRootSelectable();
	/**
	 * Gets the tab's name.
	 * @return
	 */
	public String getTabName();
	/**
	 * Updates the tab with new data.
	 * @param node
	 */
	public void updateView(DLMNode node);

	/**
	 * This variant also passes the subsystem panel that is currently shown alongside the selected
	 * node.
	 */
	void updateView(DLMNode lastSelectedPath,
			SubSystemPanel currentSubSystemPanel);
	
	public ControlBox getControlBox();
}
