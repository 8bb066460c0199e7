/*
 * Tracks window insets and the parent's background color through an invisible overlay view added
 * to the parent, and forwards changes to registered listeners. The overlay's insets listener
 * derives padding from insets ignoring visibility and margin from currently visible insets, each
 * combining system bars with the break__2 type, and notifies only when either value changes. An
 * insets animation callback records which sides each system-bar animation moves, then reports
 * per-side progress fractions while it runs and shown and removed events around it. New listeners
 * immediately receive the current state.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsAnimationCompat;

public class InsetsTracker {

    public interface InsetsListener {
        void onInsetsChanged(EdgeInsets padding, EdgeInsets margin);
        void onPaddingChanged(int animatedSidesMask, EdgeInsets newPadding, RectF fractions);
        void onBackgroundChanged(int color);
        void onShown();
        void onRemoved();
    }

    public final View overlayView;
    /**
     * These are the last values delivered to listeners, starting as EdgeInsets.EMPTY; addListener
     * replays them to each newcomer.
     */
    public EdgeInsets currentPadding;
    public EdgeInsets currentMargin;
    public int backgroundColor;
    /**
     * Listeners are always notified from the last index downward, so one that removes itself
     * during a callback does not cause the remaining ones to be skipped.
     */
    public final ArrayList<InsetsListener> listeners = new ArrayList<>();

    public InsetsTracker(ViewGroup parent) {
        currentMargin = currentPadding = EdgeInsets.EMPTY;

        Drawable background = parent.getBackground();
        // Only a ColorDrawable background yields a color; any other drawable, or none, counts as
        // transparent.
        backgroundColor = background instanceof ColorDrawable ? ((ColorDrawable)background).getColor() : Color.TRANSPARENT;

        overlayView = new View(parent.getContext()) {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                Drawable background = parent.getBackground();
                int newColor = background instanceof ColorDrawable ? ((ColorDrawable)background).getColor() : Color.TRANSPARENT;
                if (backgroundColor != newColor) {
                    backgroundColor = newColor;
                    for (int i = listeners.size() - 1 ; i >= 0; i -= 1) {
                        listeners.get(i).onBackgroundChanged(newColor);
                    }
                }
            }
        };
        // The overlay takes no space and draws nothing, serving as a receiver for insets
        // callbacks.
        overlayView.setVisibility(View.GONE);
        overlayView.setWillNotDraw(true);

        ViewCompat.setOnApplyWindowInsetsListener(overlayView, (v, insets) -> {
            EdgeInsets newPadding = getPaddingFrom(insets);
            EdgeInsets newMargin = getMarginFrom(insets);

            // Both values are compared, so a change to either one triggers a single notification
            // carrying both.
            if (!newPadding.equals(currentPadding) || !newMargin.equals(currentMargin)) {
                currentPadding = newPadding;
                currentMargin = newMargin;
                for (int i = listeners.size() - 1 ; i >= 0; i -= 1) {
                    listeners.get(i).onInsetsChanged(
                        newPadding, newMargin
                    );
                }
            }
            // The insets are returned unchanged, so this listener consumes nothing.
            return insets;
        });

        ViewCompat.setWindowInsetsAnimationCallback(overlayView, new WindowInsetsAnimationCompat.Callback(0) {

            // Side masks for tracked animations are filled in onStart and cleared in onEnd;
            // onProgress reads them to know which sides each running animation moves.
            public final HashMap<WindowInsetsAnimationCompat, Integer> animationFlags = new HashMap<>();

            @Override
            public WindowInsetsAnimationCompat.BoundsCompat onStart(
                    WindowInsetsAnimationCompat animation,
                    WindowInsetsAnimationCompat.BoundsCompat bounds) {
                // Animations failing isTracked pass through without a recorded side mask, so
                // onProgress ignores them.
                if (!isTracked(animation)) {
                    return bounds;
                }
                Insets lowerBound = bounds.getLowerBound();
                Insets upperBound = bounds.getUpperBound();

                // bit mask of the sides that change: 1 left, 2 top, 4 right, 8 bottom
                int changingSides = 0;
                // For example, a lower bound bottom of 0 and an upper bound bottom of 120 set only
                // bit 8.
                if (lowerBound.left != upperBound.left) changingSides |= 1;
                if (lowerBound.top != upperBound.top) changingSides |= 2;
                if (lowerBound.right != upperBound.right) changingSides |= 4;
                if (lowerBound.bottom != upperBound.bottom) changingSides |= 8;

                // The mask is kept until onEnd removes it for this animation.
                animationFlags.put(animation, changingSides);

                return bounds;
            }

            public final boolean isTracked(WindowInsetsAnimationCompat animation) {
                // Any overlap with the system-bar types counts, even if the animation also covers
                // other types.
                return (animation.getTypeMask() & WindowInsetsCompat.Type.systemBars()) != 0;
            }

            @Override
            public void onEnd(WindowInsetsAnimationCompat animation) {
                if (!isTracked(animation)) {
                    return;
                }
                animationFlags.remove(animation);
                for (int i = listeners.size() - 1 ; i >= 0; i -= 1) {
                    listeners.get(i).onRemoved();
                }
            }

            @Override
            public void onPrepare(WindowInsetsAnimationCompat animation) {
                if (!isTracked(animation)) {
                    return;
                }
                for (int i = listeners.size() - 1 ; i >= 0; i -= 1) {
                    listeners.get(i).onShown();
                }
            }

            @Override
            public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
                // This local mask shadows the map field, which is therefore reached through
                // this.animationFlags.
                int animationFlags = 0;
                // Sides not moved by any tracked animation report a fraction of 1; for example,
                // one bottom-only animation at 0.3 yields mask 8 and (1, 1, 1, 0.3).
                RectF dimFraction = new RectF(1, 1, 1, 1);
                // Because the loop runs in reverse, when two animations move the same side, the
                // one at the lowest index writes last and wins.
                for (int i = runningAnimations.size() - 1; i >= 0; --i) {
                    WindowInsetsAnimationCompat animation = runningAnimations.get(i);
                    final Integer flags = this.animationFlags.get(animation);
                    if (flags == null) {
                        continue;
                    }
                    final float interpolatedFraction = animation.getInterpolatedFraction();
                    int sidesDetected = flags;
                    if ((sidesDetected & 1) != 0) {
                        dimFraction.left = interpolatedFraction;
                    }
                    if ((sidesDetected & 2) != 0) {
                        dimFraction.top = interpolatedFraction;
                    }
                    if ((sidesDetected & 4) != 0) {
                        dimFraction.right = interpolatedFraction;
                    }
                    if ((sidesDetected & 8) != 0) {
                        dimFraction.bottom = interpolatedFraction;
                    }
                    animationFlags |= flags;
                }
                // Padding is recomputed from the in-progress insets, ignoring visibility, and sent
                // with the union of all tracked side masks.
                EdgeInsets padding = getPaddingFrom(insets);
                for (int i = listeners.size() - 1 ; i >= 0; i -= 1) {
                    listeners.get(i).onPaddingChanged(
                        animationFlags, padding, dimFraction
                    );
                }
                return insets;
            }
        });

        addViewWhenAttached(parent, overlayView, 0);
    }

    public static void addViewWhenAttached(ViewGroup parent, View overlay, int index) {
        // a child whose attach state differs from the parent's delays adding until it changes state
        View witness = null;
        for (int i = parent.getChildCount() - 1; i >= 0; i -= 1) {
            View child = parent.getChildAt(i);
            // Scanning from the last child, the first one out of step with the parent becomes the
            // witness.
            if (child.isAttachedToWindow() != parent.isAttachedToWindow()) {
                witness = child;
                break;
            }
        }
        if (witness == null) {
            parent.addView(overlay, index);
        } else {
            // Either attach state change adds the overlay, and the listener then removes itself so
            // the add happens only once.
            witness.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    parent.addView(overlay, index);
                    v.removeOnAttachStateChangeListener(this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    parent.addView(overlay, index);
                    v.removeOnAttachStateChangeListener(this);
                }
            });
        }
    }

    public void detach() {
        // Removal is posted to the overlay's queue so it runs later on the UI thread, and only if
        // the overlay still has a ViewGroup parent.
        overlayView.post(() -> {
            ViewParent parent = overlayView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(overlayView);
            }
        });
    }

    public final EdgeInsets getPaddingFrom(WindowInsetsCompat insets) {
        // Padding uses insets that ignore visibility, so it keeps the bar sizes even while the
        // bars are hidden.
        return EdgeInsets.fromInsetsPair(insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars()), insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.break__2()));
    }

    public final EdgeInsets getMarginFrom(WindowInsetsCompat insets) {
        // Margin uses only the currently visible insets, which are zero for hidden types.
        return EdgeInsets.fromInsetsPair(insets.getInsets(WindowInsetsCompat.Type.systemBars()), insets.getInsets(WindowInsetsCompat.Type.break__2()));
    }

    public boolean hasListeners() {
        return !listeners.isEmpty();
    }

    public void removeListener(InsetsListener listener) {
        listeners.remove(listener);
    }

    public void addListener(InsetsListener listener) {
        // Duplicates are ignored; a new listener at once gets the current insets and background
        // color before any later change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            listener.onInsetsChanged(currentPadding, currentMargin);
            listener.onBackgroundChanged(backgroundColor);
        }
    }

}
