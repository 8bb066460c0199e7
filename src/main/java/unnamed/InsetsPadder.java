/*
 * Turns system-bar window insets into a padding rect and hands it to subclasses through
 * onRectChanged. The callback runs only when the rect changes and shouldApply allows it.
 * onApplyInsets takes the visible insets when applyPadding is true and the visibility-ignoring
 * ones otherwise. paddingRect is created on the first applyPadding call and reused after that.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;

public abstract class InsetsPadder implements InsetsListener {
    public final int insetType = WindowInsetsCompat.Type.systemBars();
    public boolean applyPadding = false;
    public Rect paddingRect;
    public String description;

    public abstract void onRectChanged(View v, Rect r);

    public boolean shouldApply(View view, Rect rect) {
        return true;
    }

    public final String describe() {
        String str = this.description;
        // With no description the result is just the class display name; otherwise it is
        // "Name:description".
        return (str == null || str.length() == 0) ? ClassNames.displayNameOf(this) : ClassNames.displayNameOf(this) + ":" + this.description;
    }

    public boolean isApplyPadding() {
        return this.applyPadding;
    }

    public int getInsetType() {
        return this.insetType;
    }

    public final Rect getPaddingRect() {
        return this.paddingRect;
    }

    // When the given insets and the last applied rect are both empty, the root window insets are used instead.
    @Override
    public final WindowInsetsCompat onApplyInsets(View v, WindowInsetsCompat insets) {
        Insets insetsForType;
        Insets rootInsetsForType;
        WindowInsetsCompat rootWindowInsets;
        int insetType = getInsetType();
        // True reads the insets of bars as they are shown now; false reads their size even while
        // they are hidden.
        if (isApplyPadding()) {
            insetsForType = insets.getInsets(insetType);
        } else {
            insetsForType = insets.getInsetsIgnoringVisibility(insetType);
        }
        Insets other = insetsForType;
        Rect rect = this.paddingRect;
        if (other.left == 0 && other.top == 0 && other.right == 0 && other.bottom == 0
                && (rect == null || rect.left == 0 && rect.top == 0 && rect.right == 0 && rect.bottom == 0)
                && (rootWindowInsets = ViewCompat.getRootWindowInsets(v)) != null) {
            int type = getInsetType();
            if (isApplyPadding()) {
                rootInsetsForType = rootWindowInsets.getInsets(type);
            } else {
                rootInsetsForType = rootWindowInsets.getInsetsIgnoringVisibility(type);
            }
            applyPadding(v, rootInsetsForType.left, rootInsetsForType.top, rootInsetsForType.right, rootInsetsForType.bottom);
        } else {
            applyPadding(v, other.left, other.top, other.right, other.bottom);
        }
        // The incoming insets are returned unchanged, so nothing is consumed here.
        return insets;
    }

    public final void applyPadding(View v, int left, int top, int right, int bottom) {
        Rect rect = this.paddingRect;
        if (rect == null) {
            rect = new Rect();
            this.paddingRect = rect;
        }
        // Equal values skip the callback: a repeat of (0, 48, 0, 24) does nothing, while a new
        // bottom of 0 updates the rect.
        if (rect.left != left || rect.top != top || rect.right != right || rect.bottom != bottom) {
            rect.set(left, top, right, bottom);
            // The rect is stored even when shouldApply returns false, so a later call with the
            // same values will not retry onRectChanged.
            if (shouldApply(v, rect)) {
                onRectChanged(v, rect);
            }
        }
    }
}
