package unnamed;

import android.os.Bundle;

import core.writer.activity.lock.LockActivity;
import core.writer.activity.lock.LockLifecycleObserver;

/**
 * The lock step of the start: when the app has a lock (a pattern or the fingerprint switch), the
 * lock screen opens over the main content; otherwise the step is recorded as skipped. Either way
 * the machine goes on to the main content with the arguments this step got.
 */
public final class MainLockState extends BaseActivityFragment {
    public MainLockState() {
        super();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (LockLifecycleObserver.INSTANCE.isLockRequired()) {
            LockActivity.Companion.start(getActivity());
        } else {
            BootAnalyzer.INSTANCE.addEvent(BootEvent.MAIN_SKIP_LOCK);
        }
        navigate(MainContentController.class, savedInstanceState, false);
    }
}
