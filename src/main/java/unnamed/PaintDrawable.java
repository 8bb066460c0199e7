/*
 * Base drawable that builds its Paint lazily on first getPaint. The default Paint is anti-aliased,
 * dithered and filled. Alpha changes go straight to that Paint.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class PaintDrawable extends Drawable {
    public final Lazy paintHolder;

    public PaintDrawable() {
        // The lambda defers createPaint until first use, so a subclass override runs after the
        // subclass's fields are set. NONE mode adds no locking, so the first access must not race
        // across threads.
        Function0 g = () -> paintFor(this);
        paintHolder = LazyKt.lazy(LazyThreadSafetyMode.NONE, g);
    }

    public static Paint paintFor(PaintDrawable drawableHost) {
        return drawableHost.createPaint();
    }

    public Paint createPaint() {
        Paint paint = new Paint();
        Paint.Style style = Paint.Style.FILL;
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(style);
        return paint;
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    public final Paint getPaint() {
        return (Paint) paintHolder.getValue();
    }

    @Override
    public void setAlpha(int alpha) {
        getPaint().setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }
}
