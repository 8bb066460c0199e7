/*
 * A single-method callback through which an Android Context is handed to its implementer.
 */
package unnamed;

import android.content.Context;

public interface ContextCallback {
    public void onContextReady(Context context);
}
