/*
 * Links a list of Protection objects to an InsetsTracker. The controller registers as the
 * tracker's listener, claims each protection by setting itself as its owner, and passes inset,
 * padding and background changes on to them. Protections are added in two passes, so those whose
 * this__2() is false come before those where it is true, and every other loop walks the list from
 * the end. onShown and onRemoved keep a count, and recomputeInsets runs when that count drops from
 * positive to zero. finish detaches from the tracker and releases every protection, and it acts
 * only on its first call.
 */
package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class InsetsAnimationController implements InsetsTracker.InsetsListener {
    public final InsetsTracker controller;
    public final ArrayList<androidx.core.view.insets.Protection> insets = new ArrayList<>();
    /**
     * Incremented by onShown and decremented by onRemoved.
     */
    public int lockCount;
    /**
     * Set by finish, so a second finish returns at once.
     */
    public boolean controlled;
    /**
     * Set by onInsetsChanged; both start as EdgeInsets.EMPTY.
     */
    public EdgeInsets currentInsets;
    public EdgeInsets targetInsets;

    public InsetsAnimationController(InsetsTracker controller, List<androidx.core.view.insets.Protection> handles) {
        this.currentInsets = this.targetInsets = EdgeInsets.EMPTY;
        // The false pass runs first, then the true pass. This groups the list by this__2 while
        // keeping the input order within each group.
        addInsets(handles, false);
        addInsets(handles, true);
        controller.addListener(this);
        this.controller = controller;
    }

    public androidx.core.view.insets.Protection getInset(int index) {
        return this.insets.get(index);
    }

    @Override
    public void onRemoved() {
        boolean shown = this.lockCount > 0;
        this.lockCount--;
        // Recomputes only when the count goes from positive to zero, e.g. 1 becoming 0 triggers
        // it, while 0 becoming -1 does not.
        if (shown && this.lockCount == 0) {
            this.recomputeInsets();
        }

    }

    public int size4() {
        return this.insets.size();
    }

    public final void recomputeInsets() {
        EdgeInsets result = EdgeInsets.EMPTY;
        // Each protection receives the result combined from the protections after it in the list,
        // and maxOf widens that result at each step.
        for (int i = insets.size() - 1; i >= 0; i--) {
            androidx.core.view.insets.Protection item = insets.get(i);
            EdgeInsets computedValue = item.new__3(currentInsets, targetInsets, result);
            result = EdgeInsets.maxOf(result, computedValue);
        }
    }

    @Override
    public void onBackgroundChanged(int mask) {
        for (int i = this.insets.size() - 1; i >= 0; --i) {
            this.insets.get(i).for__4(mask);
        }

    }

    @Override
    public void onPaddingChanged(int masks, EdgeInsets t, RectF f) {
        EdgeInsets targetInsets = this.targetInsets;
        for (int i = insets.size() - 1; i >= 0; i--) {
            androidx.core.view.insets.Protection handle = insets.get(i);
            int insetType = handle.else__3();
            // Only protections whose type bit is in masks are handled. Each one gets
            // final__2(true), and only types of exactly 1, 2, 4 or 8 get per-side values.
            if ((insetType & masks) != 0) {
                handle.final__2(true);
                switch (insetType) {
                    case 1: {
                        int insetSize = targetInsets.left;
                        // The fraction is the current inset over the target on that side, e.g.
                        // t.left 30 over a target of 60 gives 0.5. A target of zero or less skips
                        // the fraction.
                        if (insetSize > 0) {
                            handle.const__2((float)t.left / (float)insetSize);
                        }

                        // The rect's matching side is passed whether or not a fraction was set.
                        handle.class__3(f.left);
                        break;
                    }
                    case 2: {
                        int insetSize = targetInsets.top;
                        if (insetSize > 0) {
                            handle.const__2((float)t.top / (float)insetSize);
                        }

                        handle.class__3(f.top);
                        break;
                    }
                    case 4: {
                        int insetSize = targetInsets.right;
                        if (insetSize > 0) {
                            handle.const__2((float)t.right / (float)insetSize);
                        }

                        handle.class__3(f.right);
                        break;
                    }
                    case 8: {
                        int insetSize = targetInsets.bottom;
                        if (insetSize > 0) {
                            handle.const__2((float)t.bottom / (float)insetSize);
                        }

                        handle.class__3(f.bottom);
                    }
                }
            }
        }
    }

    public final void addInsets(List<androidx.core.view.insets.Protection> list, boolean controllable) {
        int size = list.size();

        for (int i = 0; i < size; ++i) {
            androidx.core.view.insets.Protection handle = list.get(i);
            if (handle.this__2() == controllable) {
                Object owner = handle.case__3();
                // A protection already owned elsewhere is rejected, and the message gives its
                // 1-based position, e.g. the third of five shows (3/5).
                if (owner != null) {
                    throw new IllegalStateException(handle + " (" + (i + 1) + "/" + size + ") is already controlled by " + owner + " but is still added to " + this);
                }
                // Claims the protection; finish passes null to release it.
                handle.break__2(this);
                insets.add(handle);
            }
        }
    }

    @Override
    public void onInsetsChanged(EdgeInsets current, EdgeInsets target) {
        this.currentInsets = current;
        this.targetInsets = target;
        recomputeInsets();
    }

    public void finish() {
        if (this.controlled) {
            return;
        }

        this.controlled = true;
        // Unregisters before releasing, so no callback reaches a list that is being cleared.
        this.controller.removeListener(this);

        for (int i = insets.size() - 1; i >= 0; --i) {
            this.insets.get(i).break__2(null);
        }
        this.insets.clear();
    }

    @Override
    public void onShown() {
        ++lockCount;
    }
}
