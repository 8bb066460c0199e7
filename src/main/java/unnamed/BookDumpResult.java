/*
 * Holds a book and its list of folders as one dump result with value equality, where equality is
 * checked field by field through objectsEqual.
 */
package unnamed;

import java.util.List;

public final class BookDumpResult extends DumpResult {
    public Book book;
    public final List<Folder> folders;
    public BookDumpResult(Book book,  List<Folder> folders) {
        super();
        this.book = book;
        this.folders = folders;
    }

    public final List<Folder> getFolders() {
        return this.folders;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BookDumpResult)) {
            return false;
        } else {
            BookDumpResult other = (BookDumpResult)o;
            if (!KotlinStubsKt.objectsEqual(this.book, other.book)) {
                return false;
            } else {
                return KotlinStubsKt.objectsEqual(this.folders, other.folders);
            }
        }
    }

    @Override
    public int hashCode() {
        // The book is reassignable, so the hash changes if it is replaced; for example, book hash
        // 2 and folders hash 5 give 2*31+5 = 67.
        return this.book.hashCode() * 31 + this.folders.hashCode();
    }

    @Override
    public String toString() {
        Book book = this.book;
        List<Folder> folders = this.folders;
        return "BookDumpResult(book=" + book + ", folders=" + folders + ")";
    }
}
