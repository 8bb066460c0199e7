/*
 * Base WindowListener whose onWindowReady does nothing, so subclasses override only the callbacks
 * they need.
 */
package unnamed;

import android.view.Window;

public abstract class BaseWindowListener implements WindowListener {
    @Override
    public void onWindowReady(Window window) {
    }
}
