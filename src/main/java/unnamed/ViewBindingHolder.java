/*
 * RecyclerView holder exposing its item view, typed as V, alongside a tag value of type T passed
 * in at construction.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewBindingHolder<V extends View, T> extends RecyclerView.ViewHolder {
    public final T tag;
    public final V view;

    public ViewBindingHolder(V view, T t) {
        super(view);
        view.getClass();
        this.view = view;
        this.tag = t;
    }

    public final T getTag() {
        return tag;
    }
}
