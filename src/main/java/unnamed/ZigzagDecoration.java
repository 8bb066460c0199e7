/*
 * Draws a filled zigzag shape in a fixed colour plus a rounded strip along the top edge. buildPath
 * fits an even number of segments near the 8dp target width. Each tooth is as tall as a segment is
 * wide.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import core.writer.R;

/**
 * A decoration that draws a zigzag pattern.
 */
public final class ZigzagDecoration extends BaseDecoration {
    public int zigzagWidth;
    public int color;
    public int amplitude;
    public final RectF bounds;

    public ZigzagDecoration() {
        // 8dp and 4dp are turned into pixels, rounded by adding 0.5 before truncating.
        zigzagWidth = (int) ((8 * DisplayProperties.Companion.getOrCreate().getDensity()) + 0.5f);
        color = LocaleResourceCache.getCurrentResources().getColor(R.color.inactive_tab_divider);
        amplitude = (int) ((4 * DisplayProperties.Companion.getOrCreate().getDensity()) + 0.5f);
        this.bounds = new RectF();
    }

    @Override
    public void draw(@NonNull Canvas canvas, int width, int height) {
        getPaint().setColor(color);
        canvas.drawPath(getPath(width, height), getPaint());

        // The strip is twice the amplitude tall with corner radius equal to the amplitude.
        bounds.set(0, 0, width, amplitude << 1);
        canvas.drawRoundRect(bounds, amplitude, amplitude, getPaint());
    }

    @Override
    public void buildPath(int width, int height, @NonNull Path path) {
        super.buildPath(width, height, path);
        // Example: width 120 and zigzagWidth 16 give 7, cut to 6 segments of 20 px; an even count
        // makes the last vertex land on the baseline at x = width.
        int zigzagCount = width / zigzagWidth;
        if (zigzagCount % 2 != 0) zigzagCount--;
        if (zigzagCount < 2) zigzagCount = 2;
        float segmentWidth = width / (float) zigzagCount;
        path.reset();
        path.moveTo(0, 0);
        for (int i = 0; i <= zigzagCount; i++) {
            float x = i * segmentWidth;
            // Even vertices sit on the bottom edge and odd ones rise by one segment width, so
            // teeth are as tall as they are wide.
            float y = (i % 2 == 0) ? height : height - segmentWidth;
            path.lineTo(x, y);
        }
        path.lineTo(width, 0);
        path.close();
    }
}
