/*
 * Image button that draws an extra drawable over its normal content, stretched to the full view
 * size.
 */
package core.writer.widget.ext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;
import unnamed.DrawableTarget2;

public final class ExtImageButton extends AppCompatImageButton implements DrawableTarget2 {
  public ExtImageButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public Drawable drawing;

  public Drawable getDrawing() {
    return drawing;
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    Drawable drawing = getDrawing();
    if (drawing == null) return;
    // Bounds are reset on every draw, so the overlay follows size changes.
    drawing.setBounds(0, 0, getWidth(), getHeight());
    drawing.draw(canvas);
  }

  @Override
  public void setDrawing(Drawable drawable) {
    drawing = drawable;
    // Requests a redraw, so a new or cleared overlay shows at once.
    invalidate();
  }
}
