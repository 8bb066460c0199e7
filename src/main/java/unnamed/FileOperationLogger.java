package unnamed;

import java.io.File;
import java.util.Objects;

/**
 * Singleton listener. Each handler runs the interface default first, then, for success events
 * only, broadcasts a FileMessage. Failure handlers broadcast nothing.
 */
public final class FileOperationLogger implements FileCopyOperation.Listener, FileMover.Listener, FileProcessor.Listener, FileModifier.Listener, DirCreator.Listener, FileCreator.Listener {
    public static final FileOperationLogger INSTANCE = new FileOperationLogger();

    @Override
    public void onFileCopiedDefault(FileMover mover, File src, File dest) {
        // No null checks and no broadcast here; it only delegates.
        FileMover.Listener.super.onFileCopiedDefault(mover, src, dest);
    }

    @Override
    public void onFileCopied(FileCopyOperation mover, File src, File dest) {
        // Arguments are checked before the default runs, so a null throws before anything is
        // broadcast.
        Objects.requireNonNull(mover);
        Objects.requireNonNull(src);
        Objects.requireNonNull(dest);
        FileCopyOperation.Listener.super.onFileCopied(mover, src, dest);
        // Two-file events (copy, move) pass src and dest with 24 and a tag taken from getTag.
        final FileMessage message = new FileMessage(FileChange.CREATE, src, dest, 0L, 0, mover.getTag(), 24, null);
        FileMessenger.INSTANCE.broadcast(message);
    }

    @Override
    public void onFileCopyFailed(FileCopyOperation mover, File src, File dest, Throwable error) {
        Objects.requireNonNull(mover);
        Objects.requireNonNull(src);
        Objects.requireNonNull(dest);
        Objects.requireNonNull(error);
        FileCopyOperation.Listener.super.onFileCopyFailed(mover, src, dest, error);
    }

    @Override
    public void onFileMoveFailed(FileMover mover, File src, File dest, Throwable error) {
        Objects.requireNonNull(mover);
        Objects.requireNonNull(src);
        Objects.requireNonNull(dest);
        Objects.requireNonNull(error);
        FileMover.Listener.super.onFileMoveFailed(mover, src, dest, error);
    }

    @Override
    public void onFileModified(FileModifier mover, File dest) {
        Objects.requireNonNull(mover);
        Objects.requireNonNull(dest);
        FileModifier.Listener.super.onFileModified(mover, dest);
        // Single-file events pass a null second file with 28.
        final FileMessage message = new FileMessage(FileChange.MODIFIED, dest, (File)null, 0L, 0, mover.getMsg(), 28, null);
        FileMessenger.INSTANCE.broadcast(message);
    }

    @Override
    public void onFileModifyFailed(FileModifier mover, File dest, Throwable error) {
        Objects.requireNonNull(mover);
        Objects.requireNonNull(dest);
        Objects.requireNonNull(error);
        FileModifier.Listener.super.onFileModifyFailed(mover, dest, error);
    }

    @Override
    public void onFileCreated(FileCreator mover, File dest) {
        Objects.requireNonNull(mover);
        Objects.requireNonNull(dest);
        FileCreator.Listener.super.onFileCreated(mover, dest);
        final FileMessage message = new FileMessage(FileChange.CREATE, dest, (File)null, 0L, 0, mover.getMsg(), 28, null);
        FileMessenger.INSTANCE.broadcast(message);
    }

    @Override
    public void onFileCreateFailed(FileCreator mover, File dest, Throwable error) {
        Objects.requireNonNull(mover);
        Objects.requireNonNull(dest);
        Objects.requireNonNull(error);
        FileCreator.Listener.super.onFileCreateFailed(mover, dest, error);
    }

    @Override
    public void onFileMoved(FileMover mover, File src, File dest) {
        Objects.requireNonNull(mover);
        Objects.requireNonNull(src);
        Objects.requireNonNull(dest);
        FileMover.Listener.super.onFileMoved(mover, src, dest);
        // A move is reported with both files, like a copy, but its text comes from getMsg.
        final FileMessage message = new FileMessage(FileChange.MOVE, src, dest, 0L, 0, mover.getMsg(), 24, null);
        FileMessenger.INSTANCE.broadcast(message);
    }

    @Override
    public void onFileReplaced(FileCopyOperation mover, File src, File dest) {
        // Replacements only delegate; no message is sent.
        FileCopyOperation.Listener.super.onFileReplaced(mover, src, dest);
    }

    @Override
    public void onStart(FileProcessor mover, File dest) {
        Objects.requireNonNull(mover);
        Objects.requireNonNull(dest);
        FileProcessor.Listener.super.onStart(mover, dest);
        // The start of a processor run is broadcast as a DELETE of dest, using getPayload as its
        // text.
        final FileMessage message = new FileMessage(FileChange.DELETE, dest, (File)null, 0L, 0, mover.getPayload(), 28, null);
        FileMessenger.INSTANCE.broadcast(message);
    }

    @Override
    public void onError(FileProcessor mover, File dest, Throwable error) {
        Objects.requireNonNull(mover);
        Objects.requireNonNull(dest);
        FileProcessor.Listener.super.onError(mover, dest, error);
    }

    @Override
    public void onDirCreated(DirCreator mover, File dest) {
        Objects.requireNonNull(mover);
        Objects.requireNonNull(dest);
        DirCreator.Listener.super.onDirCreated(mover, dest);
        // A new directory is reported as CREATE, the same as a new file.
        final FileMessage message = new FileMessage(FileChange.CREATE, dest, (File)null, 0L, 0, mover.getMsg(), 28, null);
        FileMessenger.INSTANCE.broadcast(message);
    }

    @Override
    public void onDirCreateFailed(DirCreator mover, File dest, Throwable error) {
        Objects.requireNonNull(mover);
        Objects.requireNonNull(dest);
        DirCreator.Listener.super.onDirCreateFailed(mover, dest, error);
    }
}
