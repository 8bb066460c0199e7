/*
 * Deletes stale preview entries and returns how many were deleted. It collects the stored keys
 * that start with PreviewCache_. It then drops each key that still matches a text file under the
 * app root. Whatever keys are left get removed from PreviewStore.
 */
package unnamed;

import core.writer.util.file.FileType;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.Boxing;

public final class PreviewCacheCleaner implements UseCase<Unit, Integer> {
   @Override
   public Object exec(Unit unit, Continuation<? super Integer> continuation) {
      // With no keys, or no keys carrying the prefix, the result is 0 and nothing is listed or
      // removed.
      String[] cacheNames = PreviewStore.INSTANCE.getKeys();
      ArrayList previewNames;
      if (cacheNames != null) {
         previewNames = new ArrayList();

         for(int i = 0; i < cacheNames.length; ++i) {
            String name = cacheNames[i];
            if (JvmStringsKt.startsWith(name, "PreviewCache_", false)) {
               previewNames.add(name);
            }
         }
      } else {
         previewNames = null;
      }

      if (previewNames != null && !previewNames.isEmpty()) {
         // Names still backed by a cached text file are kept; the rest are stale.
         Set staleNames = CollectionsKt.toMutableSet(previewNames);
         // Each text file's cache key, as computed by PreviewTextCache, is taken out of the stale
         // set. Example: keys PreviewCache_a and PreviewCache_b, with one file mapping to
         // PreviewCache_a, leave {PreviewCache_b}, and the result is 1.
         Iterator<File> fileIterator = FileType.TXT.listFiles(AppDirectories.INSTANCE.resolveRootDir()).iterator();

         while(fileIterator.hasNext()) {
            File file = fileIterator.next();
            staleNames.remove(PreviewTextCache.INSTANCE.keyFor(file));
         }

         // The count is taken from the set, so duplicate names count once. It is read before
         // removal begins.
         int staleCount = staleNames.size();
         if (staleCount <= 0) {
            return Boxing.boxInt(0);
         } else {
            Iterator nameIterator = ((Iterable)staleNames).iterator();

            while(nameIterator.hasNext()) {
               String name = (String)nameIterator.next();
               PreviewStore.INSTANCE.remove(name);
            }

            return Boxing.boxInt(staleCount);
         }
      } else {
         return Boxing.boxInt(0);
      }
   }
}
