/*
 * Lists the files in a request's directory that pass the ArchiveType.TXT filter, sorts them by the
 * request's SortOrder and wraps each one in an ItemPresenter. ListRequest carries the scope,
 * directory and order. The Converter4 entry point casts its argument to ListRequest, and the typed
 * overload builds and returns the list directly without touching the continuation.
 */
package core.writer.activity.book.struct.tab;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import unnamed.ArchiveType;
import unnamed.CollectionDefaults;
import unnamed.Converter4;
import unnamed.FileComparators;
import unnamed.FileRef;
import unnamed.ItemPresenter;
import unnamed.SortOrder;

public final class TxtFileLister implements Converter4 {

    public static final class ListRequest {
        public final File dir;
        public final SortOrder filter;
        public final FileRef scope;

        /**
         * The getClass calls make a null argument fail at once with a NullPointerException.
         */
        public ListRequest(FileRef fileRef, File file, SortOrder sortOrder) {
            fileRef.getClass();
            file.getClass();
            sortOrder.getClass();
            this.scope = fileRef;
            this.dir = file;
            this.filter = sortOrder;
        }

        public final File getDir() {
            return this.dir;
        }

        public final SortOrder getFilter() {
            return this.filter;
        }
    }

    @Override
    public Object listTxtFiles(Object request, Continuation continuation) {
        // A request of any other type fails here with a ClassCastException.
        return listTxtFiles((ListRequest) request, continuation);
    }

    public Object listTxtFiles(ListRequest listRequest, Continuation<? super List<ItemPresenter>> continuation) {
        // File.listFiles returns null when the directory is not a directory or cannot be read.
        File[] listFiles = listRequest.getDir().listFiles(ArchiveType.TXT);
        FileComparators.sortFiles(listRequest.getFilter(), listFiles, null, null, 6, null);
        // A null listing yields an empty list, not an error.
        if (listFiles != null) {
            ArrayList arrayList = new ArrayList(listFiles.length);
            for (File file : listFiles) {
                arrayList.add(new ItemPresenter(file, 0, 2, null));
            }
            return arrayList;
        }
        return CollectionDefaults.emptyList();
    }
}
