/*
 * Draws a vertical value axis on a canvas: right-aligned labels to the left of the inset bounds
 * and horizontal grid lines across them, one per segment boundary. createPaint supplies the text
 * paint, which drawContent later aligns and recolours, while the axis object provides the segment
 * count, end value, label format and value-to-y mapping.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

public final class AxisRenderer extends AxisRendererBase {
   public int gridColor = -6710887;

   @Override
   public TextPaint createPaint() {
      TextPaint paint = new TextPaint();
      paint.setStyle(Paint.Style.FILL);
      // Text size is 12 scaled pixels, so it follows the system font scale.
      paint.setTextSize(12.0F * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5F);
      return paint;
   }

   public final void setGridColor(int gridColor) {
      this.gridColor = gridColor;
   }

   // Draws a label and a grid line at every segment boundary, both ends included.
   @Override
   public void drawContent(Canvas canvas, int layer) {
      int segmentCount = this.getAxis().getSegment();
      Integer positiveCount;
      if (segmentCount > 0) {
         positiveCount = segmentCount;
      } else {
         positiveCount = null;
      }

      // A non-positive segment count falls back to one segment; e.g. end 100 with 4 segments gives
      // step 25 and labels at 0, 25, 50, 75 and 100.
      int segments = positiveCount != null ? positiveCount : 1;
      float step = this.getAxis().getEnd() / segments;
      RectF rect = this.getInsetBounds();
      this.getPaint().setTextAlign(Paint.Align.RIGHT);
      this.getPaint().setColor(this.gridColor);
      float labelGap = Resources.getSystem().getDisplayMetrics().density * 4.5F + 0.5F;
      if (segments >= 0) {
         int index = 0;

         while(true) {
            float value = (float)index * step;
            String label = this.getAxis().getFormat().invoke(index, value);
            float y = this.getAxis().valueToY(rect, value);
            canvas.drawText(label, rect.left - labelGap, y, this.getPaint());
            Paint paint = this.getPaint();
            canvas.drawLine(rect.left, y, rect.right, y, paint);
            if (index == segments) {
               break;
            }

            ++index;
         }
      }
   }
}
