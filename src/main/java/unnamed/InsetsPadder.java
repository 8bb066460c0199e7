package unnamed;

import android.graphics.Rect;
import android.view.View;

public abstract class InsetsPadder implements InsetsListener {
    public final int insetType = fs9.return_.this__2();
    public boolean applyPadding = false;
    public Rect paddingRect;
    public String description;

    public abstract void onRectChanged(View v, Rect r);

    public boolean shouldApply(View view, Rect rect) {
        return true;
    }

    public final String describe() {
        String str = this.description;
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
    public final fs9 onApplyWindowInsets(View v, fs9 insets) {
        t94 insetsForType;
        t94 rootInsetsForType;
        fs9 rootWindowInsets;
        int insetType = getInsetType();
        if (isApplyPadding()) {
            insetsForType = insets.break__2(insetType);
        } else {
            insetsForType = insets.this__2(insetType);
        }
        t94 other = insetsForType;
        Rect rect = this.paddingRect;
        if (other.for__4 == 0 && other.new__3 == 0 && other.try__3 == 0 && other.case__3 == 0
                && (rect == null || rect.left == 0 && rect.top == 0 && rect.right == 0 && rect.bottom == 0)
                && (rootWindowInsets = ni9.strictfp__2(v)) != null) {
            int insetType2 = getInsetType();
            if (isApplyPadding()) {
                rootInsetsForType = rootWindowInsets.break__2(insetType2);
            } else {
                rootInsetsForType = rootWindowInsets.this__2(insetType2);
            }
            applyPadding(v, rootInsetsForType.for__4, rootInsetsForType.new__3, rootInsetsForType.try__3, rootInsetsForType.case__3);
        } else {
            applyPadding(v, other.for__4, other.new__3, other.try__3, other.case__3);
        }
        return insets;
    }

    public final void applyPadding(View v, int left, int top, int right, int bottom) {
        Rect rect = this.paddingRect;
        if (rect == null) {
            rect = new Rect();
            this.paddingRect = rect;
        }
        if (rect.left != left || rect.top != top || rect.right != right || rect.bottom != bottom) {
            rect.set(left, top, right, bottom);
            if (shouldApply(v, rect)) {
                onRectChanged(v, rect);
            }
        }
    }
}
