/*
 * Draws a rectangle that fills the drawable's size with a four-color linear gradient painted
 * through the inherited paint. The shader is cached on that paint and cleared on every bounds
 * change, so draw only rebuilds it when the size has changed. The shared Factory builds an
 * instance from a theme color attribute. It fails through throwState when the attribute does not
 * resolve.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ColorGradientDrawable extends PaintBackedDrawable {
   public final int firstColor;
   public final int secondColor;
   public final int thirdColor;
   public final int fourthColor;
   /**
    * A single factory instance shared by all callers.
    */
   public static final Factory Companion = new Factory((DefaultConstructorMarker)null);

   public ColorGradientDrawable(int firstColor, int secondColor, int thirdColor, int fourthColor) {
      this.firstColor = firstColor;
      this.secondColor = secondColor;
      this.thirdColor = thirdColor;
      this.fourthColor = fourthColor;
   }

   @Override
   protected void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      // New bounds need a new gradient: the next draw builds it.
      this.getPaint().setShader(null);
   }

   @Override
   public void draw(Canvas canvas) {
      float width = this.getBounds().width();
      float height = this.getBounds().height();
      // The shader is built from the current bounds.
      if (this.getPaint().getShader() == null) {
         // Null positions spread the four colors evenly along the line from (0,0) to (2·width,
         // height), and CLAMP repeats the end colors beyond it. Example: at 100×50 the line ends
         // at (200,50), so the bottom-right corner projects to about 53% along it and the last
         // color barely shows.
         Shader shader = new LinearGradient(0.0F, 0.0F, 2.0F * width, height, new int[]{this.firstColor, this.secondColor, this.thirdColor, this.fourthColor}, null, Shader.TileMode.CLAMP);
         this.getPaint().setShader(shader);
      }

      // Draws from canvas origin with the bounds' size, not at bounds.left/top.
      canvas.drawRect(0.0F, 0.0F, width, height, this.getPaint());
   }

   public static final class Factory {
      public Factory() {
      }

      public final ColorGradientDrawable create(Context context) {
         int attr = ResourceIds17.gradientId;
         Number color = ThemeAttributes.resolveThemeColor(context, attr);
         if (color != null) {
            // Example: a resolved 0xFF3366CC gives stops 0x003366CC, then 0xFF3366CC three times,
            // so the color fades in from transparent over the first third.
            int c = color.intValue();
            // The first stop is the theme color with its alpha cleared.
            return new ColorGradientDrawable(c & 16777215, c, c, c);
         } else {
            // Reports the unresolved attribute along with the context's display name.
            IllegalStates2.throwState(ClassNames.displayNameOf(context), attr);
            return null;
         }
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }
   }
}
