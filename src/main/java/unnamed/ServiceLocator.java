/*
 * Returns the app component from the holder obtained for the given context.
 */
package unnamed;

import android.content.Context;

public final class ServiceLocator {
    public static AppComponent getComponent(Context context) {
        return AppComponentHolder.from(context).getAppComponent();
    }
}
