/*
 * A background worker that runs two maintenance steps on the MMKV settings in order. First it
 * records the Spark folder name when none is stored yet. Then it removes the "Spark_" key if any
 * text file in the note directory has a name starting with that prefix. It returns Unit when done.
 */
package unnamed;

import java.io.File;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class SparkStartupTask extends BaseWorker {

  public static final Companion COMPANION = new Companion(null);

  @Override
  public Object doWork(
          Unit unit,
          Continuation<? super Unit> continuation
  ) {
    final MmkvPreferences prefs =
            MmkvConfigStore.getConstValue().get();
    initSparkDir(prefs);
    removeSparkFiles(prefs);
    return Unit.INSTANCE;
  }

  public final void initSparkDir(MmkvPreferences prefs) {
    CharSequence existingDirName = PrefsKt.getStringValue(
            prefs,
            "spark_dir_name",
            null,
            2,
            null
    );
    // A stored non-empty name is kept; the directory check runs only when the key is absent or
    // empty.
    if (
            existingDirName != null
                    && existingDirName.length() != 0
    ) {
      return;
    }
    File dir = new File(
            AppContext.getInstance()
                    .getFilesDir(),
            "Spark"
    );
    // The name is stored only if a "Spark" directory exists under the app's files directory;
    // otherwise it is cleared.
    if (dir.isDirectory()) {
      MmkvConfigStore.getConstValue()
              .setSparkDirName(
                      "Spark"
              );
    } else {
      MmkvConfigStore.getConstValue()
              .clearSparkDirName();
    }
  }

  public final void removeSparkFiles(MmkvPreferences prefs) {
    File noteDir = NoteCacheStore.INSTANCE
            .resolveNoteDir();
    File[] files = noteDir.listFiles(
            FileFormat.TXT
    );
    File sample = null;
    // listFiles returns null when the directory cannot be listed, which is handled the same as
    // finding no matching file.
    if (files != null) {
      for (File file : files) {
        // The prefix check is case-sensitive, and one match is enough, so the loop stops at the
        // first hit.
        if (StringsKt.startsWith(
                file.getName(),
                "Spark_",
                false)) {
          sample = file;
          break;
        }
      }
    }
    File spark = sample;
    if (spark == null) {
      return;
    }
    MmkvConfigStore.getConstValue()
            .removeKey(
                    "Spark_"
            );
  }

  public static final class Companion {

    public Companion() {
    }

    public Companion(final DefaultConstructorMarker marker) {
      this();
    }
  }
}
