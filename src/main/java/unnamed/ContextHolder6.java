/*
 * Holds one Context fixed at construction and returns it from getContext.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder6 {
    public final Context context;

    public ContextHolder6(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }
}
