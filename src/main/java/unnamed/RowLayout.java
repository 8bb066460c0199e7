/*
 * Derives byte counts once in the constructor; changing the public fields later leaves them stale.
 */
package unnamed;

public class RowLayout {
   public int width;
   public int height;
   public int channels;
   public int stride;
   public int bitsPerPixel;
   public int halfHeight;
   public int bytesPerColumn;
   public int bytesPerRow;
   public int bytesPerRowAlt;
   public final PrecomputedTable buffer;

   public RowLayout(int width, int height, int channels, int backColor, int stride, int bitsPerPixel) {
      this.width = width;
      this.height = height;
      this.channels = channels;
      this.stride = stride;
      this.bitsPerPixel = bitsPerPixel;
      this.halfHeight = height / 2;
      this.bytesPerColumn = backColor / 8;
      // Precedence makes this (width + 7) >>> 3, rounding up to whole bytes: width 10 gives 17 >>>
      // 3 = 2.
      this.bytesPerRow = width + 7 >>> 3;
      // Two bits per pixel, rounded up: width 10 gives 27 >>> 3 = 3.
      this.bytesPerRowAlt = (width << 1) + 7 >>> 3;
      this.buffer = new PrecomputedTable(width);
   }
}
