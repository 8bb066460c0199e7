/*
 * Shows a count badge as a CircleDrawable in a view's foreground, driven by a TreeNode's total
 * value. It also wires nodes to toolbars and preference summaries. observeHighlight attaches a
 * lifecycle-bound LiveData observer and stores it as a view tag under ResourceIdHolder.primaryId,
 * so this path gives a view at most one observer. clearHighlightObserver zeroes the badge,
 * detaches that observer and clears the tag. setForegroundHighlight runs the same badge logic once
 * without observing. The $default variants fill unset arguments from mask bits before delegating.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public final class ForegroundHighlights {
    /**
     * Callers get alpha 0.5 while dimming is enabled and null otherwise, so a null alpha means no
     * dimming is applied. The dimming switch (a settings class this version lacks) is lost: no
     * dimming.
     */
    public static final Float getDimAlpha() {
        return null;
    }

    public static final void bindToolbar(final TreeNode node, LifecycleOwner lifecycleProvider, Toolbar toolbar) {
        // Delegates entirely to ToolbarBinder.
        ToolbarBinder.bind(node, lifecycleProvider, toolbar);
    }

    public static final SpannedSummaryFormatter bindPreferenceSummary(final TreeNode node, LifecycleOwner lifecycleProvider, Preference preference) {
        // The formatter is registered as an observer of the node's LiveData for the owner's
        // lifecycle. It is returned so the caller can keep or detach it, and it receives whatever
        // getDimAlpha returns.
        SpannedSummaryFormatter spannedSummaryFormatter = new SpannedSummaryFormatter(node, preference, " ●", " ", "●", getDimAlpha());
        node.getLiveData().observe(lifecycleProvider, spannedSummaryFormatter);
        return spannedSummaryFormatter;
    }

    public static final Observer<TreeNode> observeHighlight(final TreeNode node, LifecycleOwner lifecycleProvider, final View view, final float xPct, final float yPct, final int size, final boolean mirrorRtl, boolean onlyIfEnabled) {
        // With onlyIfEnabled, a node without items gets no observer and a null result, and the
        // view's current foreground is left as it is.
        if (onlyIfEnabled && !node.hasItems()) {
            return null;
        }
        // An observer already attached to this view is reused
        Object tag = view.getTag(ResourceIdHolder.primaryId);
        // The stored observer is returned without being registered again, even when this call
        // passes a different node.
        Observer observer = tag instanceof Observer ? (Observer) tag : null;
        if (observer != null) {
            return observer;
        }
        Observer<TreeNode> newObserver = new Observer<TreeNode>() {
            @Override
            public void onChanged(TreeNode node) {
                int count = node.getTotalValue();
                // A zero or negative count sets an existing badge to 0 but keeps it as the
                // foreground; no drawable is created for it.
                if (count <= 0) {
                    Drawable foreground = view.getForeground();
                    CircleDrawable circleDrawable = foreground instanceof CircleDrawable ? (CircleDrawable) foreground : null;
                    if (circleDrawable != null) {
                        CircleDrawable.CircleState state = circleDrawable.getState();
                        if (state != null) {
                            state.setCount(0);
                            return;
                        }
                        return;
                    }
                    return;
                }
                Drawable foreground = view.getForeground();
                // An existing badge only gets its count updated. Its position and size stay as
                // first created, so new xPct, yPct or size values do not apply.
                if (foreground instanceof CircleDrawable) {
                    ((CircleDrawable) foreground).getState().setCount(count);
                    return;
                }
                CircleDrawable circle = new CircleDrawable();
                circle.getState().setCount(count);
                // Mirroring example: xPct 0.8 in a right-to-left layout becomes 0.2, keeping the
                // badge the same distance from the start edge.
                circle.getState().setXPct((!mirrorRtl || !ViewUtils2.isRtl(view)) ? xPct : 1.0f - xPct);
                circle.getState().setYPct(yPct);
                circle.getState().setSize(size);
                view.setForeground(circle);
            }
        };
        // LiveData delivers its latest value to a newly active observer, so the badge can appear
        // without waiting for a change.
        node.getLiveData().observe(lifecycleProvider, newObserver);
        view.setTag(ResourceIdHolder.primaryId, newObserver);
        return newObserver;
    }

    /**
     * Mask bit 4 defaults xPct to 0.8, 8 defaults yPct to 0.2, 16 uses the standard circle size,
     * 32 turns mirroring on and 64 sets onlyIfEnabled to false. For example, mask 12 gives a badge
     * at 0.8, 0.2.
     */
    public static Observer observeHighlight$default(TreeNode node, LifecycleOwner lifecycleProvider, View view, float xPct, float yPct, int size, boolean mirrorRtl, boolean onlyIfEnabled, int mask, Object marker) {
        if ((mask & 4) != 0) {
            xPct = 0.8f;
        }
        float resolvedXPct = xPct;
        if ((mask & 8) != 0) {
            yPct = 0.2f;
        }
        float resolvedYPct = yPct;
        if ((mask & 16) != 0) {
            size = CircleDrawable.Companion.getSize();
        }
        int resolvedSize = size;
        if ((mask & 32) != 0) {
            mirrorRtl = true;
        }
        boolean resolvedMirrorRtl = mirrorRtl;
        if ((mask & 64) != 0) {
            onlyIfEnabled = false;
        }
        return observeHighlight(node, lifecycleProvider, view, resolvedXPct, resolvedYPct, resolvedSize, resolvedMirrorRtl, onlyIfEnabled);
    }

    public static final void setForegroundHighlight(TreeNode node, View view, float xPct, float yPct, int size, boolean mirrorRtl) {
        // A null node counts as 0, so the call only zeroes an existing badge.
        int count = node != null ? node.getTotalValue() : 0;
        if (count <= 0) {
            Drawable foreground = view.getForeground();
            CircleDrawable circleDrawable = foreground instanceof CircleDrawable ? (CircleDrawable) foreground : null;
            if (circleDrawable != null) {
                CircleDrawable.CircleState state = circleDrawable.getState();
                if (state != null) {
                    state.setCount(0);
                }
            }
            return;
        }
        Drawable foreground = view.getForeground();
        if (foreground instanceof CircleDrawable) {
            ((CircleDrawable) foreground).getState().setCount(count);
            return;
        }
        CircleDrawable circle = new CircleDrawable();
        circle.getState().setCount(count);
        circle.getState().setXPct(mirrorRtl && ViewUtils2.isRtl(view) ? 1.0f - xPct : xPct);
        circle.getState().setYPct(yPct);
        circle.getState().setSize(size);
        view.setForeground(circle);
    }

    /**
     * Uses the same defaults as observeHighlight$default, but on mask bits 2, 4, 8 and 16 for
     * xPct, yPct, size and mirroring.
     */
    public static void setForegroundHighlight$default(TreeNode node, View view, float xPct, float yPct, int size, boolean mirrorRtl, int mask, Object marker) {
        if ((mask & 2) != 0) {
            xPct = 0.8f;
        }
        float resolvedXPct = xPct;
        if ((mask & 4) != 0) {
            yPct = 0.2f;
        }
        float resolvedYPct = yPct;
        if ((mask & 8) != 0) {
            size = CircleDrawable.Companion.getSize();
        }
        int resolvedSize = size;
        if ((mask & 16) != 0) {
            mirrorRtl = true;
        }
        setForegroundHighlight(node, view, resolvedXPct, resolvedYPct, resolvedSize, mirrorRtl);
    }

    public static final void clearHighlightObserver(TreeNode node, View view) {
        Observer observer;
        // The badge is zeroed before the observer is detached, so the view shows no count even if
        // no observer was stored.
        Drawable foreground = view.getForeground();
        CircleDrawable circleDrawable = foreground instanceof CircleDrawable ? (CircleDrawable) foreground : null;
        if (circleDrawable != null) {
            CircleDrawable.CircleState state = circleDrawable.getState();
            if (state != null) {
                state.setCount(0);
            }
        }
        Object tag = view.getTag(ResourceIdHolder.primaryId);
        if (tag instanceof Observer) {
            observer = (Observer) tag;
        } else {
            observer = null;
        }
        if (observer != null) {
            // The node must be the one that was observed; removing the observer from another
            // node's LiveData leaves the original registration in place.
            node.getLiveData().removeObserver(observer);
            // Clearing the tag lets the next observeHighlight call attach a fresh observer instead
            // of reusing this one.
            view.setTag(ResourceIdHolder.primaryId, (Object) null);
        }
    }
}
