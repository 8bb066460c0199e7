/*
 * Hosts the purchase-flow fragments and reports click, view and dismiss events for them. Each
 * report uses the tracker type and source feature of the nearest FeatureTracker, found in the
 * parent fragment first and then the activity. The session is read once from PurchaseManager's
 * current profile when the fragment is built. createEvents reads that session to choose which
 * child fragments go into the action chain, and onActivityCreated shows any pending error on the
 * activity.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class TrackedFragment extends DelegateFragment implements SessionProvider {
    public final int layoutRes = LayoutIds.trackedContainer;
    /**
     * Captured when the fragment is constructed, so a later profile change is not seen here.
     */
    public final SessionComponent tracker = PurchaseManager.INSTANCE.getCurrentProfile();

    /**
     * The parent fragment takes precedence over the activity. Returns null when neither implements
     * FeatureTracker, and the track methods then do nothing.
     */
    public final FeatureTracker findTrackingHost() {
        Fragment parentFragment = getParentFragment();
        FeatureTracker trackingHost = parentFragment instanceof FeatureTracker ? (FeatureTracker) parentFragment : null;
        if (trackingHost != null) {
            return trackingHost;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof FeatureTracker) {
            return (FeatureTracker) activity;
        }
        return null;
    }

    public final void trackClick() {
        FeatureTracker host = findTrackingHost();
        if (host == null) {
            return;
        }
        // trackClick passes 2, trackView passes 1 and trackDismiss passes 3. The three methods
        // differ only in this code.
        PropertyRegistry.getKeyValue().track(host.trackerType(), host.fromFeature(), 2);
    }

    public final void trackView() {
        FeatureTracker host = findTrackingHost();
        if (host == null) {
            return;
        }
        PropertyRegistry.getKeyValue().track(host.trackerType(), host.fromFeature(), 1);
    }

    public final void trackDismiss() {
        FeatureTracker host = findTrackingHost();
        if (host == null) {
            return;
        }
        PropertyRegistry.getKeyValue().track(host.trackerType(), host.fromFeature(), 3);
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the activity exists, so pending errors can be shown against it.
        PendingErrorCallback.handler.showPending(getActivity());
    }

    @Override
    public SessionComponent getSession() {
        return this.tracker;
    }

    /**
     * MessageFragment always comes first. PaymentAppFragment is added only when the profile's
     * register is a BaseViewModel and its dialogs are a RetryDialogHelper; otherwise
     * ProPromoClickHandler is added, followed by PurchaseFragment.
     */
    @Override
    public ActionContext createEvents(Bundle savedInstanceState) {
        ActionContext requestChain = new ActionContext();
        ActionContext.addItemDefault(requestChain, new MessageFragment(), null, 2, null);
        if ((getSession().getLayer().getRegister() instanceof BaseViewModel) && (getSession().createSpec() instanceof RetryDialogHelper)) {
            ActionContext.addItemDefault(requestChain, new PaymentAppFragment(), null, 2, null);
        } else {
            ActionContext.addItemDefault(requestChain, new ProPromoClickHandler(), null, 2, null);
            ActionContext.addItemDefault(requestChain, new PurchaseFragment(), null, 2, null);
        }
        return requestChain;
    }
}
