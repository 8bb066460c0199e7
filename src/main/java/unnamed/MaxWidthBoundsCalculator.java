/*
 * Returns a view's bounds, narrowed to a maximum width with the height scaled to match when no
 * image size is given.
 */
package unnamed;

import android.graphics.Rect;

public class MaxWidthBoundsCalculator extends BoundsProvider
{
  @Override
  public Rect getBounds2(AdRequest2 request)
  {
    return computeBounds(request.getImageSize(), request.getView()
        .getBounds(), request.getMaxWidth(), request.getDensity());
  }

  public Rect computeBounds(ImageSize2 imageSize, Rect rect, int maxWidth, float density)
  {
    if (imageSize == null)
    {
      int width = rect.width();
      if (width > maxWidth)
      {
        // For example width 800, height 600 and maxWidth 400 give a ratio of 2, so the height is
        // 600/2 + 0.5 = 300.5, truncated to 300.
        float widthF = width;
        float maxWidthF = maxWidth;
        // Scale the height proportionally to the capped width, rounding to nearest.
        return new Rect(0, 0, maxWidth, (int) (rect.height() / (widthF / maxWidthF) + 0.5F));
      }
    }
    else
    {
      rect.width();
      rect.height();
    }
    return rect;
  }
}
