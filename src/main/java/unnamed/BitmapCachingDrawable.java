/*
 * Base drawable whose subclasses paint in drawContent and choose through shouldCache whether that
 * output is kept in a bitmap. When caching is chosen, draw renders into an offscreen bitmap sized
 * to the current bounds, reuses it until the bounds change, and then recycles and rebuilds it.
 * Otherwise draw paints straight onto the given canvas on every call.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BitmapCachingDrawable extends PaintBackedDrawable {
    public static final Companion Companion = new Companion(null);
    public static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_4444;
    /**
     * Offscreen copy of the last render; it is replaced whenever its size no longer matches the
     * bounds.
     */
    public Bitmap cachedBitmap;
    public boolean cacheEnabled = true;
    /**
     * ARGB_4444 by default, which halves memory against ARGB_8888 but keeps only four bits per
     * channel.
     */
    public Bitmap.Config bitmapConfig;
    
    
    
    {
        this.bitmapConfig = DEFAULT_CONFIG;
    }
    
    
    public abstract boolean shouldCache();
    
    public abstract void drawContent(Canvas canvas, int width, int height);

    
    public final Bitmap renderToBitmap(int width, int height, Bitmap.Config config, int backgroundColor) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        // Skipping the fill for TRANSPARENT leaves the new bitmap's cleared pixels untouched,
        // which saves a pass.
        if(backgroundColor != Color.TRANSPARENT) {
            canvas.drawColor(backgroundColor);
        }
        drawContent(canvas, width, height);
        return bitmap;
    }
    
    
    public final void recycleCachedBitmap() {
        if(cachedBitmap != null) {
            // Recycling frees the pixel memory at once; the field is then cleared so the recycled
            // bitmap is never drawn.
            cachedBitmap.recycle();
        }
        cachedBitmap = null;
    }
    
    
    @Override
    public void draw(Canvas canvas) {
        
        int width = getBounds().width();
        
        int height = getBounds().height();
        
        if(!shouldCache()) {
            drawContent(canvas, width, height);
            return;
        }

        // A 200x100 cache drawn after the bounds become 200x120 fails the height check, so a new
        // 200x120 bitmap is rendered.
        if(cachedBitmap == null || cachedBitmap.getWidth() != width || cachedBitmap.getHeight() != height) {
            recycleCachedBitmap();
            cachedBitmap = renderToBitmap(width, height, bitmapConfig, Color.TRANSPARENT);
        }
        
        // The bitmap is drawn at the canvas origin, not at the bounds' left and top.
        canvas.drawBitmap(cachedBitmap, 0f, 0f, null);
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
