package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * The book page's cards: a book's cover and its title, which is its folder's name.
 */
public final class BookCardAdapter extends ItemDelegate<FileRef, BindingViewHolder<CardItemBinding2>> {

    @Override
    public BindingViewHolder<CardItemBinding2> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        return new BindingViewHolder<>(CardItemBinding2.inflate(inflater, parent, false));
    }

    @Override
    public void bindViewHolder(BindingViewHolder<CardItemBinding2> holder, int position, FileRef item) {
        CacheOpener.open(ServiceLocator2.INSTANCE.getConfigLazyValue().getLoader(), item.getMetaFile(), true).load(holder.getBinding().image, null);
        holder.getBinding().title.setText(item.getKey());
    }
}
