/*
 * Draws content laid out at a fixed width, scaled to fill the canvas clip width. scaleWidth saves
 * the canvas state, applies the scale, an optional clip and a scroll offset, runs the caller's
 * draw lambda and restores the state in a finally block. scaleWidthDefault fills in defaulted
 * arguments before calling it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import kotlin.Unit;

public abstract class ScaledCanvasDrawable {
    // Bits 2 and 4 of defaultsMask select the default height and scroll offset.
    public static void scaleWidthDefault(ScaledCanvasDrawable drawable, Canvas canvas, int contentWidthPx, int contentHeightPx, float scrollYPx, UnaryFunction drawContent, int defaultsMask, Object superMarker) {
        // A non-null superMarker marks a super call with default arguments, which is rejected
        // below.
        if (superMarker == null) {
            drawable.scaleWidth(canvas, contentWidthPx, (defaultsMask & 2) != 0 ? 0 : contentHeightPx, (defaultsMask & 4) != 0 ? 0.0F : scrollYPx, drawContent);
            return;
        }
        ErrorUtils3.throwUnsupported("Super calls with default arguments not supported in this target, function: scaleWidth");
    }

    public abstract void draw(@NonNull Canvas canvas);

    public final void scaleWidth(@NonNull Canvas canvas, int contentWidthPx, int contentHeightPx, float scrollYPx, @NonNull UnaryFunction<? super Canvas, Unit> drawContent) {
        Rect clipBounds = canvas.getClipBounds();
        // Example: a clip width of 1080 and a contentWidthPx of 540 give a scale of 2.0; a width
        // of zero yields an infinite scale under float division.
        float scale = ((float) clipBounds.width()) / ((float) contentWidthPx);
        int save = canvas.save();
        try {
            canvas.scale(scale, scale);
            if (contentHeightPx > 0) {
                // The clip is set after scaling, so its bounds are in content pixels; a height of
                // 0 or less leaves vertical clipping off.
                canvas.clipRect(0, 0, contentWidthPx, contentHeightPx);
            }
            if (scrollYPx != 0.0f) {
                // The negative translation moves content up and brings the scrolled-to part into
                // view.
                canvas.translate(0.0f, -scrollYPx);
            }
            drawContent.invoke(canvas);
        } finally {
            // Restoring in finally undoes the scale, clip and translation even if drawContent
            // throws.
            canvas.restoreToCount(save);
        }
    }
}
