package unnamed

/**
 * Navigation gesture event with its swipe edge, progress, touch position and frame time.
 *
 * @property swipeEdge The edge that the swipe starts from.
 * @property progress The progress value of the gesture.
 * @property touchX The location of the touch point along the X-axis.
 * @property touchY The location of the touch point along the Y-axis.
 * @property frameTimeMillis The frame timestamp in milliseconds.
 */
public class NavigationEvent public constructor(
  public val swipeEdge: Int = EDGE_NONE,
  public val progress: Float = 0f,
  public val touchX: Float = 0f,
  public val touchY: Float = 0f,
  public val frameTimeMillis: Long = 0,
) {

  /**
   * Equality covers all five fields; keep this in sync with hashCode.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || javaClass != other.javaClass) return false
    other as NavigationEvent
    return touchX == other.touchX &&
        touchY == other.touchY &&
        progress == other.progress &&
        swipeEdge == other.swipeEdge &&
        frameTimeMillis == other.frameTimeMillis
  }

  /**
   * Uses the same fields as equals, combined with multiplier 31.
   */
  public override fun hashCode(): Int {
    var result = touchX.hashCode()
    result = 31 * result + touchY.hashCode()
    result = 31 * result + progress.hashCode()
    result = 31 * result + swipeEdge.hashCode()
    result = 31 * result + frameTimeMillis.hashCode()
    return result
  }

  public override fun toString(): String {
    return "NavigationEvent(touchX=$touchX, touchY=$touchY, progress=$progress, " +
        "swipeEdge=$swipeEdge, frameTimeMillis=$frameTimeMillis)"
  }

  public companion object Companion {
    /**
     * Default for swipeEdge when none is given.
     */
    public const val EDGE_NONE: Int = 2
  }
}
