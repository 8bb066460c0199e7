/*
 * Lays out an on-disk tree for crash data under the app's files directory: a root chosen from the
 * process name, with open-sessions, reports, priority-reports and native-reports subdirectories,
 * all created in the constructor. Instance methods map session ids to files or directories in that
 * tree and list their contents, turning null listings into empty lists through asListOrEmpty.
 * Static helpers create, repair and recursively delete directories. removeLegacyFiles clears older
 * root layouts from the files directory.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CrashlyticsFileStore {
  public final File filesDir;
  public final File crashlyticsDir;
  public final File openSessionsDir;
  public final File reportsDir;
  public final File priorityReportsDir;
  public final File nativeReportsDir;

  public final String sessionId;

  public CrashlyticsFileStore(Context context) {
    this.sessionId = ProcessInspector.INSTANCE.getCurrentProcess(context).getProcessName();

    filesDir = context.getFilesDir();

    String dirName;
    // A non-empty process name selects a per-process root, e.g. "com.example:app" gives
    // ".crashlytics.v3/com.example_app". An empty name falls back to the single shared v1 root.
    if (hasSessionId()) {
      dirName = ".crashlytics.v3" + File.separator + sanitizeName(this.sessionId);
    } else {
      dirName = ".com.google.firebase.crashlytics.files.v1";
    }

    // The root is created first because the subdirectories are made inside it.
    crashlyticsDir = ensureDirectory(new File(filesDir, dirName));
    openSessionsDir = ensureDirectory(new File(crashlyticsDir, "open-sessions"));
    reportsDir = ensureDirectory(new File(crashlyticsDir, "reports"));
    priorityReportsDir = ensureDirectory(new File(crashlyticsDir, "priority-reports"));
    nativeReportsDir = ensureDirectory(new File(crashlyticsDir, "native-reports"));
  }

  public static String sanitizeName(String sessionId) {
    // Names over 40 characters are replaced by their hash. Shorter ones keep letters, digits and
    // dots, and every other character becomes an underscore.
    if (sessionId.length() > 40) {
      return Streams.hash(sessionId);
    }
    return sessionId.replaceAll("[^a-zA-Z0-9.]", "_");
  }

  /**
   * Synchronized on the class so that concurrent callers do not interleave the existence check,
   * deletion and creation.
   */
  public static synchronized File ensureDirectory(File dir) {
    if (dir.exists()) {
      if (!dir.isDirectory()) {
        Logger logger = LogHolder.getLogger();

        logger.warn(
            "Unexpected non-directory file: "
                + dir
                + "; deleting file and creating new directory.");

        dir.delete();
      } else {
        return dir;
      }
    }

    // A mkdirs failure is only logged, and the File is returned anyway, so callers may get a path
    // that does not exist.
    if (!dir.mkdirs()) {
      Logger logger = LogHolder.getLogger();

      logger.error("Could not create Crashlytics-specific directory: " + dir);
    }

    return dir;
  }

  public static File makeDirectory(File dir) {
    dir.mkdirs();
    return dir;
  }

  /**
   * Children are deleted first because File.delete fails on a non-empty directory. The result
   * reports only whether the top entry itself was removed.
   */
  public static boolean deleteRecursively(File dirOrFile) {
    File[] files = dirOrFile.listFiles();
    if (files != null) {
      for (File child : files) {
        deleteRecursively(child);
      }
    }

    return dirOrFile.delete();
  }

  public static <T> List<T> asListOrEmpty(T[] array) {
    return array == null ? Collections.emptyList() : Arrays.asList(array);
  }

  public final boolean hasSessionId() {
    return !sessionId.isEmpty();
  }

  public List<File> listCrashlyticsFiles(FilenameFilter filter) {
    return asListOrEmpty(crashlyticsDir.listFiles(filter));
  }

  public void removeLegacyFiles() {
    // Removes directories left behind by earlier file layouts.
    deleteLegacyFile(".com.google.firebase.crashlytics");

    deleteLegacyFile(".com.google.firebase.crashlytics-ndk");

    // The v1 and v2 roots are removed only when the per-process v3 layout is in use, since without
    // a process name v1 is still the current root.
    if (hasSessionId()) {
      deleteLegacyFile(".com.google.firebase.crashlytics.files.v1");

      deleteLegacyFilesWithPrefix(".com.google.firebase.crashlytics.files.v2" + File.pathSeparator);
    }
  }

  public File getNativeReportFile(String sessionId) {
    return new File(nativeReportsDir, sessionId);
  }

  public List<File> listNativeReports() {
    return asListOrEmpty(nativeReportsDir.listFiles());
  }

  /**
   * getSessionDir creates the session directory as a side effect, so both it and its native
   * subdirectory end up created.
   */
  public File getNativeSessionDir(String sessionId) {
    return makeDirectory(new File(getSessionDir(sessionId), "native"));
  }

  public boolean deleteOpenSession(String sessionId) {
    return deleteRecursively(new File(openSessionsDir, sessionId));
  }

  public File getPriorityReportFile(String sessionId) {
    return new File(priorityReportsDir, sessionId);
  }

  public List<String> listOpenSessionNames() {
    return asListOrEmpty(openSessionsDir.list());
  }

  public final File getSessionDir(String sessionId) {
    return makeDirectory(new File(openSessionsDir, sessionId));
  }

  public File getSessionFile(String sessionId, String fileName) {
    return new File(getSessionDir(sessionId), fileName);
  }

  public final void deleteLegacyFile(String legacyFileName) {
    File legacyFile = new File(filesDir, legacyFileName);
    if (legacyFile.exists()) {
      if (deleteRecursively(legacyFile)) {
        Logger logger = LogHolder.getLogger();
        logger.warn("Deleted previous Crashlytics file system: " + legacyFile.getPath());
      }
    }
  }

  public List<File> listSessionFiles(String sessionId, FilenameFilter filter) {
    return asListOrEmpty(getSessionDir(sessionId).listFiles(filter));
  }

  public List<File> listPriorityReports() {
    return asListOrEmpty(priorityReportsDir.listFiles());
  }

  public File getCrashlyticsFile(String currentOpenSessionId) {
    return new File(crashlyticsDir, currentOpenSessionId);
  }

  public File getReportFile(String sessionId) {
    return new File(reportsDir, sessionId);
  }

  public final void deleteLegacyFilesWithPrefix(String filePrefix) {
    if (!filesDir.exists()) {
      return;
    }

    String[] filteredFileNames = filesDir.list((dir, name) -> name.startsWith(filePrefix));

    if (filteredFileNames != null) {
      for (String fileName : filteredFileNames) {
        deleteLegacyFile(fileName);
      }
    }
  }

  public List<File> listReports() {
    return asListOrEmpty(reportsDir.listFiles());
  }
}
