/*
 * Scans each book listed by BookLoader and collects pairs of legacy and new files that still need
 * migrating, without moving any files itself. For each book root, the file named by
 * Params.legacyName is paired with the one named by Params.newName. A pair is added only when the
 * new file is absent and the legacy file exists. Pairs keep the order of the books. No books, or
 * nothing left to migrate, gives an empty list.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class LegacyFileMigrator implements SuspendConverter<LegacyFileMigrator.Params,
        MigrationResult> {
    @Override
    public Object invoke(Params params, Continuation<? super MigrationResult> continuation) {
        List migrations = new ArrayList();
        Iterator books = ((List<FileRef>) BookLoader.listBooks$default(BookLoader.INSTANCE,
                null, 1, null)).iterator();

        // The outer while(true) runs once: the inner loop drains the iterator and the return ends
        // the method.
        while (true) {
            while (books.hasNext()) {
                FileRef book = (FileRef) books.next();
                File newFile = new File(book.getRoot(), params.getNewName());
                // The new file is checked first, so a book that already has it is skipped even if
                // its legacy file remains.
                if (!newFile.exists()) {
                    File legacyFile = new File(book.getRoot(), params.getLegacyName());
                    if (legacyFile.exists()) {
                        migrations.add(Pairs.of(legacyFile, newFile));
                    }
                }
            }

            return new MigrationResult(migrations);
        }
    }

    public static final class Params {
        public final String legacyName;
        public final String newName;

        public final String getLegacyName() {
            return this.legacyName;
        }

        public final String getNewName() {
            return this.newName;
        }

        public Params(String legacyName, String newName) {
            this.legacyName = legacyName;
            this.newName = newName;
        }

        @Override
        public String toString() {
            return "Params(legacyName=" + this.legacyName + ", newName=" + this.newName + ')';
        }

        @Override
        public int hashCode() {
            // Computed as legacyName hash × 31 + newName hash, over the same fields that equals
            // compares; a null name throws here.
            return this.legacyName.hashCode() * 31 + this.newName.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Params)) {
                return false;
            } else {
                Params params = (Params) other;
                if (!Intrinsics.areEqual(this.legacyName, params.legacyName)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.newName, params.newName);
                }
            }
        }
    }
}
