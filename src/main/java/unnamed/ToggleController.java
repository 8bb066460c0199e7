/*
 * Connects a menu toggle's state to an optional TouchTrigger view. Progress events update a lazily
 * created MenuToggleState and fire the completion callback when the toggle is released near full
 * progress. Trigger changes enable the view and choose its visibility. getToggleAppearance hands
 * this controller to a ToggleSource as the receiver of its data.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ToggleController implements MenuToggleState.Listener, TriggerListener {
    public final TouchTrigger trigger;
    public ResultFunction<Unit> completeCallback;
    /**
     * Created on the first getState call without synchronisation (NONE mode), so access is
     * expected from a single thread.
     */
    public final Lazy state = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> createState(this));

    public ToggleController(TouchTrigger bar2d) {
        this.trigger = bar2d;
    }

    public ToggleController() {
        // Goes through the default-argument constructor with mask bit 1 set, which produces a null
        // trigger.
        this(null, 1, null);
    }

    @Override
    public void onProgress(boolean pressed, Float progress) {
        this.getState().update(pressed);
        // A released toggle that got (almost) all the way counts as completed.
        if (!pressed && progress != null && progress >= 0.99f) {
            ResultFunction<Unit> resultFunction = this.completeCallback;
            if (resultFunction != null) {
                resultFunction.invoke();
            }
        }
    }

    public final ToggleController setOnComplete(ResultFunction<Unit> callback) {
        this.completeCallback = callback;
        return this;
    }

    @Override
    public void onTriggerChanged(boolean enabled, boolean shown) {
        TouchTrigger bar2d = this.trigger;
        // With no trigger, neither the enabled state nor the visibility changes.
        if (bar2d == null) {
            return;
        }
        bar2d.setEnabled(enabled);
        // The view stays in sight (the trigger's hide) only when both flags are true; every other
        // combination moves it out of sight (show).
        if (enabled && shown) {
            this.trigger.hide();
        } else {
            this.trigger.show();
        }
    }

    public final void getToggleAppearance(ToggleSource source) {
        if (source != null) {
            source.getData(this);
        }
    }

    public final MenuToggleState getState() {
        return (MenuToggleState) this.state.getValue();
    }

    public static MenuToggleState createState(ToggleController toggleController) {
        return new MenuToggleState(toggleController);
    }

    public ToggleController(TouchTrigger bar2d, int n, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of n marks the trigger argument as omitted, so null is used in its place.
        this((n & 1) != 0 ? null : bar2d);
    }

}
