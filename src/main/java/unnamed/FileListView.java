/*
 * Interface for a view that lists File objects in a RecyclerView, with loading indicators and
 * per-position selection.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

public interface FileListView {
    int getPosition();

    List<File> getFiles();

    RecyclerView getRecyclerView5();

    void hideLoading();

    void setItemSelected(int position, boolean selected);

    void setSelectedPosition(Integer num);

    void showLoading();
}
