/*
 * Pushes window insets through a view tree by hand. Each view's tagged listener, or its own
 * onApplyWindowInsets, is run through a temporary capture listener, and afterwards the view's
 * listener is restored. Children receive the captured result while it is still unconsumed. The top
 * call returns the insets the top view produced, or the consumed constant when there were none.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsHelper 
{

    public static final WindowInsets emptyInsets = WindowInsetsCompat.CONSUMED.toWindowInsets();

    public static boolean installed = false;

    public static boolean isTransitionGroup(ViewGroup viewGroup) {
        return viewGroup.isTransitionGroup();
    }

    public static WindowInsets applyWindowInsets(View view, WindowInsets windowInsets) {
        final Object tag = view.getTag(TagIds.insetsListenerTag);
        final Object fallbackTag = view.getTag(TagIds.fallbackInsetsListenerTag);
        // The primary tag wins over the fallback tag; with neither, the view's own handling is
        // used.
        final View.OnApplyWindowInsetsListener dispatchListener = (View.OnApplyWindowInsetsListener)((tag instanceof View.OnApplyWindowInsetsListener) ? tag : ((fallbackTag instanceof View.OnApplyWindowInsetsListener) ? fallbackTag : null));
        // One-element array so the anonymous listener can pass its result out; it starts as the
        // consumed insets.
        final WindowInsets[] windowInsetsArr = new WindowInsets[]{emptyInsets};
        // Capture the insets the listener produces while keeping the dispatch itself consumed
        view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
                windowInsetsArr[0] = dispatchListener != null ? dispatchListener.onApplyWindowInsets(view, windowInsets) : view.onApplyWindowInsets(windowInsets);
                // Returning consumed insets keeps the platform from passing them on to children
                // itself, leaving that to the loop below.
                return emptyInsets;
            }
        });
        view.dispatchApplyWindowInsets(windowInsets);
        Object originalTag = view.getTag(TagIds.originalInsetsListenerTag);
        View.OnApplyWindowInsetsListener restoredListener = (View.OnApplyWindowInsetsListener)((originalTag instanceof View.OnApplyWindowInsetsListener) ? originalTag : null);
        if (restoredListener == null) {
            // Without an original-listener tag, the listener used for dispatch stays installed.
            restoredListener = dispatchListener;
        }
        view.setOnApplyWindowInsetsListener(restoredListener);

        WindowInsets insets = windowInsetsArr[0];
        if (insets != null && !insets.isConsumed() && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                View childAt = group.getChildAt(i);
                // Each recursive call keeps its own array, so every child receives this view's
                // result unchanged.
                applyWindowInsets(childAt, windowInsetsArr[0]);
            }
        }
        insets = windowInsetsArr[0];
        // A null result from the listener falls back to the consumed insets.
        if (insets != null) return insets;
        return emptyInsets;
    }
}
