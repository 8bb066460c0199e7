/*
 * RecyclerView view holder that pairs its item view, typed as V, with one fixed item of type T.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemHolder<V extends View, T> extends RecyclerView.ViewHolder {
	public final V view;
	public final T item;

	public ItemHolder(V view, T item) {
		// super(view) makes the same view the holder's itemView.
		super(view);
		this.view = view;
		this.item = item;
	}

	public final T getItem() {
		return this.item;
	}
}
