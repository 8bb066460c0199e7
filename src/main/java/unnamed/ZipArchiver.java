package unnamed;

import java.io.File;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import kotlin.Unit;

/** Utility class for zipping files. */
public class ZipArchiver {
  public final File file;
  public final String checksum;
  public final ZipStreamFactory reporter;

  public ZipArchiver( File file, ZipStreamFactory reportable) {
    this.file = Objects.requireNonNull(file);
    this.reporter = reportable;
    // Canonical path kept so zip can refuse to add the archive file to itself.
    checksum = FileUtils.getCanonicalPathOf(file);
  }

  public final File getFile() {
    return file;
  }

  public final ZipStreamFactory getReporter() {
    return reporter;
  }

  /**
   * Writes each pair of zip entry name and file into the zip stream.
   *
   * @param files a list of pairs of zip entry names and files, e.g. `[(~/config.json, File))]`
   */
  public final void zip(Iterable<? extends kotlin.Pair<String, ? extends File>> files) {
    Objects.requireNonNull(files);
    streamWith(zipStream -> {
      try {
        for (kotlin.Pair<String, ? extends File> entry : files) {
          String nameInsideZip = entry.getFirst();
          File fileToZip = entry.getSecond();
          if (!fileToZip.exists()) {
            // Checks run per entry, so entries before a failing one have already been written.
            Errors3.fail("File " + fileToZip + " does not exist");
            return null;
          }
          if (nameInsideZip.length() <= 0) {
            Errors3.fail("File " + fileToZip + " has empty zip name");
            return null;
          }

          // Comparing canonical paths also catches the archive reached through a different or
          // linked path.
          if (Objects2.equals(checksum, FileUtils.getCanonicalPathOf(fileToZip))) {
            Errors3.fail("Unable to zip itself");
            return null;
          }

              // Zip entry names always use '/', whatever the platform separator. For example
              // dir\a.txt becomes dir/a.txt where '\' is the separator.
              String name = kotlin.text.StringsKt.replace(nameInsideZip, File.separatorChar, '/', false);
              boolean isDirectory = fileToZip.isDirectory();
              // A trailing '/' marks a directory entry. Only regular files get content written.
              if (isDirectory && !kotlin.text.StringsKt.endsWith(name, '/', false)) {
                  name = name + "/";
              }
              ZipEntry entryObj = new ZipEntry(name);
              ZipTimeHelper.setEntryTime(entryObj, fileToZip.lastModified());

          zipStream.putNextEntry(entryObj);
          if (fileToZip.isFile()) {
            writeFile(zipStream, fileToZip);
          }
          zipStream.closeEntry();
        }
        return Unit.INSTANCE;
      } catch (Throwable e) {
        throw rethrow(e);
      }
    });
  }

  // Not meant to be called on this class.
  public void writeFile(ZipOutputStream stream, File file) {
    throw null;
  }

  // Not meant to be called on this class.
  public void streamWith(UnaryFunction<? super ZipOutputStream, Unit> block) {
    throw null;
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
