/*
 * A bare View that reports each onLayout pass to one optional listener, after the framework's own
 * layout has run. This lets a caller learn the view's bounds without subclassing it.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LayoutNotifyView extends View {
    /**
     * Single listener slot: setting a new listener replaces the old one, and null turns the
     * callbacks off.
     */
    public OnLayoutListener layoutListener;

    public static interface OnLayoutListener {
        public abstract void onLayoutChanged(boolean changed, int left, int top, int right, int bottom);
    }

    public LayoutNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Objects.requireNonNull(context);
    }

    /**
     * Default-argument constructor: mask bit 2 sets attrs to null and bit 4 sets defStyleAttr to
     * 0, so mask 6 gives (context, null, 0).
     */
    public LayoutNotifyView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker constructorMarker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final OnLayoutListener getOnLayoutListener() {
        return layoutListener;
    }

    public final void setOnLayoutListener(OnLayoutListener listener) {
        layoutListener = listener;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The field is read once into a local, so the null check and the call both see the same
        // listener.
        OnLayoutListener listener = layoutListener;
        if (listener != null) {
            listener.onLayoutChanged(changed, left, top, right, bottom);
        }
    }
}
