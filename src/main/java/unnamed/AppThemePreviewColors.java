/*
 * Holds one theme mode with the color ints used to draw its preview, plus a mutable selection
 * flag. Every field except selected is final and set once in the eight-argument constructor, and
 * the ten-argument constructor only settles the selected value before delegating to it. equals and
 * hashCode cover every field, selected included. Calling setSelected therefore changes both
 * equality and the hash, so an instance should not be toggled while it sits in a hash-based
 * collection.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppThemePreviewColors {
  /**
   * Must be non-null: the constructor dereferences it, and hashCode calls src.hashCode() with no
   * null check.
   */
  public final AppThemeMode src;
  public final int mainBackground;
  public final int mainContent;
  public final int sideBackground;
  public final int topBackground;
  public final int highlight;
  public final int secondaryHighlight;
  /**
   * The only mutable field; it still takes part in equals, hashCode and toString.
   */
  public boolean selected;

  public final AppThemeMode getSrc() {
    return this.src;
  }

  public final int getMainBackground() {
    return this.mainBackground;
  }

  public final int getMainContent() {
    return this.mainContent;
  }

  public final int getSideBackground() {
    return this.sideBackground;
  }

  public final int getTopBackground() {
    return this.topBackground;
  }

  public final int getHighlight() {
    return this.highlight;
  }

  public final int getSecondaryHighlight() {
    return this.secondaryHighlight;
  }

  /**
   * When bit 0x80 of mask is set, the passed selected is ignored and false is used instead. For
   * example, mask 0x80 with selected true yields an unselected instance, while mask 0 keeps true.
   * marker is never read.
   */
  public AppThemePreviewColors(AppThemeMode src, int mainBackground, int mainContent, int sideBackground, int topBackground, int highlight, int secondaryHighlight, boolean selected, int mask, DefaultConstructorMarker marker) {
    this(src, mainBackground, mainContent, sideBackground, topBackground, highlight, secondaryHighlight, (mask & 0x80) != 0 ? false : selected);
  }

  public AppThemePreviewColors(AppThemeMode src, int mainBackground, int mainContent, int sideBackground, int topBackground, int highlight, int secondaryHighlight, boolean selected) {
    // Throws NullPointerException at once when src is null, before any field is assigned.
    src.getClass();
    this.src = src;
    this.mainBackground = mainBackground;
    this.mainContent = mainContent;
    this.sideBackground = sideBackground;
    this.topBackground = topBackground;
    this.highlight = highlight;
    this.secondaryHighlight = secondaryHighlight;
    this.selected = selected;
  }

  public final void setSelected(boolean selected) {
    this.selected = selected;
  }

  public final boolean isSelected() {
    return this.selected;
  }

  public String toString() {
    return "AppThemePreviewColors(src=" + this.src + ", mainBackground=" + this.mainBackground + ", mainContent=" + this.mainContent + ", sideBackground=" + this.sideBackground + ", topBackground=" + this.topBackground + ", highlight=" + this.highlight + ", secondaryHighlight=" + this.secondaryHighlight + ", selected=" + this.selected + ")";
  }

  public int hashCode() {
    // Folds the fields in declaration order with multiplier 31, so two instances whose highlight
    // and secondaryHighlight values are swapped usually hash differently.
    return (((((((this.src.hashCode() * 31 + Integer.hashCode(this.mainBackground)) * 31 + Integer.hashCode(this.mainContent)) * 31 + Integer.hashCode(this.sideBackground)) * 31 + Integer.hashCode(this.topBackground)) * 31 + Integer.hashCode(this.highlight)) * 31 + Integer.hashCode(this.secondaryHighlight)) * 31 + Boolean.hashCode(this.selected));
  }

  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof AppThemePreviewColors)) return false;
    AppThemePreviewColors appThemePreviewColors = (AppThemePreviewColors) obj;
    // src is compared by reference with !=, not with equals.
    if (this.src != appThemePreviewColors.src) return false;
    if (this.mainBackground != appThemePreviewColors.mainBackground) return false;
    if (this.mainContent != appThemePreviewColors.mainContent) return false;
    if (this.sideBackground != appThemePreviewColors.sideBackground) return false;
    if (this.topBackground != appThemePreviewColors.topBackground) return false;
    if (this.highlight != appThemePreviewColors.highlight) return false;
    if (this.secondaryHighlight != appThemePreviewColors.secondaryHighlight) return false;
    if (this.selected != appThemePreviewColors.selected) return false;
    return true;
  }
}
