/*
 * A callback that takes a View through its single accept method.
 */
package unnamed;

import android.view.View;

public interface ViewConsumer {
    void accept(View view);
}
