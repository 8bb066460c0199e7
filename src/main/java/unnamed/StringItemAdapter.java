package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

public final class StringItemAdapter extends BaseAdapter2<String, BaseViewHolder> {
    @Override
    public BaseViewHolder onCreateViewHolder(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(ResourceIds3.resIdQ, viewGroup, false);
        return new BaseViewHolder(Objects.requireNonNull(inflate));
    }

    @Override
    public void bind(BaseViewHolder holder, int position, String item) {
        View findViewById = holder.itemView;
        ((TextView) findViewById).setText(item);
    }
}
