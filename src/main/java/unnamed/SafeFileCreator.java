package unnamed;

import java.io.File;
import java.util.Objects;
import kotlin.Unit;
import kotlin.Result;
import kotlin.ResultKt;

/**
 * Creates a file or directory on demand and reports the outcome to an optional listener.
 */
public final class SafeFileCreator {

    /**
     * An optional custom tag that can be attached to this creator instance.
     */
    public Object tag;

    /**
     * The target file or directory that this creator will attempt to create.
     */
    public final File file;

    /**
     * An optional subscriber that receives callbacks for file creation events.
     */
    public FileCreationListener listener;

    /**
     * Retrieves the custom tag associated with this creator instance.
     *
     * @return The current tag object, or null if no tag has been set
     */
    public final Object getTag() {
        return tag;
    }

    /**
     * Interface for listening to file creation events.
     * Provides callbacks for both successful creation and failure scenarios.
     */
    public interface FileCreationListener {

        /**
         * Called when a file or directory is successfully created.
         *
         * @param creator The SafeFileCreator instance that triggered the event
         * @param file The file that was successfully created
         */
        default void onFileCreated(SafeFileCreator creator, File file) {
        }

        /**
         * Called when file creation fails.
         *
         * @param creator The SafeFileCreator instance that triggered the event
         * @param file The file that failed to be created
         * @param error The error that caused the failure, or null if none was raised
         */
        default void onFileCreateFailed(SafeFileCreator creator, File file, Throwable error) {
        }
    }

    /**
     * The target must be non-null; a null file fails here with a NullPointerException instead of
     * later in createFile or createDirectory.
     */
    public SafeFileCreator(File file) {
    	Objects.requireNonNull(file);
        this.file = file;
    }

    /**
     * Sets or clears the file creation listener.
     *
     * @param listener The listener to set, or null to remove
     * @return This creator instance for method chaining
     */
    public final SafeFileCreator setListener(FileCreationListener listener) {
        this.listener = listener;
        return this;
    }

    /** Default-argument variant of {@link #createDirectory(boolean)}; the flag defaults to true. */
    public static File createDirectory$default(SafeFileCreator creator, boolean silent, int mask, Object handler) {
        // Bit 1 of mask marks the flag as omitted, so true is passed whatever silent holds.
        return creator.createDirectory((mask & 1) != 0 ? true : silent);
    }

    /** Default-argument variant of {@link #createFile(boolean)}; the flag defaults to true. */
    public static File createFile$default(SafeFileCreator creator, boolean silent, int mask, Object handler) {
        return creator.createFile((mask & 1) != 0 ? true : silent);
    }

    /**
     * Creates the target through {@link FileOps#createFile} if it doesn't exist yet.
     *
     * @param silent Flag passed on to {@link FileOps#createFile}
     * @return The existing or created file, or null if it still doesn't exist
     */
    public final File createFile(boolean silent) {
        // An existing target returns at once, without calling FileOps or notifying the listener.
        if (file.exists()) {
            return file;
        }

        Object outcome;
        try {
            FileOps.createFile(file, silent);
            outcome = Unit.INSTANCE;
        } catch (Throwable t) {
            outcome = ResultKt.createFailure(t);
        }
        Throwable error = (outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null);
        // Success needs both no exception and the target existing afterwards. A FileOps call that
        // returns normally without creating anything counts as a failure with a null error.
        if (error == null && file.exists()) {
            notifySuccess(file);
            return file;
        } else {
            // The listener is told before the rethrow, so it sees the failure even when the call
            // ends in an exception.
            notifyFailure(file, error);
            if (error != null) {
                // The original throwable is rethrown unwrapped, checked ones included.
                throw sneakyThrow(error);
            }
            // Null is returned only when no exception was raised but the target is still absent.
            return null;
        }
    }

    /**
     * Creates the target through {@link FileOps#createDirectory} if it doesn't exist yet.
     *
     * @param silent Flag passed on to {@link FileOps#createDirectory}
     * @return The existing or created directory, or null if it still doesn't exist
     */
    public final File createDirectory(boolean silent) {
        if (file.exists()) {
            return file;
        }

        Object outcome;
        try {
            FileOps.createDirectory(file, silent);
            outcome = Unit.INSTANCE;
        } catch (Throwable t) {
            outcome = ResultKt.createFailure(t);
        }
        Throwable error = (outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null);

        if (error == null && file.exists()) {
            notifySuccess(file);
            return file;
        } else {
            notifyFailure(file, error);
            if (error != null) {
                throw sneakyThrow(error);
            }
            return null;
        }
    }

    public final void notifyFailure(File file, Throwable error) {
        // The field is read once so the null check and the call use the same listener.
        FileCreationListener listener = this.listener;
        if (listener != null) {
            listener.onFileCreateFailed(this, file, error);
        }
    }

    public final void notifySuccess(File file) {
        FileCreationListener listener = this.listener;
        if (listener != null) {
            listener.onFileCreated(this, file);
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so any throwable passes through unchanged. The return type only lets
        // callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
