/*
 * Dialog page for a directory that adds a file count to its info rows and, for book directories,
 * two extra items. The directory listing is computed once, on first use, and cached for the life
 * of the page.
 */
package unnamed;

import java.io.File;
import java.util.List;
import kotlin.LazyThreadSafetyMode;

public class FileBrowserPage extends FileDialogPage {

    public final Lazy files;

    public FileBrowserPage() {
        // NONE asks for Kotlin's unsynchronized lazy mode, so the listing should be read from one
        // thread.
        Producer producer = () -> listRootFiles(this);
        files = LazyFactory.create(LazyThreadSafetyMode.NONE, producer);
    }

    public final File[] getFiles() {
        return (File[]) this.files.getValue();
    }

    /**
     * listFiles returns null when the path isn't a readable directory, and createInfos then shows
     * the empty text.
     */
    public static File[] listRootFiles(FileBrowserPage page) {
        return page.getDirectory().listFiles();
    }

    @Override
    public List<Item2> createItems() {
        List<Item2> items = super.createItems();
        if (BookLoader.isBookDir(this.getDirectory())) {
            items.add(new BookDirAction());
            items.add(new BookFileItem());
        }
        return items;
    }

    @Override
    public List<OperationInfo> createInfos() {
        List<OperationInfo> items = super.createInfos();
        File[] files = this.getFiles();
        String countText = files != null ? String.valueOf(files.length)
                : AppContext2.getInstance().getString(ResourceIds10.emptyText);
        (items).add(new OperationInfo(ResourceIds10.filesCount, countText));
        return items;
    }
}
