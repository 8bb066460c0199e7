/*
 * One shared listener receives callbacks from five kinds of file workers. Each callback checks its
 * arguments for null, forwards to the interface's default method, and success events then
 * broadcast a FileMessage through FileMessenger with a change type, the files, the time and the
 * worker's payload. Failure callbacks only forward and broadcast nothing.
 */
package unnamed;

import android.os.SystemClock;

import java.io.File;
import java.util.Objects;

public final class FileOperationLogger implements FileCopyOperation.Listener, SplitArchiveProcessor.Listener, FileProcessor.Listener, TextFileWriter.Listener, BufferedFileSource.Listener {
    /**
     * Holds no state, so this one instance can be registered with every worker.
     */
    public static final FileOperationLogger INSTANCE = new FileOperationLogger();

    @Override
    public void onFileCopiedDefault(SplitArchiveProcessor mover, File src, File dest) {
        // Only forwards to the default; nothing is checked or broadcast.
        SplitArchiveProcessor.Listener.super.onFileCopiedDefault(mover, src, dest);
    }

    @Override
    public void onFileCopied(FileCopyOperation mover, File src, File dest) {
        Objects.requireNonNull(mover);
        Objects.requireNonNull(src);
        Objects.requireNonNull(dest);
        FileCopyOperation.Listener.super.onFileCopied(mover, src, dest);
        // Two-file events (copy, move) pass src and dest; a copy takes its text from getTag.
        send(FileChange.CREATE, src, dest, mover.getTag());
    }

    /**
     * Failures are checked and forwarded but produce no message.
     */
    @Override
    public void onCopyFailed(FileCopyOperation mover, File src, File dest, Throwable error) {
        Objects.requireNonNull(mover);
        Objects.requireNonNull(src);
        Objects.requireNonNull(dest);
        Objects.requireNonNull(error);
        FileCopyOperation.Listener.super.onCopyFailed(mover, src, dest, error);
    }

    @Override
    public void onFileMoveFailed(SplitArchiveProcessor mover, File src, File dest, Throwable error) {
        Objects.requireNonNull(mover);
        Objects.requireNonNull(src);
        Objects.requireNonNull(dest);
        Objects.requireNonNull(error);
        SplitArchiveProcessor.Listener.super.onFileMoveFailed(mover, src, dest, error);
    }

    @Override
    public void onFileModified(TextFileWriter mover, File dest) {
        Objects.requireNonNull(mover);
        Objects.requireNonNull(dest);
        TextFileWriter.Listener.super.onFileModified(mover, dest);
        // Single-file events pass a null second file.
        send(FileChange.MODIFIED, dest, null, mover.getMsg());
    }

    @Override
    public void onFileModifyFailed(TextFileWriter mover, File dest, Throwable error) {
        Objects.requireNonNull(mover);
        Objects.requireNonNull(dest);
        Objects.requireNonNull(error);
        TextFileWriter.Listener.super.onFileModifyFailed(mover, dest, error);
    }

    @Override
    public void onFileCreated(BufferedFileSource mover, File dest) {
        Objects.requireNonNull(mover);
        Objects.requireNonNull(dest);
        BufferedFileSource.Listener.super.onFileCreated(mover, dest);
        send(FileChange.CREATE, dest, null, mover.getMsg());
    }

    @Override
    public void onFileCreateFailed(BufferedFileSource mover, File dest, Throwable error) {
        Objects.requireNonNull(mover);
        Objects.requireNonNull(dest);
        Objects.requireNonNull(error);
        BufferedFileSource.Listener.super.onFileCreateFailed(mover, dest, error);
    }

    /**
     * A move is the other two-file event, carrying both src and dest.
     */
    @Override
    public void onFileMoved(SplitArchiveProcessor mover, File src, File dest) {
        Objects.requireNonNull(mover);
        Objects.requireNonNull(src);
        Objects.requireNonNull(dest);
        SplitArchiveProcessor.Listener.super.onFileMoved(mover, src, dest);
        send(FileChange.MOVE, src, dest, mover.getMsg());
    }

    /**
     * A replace is forwarded without null checks and produces no message.
     */
    @Override
    public void onFileReplaced(FileCopyOperation mover, File src, File dest) {
        FileCopyOperation.Listener.super.onFileReplaced(mover, src, dest);
    }

    /**
     * The start of a FileProcessor run is broadcast as a DELETE change, carrying the processor's
     * payload.
     */
    @Override
    public void onStart(FileProcessor mover, File dest) {
        Objects.requireNonNull(mover);
        Objects.requireNonNull(dest);
        FileProcessor.Listener.super.onStart(mover, dest);
        send(FileChange.DELETE, dest, null, mover.getPayload());
    }

    /**
     * The error argument is not checked for null here, unlike the other failure callbacks.
     */
    @Override
    public void onError(FileProcessor mover, File dest, Throwable error) {
        Objects.requireNonNull(mover);
        Objects.requireNonNull(dest);
        FileProcessor.Listener.super.onError(mover, dest, error);
    }

    /**
     * Directory creation is reported as CREATE, the same change as file creation, so receivers
     * cannot tell them apart by change type alone.
     */
    @Override
    public void onDirCreated(BufferedFileSource mover, File dest) {
        Objects.requireNonNull(mover);
        Objects.requireNonNull(dest);
        BufferedFileSource.Listener.super.onDirCreated(mover, dest);
        send(FileChange.CREATE, dest, null, mover.getMsg());
    }

    @Override
    public void onDirCreateFailed(BufferedFileSource mover, File dest, Throwable error) {
        Objects.requireNonNull(mover);
        Objects.requireNonNull(dest);
        BufferedFileSource.Listener.super.onDirCreateFailed(mover, dest, error);
    }

    // Broadcasts one change, stamped now and numbered by the messages' shared counter.
    private static void send(FileChange change, File src, File dst, Object msg) {
        // elapsedRealtime counts time since boot, so stamps order events but are not wall-clock
        // times.
        FileMessenger.INSTANCE.broadcast(new FileMessage(change, src, dst, SystemClock.elapsedRealtime(), FileMessage.Companion.getFILE_MSG_TYPE().next(), msg));
    }
}
