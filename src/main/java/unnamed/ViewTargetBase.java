/*
 * A View-typed ViewAnimationParams whose constructor passes null to its superclass.
 */
package unnamed;

import android.view.View;

public class ViewTargetBase extends ViewAnimationParams<View> {
    protected ViewTargetBase() {
        super(null);
    }
}
