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
        View inflate = layoutInflater.inflate(ResourceIds3.resIdQ, viewGroup, false);
        return new ItemViewHolder<>(Objects.requireNonNull(inflate));
    }

    @Override
    public void bindViewHolder(ItemViewHolder<View> holder, int position, String item) {
        View findViewById = holder.itemView;
        ((TextView) findViewById).setText(item);
    }
}
