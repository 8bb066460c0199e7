/*
 * Builds a FileLoader over a root directory, giving it a fresh FileLoaderScheduler. The masked
 * variant fills in defaults for the arguments whose bits are set before delegating to
 * createFileLoader.
 */
package unnamed;

import java.io.File;
import kotlin.Unit;

public final class FileLoaderKt {

  public static final FileLoader<File> createFileLoader(File root, TraversalOrder order, UnaryFunction<? super File, Boolean> shouldEnterDirectory, UnaryFunction<? super File, Unit> onEnter, Combiner<? super File, ? super Exception, Unit> onFail, int maxFilesPerFolder) {
    return new FileLoader<>(new FileLoaderScheduler(), root, order, shouldEnterDirectory, onEnter, onFail, maxFilesPerFolder);
  }

  public static FileLoader createFileLoader$default(
      File root,
      TraversalOrder order,
      UnaryFunction shouldEnterDirectory,
      UnaryFunction onEnter,
      Combiner onFail,
      int maxFilesPerFolder,
      int mask, Object marker) {
    // Each set bit replaces one argument. For example, mask 5 (1 | 4) sets the order to TOP_DOWN
    // and onEnter to null and passes the rest through. Bit 16 lifts the per-folder limit to
    // Integer.MAX_VALUE.
    if ((mask & 1) != 0) {
      order = TraversalOrder.TOP_DOWN;
    }

    if ((mask & 2) != 0) {
      shouldEnterDirectory = null;
    }

    if ((mask & 4) != 0) {
      onEnter = null;
    }

    if ((mask & 8) != 0) {
      onFail = null;
    }

    if ((mask & 16) != 0) {
      maxFilesPerFolder = Integer.MAX_VALUE;
    }

    return createFileLoader(root, order, shouldEnterDirectory, onEnter, onFail, maxFilesPerFolder);
  }
}
