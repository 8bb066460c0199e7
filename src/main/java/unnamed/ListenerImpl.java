package unnamed;

import android.os.Bundle;

/**
 * Restoring state reruns the token check and ignores its result. Saving does nothing.
 */
public final class ListenerImpl implements ProcessStateHelper.StateListener {
    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        AppStartupGate.INSTANCE.shouldStayOnPage();
    }

    @Override
    public void onSaveState(Bundle outState) {
    }
}
