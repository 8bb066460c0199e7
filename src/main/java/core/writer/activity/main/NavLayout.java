/*
 * LinearLayout whose background is a CircleBackground. When circleVisible is true, that background
 * also draws a white circle over its own drawing, centred horizontally and inset 24dp from each
 * side.
 */
package core.writer.activity.main;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import core.lib.util.Colors;
import core.writer.view.CircleBackground;

public class NavLayout extends LinearLayout {

    private boolean circleVisible;
    private final CircleBackground backgroundDrawable;

    public NavLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inset on each side of the circle, converted from 24dp to pixels once in the constructor.
        final int padding = Colors.dpToPx(24.0F);
        this.backgroundDrawable = new CircleBackground() {

            @Override
            public void draw(Canvas canvas) {
                super.draw(canvas);
                // super.draw runs first, so the circle is painted on top of the normal background.
                if (circleVisible) {
                    int w = canvas.getWidth();
                    // set color
                    paint.setColor(0xFFFFFFFF);
                    // circle
                    float cx, cy, r;
                    //noinspection IntegerDivisionInFloatingPointContext
                    cx = w / 2;
                    // cy equals cx, so the circle's centre sits w/2 from both the top and the left
                    // edge.
                    cy = cx;
                    //noinspection IntegerDivisionInFloatingPointContext
                    r = ((w - padding) - padding) / 2;
                    // draw
                    canvas.drawCircle(
                            cx,
                            cy,
                            r,
                            paint
                    );
                }
            }
        };
        // default background
        setBackground(backgroundDrawable);
    }
}
