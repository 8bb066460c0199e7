/*
 * Dispatches window insets through a view tree one view at a time and captures the insets each
 * view's handler returns, so they can be passed down to the children. For each view it picks the
 * listener stored under tag idB, or else idJ, and swaps in a capturing proxy before dispatching.
 * Afterwards it installs the listener from tag idA, or restores the one it picked. It recurses
 * into children only while the captured insets are non-null and unconsumed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

public final class WindowInsetsHelper2 {
    public static boolean enabled = false;

    public static final WindowInsets defaultInsets = WindowInsets2.INSTANCE.emptyInsets();

    public static boolean isTransitionGroup(ViewGroup viewGroup) {
        return viewGroup.isTransitionGroup();
    }

    public static WindowInsets applyInsetsRecursively(View view, WindowInsets insets) {
        Object tagB = view.getTag(KeywordResIds.idB);
        Object tagJ = view.getTag(KeywordResIds.idJ);
        View.OnApplyWindowInsetsListener originalListener;
        if (tagB instanceof View.OnApplyWindowInsetsListener) {
            originalListener = (View.OnApplyWindowInsetsListener) tagB;
        } else {
            originalListener = (tagJ instanceof View.OnApplyWindowInsetsListener)
                    ? (View.OnApplyWindowInsetsListener) tagJ
                    : null;
        }
        // A one-element array lets the lambda write its result back. It keeps defaultInsets if the
        // proxy never runs.
        final WindowInsets[] resultHolder = new WindowInsets[]{defaultInsets};
        View.OnApplyWindowInsetsListener proxy = (v, in) -> {
            if (originalListener != null) {
                resultHolder[0] = originalListener.onApplyWindowInsets(v, in);
            } else {
                resultHolder[0] = v.onApplyWindowInsets(in);
            }
            // The proxy hands defaultInsets back to the dispatch, so the real outcome is read only
            // from resultHolder.
            return defaultInsets;
        };
        view.setOnApplyWindowInsetsListener(proxy);
        view.dispatchApplyWindowInsets(insets);
        Object tagA = view.getTag(KeywordResIds.idA);
        view.setOnApplyWindowInsetsListener(
                (tagA instanceof View.OnApplyWindowInsetsListener)
                        ? (View.OnApplyWindowInsetsListener) tagA
                        : originalListener);
        WindowInsets currentInsets = resultHolder[0];
        if (currentInsets != null && !currentInsets.isConsumed()) {
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                int childCount = group.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    // Every child receives the parent's captured insets, and the recursive call's
                    // return value is ignored.
                    applyInsetsRecursively(group.getChildAt(i), resultHolder[0]);
                }
            }
        }
        WindowInsets finalInsets = resultHolder[0];
        // A null result from a listener falls back to defaultInsets.
        return finalInsets != null ? finalInsets : defaultInsets;
    }
}
