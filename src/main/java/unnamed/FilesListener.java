package unnamed;

import java.util.List;

/**
 * A book page part told each books list that loads, or an empty list when loading fails.
 */
public interface FilesListener {
    void onItemsLoaded(List<FileRef> books);
}
