package unnamed;

import android.view.View;
import android.widget.TextView;

public final class StringItemBinder extends LayoutViewHolderFactory<String> {
    public StringItemBinder() {
        super(LayoutIds.item_text);
    }

    @Override
    public void bind(ItemViewHolder holder, int position, String item) {
        // The item_text layout root must be a TextView, or the cast throws.
        View view = holder.view;
        ((TextView) view).setText(item);
    }
}
