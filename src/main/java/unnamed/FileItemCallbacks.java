/*
 * Callbacks through which a RecyclerView-based list binds files to generic items, tells whether
 * two items are the same, counts their files and drives selection of single holders or of all
 * rows.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FileItemCallbacks<Item> {
 void bindFiles(@NotNull final Item item, @NotNull final List<File> files);

 boolean isSameItem(@NotNull final Item oldItem, @NotNull final Item newItem);

 int getFileCount(@NotNull final Item item);

 void setSelected(@NotNull final RecyclerView.ViewHolder holder, boolean selected);

 void onSelectAll(final boolean selectAll);
}
