package unnamed;

public final class ConfigPresets {
    public static final void applyDefaults(final SheetStyle $this$applyDefaults) {
        $this$applyDefaults.setRoundAnimEnabled(false);
        $this$applyDefaults.setBgRes(Drawables.sheetBackground);
        $this$applyDefaults.setRoundClip(true);
    }

    /**
     * Sets only start and height behaviour. The portrait height fraction is 0.5 and the landscape
     * one 0.7. Background and clipping are left as they were.
     */
    public static final void applyCompact(final SheetStyle $this$applyCompact) {
        $this$applyCompact.setStartState(3);
        $this$applyCompact.setSkipCollapsed(true);
        $this$applyCompact.setRoundAnimEnabled(false);
        $this$applyCompact.setPortraitHeightPct(0.5f);
        $this$applyCompact.setLandscapeHeightPct(0.7f);
    }
}
