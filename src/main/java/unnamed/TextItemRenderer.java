/*
 * Binds list rows built from textItemLayout. The layout's root view must be a TextView, because
 * bindItem casts itemView directly and shows the item's label as resolved by StorageLabels.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class TextItemRenderer extends LayoutViewHolderFactory<Model> {
    public TextItemRenderer() {
        super(ResourceIds3.textItemLayout);
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position, Model item) {
        View view = holder.itemView;
        ((TextView) view).setText(StorageLabels.INSTANCE.resolveLabel(item.getLabel()));
    }
}
