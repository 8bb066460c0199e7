/*
 * Shows the held popup over an activity's content view, centered horizontally and aligned to start
 * vertically. It then binds the popup to that activity's lifecycle with the current popupId. Call
 * setPopupId before attachTo so the id reaches the binder. If the content view is not found,
 * nothing is shown or bound.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class ContentAlignment {
    /**
     * Null until setPopupId is called, and passed as is to the lifecycle binder.
     */
    public Long popupId;
    public final AnchoredPopup nativeColorPopup;
    public final DismissListenerGroup activityLifecycleListener;

    public ContentAlignment(AnchoredPopup nativeColorPopup, DismissListenerGroup activityLifecycleListener) {
        this.nativeColorPopup = nativeColorPopup;
        this.activityLifecycleListener = activityLifecycleListener;
    }

    public final void attachTo(FragmentActivity activity) {
        View decor = activity.findViewById(android.R.id.content);
        if (decor != null) {
            centerView(decor);
            PopupLifecycleBinder.bindToLifecycle(this.nativeColorPopup, activity, this.popupId);
        }
    }

    public final AnchoredPopup getNativeColorPopup() {
        return nativeColorPopup;
    }

    public final void setPopupId(Long popupId) {
        this.popupId = popupId;
    }

    public final void centerView(View view) {
        this.nativeColorPopup.provide().setHorizontalAlign(Alignment.CENTER);
        this.nativeColorPopup.provide().setVerticalAlign(Alignment.ALIGN_START);
        this.nativeColorPopup.show2(view);
    }
}
