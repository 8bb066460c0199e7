/*
 * Divider that fills a zigzag-edged path in the paper background color and paints a rounded strip
 * across its top. Tooth width and corner radius are scaled by the display's xdpi value and rounded
 * once.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

/** Divider drawn as a zigzag edge with a rounded strip along the top. */
public final class ZigzagDivider extends DividerBase {

  public int toothWidth;

  public int color;

  public final RectF bounds;
  public int radius;

  public ZigzagDivider() {
    super();
    this.toothWidth = (int)(8.0F * DisplayProperties.Companion.getOrCreate().getXdpi() + 0.5f);
    this.color = AppContext2.getContext().getColor(ResourceColors.paperBackground);
    this.radius = (int)(4.0F * DisplayProperties.Companion.getOrCreate().getXdpi() + 0.5f);
    this.bounds = new RectF();
  }

  @Override
  public void drawDivider(Canvas c, int width, int height) {

    this.getPaint().setColor(this.color);
    c.drawPath(this.buildPath(width, height), this.getPaint());

    // The strip is twice the radius tall, so its rounded corners fit exactly.
    bounds.set(0, 0, width, (radius << 1));

    c.drawRoundRect(bounds, radius, radius, getPaint());
  }

  @Override
  public void createZigzagPath(int w, int h, Path p) {
    super.createZigzagPath(w, h, p);
    int count = toothWidth;

      // an even number of teeth so the edge ends on the bottom line
      count = w / count;
      // For w 100 and tooth width 8, 100 / 8 is 12 teeth, already even; 13 would drop to 12.
      if(count % 2 != 0) --count;

      // Teeth are stretched so that count of them spans w exactly.
      final float toothWidth = ((float)w / (float) count);
      p.reset();
      p.moveTo(0f, 0f);

      for(int i = 0; i <= count; ++i) {
        // Even points lie on h and odd points rise by the tooth width; the last point, at x equal
        // to w, is even.
        p.lineTo((float)i * toothWidth, (i % 2 == 0 ? h : h - toothWidth));
      }

      p.lineTo((float)w, 0f);
      p.close();
    }
}
