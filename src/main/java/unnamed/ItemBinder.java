/*
 * The contract a list host implements to bind items of type Item, with their picture files, to a
 * RecyclerView and to report item identity, position and loading state.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

public interface ItemBinder<Item> {
    boolean areItemsSame(Item cart, Item cart2);

    void attachRecycler(RecyclerView.ViewHolder triggerTransient, boolean force);

    void bindItem(Item item, List<File> pictures);

    int indexOf(Item item);

    void setLoading(boolean isLoading);
}
