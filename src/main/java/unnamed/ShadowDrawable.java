/*
 * Drawable reporting translucent opacity and offering static helpers that grow shadow offsets on
 * diagonal edges.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class ShadowDrawable extends Drawable {
    // cos(45°)
    public static final double DIAGONAL_RATIO = 0.7071067811865476;

    /**
     * With edge set, adds a × (1 − cos 45°) ≈ 0.293a; e.g. edgeLen 10 and a 4 give about 11.17.
     */
    public static float offsetForEdge(float edgeLen, float a, boolean edge) {
        return edge ? (float) (edgeLen + a * (1 - DIAGONAL_RATIO)) : edgeLen;
    }

    /**
     * Same diagonal term after scaling by 1.5; e.g. off 10 and a 4 give about 16.17.
     */
    public static float scaledOffset(float off, float a, boolean edge) {
        return edge ? (float) (off * 1.5F + a * (1 - DIAGONAL_RATIO)) : off * 1.5F;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
