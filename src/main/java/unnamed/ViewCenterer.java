/*
 * Shows an AnchoredPopup over an activity's content view, aligned center horizontally and to the
 * start vertically, then binds it to the activity lifecycle with lastId. attach does nothing when
 * the content view is missing. lastId must be set through setLastId before attach for the id to be
 * passed; until then null is passed.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

public final class ViewCenterer {


    @NonNull
    public final AnchoredPopup binder;
    @NonNull
    public final DialogListenerList owner;

    public ViewCenterer(@NonNull AnchoredPopup binder, @NonNull DialogListenerList owner) {
        super();
        this.binder = binder;
        this.owner = owner;
    }






    public final void attach(@NonNull FragmentActivity activity) {
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        this.centerView(contentView);
        // lastId is read at this point, so a later setLastId call does not reach this binding.
        PopupLifecycleBinder.bindToLifecycle(this.binder, activity, this.lastId);

    }


    @NonNull
    public final AnchoredPopup getBinder() {
        return this.binder;
    }

    public Long lastId;

    public final void setLastId(@Nullable Long lastId) {
        this.lastId = lastId;
    }

    public final void centerView(View rootView) {

        // Alignment is set before show2 so that the first display already uses it.
        this.binder.provide().setHorizontalAlign(Alignment.CENTER);
        this.binder.provide().setVerticalAlign(Alignment.ALIGN_START);
        this.binder.show2(rootView);

    }



}
