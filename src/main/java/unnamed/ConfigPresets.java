/*
 * Two presets that write fixed values into a given SheetStyle. One sets the background and round
 * clipping and turns round animation off. The other sets start state, skip-collapsed and portrait
 * and landscape height fractions.
 */
package unnamed;

public final class ConfigPresets {
    public static final void applyDefaults(final SheetStyle style) {
        style.setRoundAnimEnabled(false);
        style.setBgRes(Drawables.sheetBackground);
        style.setRoundClip(true);
    }

    public static final void applyCompact(final SheetStyle style) {
        style.setStartState(3);
        style.setSkipCollapsed(true);
        style.setRoundAnimEnabled(false);
        style.setPortraitHeightPct(0.5f);
        style.setLandscapeHeightPct(0.7f);
    }
}
