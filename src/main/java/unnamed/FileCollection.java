package unnamed;

import java.io.File;
import java.util.Collection;

/**
 * Wrapper class which holds onto a collection of {@link File} elements.
 */
public final class FileCollection {

  public final File[] files;

  /**
   * Creates a new wrapper instance for the given collection of files.
   *
   * @param files the files to wrap.
   */
  public FileCollection(Collection<? extends File> files) {
    if (files == null) {
      throw new NullPointerException();
    }
    // Copied into an array, so later changes to the collection do not show here.
    this.files = files.toArray(new File[0]);
  }

  /**
   * Returns the wrapped files.
   *
   * @return the array of {@link File} objects.
   */
  public final File[] getFiles() {
    // Returns the internal array itself, so writes by callers change this instance.
    return files;
  }
}
