/*
 * Lets drawing code written for a fixed logical width fill the canvas clip width. scaleWidth
 * scales the canvas uniformly, can clip to the logical height and shift content up, runs the block
 * and then restores the canvas. scaleWidthDefault is the default-argument entry point: mask bit 2
 * resets height to 0 and bit 4 resets translateY to 0, which scaleWidth treats as no clip and no
 * shift.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ScaledCanvasDrawer {

    public abstract void draw(Canvas canvas);

    public static void scaleWidthDefault(ScaledCanvasDrawer drawer, Canvas canvas, int width, int height, float translateY, Function1 block, int mask, Object super$Object) {
        if (super$Object == null) {
            if ((mask & 2) != 0) {
                height = 0;
            }
            if ((mask & 4) != 0) {
                translateY = 0.0F;
            }
            drawer.scaleWidth(canvas, width, height, translateY, block);
        } else {
            Log2.throwUnsupported("Super calls with default arguments not supported in this target, function: scaleWidth");
        }
    }

    public final void scaleWidth(Canvas canvas, int width, int height, float translateY, Function1<? super Canvas, Unit> block) {

        Rect clipBounds = canvas.getClipBounds();

        // For example, a clip width of 540 with width 1080 gives a scale of 0.5, applied to both
        // axes.
        float scale = (float) clipBounds.width() / width;
        int saveCount = canvas.save();
        try {
            canvas.scale(scale, scale);
            if (height > 0) {
                canvas.clipRect(0, 0, width, height);
            }
            if (translateY != 0.0F) {
                canvas.translate(0.0f, -translateY);
            }
            block.invoke(canvas);
        } finally {
            // Restoring in finally runs even when the block throws, so the caller never sees the
            // scale, clip or translation.
            canvas.restoreToCount(saveCount);
        }
    }
}
