/*
 * Mutable holder for sheet display settings: a start state, three boolean flags, two optional
 * boxed ids, and optional portrait and landscape height fractions. The eight-argument constructor
 * sets every field, and the masked constructor fills in defaults first and then delegates to it.
 * equals and hashCode cover the same eight fields, so two configs built from the same values
 * compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SheetConfig {
    public Integer bgRes;
    public boolean roundAnimEnabled;
    public Integer roundBackgroundColor;
    public boolean roundClip;
    public boolean skipCollapsed;
    public int startState;
    /**
     * These initializers are always overwritten, because both constructors end in the
     * eight-argument one.
     */
    public Float portraitHeightPct = null;
    public Float landscapeHeightPct = null;

    public SheetConfig(int startState, boolean skipCollapsed, boolean roundAnimEnabled, Integer roundBackgroundColor, Integer bgRes, Float portraitHeightPct, Float landscapeHeightPct, boolean roundClip) {
        this.startState = startState;
        this.skipCollapsed = skipCollapsed;
        this.roundAnimEnabled = roundAnimEnabled;
        this.roundBackgroundColor = roundBackgroundColor;
        this.bgRes = bgRes;
        this.portraitHeightPct = portraitHeightPct;
        this.landscapeHeightPct = landscapeHeightPct;
        this.roundClip = roundClip;
    }

    public final int getStartState() {
        return this.startState;
    }

    public final void setStartState(int startState) {
        this.startState = startState;
    }

    public final boolean isSkipCollapsed() {
        return this.skipCollapsed;
    }

    public final void setSkipCollapsed(boolean skipCollapsed) {
        this.skipCollapsed = skipCollapsed;
    }

    public final boolean isRoundAnimEnabled() {
        return this.roundAnimEnabled;
    }

    public final void setRoundAnimEnabled(boolean roundAnimEnabled) {
        this.roundAnimEnabled = roundAnimEnabled;
    }

    public final Integer getRoundBackgroundColor() {
        return this.roundBackgroundColor;
    }

    public final void setRoundBackgroundColor(Integer roundBackgroundColor) {
        this.roundBackgroundColor = roundBackgroundColor;
    }

    public final Integer getBgRes() {
        return this.bgRes;
    }

    public final void setBgRes(Integer bgRes) {
        this.bgRes = bgRes;
    }

    public final Float getPortraitHeightPct() {
        return this.portraitHeightPct;
    }

    public final void setPortraitHeightPct(Float portraitHeightPct) {
        this.portraitHeightPct = portraitHeightPct;
    }

    public final Float getLandscapeHeightPct() {
        return this.landscapeHeightPct;
    }

    public final void setLandscapeHeightPct(Float landscapeHeightPct) {
        this.landscapeHeightPct = landscapeHeightPct;
    }

    public final boolean isRoundClip() {
        return this.roundClip;
    }

    public final void setRoundClip(boolean roundClip) {
        this.roundClip = roundClip;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public SheetConfig(int baseState, boolean expandInLandscape, boolean autoParkEnabled, Integer overlayColor, Integer overlayImageId, Float seekbarWidthRatio, Float hintOffsetYRatio, boolean playPauseVisibleWhenParked, int mask, DefaultConstructorMarker marker) {
        // Example: mask 9 (1|8) gives startState 4 and a null roundBackgroundColor while the other
        // six arguments pass through; mask 255 gives startState 4, skipCollapsed false,
        // roundAnimEnabled true, the four boxed fields null and roundClip false. The marker
        // argument is never read and only keeps this signature apart from the other one.
        this((mask & 1) != 0 ? 4 : baseState, (mask & 2) != 0 ? false : expandInLandscape, (mask & 4) != 0 ? true : autoParkEnabled, (mask & 8) != 0 ? null : overlayColor, (mask & 16) != 0 ? null : overlayImageId, (mask & 32) != 0 ? null : seekbarWidthRatio, (mask & 64) == 0 ? hintOffsetYRatio : null, (mask & 128) != 0 ? false : playPauseVisibleWhenParked);
    }

    public String toString() {
        return "SheetStyle(startState=" + this.startState + ", skipCollapsed=" + this.skipCollapsed + ", roundAnimEnabled=" + this.roundAnimEnabled + ", roundBackgroundColor=" + this.roundBackgroundColor + ", bgRes=" + this.bgRes + ", portraitHeightPct=" + this.portraitHeightPct + ", landscapeHeightPct=" + this.landscapeHeightPct + ", roundClip=" + this.roundClip + ')';
    }

    public int hashCode() {
        // Standard 31-multiplier chain over the eight fields in constructor order, where a null
        // boxed field contributes 0. Every field is mutable, so changing one through a setter
        // after the config is stored in a hash-based collection changes its hash, and the entry
        // can no longer be found.
        return (((((((((((((Integer.hashCode(this.startState) * 31) + Boolean.hashCode(this.skipCollapsed)) * 31) + Boolean.hashCode(this.roundAnimEnabled)) * 31) + (this.roundBackgroundColor == null ? 0 : this.roundBackgroundColor.hashCode())) * 31) + (this.bgRes == null ? 0 : this.bgRes.hashCode())) * 31) + (this.portraitHeightPct == null ? 0 : this.portraitHeightPct.hashCode())) * 31) + (this.landscapeHeightPct != null ? this.landscapeHeightPct.hashCode() : 0)) * 31) + Boolean.hashCode(this.roundClip);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SheetConfig)) {
            return false;
        }
        SheetConfig sheetConfig = (SheetConfig) other;
        // Primitive fields compare with !=, and boxed ones go through Objects2.objectsEqual, so
        // two nulls match; this mirrors hashCode field for field.
        if (this.startState != sheetConfig.startState || this.skipCollapsed != sheetConfig.skipCollapsed || this.roundAnimEnabled != sheetConfig.roundAnimEnabled || !Objects2.objectsEqual(this.roundBackgroundColor, sheetConfig.roundBackgroundColor) || !Objects2.objectsEqual(this.bgRes, sheetConfig.bgRes) || !Objects2.objectsEqual(this.portraitHeightPct, sheetConfig.portraitHeightPct) || !Objects2.objectsEqual(this.landscapeHeightPct, sheetConfig.landscapeHeightPct)) {
            return false;
        }
        return this.roundClip == sheetConfig.roundClip;
    }
}
