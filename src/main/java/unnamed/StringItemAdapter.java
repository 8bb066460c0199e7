/*
 * Item delegate that shows each String item by setting it as the text of one inflated view, which
 * it casts to TextView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

public final class StringItemAdapter extends ItemDelegate<String, ItemViewHolder<View>> {
    @Override
    public ItemViewHolder<View> createViewHolder(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The view is inflated without attaching it to the parent, and requireNonNull throws at
        // once if inflation yields null.
        return new ItemViewHolder<>(Objects.requireNonNull(layoutInflater.inflate(ResourceIds3.resIdQ, viewGroup, false)));
    }

    @Override
    public void bindViewHolder(ItemViewHolder<View> holder, int position, String item) {
        ((TextView) holder.itemView).setText(item);
    }
}
