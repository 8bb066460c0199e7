/*
 * Immutable record of one file change: the change kind, a required source, an optional
 * destination, a timestamp, an integer mark and an arbitrary message. Instances are built directly
 * or through the mask constructor, which fills defaults from SystemClock and the shared TAG key.
 * The two match methods test whether the source or destination relates to a given file or path
 * string. equals and hashCode cover all six fields together, so two events differing only in mark
 * or timestamp are distinct.
 */
package unnamed;

import android.os.SystemClock;

import java.io.File;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppHost {
    public final FileChange change;
    public final File source;
    public final File destination;
    public final long timestamp;
    public final int mark;
    public final Object message;

    /**
     * Shared key; the mask constructor draws a fresh mark from it through nextValue().
     */
    public static final PathKey TAG = new PathKey("file_msg");
    public static final AppHost.Companion Companion = new AppHost.Companion((DefaultConstructorMarker)null);

    /**
     * Each mask bit replaces one argument with a default: 4 makes destination null, 8 uses
     * SystemClock.elapsedRealtime(), 0x10 takes TAG.nextValue() and 0x20 makes message null.
     * Change and source are always taken as passed. For example, mask 0x38 keeps the given
     * destination but stamps the current time, a new mark and no message.
     */
    public AppHost(FileChange change, File source, File destination, long timestamp, int mark, Object message, int mask, DefaultConstructorMarker marker) {
        this(change, source, (mask & 4) != 0 ? null : destination,
                (mask & 8) != 0 ? SystemClock.elapsedRealtime() : timestamp,
                (mask & 0x10) != 0 ? TAG.nextValue() : mark, (mask & 0x20) != 0 ? null : message);
    }

    public static final PathKey getTag() {
        return TAG;
    }

    public final Object getMessage() {
        return this.message;
    }

    public final boolean matchesFile(File file) {
        // Throws NullPointerException for a null file before any comparison.
        file.getClass();
        // The source is checked first; the destination is only consulted when the source fails and
        // a destination is set.
        if (!FileUtils.isSameOrSubpath(this.source, file)) {
            File destination = this.destination;
            if (destination == null || !FileUtils.isSameOrSubpath(destination, file)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AppHost)) {
            return false;
        } else {
            AppHost that = (AppHost) other;
            // change is compared by reference; the other object fields use Objects2.objectsEqual.
            if (this.change != that.change) {
                return false;
            } else if (!Objects2.objectsEqual(this.source, that.source)) {
                return false;
            } else if (!Objects2.objectsEqual(this.destination, that.destination)) {
                return false;
            } else if (this.timestamp != that.timestamp) {
                return false;
            } else if (this.mark != that.mark) {
                return false;
            } else {
                return Objects2.objectsEqual(this.message, that.message);
            }
        }
    }

    /**
     * String-path counterpart of matchesFile, using FileUtils.isChildOf against the source and
     * then the optional destination.
     */
    public final boolean matchesPath(String path) {
        path.getClass();
        if (!FileUtils.isChildOf(this.source, path)) {
            File destination = this.destination;
            if (destination == null || !FileUtils.isChildOf(destination, path)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals with the factor 31; a null destination or message
        // contributes 0.
        int result = (this.change.hashCode() * 31 + this.source.hashCode()) * 31;
        File destination = this.destination;
        result = (((result + (destination == null ? 0 : destination.hashCode())) * 31 + Long.hashCode(this.timestamp)) * 31
                + Integer.hashCode(this.mark)) * 31;
        Object message = this.message;
        return result + (message != null ? message.hashCode() : 0);
    }

    public final FileChange getType() {
        return this.change;
    }

    @Override
    public String toString() {
        return "FileMessage(change=" + change + ", src=" + source + ", dst=" + destination + ", timestamp=" + timestamp + ", mark=" + mark + ", msg=" + message + ")";
    }

    public final int getMark() {
        return this.mark;
    }

    /**
     * change and source must be non-null; getClass() throws NullPointerException otherwise, while
     * destination and message may be null.
     */
    public AppHost(FileChange change, File source, File destination, long timestamp, int mark, Object message) {
        change.getClass();
        source.getClass();
        this.change = change;
        this.source = source;
        this.destination = destination;
        this.timestamp = timestamp;
        this.mark = mark;
        this.message = message;
    }

    /**
     * Holder that exposes TAG through an instance method, reached through the static Companion
     * field.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PathKey getTag() {
            return AppHost.getTag();
        }

        public Companion() {
        }
    }
}
