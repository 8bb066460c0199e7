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
   * Bit 1 of mask set means smooth scrolling, whatever smooth was; the last argument is never read.
   */
  public static boolean scrollToTargetDefault(ScrollAdjuster scrollAdjuster, boolean smooth, int mask, Object unused) {
    if ((mask & 1) != 0) {
      smooth = true;
    }
    return scrollAdjuster.scrollToTarget(smooth);
  }

  public final boolean scrollBy(float scale, Float fraction, boolean smooth) {
    if (!getOwner().getViewOpt().isEnabled3()) {
      return false;
    }
    int maxScroll = getMaxScroll();
    if (maxScroll <= 0) {
      return false;
    }
    // The base is maxScroll, or maxScroll times fraction truncated to int. It is scaled by scale and the
    // current offset is subtracted, so the result is measured from where the view now is. Example:
    // maxScroll 1000, fraction 0.5, scale 1, offset 200 gives 300.
    float target = (fraction != null ? (int) (maxScroll * fraction.floatValue()) : maxScroll) * scale - getCurrentOffset();
    if (smooth) {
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
    Float progress = Float.valueOf((float) currentOffset / maxScroll);
    if (progress.floatValue() < 0.0f) {
      return null;
    }
    return progress;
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

  public final boolean scrollToTarget(boolean smooth) {
    int intValue;
    Integer computeTarget = computeTarget();
    // A target of 0 means the range is already in view, so nothing scrolls and false is returned.
    if (computeTarget == null || (intValue = computeTarget.intValue()) == 0) {
      return false;
    }
    if (smooth) {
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

  public static boolean scrollByDefault(ScrollAdjuster scrollAdjuster, float scale, Float fraction, boolean smooth, int mask, Object unused) {
    if ((mask & 2) != 0) {
      fraction = null;
    }
    if ((mask & 4) != 0) {
      smooth = false;
    }
    return scrollAdjuster.scrollBy(scale, fraction, smooth);
  }

  /**
   * Bit 4 of mask set resets bottomFirst to false; the last argument is never read.
   */
  public static int clampDefault(ScrollAdjuster scrollAdjuster, int top, int bottom, boolean bottomFirst, int mask, Object unused) {
    if ((mask & 4) != 0) {
      bottomFirst = false;
    }
    return scrollAdjuster.clamp(top, bottom, bottomFirst);
  }

  /**
   * Measures the top edge against the scroller's top padding and the bottom edge against the visible height,
   * less the bottom mask unless it already sits as the scroller's margin. It returns the first edge that lies outside in its
   * own direction, checking the top first unless bottomFirst is set, and 0 if both are inside. Example:
   * offset 0, height 1000, range (100, 1200) gives 200.
   */
  public final int clamp(int top, int bottom, boolean bottomFirst) {
    int offset = getOwner().getViewOpt().getSelectedIndex();
    int height = getOwner().getScroller().getHeight();
    if (!getOwner().getViewOpt().isVisible()) {
      Integer bottomInset = getOwner().getViewOpt().getCurrentValue();
      height -= bottomInset != null ? bottomInset.intValue() : 0;
    }
    int[] distances = {top - offset, bottom - height};
    int[] directions = {-1, 1};
    int firstEdge = bottomFirst ? 1 : 0;
    int secondEdge = !bottomFirst ? 1 : 0;
    int firstDistance = distances[firstEdge];
    if (directions[firstEdge] * firstDistance >= 1) {
      return firstDistance;
    }
    int secondDistance = distances[secondEdge];
    if (directions[secondEdge] * secondDistance >= 1) {
      return secondDistance;
    }
    return 0;
  }
}
