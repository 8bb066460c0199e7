/*
 * Copies seven values out of a PageLayout into final fields at construction, so later reads return
 * that snapshot rather than the layout's current state.
 */
package unnamed;

/**
 * Values read once from a {@link PageLayout}.
 */
public class ViewMetrics {
  public final int left;
  public final int top;
  public final int right;
  public final int bottom;
  public final int width;
  public final int height;
  public final boolean visible;

  public ViewMetrics(PageLayout layout) {
    this.left = layout.getWidth();
    this.top = layout.getLevel();
    this.right = layout.getLineHeight();
    this.bottom = layout.getCellHeight();
    this.width = layout.getMargin();
    this.height = layout.getSpacing();
    this.visible = layout.compact;
  }
}
