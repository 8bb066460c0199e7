/*
 * Links one RecyclerView row holder to a SwipeSelectHelper. Whenever the row's view is attached or
 * detached, the holder is passed to unsetActive, but only while the helper's action state is 0. A
 * touch-down on the view this listener is set on starts a drag of that holder through the helper's
 * ItemTouchHelper.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AttachListener extends ProgressDelegate implements View.OnTouchListener {
    public final SwipeSelectHelper presenter;
    public final RecyclerView.ViewHolder scrollObserver;

    public AttachListener(SwipeSelectHelper presenter, RecyclerView.ViewHolder scrollObserver) {
        super();
        this.presenter = presenter;
        this.scrollObserver = scrollObserver;
    }

    public final void notifyIfIdle() {
        if (this.presenter.getActionState() == 0) {
            this.presenter.unsetActive(this.scrollObserver);
        }
    }

    @Override
    public void onViewAttached(final View view) {
        super.onViewAttached(view);
        this.notifyIfIdle();
    }

    @Override
    public void onViewDetached(final View view) {
        super.onViewDetached(view);
        this.notifyIfIdle();
    }

    /** A touch on the handle starts dragging its row. */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.presenter.getItemTouchHelper().startDrag(this.scrollObserver);
        }
        // Returning false leaves the event unconsumed, so the view still gets its normal touch
        // handling.
        return false;
    }
}
