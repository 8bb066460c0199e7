/*
 * Holds the outcome of a backup zip step as an int state paired with a File that may be null. Two
 * results are equal only when both the state and the file match, and hashCode combines the same
 * two fields so equal results hash alike.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BackupZipResult {
    public static final BackupZipResult.Marker EMPTY_MARKER = new BackupZipResult.Marker((DefaultConstructorMarker) null);
    public final File file;
    public final int state;

    public BackupZipResult(int state, File file) {
        this.state = state;
        this.file = file;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof BackupZipResult)) {
            return false;
        }


        BackupZipResult result = (BackupZipResult) other;

        // The state is compared first, so results with different states never reach the file
        // comparison.
        if (this.state != result.state) {
            return false;
        }

        if (!KotlinStubsKt.objectsEqual(this.file, result.file)) {
            return false;
        }

        return true;
    }

    public final File getFile() {
        return this.file;
    }

    @Override
    public int hashCode() {
        // A null file adds 0, so state 2 with no file hashes to 2 * 31 + 0 = 62.
        int i = Integer.hashCode(this.state) * 31;
        File file = this.file;
        return i + (file == null ? 0 : file.hashCode());
    }

    public final int getState() {
        return this.state;
    }

    @Override
    public String toString() {
        return "BackupZipResult(state=" + this.state + ", file=" + this.file + ")";
    }

    public static final class Marker {
        public Marker(DefaultConstructorMarker marker) {
            this();
        }

        public Marker() {
        }
    }
}
