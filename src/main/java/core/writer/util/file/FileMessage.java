/*
 * Describes a file operation (create, delete, modify or move) as an operation name plus source and
 * destination paths, and sends it as a broadcast through FileOptBroadcastReceiver. Each send bumps
 * a shared counter and marks files as changed in the app preferences before broadcasting.
 * Receivers use matchesFile or matchesPath to ask whether a message touches a path, and the
 * message travels in the intent as a Parcelable.
 */
package core.writer.util.file;

import android.os.Parcel;
import android.os.Parcelable;

import common.app.data.AppSettings;
import common.base.util.ArrayUtil;
import common.base.util.file.FileUtil;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

public class FileMessage implements Parcelable {
    /**
     * Counts sends across all messages, so a caller can compare currentSequence values to tell
     * whether any message was sent in between.
     */
    public static final AtomicLong sequence = new AtomicLong();
    public final String opt;
    public final String[] src;
    public final String[] dst;

    public static long currentSequence() {
        return sequence.get();
    }

    public static FileMessage create(File... src) {
        return new FileMessage("CREATE", src, null);
    }

    public static FileMessage delete(File... src) {
        return new FileMessage("DELETE", src, null);
    }

    public static FileMessage modified(File... src) {
        return new FileMessage("MODIFIED", src, null);
    }

    public static FileMessage move(File[] src, File[] dst) {
        return new FileMessage("MOVE", src, dst);
    }

    public FileMessage(String opt, File[] src, File[] dst) {
        this.opt = opt;
        // Files are stored as path strings so the message can be parceled, and a null array stays
        // null.
        this.src = null != src ? FileUtil.toPaths(src) : null;
        this.dst = null != dst ? FileUtil.toPaths(dst) : null;
    }

    public final void ensureEnabled() {
        // Writes the flag only when it is not already set.
        if (!AppSettings.getPrefs().isFilesChanged())
            AppSettings.getPrefs().setFilesChanged(true);
    }

    public void send() {
        // The counter and the flag are updated before broadcasting, so anything reacting to the
        // broadcast already sees them.
        sequence.incrementAndGet();
        ensureEnabled();
        FileOptBroadcastReceiver.broadcast(this);
    }

    public boolean matchesFile(File file) {
        if (null == file) return false;
        return matchesPath(FileUtil.getPath(file));
    }

    public boolean matchesPath(String path) {
        if (null == path) return false;
        // Source paths are checked before destination paths and null entries are skipped, so a
        // move matches on either side.
        for (int i = 0, n = ArrayUtil.size(src); i < n; i++) {
            if (src[i] != null && FileUtil.pathMatches(path, src[i]))
                return true;
        }
        for (int i = 0, n = ArrayUtil.size(dst); i < n; i++) {
            if (dst[i] != null && FileUtil.pathMatches(path, dst[i]))
                return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "{\"opt\":\"" + opt + "\",\"src\":" + Arrays.toString(src) + ",\"dst\":" +
                Arrays.toString(dst) + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(opt);
        dest.writeStringArray(src);
        dest.writeStringArray(dst);
    }

    public FileMessage(Parcel in) {
        opt = in.readString();
        src = in.createStringArray();
        dst = in.createStringArray();
    }

    public static final Creator<FileMessage> CREATOR = new Creator<FileMessage>() {
        @Override
        public FileMessage createFromParcel(Parcel in) {
            return new FileMessage(in);
        }

        @Override
        public FileMessage[] newArray(int size) {
            return new FileMessage[size];
        }
    };
}
