package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class TrackedFragment extends BaseFragment5 implements SessionProvider {
    public final int layoutRes = LayoutIds.trackedContainer;
    /**
     * Captured once at construction; getSession always returns this same instance.
     */
    public final Session tracker = SubscriptionManager.INSTANCE.getSubscription();

    /**
     * The parent fragment takes precedence over the activity. Returns null when neither implements
     * TrackingHost, and the track methods then do nothing.
     */
    public final TrackingHost findTrackingHost() {
        Fragment parentFragment = getParentFragment();
        TrackingHost trackingHost = parentFragment instanceof TrackingHost ? (TrackingHost) parentFragment : null;
        if (trackingHost != null) {
            return trackingHost;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof TrackingHost) {
            return (TrackingHost) activity;
        }
        return null;
    }

    /**
     * trackView, trackClick and trackDismiss differ only in the last code passed (1, 2, 3); keep
     * those codes distinct.
     */
    public final void trackClick() {
        TrackingHost host = findTrackingHost();
        if (host == null) {
            return;
        }
        PropertyRegistry.getKeyValue().track(host.trackerType(), host.fromFeature(), 2);
    }

    public final void trackView() {
        TrackingHost host = findTrackingHost();
        if (host == null) {
            return;
        }
        PropertyRegistry.getKeyValue().track(host.trackerType(), host.fromFeature(), 1);
    }

    public final void trackDismiss() {
        TrackingHost host = findTrackingHost();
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
        ActivityErrorCallback.Companion.onActivityStarted(getActivity());
    }

    @Override
    public Session getSession() {
        return this.tracker;
    }

    /**
     * MessageFragment always comes first. PaymentHandlerFragment is added only when the provider
     * is Dispatcher2 and the retry helper is RetryDialogHelper; otherwise ClickEventDispatcher is
     * added, followed by PaywallFragment.
     */
    @Override
    public ActionContext buildDecorators(Bundle savedInstanceState) {
        ActionContext requestChain = new ActionContext();
        ActionContext.addItemDefault(requestChain, new MessageFragment(), null, 2, null);
        if ((getSession().getSubscription().getProvider() instanceof Dispatcher2) && (getSession().getRetryHelper() instanceof RetryDialogHelper)) {
            ActionContext.addItemDefault(requestChain, new PaymentHandlerFragment(), null, 2, null);
        } else {
            ActionContext.addItemDefault(requestChain, new ClickEventDispatcher(), null, 2, null);
            ActionContext.addItemDefault(requestChain, new PaywallFragment(), null, 2, null);
        }
        return requestChain;
    }
}
