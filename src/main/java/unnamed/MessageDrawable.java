package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Renderer that draws its owner's drawable to fill the bounds when one exists, and otherwise draws
 * msg as text. Each event replaces msg with the event's text, or with a resource string when that
 * text is missing or empty.
 */
public final class MessageDrawable extends unnamed.AbstractCanvasRenderer {
   public String msg;

   public MessageDrawable() {
      super(null);
   }

   @Override
   public void onReset() {
      super.onReset();
      // Resetting also moves the renderer's state to DrawableTarget.
      RendererStates.moveTo(this, unnamed.DrawableTarget.class, null, false, 6, null);
   }

   @Override
   public void drawContent(Canvas canvas, Rect bounds) {
      super.drawContent(canvas, bounds);
      Drawable drawable = this.getOwner().getDrawable();
      if (drawable != null) {
         // The drawable is sized to the bounds on every draw, so changed bounds take effect at the
         // next draw.
         drawable.setBounds(bounds);
         drawable.draw(canvas);
      } else {
         // Canvas.drawText treats y as the text baseline and places x according to the paint's
         // text alignment.
         canvas.drawText(this.msg, (float)bounds.centerX(), (float)bounds.centerY(), this.getPaint());
      }

   }

   @Override
   public void onEvent(Object event) {
      super.onEvent(event);
      String text = event != null ? event.toString() : null;
      String value = null;
      if (text != null && text.length() != 0) {
         value = text;
      }

      // Example: an event of 42 gives "42", while a null event or one whose toString is empty
      // gives the empty_message string.
      this.msg = value == null ? AppContext2.getInstance().getString(R4.empty_message) : value;
   }
}
