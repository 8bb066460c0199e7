/*
 * Fragment base that stops offering items after the first success. Each showIfEligible call asks
 * the subclass for the ids that apply to the trigger and tries their handlers in order until one
 * accepts. The shownAnything flag then blocks further attempts. That flag is written to and read
 * back from the saved-state bundle, so it survives recreation.
 */
package unnamed;

import android.os.Bundle;

import core.base.arch.activity.BaseActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public abstract class AutoShowFragment extends BindingFragment {
    public static final Companion COMPANION = new Companion(null);
    public static final ValueHolder4<Boolean> forceShowHolder = new ValueHolder4<>(false);
    public boolean shownAnything;

    public abstract ActivityEventHandler handlerFor(int ids);

    public abstract int[] getIds(Trigger trigger);

    /**
     * Does nothing when the host activity is missing or finishing, or when getIds gives null or an
     * empty array. Example: with ids {3, 7}, if handler 3's handleFirst returns false, handler 7
     * is tried next. If both of its checks pass, shownAnything becomes true and later calls return
     * early.
     */
    public final void showIfEligible(Trigger trigger) {
        trigger.getClass();
        if (this.shownAnything) {
            ComponentAccess.getComponent(this);
            return;
        }
        BaseActivity activity = getBaseActivityOrNull();
        if (activity != null && !activity.isFinishing()) {
            int[] iArr = getIds(trigger);
            if (iArr != null && !CollectionUtils6.isEmpty(iArr)) {
                for (int i : iArr) {
                    ActivityEventHandler handler = handlerFor(i);
                    // handleSecond runs only when handleFirst returned true, because &&
                    // short-circuits.
                    if (handler.handleFirst(trigger, activity, this) && handler.handleSecond(trigger, activity, this)) {
                        this.shownAnything = true;
                        return;
                    }
                }
            }
        }
    }

    public void onRestoreState(Bundle bundle) {
        super.onRestoreState(bundle);
        // A null bundle resets the flag to false.
        this.shownAnything = bundle != null ? bundle.getBoolean("shown_anything") : false;
    }

    public void saveStateTo(Bundle bundle) {
        bundle.getClass();
        super.saveStateTo(bundle);
        // Uses the same key that onRestoreState reads, so the two must change together.
        bundle.putBoolean("shown_anything", this.shownAnything);
    }

    public static final class Companion {
        /**
         * Property reference describing a forceShow property with a boolean getter.
         */
        public static final KProperty<Object>[] delegatedProperties = {new PropertyReference1Impl(Companion.class, "forceShow", "getForceShow()Z", 0)};

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
