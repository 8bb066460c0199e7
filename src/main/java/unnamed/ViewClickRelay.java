/*
 * Forwards every click on a view to a ClickableController.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

public final class ViewClickRelay implements View.OnClickListener {
    public final ClickableController target;

    public ViewClickRelay(final ClickableController s) {
        this.target = (ClickableController)Objects.requireNonNull(s);
    }
    
    /**
     * The clicked view is ignored, so one relay acts the same for any view it is attached to.
     */
    @Override
    public final void onClick(final View view) {
        this.target.handleClick();
    }
}
