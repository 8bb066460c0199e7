/*
 * Sheet style presets. Defaults turn off the round animation, set the sheet background and enable
 * round clipping. Compact sets start state 3, skips the collapsed state, turns off the round
 * animation, and uses height fractions of 0.5 in portrait and 0.7 in landscape.
 */
package unnamed;

public final class Presets {
  
  public static final void applyDefaults(SheetStyle cfg) {
    cfg.setRoundAnimEnabled(false);
    cfg.setBgRes(Drawables.sheetBackground);
    cfg.setRoundClip(true);
  }
  
  public static final void applyCompact(SheetStyle cfg) {
    cfg.setStartState(3);
    cfg.setSkipCollapsed(true);
    cfg.setRoundAnimEnabled(false);
    cfg.setPortraitHeightPct(0.5F);
    cfg.setLandscapeHeightPct(0.7F);
  }
}
