/*
 * Gates features behind an entitlement state held in a LiveData and shows a throttled purchase
 * dialog when a feature is locked. On restore the state is filled from the saved bundle and then
 * kept in step with the entitlements store by an observer. When the state is empty, isAllowed
 * falls back to start arguments and then to the store. tryShow runs the caller's callback at once
 * when access is granted; otherwise it opens PurchaseDialog with a FeatureGatePurchaseListener
 * that checks access again after the dialog reports back.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;

public final class FeatureGateFragment extends BindingFragment implements FeatureRequester {
    public static final Companion Companion = new Companion(null);
    /**
     * Key under which the state is parcelled into saved-state and start-argument bundles.
     */
    public static final String BUNDLE_KEY = StringDecoder.decode(new byte[]{102, 101, 97, 116, 117, 114, 101, 95, 115, 116, 97, 116,
            101});
    public final LiveData<FeatureState> state = new LiveDataHolder<>();
    /**
     * Created on the first getThrottle call and shared by every tryShow on this fragment, so the
     * last-shown time carries over between requests.
     */
    public final Lazy throttle = TimeoutConfig2.Factory.create$default(TimeoutConfig2.FACTORY, 0L, 1, null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        FeatureState st = null;
        FeatureStateData d = savedInstanceState == null ? null : BundleUtils.getParcelable(savedInstanceState, BUNDLE_KEY, FeatureStateData.class);
        if (d != null) {
            st = d.getCache();
        }
        if (st != null) {
            LiveDataUtils.update(getState(), st);
        }
        LiveData stateData = MmkvConfigStore.getReturnValue().getEntitlements().getStateLiveData();
        Function1<FeatureState, Unit> observer = given -> onRestoreState$lambda$0(this, given);
        stateData.observe(this, new FunctionObserverAdapter(observer));
    }

    public static Unit onRestoreState$lambda$0(FeatureGateFragment this$0, FeatureState it) {
        // The emitted value is ignored; the store's current state is read again and pushed into
        // this fragment's LiveData.
        FeatureState current = MmkvConfigStore.getReturnValue().getEntitlements().getCurrentState();
        LiveDataUtils.update(this$0.getState(), current);
        return Unit.INSTANCE;
    }

    @Override
    public void saveStateTo(Bundle outState) {
        super.saveStateTo(outState);
        FeatureState feature = getState().getValue();
        // An empty state writes no bundle entry, so restore skips its update and relies on the
        // observer.
        if (feature == null) {
            return;
        }
        outState.putParcelable(BUNDLE_KEY, new FeatureStateData(feature));
    }

    @Override
    public boolean isAllowed() {
        FeatureState feature = getState().getValue();
        if (feature != null) {
            return feature.isUnlocked();
        }
        // With no state yet, the start arguments are checked first, and any value found there is
        // cached; the entitlements store comes last.
        Bundle args = getStartArguments();
        FeatureState fState = null;
        FeatureStateData d = args == null ? null : BundleUtils.getParcelable(args, BUNDLE_KEY, FeatureStateData.class);
        if (d != null) {
            fState = d.getCache();
        }
        if (fState != null) {
            LiveDataUtils.update(getState(), fState);
            return fState.isUnlocked();
        }
        return MmkvConfigStore.getReturnValue().getEntitlements().getCurrentState().isUnlocked();
    }

    @Override
    public boolean showFeatureIfAllowed(FeatureKey key) {
        // Returns false without asking when access is already granted; otherwise it starts a
        // non-pro request and returns true.
        if (canUse(false)) {
            return false;
        }
        FeatureRequester.requestFeature$default(this, key, null, 2, null);
        return true;
    }

    @Override
    public LiveData<FeatureState> getState() {
        return this.state;
    }

    public final TimeoutConfig2 getThrottle() {
        return (TimeoutConfig2) this.throttle.getValue();
    }

    public final boolean canUse(boolean pro) {
        return pro ? isProUser() : isAllowed();
    }

    public boolean isProUser() {
        return MmkvConfigStore.getReturnValue().getEntitlements().getCurrentState() == FeatureState.PRO;
    }

    public final void tryShow(final FeatureKey feature, final boolean pro, ResultFunction<Unit> onAllowed) {
        if (canUse(pro)) {
            if (onAllowed != null) {
                onAllowed.invoke();
                return;
            }
            return;
        }
        // elapsedRealtime does not follow wall-clock changes. With lastShownAt at 10000 and a 2000
        // ms interval, a call at 11500 does nothing, while one at 12000 shows the dialog and
        // records 12000.
        TimeoutConfig2 timeout = getThrottle();
        long elapsedMillis = SystemClock.elapsedRealtime();
        // Show the purchase dialog at most once per throttle interval
        if (elapsedMillis - timeout.getLastShownAt() >= timeout.getMinInterval()) {
            timeout.setLastShownAt(elapsedMillis);
            PurchaseDialog.Companion.newInstance(feature, pro ? 1 : 0)
                    .setListener(new FeatureGatePurchaseListener(pro, this, onAllowed, feature))
                    .show(getActivity());
        }
    }

    @Override
    public void requestFeature(FeatureKey key, ResultFunction<Unit> onAllowed) {
        tryShow(key, false, onAllowed);
    }
}
