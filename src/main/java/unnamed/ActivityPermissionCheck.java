/*
 * Decides in two steps whether to show a RateDialogFragment popup for an activity, then queues it.
 * handleFirst returns false as soon as one gate fails: native config disabled, screen flags set on
 * the activity, no signed-in account, expired session info, or a native minimum version below the
 * session max age. Only after these does it compare the session count with the public maximum.
 * handleSecond enqueues the new entry on the component found for the event argument; if none is
 * found nothing is queued, yet it still returns true.
 */
package unnamed;

import androidx.annotation.NonNull;

import core.base.arch.activity.BaseActivity;

/**
 * Decides whether a popup should be shown for an activity and queues it.
 */
public final class ActivityPermissionCheck extends BaseFeature{
    public ActivityPermissionCheck() {
        super(null);
    }

    @Override
    public boolean handleFirst(@NonNull FeatureTrigger event,
                                       @NonNull BaseActivity a,
                                       @NonNull EventArg c) {
        if (MmkvConfigStore.getNativeValue().isDisabled()) {
            return false;
        } else if (WindowUtilsKt.hasScreenFlags(a)) {
            return false;
        } else if (!AppServices.INSTANCE.getAccountClient().isSignedIn()) {
            return false;
        } else if (ConsentManager.INSTANCE.getUserStore().getSessionInfo().isExpired()) {
            return false;
        } else if (MmkvConfigStore.getNativeValue().getMinVersion() < ConsentManager.INSTANCE.getUserStore().getSessionInfo().getMaxAge()) {
            return false;
        } else {
            int count = ConsentManager.INSTANCE.getUserStore().getSessionInfo().getCount();
            int maxCount = MmkvConfigStore.getPublicValue().getMaxCount();
            // The range is inclusive: with maxCount 3, counts 1 to 3 pass while 0 or 4 fail, and a
            // maxCount of 0 rejects every count.
            return 1 <= count && count <= maxCount;
        }

    }

    @Override
    public boolean handleSecond(@NonNull FeatureTrigger event,
                                        @NonNull BaseActivity a,
                                        @NonNull EventArg c) {
        PopupPack entry = RateDialogFragment.Companion.create();
        DialogView2 queue = ComponentAccess.getComponent(c);
        if (queue != null) {
            queue.enqueue(entry, false);
        }

        return true;
    }
}
