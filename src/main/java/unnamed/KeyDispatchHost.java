package unnamed;

import android.view.KeyEvent;

import java.io.File;
import kotlin.LazyThreadSafetyMode;

public class KeyDispatchHost extends DelegateFragment implements EventHost, KeyDispatcherHost, Toggleable {
    public ModuleHost state = new DefaultModuleHost();
    /**
     * The dispatcher is built on first access and every later call reuses that same instance.
     */
    public final Lazy keyDispatcherLazy = LazyFactory.lazy(LazyThreadSafetyMode.NONE, KeyDispatchHost::createKeyDispatcher);

    public static KeyDispatcher createKeyDispatcher() {
        return new KeyDispatcher();
    }

    private final KeyDispatcher keyDispatcher() {
        return (KeyDispatcher) this.keyDispatcherLazy.getValue();
    }

    public final void sendFileEvent(File file) {
        events().get(FileHolder.class).setFile(file);
    }

    // Dispatches a released back key (ACTION_UP, KEYCODE_BACK).
    @Override
    public boolean handleBack() {
        // The dispatcher's return value is passed back as the result of the back press.
        return keyDispatcher().dispatchKey(KeyDirection.UP, 4, new KeyEvent(1, 4));
    }

    @Override
    public KeyDispatcher getKeyDispatcher() {
        return keyDispatcher();
    }

    @Override
    public void onEventFired() {
        events().get(FilePickerCallbacks.class).canOpenFile();
    }

    /**
     * Replacing the cached host swaps the whole module set at once; callers see the new host on
     * their next read.
     */
    @Override
    public ModuleHost getCachedEvents() {
        return this.state;
    }

    @Override
    public void setCachedEvents(ModuleHost moduleCache) {
        this.state = moduleCache;
    }
}
