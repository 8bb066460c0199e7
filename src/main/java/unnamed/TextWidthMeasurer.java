/*
 * Finds the width available for drawing text: first a Layout found from a Spanned, then a found
 * View's width minus its horizontal padding, and otherwise the canvas width.
 */
package unnamed;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.Spanned;
import android.view.View;

public abstract class TextWidthMeasurer {
    public static int measureWidth(final Canvas canvas, CharSequence text) {
        if (text instanceof Spanned) {
            final Spanned sp = (Spanned) text;
            final Layout layout = LayoutSpan.findLayout(sp);
            if (layout != null) {
                return layout.getWidth();
            }
            final View hostView = ViewFinder.findView(sp);
            if (hostView != null) {
                // For example, width 300 with paddings 16 and 24 gives 260.
                return hostView.getWidth() - hostView.getPaddingLeft() - hostView.getPaddingRight();
            }
        }
        return canvas.getWidth();
    }
}
