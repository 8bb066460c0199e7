/*
 * Adapts ItemTouchHelper.Callback to a ScrollPolicy for drag reordering in a RecyclerView. The
 * constructor builds an ItemTouchHelper bound to this callback, and attachTo attaches it to a
 * list. Movement flags, drop checks and moves are passed to the selector, and moves are first
 * turned into positions. onSelectedChanged records the dragged holder and notifies the selector
 * and the listeners. clearView and deselect clear the holder, but only clearView notifies the
 * listeners.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionCallback
  extends ItemTouchHelper.Callback {

  public static final Holder DEFAULT = new Holder(null);
  public final ScrollPolicy selector;
  /**
   * Returned by isLongPressDragEnabled; while it is false, drags are started through touch
   * listeners installed by attachDragListener.
   */
  public boolean enabled;
  /**
   * Last state passed to onSelectedChanged; it is reset to idle when the active holder is cleared.
   */
  public int actionState;
  /**
   * Created on the first addListener call; while it is null, state changes notify no listener.
   */
  public StateChangeDispatcher stateListeners;

  public final ItemTouchHelper touchHelper;

  /**
   * Set only when a drag starts, and compared by identity in deselect and clearView.
   */
  public RecyclerView.ViewHolder activeViewHolder;

  /**
   * Holds the action state of the callback.
   */

  public final int getActionState() {
    return this.actionState;
  }

  @Override
  public boolean isLongPressDragEnabled() {
    return this.enabled;
  }

  public final void addListener(StateListener2 listener) {
    listener.getClass();
    StateChangeDispatcher stateListeners = this.stateListeners;
    if (stateListeners == null) {
      stateListeners = new StateChangeDispatcher();
      this.stateListeners = stateListeners;
    }
    stateListeners.addItem(listener);
  }

  /**
   * Releases only the active holder. Unlike clearView, listeners are not told.
   */
  public final boolean deselect(RecyclerView.ViewHolder viewHolder) {
    viewHolder.getClass();
    if (this.activeViewHolder == viewHolder) {
      this.activeViewHolder = null;
      this.actionState = ItemTouchHelper.ACTION_STATE_IDLE;
      // Calls onItemReleased, not onDetached as clearView does.
      this.selector.onItemReleased(viewHolder);
      return true;
    }
    return false;
  }

  public final ItemTouchHelper getTouchHelper() {
    return this.touchHelper;
  }

  public final void attachTo(RecyclerView recyclerView) {
    this.touchHelper.attachToRecyclerView(recyclerView);
  }

  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    recyclerView.getClass();
    viewHolder.getClass();
    // The selector supplies the drag flags, and the swipe flags are 0, so swipes never start and
    // onSwiped has nothing to handle.
    return makeMovementFlags(this.selector.getMovementFlags(recyclerView, viewHolder), 0);
  }

  public final ViewAttachTracker attachDragListener(RecyclerView.ViewHolder viewHolder, View view) {
    viewHolder.getClass();
    view.getClass();

    // Drag listeners are attached only while isLongPressDragEnabled() is false; otherwise the check
    // fails.
    if (!isLongPressDragEnabled()) {
      ViewAttachTracker result = new ViewAttachTracker(this, viewHolder);

      view.setOnTouchListener(result);
      // Stores the tracker under a view tag key, so it can be read back from the view later.
      view.setTag(ViewIds6.rootViewId, result);

      return result;
    }

    Intrinsics.throwIllegalState("Check failed.");
    return null;
  }

  @Override
  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    super.onSelectedChanged(viewHolder, actionState);

    this.actionState = actionState;
    // Only a drag starts tracking, so a null holder in the idle state updates actionState alone.
    if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
      this.activeViewHolder = viewHolder;
      this.selector.onDetached(viewHolder, true);

      StateChangeDispatcher listeners;

      if ((listeners = this.stateListeners) != null) {
        listeners.onStateChanged(true);
      }
    }
  }

  @Override
  public boolean canDropOver(RecyclerView recyclerView,
    RecyclerView.ViewHolder current,
    RecyclerView.ViewHolder target) {

    recyclerView.getClass();
    current.getClass();
    target.getClass();
    return this.selector.canDropOver(recyclerView, current, target);
  }

  @Override
  public boolean onMove(RecyclerView recyclerView,
    RecyclerView.ViewHolder from,
    RecyclerView.ViewHolder to) {

    recyclerView.getClass();
    from.getClass();
    to.getClass();
    // A holder without a position stops the move with false. For example, positions 2 and 5 become
    // canFling(recyclerView, 2, 5), and its result tells ItemTouchHelper whether the move
    // happened.
    Integer index = ViewTagHelpers.getPosition(from);

    if (index != null) {
      int fromPos = index;
      index = ViewTagHelpers.getPosition(to);

      if (index != null) {
        int toPos = index;
        return this.selector.canFling(recyclerView, fromPos, toPos);
      }
    }
    return false;
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    viewHolder.getClass();

  }

  @Override
  public void clearView(RecyclerView recyclerView,
    RecyclerView.ViewHolder viewHolder) {

    recyclerView.getClass();
    viewHolder.getClass();
    super.clearView(recyclerView, viewHolder);

    // Clears state only when the cleared holder is the active one, mirroring onSelectedChanged
    // with false.
    if (this.activeViewHolder == viewHolder) {
      this.activeViewHolder = null;
      this.actionState = ItemTouchHelper.ACTION_STATE_IDLE;
      this.selector.onDetached(viewHolder, false);

      StateChangeDispatcher listeners;

      if ((listeners = this.stateListeners) != null) {
        listeners.onStateChanged(false);
      }
    }
  }

  public SelectionCallback(ScrollPolicy selector) {
    super();
    selector.getClass();
    this.selector = selector;
    // Passes this, so the helper routes all touch decisions back to the overrides above.
    this.touchHelper = new ItemTouchHelper(this);
  }

  public static final class Holder {
    public Holder() {
    }

    public Holder(DefaultConstructorMarker marker) {
      this();
    }
  }
}
