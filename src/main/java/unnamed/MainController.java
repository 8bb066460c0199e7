/*
 * A fragment-based controller that sends back presses to a lazily created key dispatcher. It hands
 * files and dismiss requests to components required from its events, and holds a navigator that
 * can be replaced.
 */
package unnamed;

import android.view.KeyEvent;

import java.io.File;
import kotlin.LazyThreadSafetyMode;

public class MainController extends BaseFragment5 implements Task2, KeyDispatcherHost, ResumeHandler {

    public MainController() {}

    public final void dispatchFile(File file) {
        // A null check, so a null file throws before the component lookup.
        file.getClass();
        events().requireComponent(BookSource.class).setDefault(file);
    }

    @Override
    public boolean onBackPressed() {
        // Back is reported as a key-up of the back key, and the result is whatever the dispatcher
        // returns for it.
        return keyDispatcher().dispatch(KeyAction.UP, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Override
    public void execute() {
        events().requireComponent(ActionModeHost.class).dismiss();
    }

    /**
     * With the NONE mode the dispatcher is built on first access with no locking, so access
     * belongs on a single thread.
     */
    public final Lazy keyDispatcherLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, MainController::createKeyDispatcher);

    public static KeyDispatcher createKeyDispatcher() {
        return new KeyDispatcher();
    }

    @Override
    public KeyDispatcher getKeyDispatcher() {
        return keyDispatcher();
    }

    private final KeyDispatcher keyDispatcher() {
        return (KeyDispatcher) keyDispatcherLazy.getValue();
    }

    /**
     * Starts as a new Listener until setNavigator replaces it.
     */
    public ActionContext navigator = new Listener();
    
    @Override
    public ActionContext getNavigator() {
        return navigator;
    }

    @Override
    public void setNavigator(ActionContext navigator) {
        this.navigator = navigator;
    }
}
