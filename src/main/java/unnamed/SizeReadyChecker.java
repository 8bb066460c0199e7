/*
 * A ReadyChecker that accepts a size only when both dimensions exceed 100, and reports readiness
 * by asking Readiness about its ViewSettings.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SizeReadyChecker implements ReadyChecker {
  /**
   * INSTANCE is a stateless CompanionHolder, not a SizeReadyChecker.
   */
  public static final SizeReadyChecker.CompanionHolder INSTANCE = new SizeReadyChecker.CompanionHolder((DefaultConstructorMarker)null);
  public final ViewSettings settings;

  public SizeReadyChecker(ViewSettings settings) {
    this.settings = settings;
  }

  @Override
  public boolean matches(Size size) {
    Dimension width = size.getWidth();
    // A dimension that is not given in pixels counts as unbounded
    int value = width instanceof Dimension.Pixels ? ((Dimension.Pixels)width).getValue() : Integer.MAX_VALUE;
    // Both limits are strict: a width of exactly 100 pixels fails while 101 by 101 passes, and a
    // non-pixel dimension always clears its check.
    if (value > 100) {
      Dimension height = size.getHeight();
      value = height instanceof Dimension.Pixels ? ((Dimension.Pixels)height).getValue() : Integer.MAX_VALUE;
      if (value > 100) {
        return true;
      }
    }

    return false;
  }

  @Override
  public boolean isReady() {
    return Readiness.INSTANCE.isReady(this.settings);
  }

  public static final class CompanionHolder {
    public CompanionHolder() {
    }

    public CompanionHolder(DefaultConstructorMarker marker) {
      this();
    }
  }
}
