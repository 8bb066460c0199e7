package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws a book's row in the file drawer's tree: the book's folder icon and its name (the book's
 * key, its folder's name).
 */
public final class FooterBinder extends ItemDelegate<FileRef, ItemHolder<View, RowView>> {
    @Override
    public ItemHolder<View, RowView> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        RowView row = RowView.FACTORY.create(context, inflater, parent, ItemStyle.MAIN);
        RowViewHelper.matchWidth(row);
        return new ItemHolder<>(row.getRoot(), row);
    }

    @Override
    public void bindViewHolder(ItemHolder<View, RowView> holder, int position, FileRef item) {
        RowView row = holder.getItem();
        row.getTextViewAt(1).setText(item.getKey());
        row.getImageViewAt(4).setImageResource(ResourceIds17.iconFolder);
    }
}
