package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes a folder or an empty file at one path and tells its listener what came of it. Nothing is
 * thrown: a failure goes to the listener and the call answers false (or null).
 */
public final class BufferedFileSource {
    public final File file;
    public Listener listener;
    public Object tag;

    public BufferedFileSource(File file) {
        file.getClass();
        this.file = file;
    }

    public interface Listener {
        default void onDirCreated(BufferedFileSource source, File dir) {
        }

        default void onDirCreateFailed(BufferedFileSource source, File dir, Throwable error) {
        }

        default void onFileCreated(BufferedFileSource source, File file) {
        }

        default void onFileCreateFailed(BufferedFileSource source, File file, Throwable error) {
        }
    }

    public BufferedFileSource withLogger(Listener listener) {
        this.listener = listener;
        return this;
    }

    public BufferedFileSource withTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Object getMsg() {
        return tag;
    }

    /**
     * Makes the folder and its missing parents; with replace, a file standing at the path is
     * deleted first. True when the folder exists afterwards; only a folder made here is reported
     * as created.
     */
    public boolean createDirectories(boolean replace) {
        try {
            if (replace && file.isFile() && !file.delete()) {
                throw new IOException("Cannot delete " + file);
            }
            if (file.isDirectory()) {
                return true;
            }
            if (!file.mkdirs() && !file.isDirectory()) {
                throw new IOException("Cannot create folder " + file);
            }
            if (listener != null) {
                listener.onDirCreated(this, file);
            }
            return true;
        } catch (IOException e) {
            if (listener != null) {
                listener.onDirCreateFailed(this, file, e);
            }
            return false;
        }
    }

    // Bit 0 of the mask means replace was not passed: it is false then.
    public static boolean createDirectories$default(BufferedFileSource source, boolean replace, int mask, Object marker) {
        return source.createDirectories((mask & 1) != 0 ? false : replace);
    }

    /**
     * Makes the file empty, with its missing parent folders. An existing file is an error unless
     * replace is set, which empties it; a folder at the path is always an error.
     */
    public boolean createFile(boolean replace) {
        try {
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs() && !parent.isDirectory()) {
                throw new IOException("Cannot create folder " + parent);
            }
            if (file.isDirectory() || (file.exists() && !replace)) {
                throw new IOException(file + " exists");
            }
            if (file.exists()) {
                new FileOutputStream(file).close();
            } else if (!file.createNewFile()) {
                throw new IOException("Cannot create " + file);
            }
            if (listener != null) {
                listener.onFileCreated(this, file);
            }
            return true;
        } catch (IOException e) {
            if (listener != null) {
                listener.onFileCreateFailed(this, file, e);
            }
            return false;
        }
    }

    // Bit 0 of the mask means replace was not passed: it is false then.
    public static boolean createFile$default(BufferedFileSource source, boolean replace, int mask, Object marker) {
        return source.createFile((mask & 1) != 0 ? false : replace);
    }

    /** The folder, made when it is missing, or null when it cannot be made. */
    public File ensureExists() {
        return createDirectories(false) ? file : null;
    }
}
