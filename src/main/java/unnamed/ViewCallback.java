package unnamed;

import android.view.View;

/**
 * A callback that receives a view.
 */
public interface ViewCallback {
    /**
     * Single abstract method, so a lambda can implement it.
     */
    void onView(View view);
}
