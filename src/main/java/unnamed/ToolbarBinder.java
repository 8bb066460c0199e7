package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

/**
 * Shows a navigation node's badge on a view: a red dot of the given size, its corner at the given
 * fractions of the view's width and height, while the node or one of its parents holds items.
 */
public final class ToolbarBinder {
    /** The badge at the tab buttons' place: 65% across, 15% down, 8dp wide. */
    public static void bind(TreeNode node, LifecycleOwner owner, View view) {
        bind(node, owner, view, 0.65f, 0.15f, Math.round(8 * view.getResources().getDisplayMetrics().density));
    }

    public static void bind(TreeNode node, LifecycleOwner owner, View view, float xRatio, float yRatio, int size) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> place(dot, v, xRatio, yRatio, size));
        node.getLiveData().observe(owner, changed -> {
            view.getOverlay().remove(dot);
            if (changed.hasItems()) {
                place(dot, view, xRatio, yRatio, size);
                view.getOverlay().add(dot);
            }
        });
    }

    /**
     * The badge on a view that has no lifecycle to hand with it (an action sheet's entry): it
     * follows the node once the view is attached, under the lifecycle of the window it is in. A
     * null node shows none; bit 16 of mask gives the default size, 8dp.
     */
    public static void bindDefault(TreeNode node, View view, float xRatio, float yRatio, int size, boolean flag, int mask, Object marker) {
        if (node == null) {
            return;
        }
        int dotSize = (mask & 16) != 0 ? Math.round(8 * view.getResources().getDisplayMetrics().density) : size;
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                LifecycleOwner owner = ViewTreeLifecycleOwner.get(v);
                if (owner != null) {
                    bind(node, owner, v, xRatio, yRatio, dotSize);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private static void place(GradientDrawable dot, View view, float xRatio, float yRatio, int size) {
        int x = Math.round(view.getWidth() * xRatio);
        int y = Math.round(view.getHeight() * yRatio);
        dot.setBounds(x, y, x + size, y + size);
    }
}
