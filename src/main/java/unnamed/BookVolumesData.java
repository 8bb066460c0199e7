/*
 * Value holder pairing a Book with its list of volume files, registered under the fixed key
 * "book_volumes" through the KeyedData constructor. Equality, hash and text form are all built
 * from both fields, so two instances with equal books and equal volume lists compare equal.
 */
package unnamed;

import java.io.File;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BookVolumesData extends KeyedData {
    public final Book book;
    public final List<File> volumes;

    public BookVolumesData(Book book2, List<? extends File> volumes2) {
        super("book_volumes");
        this.book = book2;
        // The wildcard list is only cast to List<File>, so the instance shares the caller's list
        // rather than holding a copy.
        this.volumes = (List<File>) volumes2;
    }

    public final List<File> getVolumes() {
        return this.volumes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookVolumesData)) {
            return false;
        }
        BookVolumesData bookVolumesData = (BookVolumesData) other;
        if (!Intrinsics.areEqual((Object) this.book, (Object) bookVolumesData.book)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.volumes, (Object) bookVolumesData.volumes)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes with the usual 31 multiplier, over the same fields that
        // equals compares.
        return (this.book.hashCode() * 31) + this.volumes.hashCode();
    }

    @Override
    public String toString() {
        Book book2 = this.book;
        List<File> list = this.volumes;
        return "BookVolumesData(book=" + book2 + ", volumes=" + list + ")";
    }
}
