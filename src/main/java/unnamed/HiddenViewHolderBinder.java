/*
 * A presenter variant that shows no ad and hides its button on every event, after the base class
 * has handled the event.
 */
package unnamed;

import android.view.View;

public final class HiddenViewHolderBinder extends RewardPresenter {

    public HiddenViewHolderBinder() {
        super(null);
    }

    @Override
    public void showAdFor(EditionMode editionMode) {

    }

    @Override
    public void onEvent(Object viewHolder) {
        super.onEvent(viewHolder);
        requireButton().setVisibility(View.GONE);
    }

}
