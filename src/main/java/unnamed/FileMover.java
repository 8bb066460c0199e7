/*
 * Moves a file, replacing any existing target, and reports success as a boolean instead of
 * throwing.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FileMover {
  public static final FileMover INSTANCE = new FileMover();

  public final boolean move(File source, File target) {
    // The getClass() calls throw NullPointerException for a null argument before any file work
    // starts.
    source.getClass();
    target.getClass();
    try {
      Files.move(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
      return true;
    } catch (IOException ignored) {
      return false;
    }
  }
}
