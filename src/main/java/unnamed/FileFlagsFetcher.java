/*
 * Use case that returns one boolean array of flags for the request's files by building a file set
 * from them through the shared FileFactory, and returns the result directly without suspending.
 */
package unnamed;

import java.io.File;
import java.util.Arrays;
import kotlin.coroutines.Continuation;

public final class FileFlagsFetcher implements UseCase<FileFlagsRequest, boolean[]> {
   @Override
   public Object exec(FileFlagsRequest params, Continuation<? super boolean[]> $completion) {
      FileFactory fileFactory = FileFactory.instance;
      File[] files = params.getFiles();
      // The file set gets a copy of the array rather than the request's own array.
      return fileFactory.newFileSet(Arrays.copyOf(files, files.length)).getFlags();
   }
}
