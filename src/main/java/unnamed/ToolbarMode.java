/*
 * Three toolbar modes, each pairing a string resource id with its own EditorFileHandler, created
 * when the enum loads.
 */
package unnamed;

public enum ToolbarMode {
	HEAD(ResourceIds10.modeHead, new CursorOptionsHandler()),
	SCROLL_TO_END(ResourceIds10.modeScrollToEnd, new EditorSetupCallback()),
	SHOW_LABEL(ResourceIds10.modeShowLabel, new ShowLabelHandler());

	public final int stringRes;
	public final EditorFileHandler behavior;

	ToolbarMode(int stringRes, EditorFileHandler behavior) {
		this.stringRes = stringRes;
		this.behavior = behavior;
	}

	public EditorFileHandler getBehavior() {
		return behavior;
	}

	@Override
	public String toString() {
		// The label is looked up on each call, while name() still returns the constant name.
		return AppContext2.getInstance().getString(stringRes);
	}

}
