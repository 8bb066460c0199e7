package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Moves its files: a rename when the destination is free, otherwise (or when the rename fails) a
 * copy under the operation's mode followed by deleting the source. The listener hears of each move
 * with the tag as its message.
 */
public final class SplitArchiveProcessor extends RecursiveCopier {
    public Listener moveListener;
    public Object msg;

    public interface Listener {
        default void onFileMoved(SplitArchiveProcessor mover, File src, File dest) {
        }

        /** The move went through a copy and the source's deletion. */
        default void onFileCopiedDefault(SplitArchiveProcessor mover, File src, File dest) {
        }

        default void onFileMoveFailed(SplitArchiveProcessor mover, File src, File dest, Throwable error) {
        }
    }

    public SplitArchiveProcessor(FileSettings settings, File... files) {
        super(settings, files);
    }

    public final SplitArchiveProcessor setListener(Listener listener) {
        this.moveListener = listener;
        return this;
    }

    public final SplitArchiveProcessor setTag(Object msg) {
        this.msg = msg;
        return this;
    }

    public final Object getMsg() {
        return msg;
    }

    /** Moves the one file of this operation to dest (a rename); the moved file is returned. */
    public final File newDocumentWriter(File dest) {
        dest.getClass();
        if (getFiles().length != 1) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return move(getFiles()[0], dest);
    }

    /** Moves every file of this operation into dir, each keeping its name, in getFiles order. */
    public final File[] extractTo(File dir) {
        dir.getClass();
        File[] moved = new File[getFiles().length];
        for (int i = 0; i < moved.length; i++) {
            moved[i] = move(getFiles()[i], new File(dir, getFiles()[i].getName()));
        }
        return moved;
    }

    private File move(File src, File dest) {
        try {
            if (!src.exists()) {
                throw new IOException("No such file: " + src);
            }
            File parent = dest.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            if (!dest.exists() && src.renameTo(dest)) {
                if (moveListener != null) {
                    moveListener.onFileMoved(this, src, dest);
                }
                return dest;
            }
            // SKIP leaves both the existing destination and the source as they are.
            if (mode == DeleteMode.SKIP && dest.exists()) {
                return dest;
            }
            File copied = copyTo(src, dest);
            getSettings().forFile(src).deleteAll();
            if (moveListener != null) {
                moveListener.onFileCopiedDefault(this, src, copied);
            }
            return copied;
        } catch (Throwable error) {
            if (moveListener != null) {
                moveListener.onFileMoveFailed(this, src, dest, error);
            }
            throw sneakyThrow(error);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
