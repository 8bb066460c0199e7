/*
 * Paints the base color over the whole canvas, then a diagonal linear gradient from the top-left
 * to the bottom-right corner of the given size. The shader is cached and rebuilt only when reset
 * has cleared it or when a hash of size, base color and colors array changes. Objects.hash uses
 * the int array's identity hash, so setColors with a new array forces a rebuild but changing
 * entries of the same array in place does not.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import java.util.Objects;

public final class GradientFillDrawable extends CanvasItem {
    
    public LinearGradient shader;
    public int baseColor;
    public int[] colors;
    public Integer cachedHash;
    
    public final void setColors(int[] value) {
        // getClass() works as a null check; a null array throws NullPointerException before it is
        // stored.
        value.getClass();
        
        this.colors = value;
    }
    
    public final void setBaseColor(int value) {
        this.baseColor = value;
    }
    
    public GradientFillDrawable(int baseColor, int... colors) {
        super();
        colors.getClass();
        
        this.baseColor = baseColor;
        this.colors = colors;
    }
    
    @Override
    public void reset() {
        super.reset();
        
        // Clearing both the hash and the shader forces the next draw to build a new gradient.
        this.cachedHash = null;
        this.shader = null;
    }

    @Override
    public void draw(Canvas  canvas, Paint _pt, int width, int height) {
        canvas.getClass();
        _pt.getClass();

        canvas.drawColor(this.baseColor);
        
        // Example: resizing from 100x100 to 200x100 changes the hash, so the gradient is rebuilt
        // to span the new corners.
        final int objectHash = Objects.hash(width, height, this.baseColor, this.colors);
        
        if ( this.shader == null || this.cachedHash == null || this.cachedHash != objectHash) {
            
            this.cachedHash = Integer.valueOf(objectHash);
            // Null positions spread the colors evenly; LinearGradient needs at least two colors.
            this.shader = new LinearGradient(
                    0f,
                    0f,
                    width,
                    height,
                    this.colors,
                    null,
                    Shader.TileMode.CLAMP);
        }
        
        _pt.setShader(this.shader);
        canvas.drawRect(0, 0, width, height, _pt);
        // Removing the shader afterwards keeps the gradient off the caller's paint for anything it
        // draws next.
        _pt.setShader(null);
        
    }
    
}
