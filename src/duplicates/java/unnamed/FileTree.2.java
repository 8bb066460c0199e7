/*
 * Sorts a book's folder sections lazily and flattens them into one display list. setFilter only
 * stores the new filter. The next getSections call re-sorts every non-empty section when the
 * filter differs by reference from appliedFilter, then records it. getVisibleItems reads through
 * getSections, so a pending sort runs before items are listed. countItems reads sections directly
 * and never triggers a sort.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class FileTree {
    public final List<FolderSelection> sections;
    public ChapterSort appliedFilter;
    public ChapterSort filter;

    public FileTree(Book book, List<FolderSelection> sections, ChapterSort filter) {
        this.book = book;
        this.sections = sections;
        this.filter = filter;
    }

    public final Book book;

    public static File toFile(LocalFileSource it) {
        return it.getFile();
    }

    /**
     * Empty sections are skipped entirely, and a disabled section adds only its own entry.
     * Example: A(2 items, enabled), B(0 items), C(3 items, disabled) gives [A, a1, a2, C].
     */
    public List<Object> getVisibleItems() {
        List<Object> items = new ArrayList<>();
        Iterator<FolderSelection> iterator = this.getSections().iterator();

        while (iterator.hasNext()) {
            FolderSelection it = iterator.next();
            if (!it.getItems().isEmpty()) {
                items.add(it);
                if (it.isEnabled()) {
                    items.addAll(it.getItems());
                }
            }
        }

        return items;
    }

    public boolean hasNoSections() {
        return this.sections.isEmpty();
    }

    /**
     * No sorting happens here; it is deferred to the next getSections call.
     */
    public void setFilter(ChapterSort filter) {
        this.filter = filter;
    }

    public List<FolderSelection> getSections() {
        ChapterSort newFilter = this.filter;
        // Re-sort the sections' items only when the filter changed since the last sort;
        // the comparator built for one section is passed on to the next.
        if (!(this.appliedFilter == newFilter)) {
            Iterator<FolderSelection> iterator = this.sections.iterator();

            Comparator comparator = null;
            while (iterator.hasNext()) {
                FolderSelection it = iterator.next();
                List descriptions = it.getItems();
                if (!(descriptions.isEmpty())) {
                    comparator = FileSorting.sortFiles(newFilter, descriptions, FileTree::toFile, comparator);
                }
            }

            // Recording the filter stops repeated calls from sorting again until setFilter
            // supplies a different object.
            this.appliedFilter = newFilter;
        }

        return this.sections;
    }

    /**
     * Counts the items of all sections, enabled or not, and does not sort them.
     */
    public int countItems() {
        int count = 0;
        Iterator<FolderSelection> iterator = this.sections.iterator();

        while (iterator.hasNext()) {
            count += iterator.next().getItems().size();
        }

        return count;
    }
}
