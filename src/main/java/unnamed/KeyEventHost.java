/*
 * Holds a lazily created KeyDispatcher and a replaceable ActionContext delegate; dispatchKeyEvent
 * sends a synthetic back-key release through the dispatcher.
 */
package unnamed;

import android.view.KeyEvent;
import kotlin.LazyThreadSafetyMode;

public final class KeyEventHost extends BaseStateful implements KeyDispatcherHost, ResumeHandler {
    /**
     * Starts as an EmptyActionContext, so getDelegate returns non-null until setDelegate is given
     * null.
     */
    public ActionContext delegate = new EmptyActionContext();
    public final Lazy dispatcher$delegate;

    public static KeyDispatcher createDispatcher() {
        return new KeyDispatcher();
    }

    public final KeyDispatcher getDispatcher() {
        return (KeyDispatcher) dispatcher$delegate.getValue();
    }

    public KeyEventHost() {
        Lazy lazy;
        // NONE mode does no locking, so the first getDispatcher calls must not race across
        // threads.
        lazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, KeyEventHost::createDispatcher);
        this.dispatcher$delegate = lazy;
    }

    @Override
    public boolean dispatchKeyEvent() {
        // A new ACTION_UP event for KEYCODE_BACK is built on each call, matching the UP direction
        // and key code passed beside it.
        return getDispatcher().dispatch(KeyDirection.UP, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Override
    public KeyDispatcher getKeyDispatcher() {
        return getDispatcher();
    }

    @Override
    public ActionContext getDelegate() {
        return this.delegate;
    }

    @Override
    public void setDelegate(ActionContext actionContext) {
        this.delegate = actionContext;
    }
}
