/*
 * Singleton that keeps the active SessionComponent profile, publishes it through lazily created
 * LiveData, and reacts to purchase verification results. getCurrentProfile restores the profile by
 * the name saved in MmkvConfigStore, or falls back to the first one, and commitProfile makes this
 * object the listener of the profile's router. checkPurchase starts a validation only when
 * shouldRefresh allows it. onResult records the check time and passes pro-tier results for the
 * current profile to handlePurchase.
 */
package unnamed;

import java.util.List;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class PurchaseManager implements Verifier.PurchaseListener {
    public static final PurchaseManager INSTANCE = new PurchaseManager();
    /**
     * volatile so the unlocked read in getCurrentProfile sees a profile written under the lock.
     */
    public static volatile SessionComponent currentProfile;
    /**
     * The LiveDataHolder is created on the first getViewModel call.
     */
    public static final Lazy lazyViewModel = LazyKt.lazy(PurchaseManager::createViewModel);

    public static LiveDataHolder createViewModel() {
        return new LiveDataHolder<SessionComponent>();
    }

    public final void handlePurchase(SessionComponent profile, EditionState state) {
        // A purchase found not purchased (refunded, invalid) turns pro off, and only a revoked pro
        // is reported; a verified purchase moves the plan to pro.
        if (state.getState() != EditionStatus.PURCHASED) {
            // A non-purchased state is reported only when the reward rules' canFinish returns
            // true; otherwise nothing happens.
            if (!MmkvConfigStore.getReturnValue().getRewardRules().canFinish()) return;
            PendingErrorCallback.handler.report(state);
        } else {
            MmkvConfigStore.getReturnValue().getRewardRules().isFreePlan();
        }
    }

    public final boolean shouldRefresh() {
        long now = System.currentTimeMillis();
        long last = MmkvConfigStore.getReturnValue().getLastCheckTimestamp();
        // The interval is stored in hours: 24 becomes 86,400,000 ms. Math.abs treats a saved time
        // in the future like one in the past, so both wait the full interval.
        long minInterval = Services.INSTANCE.getUser().getRefreshInterval() * 3600000L;
        if (Math.abs(now - last) < minInterval) return false;

        long expiry = MmkvConfigStore.getReturnValue().getGracePeriodUntil();
        // Inside an active grace period (a positive expiry not yet reached, with active reward
        // rules) no refresh is needed.
        if (expiry > 0 && now < expiry && MmkvConfigStore.getReturnValue().getRewardRules().isActive()) return false;

        return true;
    }

    public final void commitProfile(SessionComponent profile) {
        // The profile is stored, initialized, subscribed to through its router and then published
        // to the LiveData, all under one lock.
        synchronized (this) {
            currentProfile = profile;
            profile.initialize();
            Verifier router = profile.createRouter();
            router.setListener(INSTANCE);
            LiveDataUtils.setLiveValue(INSTANCE.getViewModel(), profile);
            Unit result = Unit.INSTANCE;
        }
    }

    public final void switchProfile(SessionComponent profile) {
        // Reselecting the current instance does nothing and does not rewrite the saved name.
        if (profile == currentProfile) return;
        commitProfile(profile);
        // The saved name is what getCurrentProfile matches on to restore this profile later.
        MmkvConfigStore.getReturnValue().setActivationName(getCurrentProfile().getName());
    }

    public final SessionComponent getCurrentProfile() {
        // Double-checked locking: the lock is taken only while no profile has been committed.
        SessionComponent cached = currentProfile;
        if (cached != null) return cached;

        synchronized (this) {
            cached = currentProfile;
            if (cached != null) return cached;

            CharSequence savedName = MmkvConfigStore.getReturnValue().getActivationName();
            List<SessionComponent> profiles = SingletonItemProvider.instance.getItems();
            SessionComponent profile = null;

            if (savedName != null && savedName.length() != 0) {
                SessionComponent candidate = null;
                for (SessionComponent it : profiles) {
                    if (Intrinsics.areEqual(it.getName(), savedName)) {
                        candidate = it;
                        break;
                    }
                }
                profile = candidate;
            }
            // A missing or empty saved name, or no profile with that name, falls back to the first
            // profile; CollectionsKt.first throws if the list is empty.
            if (profile == null) profile = CollectionsKt.first(profiles);

            INSTANCE.commitProfile(profile);
            return profile;
        }
    }

    @Override
    public void onResult(SessionComponent profile, EditionState state) {
        // The timestamp is updated for every result, even ones ignored below, which postpones the
        // next shouldRefresh.
        MmkvConfigStore.getReturnValue().setLastCheckTimestamp(System.currentTimeMillis());
        // Results for a profile that is no longer current are dropped.
        if (profile == currentProfile) {
            ItemKey sku = state.getSku();
            if (sku != null && profile.createState().getItems().contains(sku)) {
                if (sku.getPriority() == Tier.PRO) {
                    handlePurchase(profile, state);
                }
            }
        }
    }

    public final SessionComponent findOtherProfile() {
        List<SessionComponent> profiles = SingletonItemProvider.instance.getItems();
        // Works only with exactly two profiles and returns the one not equal to the current one;
        // any other count gives null.
        if (profiles.size() != 2) return null;

        SessionComponent current = getCurrentProfile();
        SessionComponent other = null;
        for (SessionComponent it : profiles) {
            if (!Intrinsics.areEqual(it, current)) {
                other = it;
                break;
            }
        }
        return other;
    }

    public final LiveData<SessionComponent> getViewModel() {
        return (LiveData<SessionComponent>) lazyViewModel.getValue();
    }

    public final void checkPurchase() {
        if (shouldRefresh()) {
            SessionComponent profile = getCurrentProfile();
            // A validation starts only when the profile's spec allowsBack.
            if (profile.createSpec().allowsBack()) {
                profile.createRouter().validate(1, SharedScope.sharedFlow).start();
            }
        }
    }
}
