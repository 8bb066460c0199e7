/*
 * Keeps a stored count against a configured maximum and mirrors it into remainingLive. hasQuota
 * grants a periodic refill through consume with force set; tryConsume adds an amount and release
 * subtracts one. hasQuota, consume and release return false without changes for unlimited
 * accounts. Each change writes the store before posting to the LiveData.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public final class DataQuota {
    public static final DataQuota instance = new DataQuota();
    public static final LiveData<Integer> remainingLive = new LiveDataHolder<>(Integer.valueOf(MmkvConfigStore.getReturnValue().getCount()));

    public final LiveData<Integer> getRemainingLive() {
        return remainingLive;
    }

    /**
     * Grants nothing when the screen isn't fully ready, when the refill amount is zero or less, or
     * when the last refill's period index is at or past the current one. Otherwise it returns the
     * result of consume with force.
     */
    public final boolean hasQuota() {
        if (MmkvConfigStore.getReturnValue().getAccount().isUnlimited()) {
            return false;
        }
        if (!ScreenState.INSTANCE.isFullyReady()) {
            return false;
        }
        int limit = ConsentManager.INSTANCE.getProfileStore().getQuotaConfig().getRefillAmount();
        if (limit <= 0) {
            return false;
        }
        long now = TimeSource.instance.getClock().now();
        long lastRefill = MmkvConfigStore.getReturnValue().getLastRefillTime();
        Clock4 clock = Clock4.instance;
        long windowStart = CalendarWeekConfig.periodIndex$default(clock.getClock().now(), now, 0L, 2, null);
        // already refilled within the current period
        if (CalendarWeekConfig.periodIndex$default(clock.getClock().now(), lastRefill, 0L, 2, null) >= windowStart) {
            return false;
        }
        return consume(limit, true);
    }

    public final boolean tryConsume(int amount) {
        return consume(amount, false);
    }

    /**
     * Adds amount, capped at the maximum. Example: with maximum 10 and count 8, amount 5 gives
     * next 13, so the count becomes 10 and the full toast shows; amount 1 gives 9 with the refill
     * or added toast.
     */
    public final boolean consume(int amount, boolean force) {
        if (MmkvConfigStore.getReturnValue().getAccount().isUnlimited()) {
            return false;
        }
        if (amount <= 0) {
            return false;
        }
        int limit = ConsentManager.INSTANCE.getProfileStore().getQuotaConfig().getMaxAmount();
        int current = MmkvConfigStore.getReturnValue().getCount();
        int next = current + amount;
        if (next >= limit) {
            String text = AppContext2.get().format(ResourceIds10.quotaFullMessage, limit);
            ResourceToaster.showToast$default(AppContext2.get(), text, null, 0, 6, null);
        } else {
            ResourceIds5 texts = AppContext2.get();
            int resId = force ? ResourceIds10.quotaRefillMessage : ResourceIds10.quotaAddedMessage;
            String text2 = texts.format(resId, amount);
            ResourceToaster.showToast$default(AppContext2.get(), text2, null, 0, 6, null);
            limit = next;
        }
        MmkvConfigStore.getReturnValue().setCount(limit);
        LiveDataUtils.post(remainingLive, limit);
        if (force) {
            // Records the amount actually added after capping (2 in the example above) along with
            // the time hasQuota checks next.
            MmkvConfigStore.getReturnValue().setLastRefillAmount(limit - current);
            MmkvConfigStore.getReturnValue().setLastRefillTime(TimeSource.instance.getClock().now());
        }
        return true;
    }

    /**
     * A result below zero shows the insufficient toast and leaves the count unchanged. Example:
     * count 3 and amount 5 give -2, so this returns false.
     */
    public final boolean release(int amount) {
        if (MmkvConfigStore.getReturnValue().getAccount().isUnlimited()) {
            return false;
        }
        int next = MmkvConfigStore.getReturnValue().getCount() - amount;
        if (next < 0) {
            ResourceToaster.showToastRes$default(AppContext2.get(), ResourceIds10.quotaInsufficientMessage, null, 0, 6, null);
            return false;
        }
        MmkvConfigStore.getReturnValue().setCount(next);
        LiveDataUtils.post(remainingLive, next);
        return true;
    }
}
