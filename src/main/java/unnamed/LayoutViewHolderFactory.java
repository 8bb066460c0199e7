/*
 * Item delegate that builds each view holder by inflating one fixed layout resource into a plain
 * View wrapper.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public abstract class LayoutViewHolderFactory<T> extends ItemDelegate<T, ItemViewHolder<View>> {

    public final int layoutRes;

    public LayoutViewHolderFactory(int layoutRes) {
        this.layoutRes = layoutRes;
    }


    @Override
    public ItemViewHolder<View> createViewHolder(
            Context context,
            LayoutInflater inflater,
            ViewGroup parent
    ) {
        // attachToRoot is false, so the parent only supplies layout params and the list adds the
        // view itself later.
        View view = inflater.inflate(layoutRes, parent, false);
        return new ItemViewHolder<>(Objects.requireNonNull(view));
    }
}
