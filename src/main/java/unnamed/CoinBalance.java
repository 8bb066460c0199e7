/*
 * Keeps a coin balance in the MmkvConfigStore preferences and mirrors changes into a LiveData
 * seeded from the stored value when the class loads. applyDelta credits the balance and caps it at
 * the profile's limit, while deduct debits it and refuses to go below zero; both persist the new
 * value before emitting it. canConsumeTime grants the profile's available quota once per period,
 * comparing the WeekCalendar period start of now with that of the last purchase time. applyDelta
 * records that time only for quota credits. Every mutating path returns false while navigation is
 * blocked.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public final class CoinBalance {
    public static final CoinBalance INSTANCE = new CoinBalance();

    /**
     * Seeded once from the stored balance; later values arrive through emit2 after each persisted
     * write.
     */
    public static final LiveData<Integer> balanceLive;

    static {
        int initialBalance = MmkvConfigStore.getReturnValue().getBalance();
        balanceLive = new LiveDataHolder<>(initialBalance);
    }

    public final LiveData<Integer> getBalanceLive() {
        return balanceLive;
    }

    // Adds the available amount if none was added since the start of the current period
    public final boolean canConsumeTime() {
        PreferenceStore preferences = MmkvConfigStore.getReturnValue();
        if (preferences.doNothing().isNavigationBlocked()) {
            return false;
        }

        if (!AppState.INSTANCE.canShowPanel()) {
            return false;
        }

        // A zero or negative available quota means there is nothing to grant.
        int quotaLimit = Services.INSTANCE.getProfile().getBalanceInfo().getAvailable();
        if (quotaLimit <= 0) {
            return false;
        }

        long timestamp = TimePoint.INSTANCE.zero().now();
        long lastSpendTime = MmkvConfigStore.getReturnValue().getLastPurchaseTime();
        long todayStart = WeekCalendar.weekStartOf(SharedAiProvider.SHARED.provide().now(), timestamp, 0L, 2, null);
        long lastSpendStart = WeekCalendar.weekStartOf(SharedAiProvider.SHARED.provide().now(), lastSpendTime, 0L, 2, null);

        // If the last purchase maps to the same period start as now, or a later one, the quota was
        // already granted; two timestamps in one period give equal starts, so this returns false.
        if (lastSpendStart >= todayStart) {
            return false;
        }

        return applyDelta(quotaLimit, true);
    }

    public final boolean spend(int amount) {
        return applyDelta(amount, false);
    }

    public final boolean applyDelta(int delta, boolean isQuota) {
        PreferenceStore preferences = MmkvConfigStore.getReturnValue();
        if (preferences.doNothing().isNavigationBlocked()) {
            return false;
        }

        // Non-positive deltas are rejected, so spend(0) or spend(-5) leaves the balance untouched
        // and shows no message.
        if (delta <= 0) {
            return false;
        }

        int maxLimit = Services.INSTANCE.getProfile().getBalanceInfo().getLimit();
        int currentBalance = preferences.getBalance();
        int newBalance = currentBalance + delta;

        // Reaching or passing the limit clamps to it: with limit 100, balance 90 and delta 20, the
        // new balance is 100, and the max-balance message is shown instead of the credit message.
        if (newBalance >= maxLimit) {
            String message = LocaleResourceCache.getCurrentResources().getFormattedString(StringIds.MAX_BALANCE_MESSAGE, maxLimit);
            ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), message, null, 0, 6, null);
            newBalance = maxLimit;
        } else {
            int messageId = isQuota ? StringIds.PURCHASE_MESSAGE : StringIds.SPEND_MESSAGE;
            String message = LocaleResourceCache.getCurrentResources().getFormattedString(messageId, delta);
            ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), message, null, 0, 6, null);
        }

        MmkvConfigStore.getReturnValue().setBalance(newBalance);
        LiveDataEmitKt.emit2(balanceLive, newBalance);

        if (isQuota) {
            // Records only the amount actually added after clamping, which is 10 rather than 20 in
            // the example above.
            int purchasedAmount = newBalance - currentBalance;
            MmkvConfigStore.getReturnValue().addPurchased(purchasedAmount);
            MmkvConfigStore.getReturnValue().setLastPurchaseTime(TimePoint.INSTANCE.zero().now());
        }

        return true;
    }

    public final boolean deduct(int amount) {
        PreferenceStore preferences = MmkvConfigStore.getReturnValue();
        if (preferences.doNothing().isNavigationBlocked()) {
            return false;
        }

        int currentBalance = MmkvConfigStore.getReturnValue().getBalance();
        int newBalance = currentBalance - amount;

        // An insufficient balance shows a message and changes nothing; a result of exactly zero is
        // allowed.
        if (newBalance < 0) {
            ResourceToaster.showMessageRes(LocaleResourceCache.getCurrentResources(), StringIds.NOT_ENOUGH_MESSAGE, null, 0, 6, null);
            return false;
        }

        MmkvConfigStore.getReturnValue().setBalance(newBalance);
        LiveDataEmitKt.emit2(balanceLive, newBalance);
        return true;
    }
}
