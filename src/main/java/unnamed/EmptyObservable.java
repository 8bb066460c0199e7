/*
 * Lists recycle-bin entries: each file in RecycleBin's directory that has a matching trash record
 * becomes a Scrap carrying the recorded path, the recorded timestamp and whether the file is a
 * directory, and the resulting list is sorted newest first. exec is the UseCase entry point and
 * only casts its input to Unit before delegating to loadFiles.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;

public final class EmptyObservable implements UseCase {

  @Override
  public Object exec(Object input, Continuation continuation) {
    return loadFiles((Unit) input, continuation);
  }

  public Object loadFiles(Unit input, Continuation<? super List<Scrap>> completion) {
    File[] files = RecycleBin.INSTANCE.getDirectory().listFiles();
    // listFiles returns null when the directory is missing or cannot be read, so that case yields
    // an empty list, the same as an empty directory.
    if (files == null) {
      return CollectionsKt.emptyList();
    } else if (((Object[])files).length == 0) {
      return CollectionsKt.emptyList();
    } else {
      Collection entries = new ArrayList();

      for (File file : files) {

        TrashItem entry = RecycleBin.INSTANCE.getTrash(file.getName());
        // Files without a trash record are skipped, so the result can be shorter than the
        // directory listing.
        if (entry != null) {
          Scrap trashFile = new Scrap(file, entry.getPath(), entry.getTimestamp(), file.isDirectory());
          trashFile.getSlug();
          entries.add(trashFile);
        }
      }

      List entriesList = (List)entries;
      // With zero or one entry the order cannot change, so sorting is skipped.
      if (entriesList.size() > 1) {
        CollectionsKt.sortWith(entriesList, (Comparator)(new ModifiedTimeComparator()));
      }

      return entriesList;
    }
  }
}
