/*
 * Fills the whole canvas with a solid background color, then draws a diagonal linear gradient over
 * a rectangle of the given size using the caller's Paint. The gradient shader is cached together
 * with a hash of the size and colors it was built from, so repeated draws at an unchanged size
 * reuse it. reset clears both the shader and the hash so that the next draw builds a new shader.
 * The shader is set on the paint only for the rectangle draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import java.util.Objects;

public final class GradientBackground extends DrawableItem {
    public Integer cachedHash;
    public LinearGradient gradient;
    public int backgroundColor;
    public int[] gradientColors;


    public GradientBackground(int backgroundColor, int... gradientColors) {
        super(null, 1, null);
        this.backgroundColor = backgroundColor;
        this.gradientColors = gradientColors;
    }

    public final void setGradientColors(int[] value) {
        this.gradientColors = value;
    }

    public final void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    @Override
    public void reset() {
        super.reset();
        // Clearing the hash and the gradient together forces draw to build a new shader on its
        // next call, even when size and colors are unchanged.
        this.cachedHash = null;
        this.gradient = null;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, int width, int height) {
        canvas.drawColor(this.backgroundColor);
        // Objects.hash hashes the int[] by identity, not by content. Changing entries inside the
        // same array therefore leaves the hash unchanged, while passing a new array to
        // setGradientColors changes it.
        int hash = Objects.hash(Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(this.backgroundColor), this.gradientColors);
        LinearGradient linearGradient = this.gradient;
        Integer previousHash;
        // Rebuild the shader only when size or colors changed
        if (linearGradient == null || (previousHash = this.cachedHash) == null || previousHash.intValue() != hash) {
            this.cachedHash = Integer.valueOf(hash);
            // The gradient runs from the top-left corner to (width, height) and clamps to the end colors
            // beyond that point.
            this.gradient = new LinearGradient(0.0f, 0.0f, width, height, this.gradientColors, (float[]) null, Shader.TileMode.CLAMP);
        }
        paint.setShader(this.gradient);
        canvas.drawRect(0.0f, 0.0f, width, height, paint);
        // Removing the shader means later draws with the same shared Paint do not pick up the
        // gradient.
        paint.setShader(null);
    }
}
