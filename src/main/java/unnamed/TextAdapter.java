/*
 * List adapter that shows each item as one line of text produced by the transform function, with
 * swipe-and-select support from a SwipeSelectHelper. Each new row makes its icon the touch target
 * for selection, the helper is attached when the adapter is attached to a RecyclerView, and
 * highlighting is drawn as a background resource. Several SwipeSelectCallbacks methods only
 * forward to the interface defaults.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextAdapter<T>
    extends ColumnListAdapter<T, BindingViewHolder<ListItemBinding2>>
  implements SwipeSelectCallbacks {
  public final SwipeSelectHelper selection;
  public final UnaryFunction<T, CharSequence> transform;

  @Override
  public void bindItem (BindingViewHolder<ListItemBinding2> holder, final int position, final T item, final int payloadSize) {
    // The getClass() calls throughout are null checks that throw NullPointerException before any
    // view is touched.
    holder.getClass();
    holder.getBinding().title.setText(this.transform.invoke(item));
  }

  @Override
  public BindingViewHolder<ListItemBinding2> createItemViewHolder (Context context, LayoutInflater inflater, ViewGroup parent, int viewType) {
    context.getClass();
    inflater.getClass();
    parent.getClass();

    ListItemBinding2 binding = ListItemBinding2.inflate(inflater, parent, false);
    binding.getClass();

    BindingViewHolder<ListItemBinding2> holder = new BindingViewHolder<>(binding);
    ListItemBinding2 itemBinding = holder.getBinding();
    itemBinding.title.setClickable(false);
    SwipeSelectHelper selection = this.selection;
    ImageView icon = itemBinding.icon;
    icon.getClass();
    // The row's icon is the view whose touches the selection helper listens to for this holder.
    selection.createTouchListener(holder, icon).setSelectionMode(0);
    return holder;
  }

  @Override
  public void onAttachedToRecyclerView (RecyclerView recyclerView) {
    recyclerView.getClass();
    super.onAttachedToRecyclerView(recyclerView);
    // The helper is hooked to the list only after the base adapter has finished its own attach.
    this.selection.attachToRecyclerView(recyclerView);
  }

  @Override
  public void onSwipeStart (RecyclerView.ViewHolder viewHolder) {
    SwipeSelectCallbacks.super.onSwipeStart(viewHolder);
  }

  @Override
  public boolean canSwipe (RecyclerView recyclerView, int position, int count) {
    return SwipeSelectCallbacks.super.canSwipe(recyclerView, position, count);
  }

  @Override
  public void setItemHighlighted (RecyclerView.ViewHolder viewHolder, boolean highlighted) {
    viewHolder.getClass();
    View itemView = viewHolder.itemView;
    itemView.getClass();
    if (highlighted) {
      // A highlighted row gets the ResourceIds9 background, and resource 0 clears any background.
      itemView.setBackgroundResource(ResourceIds9.resourceIdBreak);
    } else {
      itemView.setBackgroundResource(0);
    }
  }

  @Override
  public int getSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    return SwipeSelectCallbacks.super.getSwipeFlags(recyclerView,  viewHolder);
  }

  @Override
  public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
    return SwipeSelectCallbacks.super.canDropOver(recyclerView, current, target);
  }

  /**
   * Returns this adapter, so the selection helper acts on the same list it was created with.
   */
  @Override
  public DelegatingListAdapter<?, ?> getAdapter() {
    return this;
  }

  /**
   * The unchecked cast only narrows the declared generics: calling the function with a T still
   * returns a CharSequence.
   */
  public TextAdapter(UnaryFunction<? super T, ? extends CharSequence> transform) {
    transform.getClass();
    super(null, null, 3, null);
    this.transform = (UnaryFunction<T, CharSequence>) transform;
    // The selection helper gets this adapter as its callbacks, so swipe and highlight events come
    // back here.
    this.selection = new SwipeSelectHelper(this);
  }
}
