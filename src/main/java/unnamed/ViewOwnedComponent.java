package unnamed;

import android.view.View;

/**
 * The part of a bottom sheet dialog that sets its window and sheet up for the screen's
 * orientation. Its owner hands itself over before the first call.
 */
public abstract class ViewOwnedComponent {
    public BaseBottomSheetFragment owner;

    public final BaseBottomSheetFragment getOwner() {
        return this.owner;
    }

    public final void setOwner(BaseBottomSheetFragment owner) {
        this.owner = owner;
    }

    /**
     * Called from the owner's onCreate, once its sheet exists.
     */
    public void onDetached() {
    }

    /**
     * Called once the owner's view is created.
     */
    public void onViewBound(View view) {
    }

    /**
     * True when the part takes over the owner's dismiss.
     */
    public boolean isInterceptingTouch() {
        return false;
    }

    /**
     * True when the part takes the back key.
     */
    public boolean isHidden() {
        return false;
    }
}
