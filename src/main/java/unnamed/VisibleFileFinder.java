/*
 * Builds a FileTree for a book by walking its root, skipping files whose isHidden is true, and
 * sorting with the sorter taken from settings.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class VisibleFileFinder implements UseCase<Book, FileTree> {
   public static boolean isVisible(File file) {
      return !file.isHidden();
   }

   @Override
   public Object invoke(Book book, Continuation<? super FileTree> continuation) {
      File root = book.getRoot();
      List files = FileTreeCollector.collect(FileWalks.walk(book.getRoot(), null, (Function1<File, Boolean>) VisibleFileFinder::isVisible, null, null, 0, 29, null), new FileTreeVisitor(root));
      // The walk result is copied into a new list only when it is neither an ArrayList nor a
      // LinkedList.
      FileTree result = new FileTree(book, !(files instanceof ArrayList) && !(files instanceof LinkedList) ? CollectionUtils4.copyToList(files) : files, AppSettings.getLogger().getSorter());
      // The return value is not used, but the call still runs before the tree is returned.
      result.getSections();
      return result;
   }
}
