/*
 * Aligns a view to its top or bottom edge as inset rectangles change. Either alignTop or
 * alignBottom must be called before rects arrive: calling one after the direction is set reaches
 * Compatibilities.fail, and a missing direction throws in onRectChanged. Each change takes the
 * direction's offset from the rect and adds a size that is computed once. It then passes both to
 * the listener, or, when there is no listener, calls onOffsetChanged with their sum if that sum
 * changed.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public abstract class ViewStyler extends EdgeInsetsHandler {

    public ViewState direction;
    public Function4<? super ViewState, ? super View, ? super Integer, ? super Integer, Unit> alignListener;
    /**
     * Holds the first non-null result of computeOffset and is never cleared.
     */
    public Integer cachedSize;
    /**
     * Null until the first sum is applied, so the first sum always goes through.
     */
    public Integer lastOffset;

    final public EdgeInsetsHandler alignBottom() {
        if (this.direction == null) {
            this.direction = ViewState.BOTTOM;
            return this;
        } else {
            Compatibilities.fail("Check failed.");
            return null;
        }
    }

    public final void setAlignListener(Function4<? super ViewState, ? super View, ? super Integer, ? super Integer, Unit> alignListener) {
        this.alignListener = alignListener;
    }

    final public EdgeInsetsHandler alignTop() {
        if (this.direction == null) {
            this.direction = ViewState.TOP;
            return this;
        } else {
            Compatibilities.fail("Check failed.");
            return null;
        }
    }

    @Override
    public void onRectChanged(View view, Rect rect) {
        ViewState c = this.direction;
        if (c == null) {
            throw new IllegalStateException(
                    ("Direction is not configured in <" + describe() + ">").toString()
            );
        } else {
            align(c, view, c.offsetFor(rect));
        }
    }

    /**
     * Returns null by default. While it returns null nothing is applied, and it is called again on
     * the next change.
     */
    public Integer computeOffset(ViewState c, View view) {
        return null;
    }

    public void align(ViewState c, View view, int parent) {
        Integer value = this.cachedSize;
        if (value == null) {
            value = this.computeOffset(c, view);
            if (value != null) {
                this.cachedSize = value;
            }
        }
        if (value != null) {
            this.applyAlignment(c, view, value, parent);
        }
    }

    public void applyAlignment(ViewState c, View view, int size, int parent) {
        Function4<? super ViewState, ? super View, ? super Integer, ? super Integer, Unit> listener = this.alignListener;
        if (listener != null) {
            // With a listener, every change is forwarded, including repeats, and lastOffset is not
            // updated.
            listener.try__3(c, view, size, parent);
        } else {
            int offset = size + parent;
            // Example: size 40 with parent 0 twice in a row gives 40 both times, so the second
            // call makes no callback.
            if (this.lastOffset != null && offset == lastOffset) {
                return;
            }
            this.lastOffset = offset;
            this.onOffsetChanged(c, view, offset);
        }
    }

    /**
     * Empty hook for subclasses, reached only when no listener is set.
     */
    public void onOffsetChanged(ViewState c, View view, int offset) {
    }

}
