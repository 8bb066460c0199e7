/*
 * Turns window insets of the offset type, system bars by default, into offsets that a subclass
 * applies to a view. onApplyInsets picks the inset values and passes them to applyOffsets. When
 * those values are all zero and nothing non-zero has been applied yet, it uses the root window
 * insets instead. applyOffsets remembers the last values in offsetRect and calls canApply and
 * applyRect only when they change.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public abstract class ViewOffsetHelper2 implements InsetsListener {
    public String label;
    public final int offsetType = WindowInsetsCompat.Type.systemBars();
    public boolean reversed;
    public Rect offsetRect;

    /**
     * Appends ":" and the label to the object description only when a label is set and not empty.
     */
    public final String describe() {
        String base = ReflectUtils.describeObject(this);
        return label != null && label.length() != 0 ? base + ":" + label : base;
    }

    public int getOffsetType() {
        return offsetType;
    }

    @Override
    public final WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets) {
        int typeMask = getOffsetType();
        Insets insetsCompat;
        // When reversed, only the bars visible now are counted; otherwise
        // getInsetsIgnoringVisibility counts hidden bars too.
        if (isReversed()) {
            insetsCompat = insets.getInsets(typeMask);
        } else {
            insetsCompat = insets.getInsetsIgnoringVisibility(typeMask);
        }

        int left = insetsCompat.left;
        int top = insetsCompat.top;
        int right = insetsCompat.right;
        int bottom = insetsCompat.bottom;

        // Empty insets fall back to the root window insets while no offsets have been applied yet
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            Rect rect = offsetRect;
            // Example: a first dispatch of all zeros, with the root reporting a top of 63, applies
            // (0, 63, 0, 0). A later all-zero dispatch finds that rect non-zero and applies zeros.
            if (rect == null || rect.left == 0 && rect.top == 0 &&
                    rect.right == 0 && rect.bottom == 0) {
                WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(view);
                if (rootInsets != null) {
                    int rootTypeMask = getOffsetType();
                    Insets rootInsetsCompat;
                    if (isReversed()) {
                        rootInsetsCompat = rootInsets.getInsets(rootTypeMask);
                    } else {
                        rootInsetsCompat = rootInsets.getInsetsIgnoringVisibility(rootTypeMask);
                    }
                    applyOffsets(view, rootInsetsCompat.left, rootInsetsCompat.top,
                            rootInsetsCompat.right, rootInsetsCompat.bottom);
                    return insets;
                }
            }
        }

        applyOffsets(view, left, top, right, bottom);
        return insets;
    }

    public boolean canApply(View view, Rect insets) {
        return true;
    }

    public abstract void applyRect(View view, Rect insets);

    public final void applyOffsets(View view, int left, int top, int right, int bottom) {
        Rect rect = offsetRect;
        if (rect == null) {
            Rect newRect = new Rect();
            offsetRect = newRect;
            rect = newRect;
        }

        if (rect.left != left || rect.top != top || rect.right != right || rect.bottom != bottom) {
            // The rect is updated before canApply runs, so a value that canApply rejects is still
            // recorded, and the same value arriving again is not retried.
            rect.set(left, top, right, bottom);
            if (!canApply(view, rect)) {
                return;
            }
            applyRect(view, rect);
        }
    }

    public boolean isReversed() {
        return reversed;
    }

    public final Rect getOffsetRect() {
        return offsetRect;
    }
}
