/*
 * Fragment whose expandable state comes from a "side_style" boolean argument. Factory.newInstance
 * stores the flag in the argument bundle, and hasMoreItems reads it once through a lazy value
 * backed by readSideStyle. The fragment keeps its cached events in its own field, which starts as
 * a MainSettingsFragment, and reports a fixed layout resource.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;

public class SideStyleFragment extends DelegateFragment implements Expandable {

    public static final Factory FACTORY = new Factory(null);

    public final int layoutRes20;

    public final Lazy sideStyle;

    public ActionContext events;

    public SideStyleFragment() {
        this.layoutRes20 = AppResourceIds.sideStyleFragmentLayout;
        // LazyThreadSafetyMode.NONE takes no lock, so the value is safe to read from only one
        // thread. It is computed on the first hasMoreItems call and then kept.
        this.sideStyle = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> readSideStyle(this));
        // Holds this default until setCachedEvents replaces it.
        this.events = new MainSettingsFragment();
    }

    public static boolean readSideStyle(SideStyleFragment instance) {
        BaseBundle arguments = instance.getArguments();
        // Missing arguments and a missing key both yield false.
        if (arguments != null) {
            return arguments.getBoolean("side_style");
        }
        return false;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes20;
    }

    @Override
    public ActionContext getCachedEvents() {
        return this.events;
    }

    @Override
    public boolean hasMoreItems() {
        return (boolean) this.sideStyle.getValue();
    }

    @Override
    public void setCachedEvents(ActionContext events) {
        this.events = events;
    }

    public static final class Factory {

        public Factory() {
        }

        public final SideStyleFragment newInstance(boolean sideStyle) {
            SideStyleFragment fragment = new SideStyleFragment();
            // Reuses an argument bundle if one already exists; otherwise a fresh bundle is
            // attached below.
            Bundle arguments = fragment.getArguments();
            if (arguments != null) {
                arguments.putBoolean("side_style", sideStyle);
                return fragment;
            }
            // Arguments can no longer be set once the fragment is added or its state is saved
            if (fragment.isAdded() || fragment.isStateSaved()) {
                // Here the flag is dropped, so hasMoreItems will read false.
                return fragment;
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("side_style", sideStyle);
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Marker overload used by FACTORY; the argument is ignored.
         */
        public Factory(DefaultConstructorMarker ignored) {
            this();
        }
    }
}
