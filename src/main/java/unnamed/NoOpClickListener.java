/*
 * Click listener that ignores every click. The static INSTANCE lets callers share one object
 * instead of allocating a new one.
 */
package unnamed;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE;

    public NoOpClickListener() {
    }

    @Override
    public void onClick(View v) {
    }

    static {
        INSTANCE = new NoOpClickListener();
    }
}
