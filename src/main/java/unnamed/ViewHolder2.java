/*
 * MotionAnimator for a View that subclasses construct with a null argument.
 */
package unnamed;

import android.view.View;

public class ViewHolder2 extends MotionAnimator<View> {

    protected ViewHolder2() {
        super(null);
    }
}
