package unnamed;

/**
 * Converts a cursor range from the owner into scroll distances for its scroller, and reports
 * scroll progress.
 */
public final class ScrollAdjuster implements Ownable {

  public final EditorScreen owner;

  public ScrollAdjuster(EditorScreen owner) {
    owner.getClass();
    this.owner = owner;
  }

  /**
   * Bit 1 of i set means smooth scrolling, whatever z was; obj is never read.
   */
  public static boolean scrollToTargetDefault(ScrollAdjuster scrollAdjuster, boolean z, int i, Object obj) {
    if ((i & 1) != 0) {
      z = true;
    }
    return scrollAdjuster.scrollToTarget(z);
  }

  public final boolean scrollBy(float f, Float f2, boolean z) {
    if (!getOwner().getViewOpt().isEnabled3()) {
      return false;
    }
    int maxScroll = getMaxScroll();
    if (maxScroll <= 0) {
      return false;
    }
    // The base is maxScroll, or maxScroll times f2 truncated to int. It is scaled by f and the
    // current offset is subtracted, so the result is measured from where the view now is. Example:
    // maxScroll 1000, f2 0.5, f 1, offset 200 gives 300.
    float target = (f2 != null ? (int) (maxScroll * f2.floatValue()) : maxScroll) * f - getCurrentOffset();
    if (z) {
      getOwner().setCursorPosition((int) target);
    } else {
      getOwner().setScrollPosition((int) target);
    }
    return true;
  }

  public final boolean canScroll() {
    return getOwner().isScrollable();
  }

  public final kotlin.Pair<Integer, Integer> getScrollRange() {
    int intValue;
    int intValue2;
    Integer valueOf;
    if (getOwner().getCursorOpt().isReversed()) {
      kotlin.Pair<Integer, Integer> reversedRange = getOwner().getCursorOpt().getSelectionStartBounds();
      if (reversedRange == null) {
        return null;
      }
      intValue = reversedRange.component1().intValue();
      valueOf = reversedRange.component2();
    } else {
      kotlin.Pair<Integer, Integer> forwardRange = getOwner().getCursorOpt().getSelectionEndBounds();
      if (forwardRange == null) {
        return null;
      }
      intValue = forwardRange.component1().intValue();
      valueOf = forwardRange.component2();
    }
    intValue2 = valueOf.intValue();
    return kotlin.TuplesKt.to(Integer.valueOf(intValue), Integer.valueOf(intValue2));
  }

  /**
   * Returns null when the view is disabled, the offset is negative or there is nothing to scroll.
   * An offset of 0 reports 0 even if nothing can scroll. Example: 250 / 1000 gives 0.25.
   */
  public final Float getProgress() {
    if (!getOwner().getViewOpt().isEnabled3()) {
      return null;
    }
    int currentOffset = getCurrentOffset();
    if (currentOffset == 0) {
      return Float.valueOf(0.0f);
    }
    if (currentOffset < 0) {
      return null;
    }
    int maxScroll = getMaxScroll();
    if (maxScroll <= 0) {
      return null;
    }
    Float valueOf = Float.valueOf((float) currentOffset / maxScroll);
    if (valueOf.floatValue() < 0.0f) {
      return null;
    }
    return valueOf;
  }

  @Override
  public EditorScreen getOwner() {
    return this.owner;
  }

  /**
   * Example: content top -300 and padding top 20 give offset 320.
   */
  public final int getCurrentOffset() {
    return (-getOwner().getScrollableContentTop()) + getOwner().getScroller().getPaddingTop();
  }

  public final boolean scrollToTarget(boolean z) {
    int intValue;
    Integer computeTarget = computeTarget();
    // A target of 0 means the range is already in view, so nothing scrolls and false is returned.
    if (computeTarget == null || (intValue = computeTarget.intValue()) == 0) {
      return false;
    }
    if (z) {
      getOwner().setCursorPosition(intValue);
    } else {
      getOwner().setScrollPosition(intValue);
    }
    return true;
  }

  public final Integer computeTarget() {
    kotlin.Pair<Integer, Integer> scrollRange = getScrollRange();
    if (scrollRange == null) {
      return null;
    }
    return Integer.valueOf(clampDefault(this, scrollRange.getFirst().intValue(), scrollRange.getSecond().intValue(), false, 4, null));
  }

  /**
   * This is zero or negative when the content fits, and callers treat that as nothing to scroll.
   */
  public final int getMaxScroll() {
    return getOwner().getScrollableContentHeight() - getOwner().getScroller().getHeight();
  }

  @Override
  public void reset() {
    Ownable.super.reset();
  }

  public static boolean scrollByDefault(ScrollAdjuster scrollAdjuster, float f, Float f2, boolean z, int i, Object obj) {
    if ((i & 2) != 0) {
      f2 = null;
    }
    if ((i & 4) != 0) {
      z = false;
    }
    return scrollAdjuster.scrollBy(f, f2, z);
  }

  /**
   * Bit 4 of i3 set resets z to false; obj is never read.
   */
  public static int clampDefault(ScrollAdjuster scrollAdjuster, int i, int i2, boolean z, int i3, Object obj) {
    if ((i3 & 4) != 0) {
      z = false;
    }
    return scrollAdjuster.clamp(i, i2, z);
  }

  /**
   * Measures the top edge against the scroller's top padding and the bottom edge against the visible height,
   * less the bottom mask unless it already sits as the scroller's margin. It returns the first edge that lies outside in its
   * own direction, checking the top first unless z is set, and 0 if both are inside. Example:
   * offset 0, height 1000, range (100, 1200) gives 200.
   */
  public final int clamp(int i, int i2, boolean z) {
    int offset = getOwner().getViewOpt().getSelectedIndex();
    int height = getOwner().getScroller().getHeight();
    if (!getOwner().getViewOpt().isVisible()) {
      Integer bottomInset = getOwner().getViewOpt().getCurrentValue();
      height -= bottomInset != null ? bottomInset.intValue() : 0;
    }
    int[] iArr = {i - offset, i2 - height};
    int[] iArr2 = {-1, 1};
    int i3 = z ? 1 : 0;
    int i4 = !z ? 1 : 0;
    int i5 = iArr[i3];
    if (iArr2[i3] * i5 >= 1) {
      return i5;
    }
    int i6 = iArr[i4];
    if (iArr2[i4] * i6 >= 1) {
      return i6;
    }
    return 0;
  }
}
