/*
 * Lists the session root directory and turns each entry whose name ScrapTypes recognises into a
 * Scrap, sorted newest first. It never suspends and returns the list directly.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class FileListLoader implements Flow2 {
    @Override
    public Object loadFiles(Object o, Continuation continuation) {
        return loadFiles((Unit) o, continuation);
    }

    public Object loadFiles(Unit unit, Continuation<? super List<Scrap>> continuation) {
        // listFiles gives null when the root is not a readable directory; that case is treated
        // like an empty directory.
        final File[] rootFiles = SessionManager2.getInstance().getRootDirectory().listFiles();
        if (rootFiles != null && rootFiles.length != 0) {
            final List scraps = new ArrayList<>();
            for (File file : rootFiles) {
                final ScrapTypes lookup = ScrapTypes.INSTANCE;
                final String type = file.getName();
                final ScrapType resolved = lookup.find(type);
                // Names with no matching ScrapType are skipped, so the result can be empty even
                // when the directory is not.
                if (resolved != null) {
                    final Scrap entry = new Scrap(file, resolved.getSlug(), resolved.getPattern(), file.isDirectory());
                    entry.getSlug();
                    scraps.add(entry);
                }
            }
            if (scraps.size() > 1) {
                ListSorter.sort(scraps, new DescendingComparator<>());
            }
            return scraps;
        }
        return EmptyLists.emptyList();

    }
}
