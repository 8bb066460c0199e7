package unnamed;

import android.os.Bundle;

/**
 * On restore, runs the startup gate check again and ignores its result; the check may open the
 * main screen. Saving does nothing.
 */
public final class ListenerImpl implements ProcessStateHelper.ProcessStateListener {
    @Override
    public void onRestore(Bundle savedInstanceState) {
        AppStartupGate.INSTANCE.shouldStayOnPage();
    }

    @Override
    public void onSave(Bundle outState) {
    }
}
