/*
 * Base list adapter that builds each row by inflating one fixed layout resource into a plain
 * ItemViewHolder. The mask constructor follows Kotlin's default-argument form.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.Collection;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class InflatingAdapter<T> extends ColumnListAdapter<T, ItemViewHolder<View>> {
    public final int layoutRes;

    public InflatingAdapter(@LayoutRes int layoutResource, Collection items, int mask, DefaultConstructorMarker marker) {
        // Bit value 2 in mask means items was omitted, so null is passed: mask 2 gives null, while
        // mask 0 keeps items.
        this(layoutResource, (mask & 2) != 0 ? null : items);
    }

    public InflatingAdapter(@LayoutRes int layoutResource, Collection<? extends T> items) {
        super(items, null, 2, null);
        this.layoutRes = layoutResource;
    }

    @Override
    public ItemViewHolder<View> createItemViewHolder(@NonNull Context context, @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it to the parent.
        return new ItemViewHolder<>(inflater.inflate(layoutRes, parent, false));
    }
}
