/*
 * Immutable holder of four edge offsets plus a baseline, all set once in the constructor.
 */
package unnamed;

public class Insets2 {
   public final int left;
   public final int top;
   public final int right;
   public final int bottom;
   public final int baseline;
   public Insets2(int left, int top, int right, int bottom, int baseline) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
      this.baseline = baseline;
  }
}
