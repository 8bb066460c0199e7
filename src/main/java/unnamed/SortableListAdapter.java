/*
 * List adapter for Book items whose rows can be reordered by dragging, through a SelectionCallback
 * it attaches to the RecyclerView. When a drag starts, the row's position is recorded. On release,
 * if the row moved, the keys of all current Book items in their new order are saved to the config
 * store under the current app key. The dragListener, if set, is told when a holder is selected or
 * released, and setSorting notifies a change only when the flag actually flips.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.lifecycle.LifecycleOwner;

public final class SortableListAdapter extends MultiTypeAdapter implements ScrollPolicy {
	public final LifecycleOwner host;
	public final boolean isLeft;
	public final Map<Book, Long> positions;
	public final SelectionCallback dragCallback;
	public ViewHolderStateListener dragListener;
	/**
	 * -1 until the first drag starts.
	 */
	public int lastPosition;
	public boolean sorting;
	public static final Companion companion = new Companion();
	
	public SortableListAdapter(LifecycleOwner host, boolean isLeft) {
		super();
		this.host = host;
		this.isLeft = isLeft;
		this.positions = new ArrayBackedMap<>();
		this.dragCallback = new SelectionCallback(this);
		this.lastPosition = -1;
	}
	
	public SortableListAdapter(LifecycleOwner host, boolean isLeft, int mask, DefaultConstructorMarker marker) {
		// Bit 2 of mask forces isLeft to false; marker is not read.
		this(host, (mask & 2) != 0 ? false : isLeft);
	}
	
	public final Map<Book, Long> getPositions() { return positions; }
	
	public final SelectionCallback getDragCallback() { return dragCallback; }
	
	public final boolean isSorting() { return this.sorting; }
	
	public final void submitItems(List<Book> items) {
		// Items are posted through the store tied to the lifecycle owner.
		post(ChapterStoreFactory.forOwner(host), items, false, null);
	}
	
	public final void setDragListener(ViewHolderStateListener listener) { this.dragListener = listener; }
	
	public final void setSorting(boolean value) {
		// Compares first, so setting the same value sends no notification.
		if (this.sorting != value) {
			this.sorting = value;
			IntentUtilsKt.notifyAdapterItemChanged(this, "sorting_changed");
		}
	}
	
	@Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		this.dragCallback.attachTo(recyclerView);
	}
	
	@Override public void onDetachedFromRecyclerView(RecyclerView.ViewHolder holder) {
		super.onDetachedFromRecyclerView(holder);
		// Detaching a holder also deselects it in the drag callback.
		this.dragCallback.deselect(holder);
	}
	
	@Override public DelegatingListAdapter<?, ?> getDelegate() { return this; }
	
	@Override public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		return this.isLeft ? 3 : 51;
	}
	
	@Override public void onItemReleased(RecyclerView.ViewHolder viewHolder) {
		ViewHolderStateListener listener = this.dragListener;
		if (listener != null) {
			listener.setViewHolderState(viewHolder, false);
		}
	}
	
	@Override
	public void onDetached(RecyclerView.ViewHolder viewHolder, boolean selected) {
		ViewHolderStateListener listener = this.dragListener;
		if (listener != null) {
			listener.setViewHolderState(viewHolder, selected);
		}
		
		// A null position means the holder has no adapter position, so nothing is recorded or
		// saved.
		Integer position = ViewHolderUtils.getPosition(viewHolder);
		if (position != null) {
			int pos = position.intValue();
			// A selected holder means a drag is starting, so its position is remembered for the
			// comparison on release.
			if (selected) {
				this.lastPosition = pos;
				return;
			}
			
			viewHolder.getItemViewType();
			// Dropping a row where it started saves nothing.
			if (lastPosition == pos) {
				return;
			}
			
			// Keys are gathered in display order from Book items only; other item types are
			// skipped.
			List keys = new ArrayList<>();
			for (Object item : this.getCurrentItems()) {
				if (item instanceof Book) {
					Book book = (Book) item;
					keys.add(book.getKey());
				}
			}
			
			// The order is stored under the key AppContext reports as current.
			SortOrders.saveWithDefaults(MmkvConfigStore.getStaticValue().getStore(), AppContext.getInstance().getCurrentKey(), keys.iterator(), null, 4, null);
		}
	}
	
	@Override
	public boolean canFling(RecyclerView recyclerView, int start, int count) {
		// Uses the ScrollPolicy default unchanged.
		return ScrollPolicy.super.canFling(recyclerView, start, count);
	}
	
	@Override
	public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
		return ScrollPolicy.super.canDropOver(recyclerView, viewHolder, viewHolder1);
	}
	public static final class Companion {
		public Companion() {}
		
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
