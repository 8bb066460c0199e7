package unnamed;

import android.os.Bundle;
import java.io.File;
import kotlin.Unit;

/**
 * How a backup place hands one of its archives to a restore: the picked item is written into the
 * restore command's bundle, and the restore task gets the archive back from that bundle.
 */
public interface RestoreHandler {
    /** Writes the picked item into bundle; false when this place can't restore it. */
    boolean writeTo(Bundle bundle, Object source);

    /** The task that gives the archive named in bundle, or null when the bundle names none. */
    UseCase<Unit, File> createRestoreTask(Bundle bundle);
}
