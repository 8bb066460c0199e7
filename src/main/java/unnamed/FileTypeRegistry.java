/*
 * A list adapter that binds strings, edit records and search results through their own binders. It
 * can also replace its items with only those edit records whose file is still a regular file on
 * disk.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FileTypeRegistry extends MultiTypeAdapter {
    public FileTypeRegistry() {
        this.register(String.class, new StringItemBinder());
        this.register(EditRecord.class, new EditRecordBinder());
        this.register(SearchResult2.class, new ItemViewBinder());
    }

    public final void keepExistingFiles(List<EditRecord> lst) {
        boolean isEmpty = true;
        if (lst != null && !lst.isEmpty()) {
            isEmpty = false;
        }
        // A null or empty list clears the adapter rather than setting an empty collection.
        if (isEmpty) {
            this.clear();
            return;
        }
        Collection collection = new ArrayList();
        for (Object element : lst) {
            EditRecord editRecord = (EditRecord)element;
            File file = editRecord.getFile();
            // Records with no file, or whose path is missing or is a directory, are dropped. For
            // example, of three records where one file was deleted, two are kept in input order.
            if (file != null && file.isFile()) {
                collection.add(element);
            }
        }
        this.setItems(collection);
    }
}
