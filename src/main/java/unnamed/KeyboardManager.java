/*
 * Lazily creates one shared holder of the system InputMethodManager, taken from the app instance's
 * services, and uses it to ask for the soft keyboard for a given view.
 */
package unnamed;

import core.kit.CoreApp;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;


/**
 * Handles software keyboard visibility using InputMethodManager.
 * Singleton ensures consistent access across the application.
 */
public class KeyboardManager
{
    public static volatile KeyboardManager instance;
    public final InputMethodManager inputMethodManager;

    public KeyboardManager()
    {
        inputMethodManager = (InputMethodManager) CoreApp.Companion.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Double-checked locking on a volatile field, so concurrent first calls still create only one
     * instance.
     */
    public static KeyboardManager getInstance()
    {
        if (instance == null)
        {
            synchronized (KeyboardManager.class)
            {
                if (instance == null)
                {
                    instance = new KeyboardManager();
                }
            }
        }
        return instance;
    }

    public boolean showKeyboard(View view)
    {
        // Returns the manager's own result; the request is implicit, not forced.
        return inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
