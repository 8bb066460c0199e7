/*
 * Fragment that owns a KeyDispatcher, created lazily without synchronisation, and sends back
 * presses to it; the return value says whether the dispatcher handled the key. It also holds a
 * replaceable ActionContext, exposed as the cached events and starting as a new HomeDashboard. A
 * file or an open request is passed to a component required from the event registry.
 */
package unnamed;

import android.view.KeyEvent;

import java.io.File;
import kotlin.LazyThreadSafetyMode;

public class KeyDispatchHost extends DelegateFragment implements KeyDispatcher.BackListener, KeyDispatcherHost {
    public ActionContext state = new HomeDashboard();
    public final kotlin.Lazy keyDispatcherLazy = LazyFactory.create(LazyThreadSafetyMode.NONE, KeyDispatchHost::createKeyDispatcher);

    public static KeyDispatcher createKeyDispatcher() {
        return new KeyDispatcher();
    }

    private final KeyDispatcher keyDispatcher() {
        return (KeyDispatcher) this.keyDispatcherLazy.getValue();
    }

    public final void sendFileEvent(File file) {
        events().requireComponent(FileHolder.class).setFile(file);
    }

    // Dispatches a released back key (ACTION_UP, KEYCODE_BACK).
    @Override
    public boolean onBackPressed() {
        // Builds a fresh KeyEvent on each press, with no timing data.
        return keyDispatcher().dispatchKey(KeyAction.UP, 4, new KeyEvent(1, 4));
    }

    @Override
    public KeyDispatcher getKeyDispatcher() {
        return keyDispatcher();
    }

    public void onEventFired() {
        events().requireComponent(FilePickerCallbacks.class).canOpenFile();
    }

    @Override
    public ActionContext getCachedEvents() {
        return this.state;
    }

    @Override
    public void setCachedEvents(ActionContext moduleCache) {
        this.state = moduleCache;
    }
}
