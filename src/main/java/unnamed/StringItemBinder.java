package unnamed;

import android.view.View;
import android.widget.TextView;

public final class StringItemBinder extends LayoutViewHolderFactory<String> {
    public StringItemBinder() {
        super(core.writer.R.layout.item_text_view);
    }

    @Override
    public void bindViewHolder(ItemViewHolder<View> holder, int position, String item) {
        // The item_text_view layout root must be a TextView, or the cast throws.
        ((TextView) holder.view).setText(item);
    }
}
