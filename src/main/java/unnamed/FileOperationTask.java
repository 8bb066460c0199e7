/*
 * Extends a file mover so each move outcome is first handled by the parent, then forwarded with
 * this task to an optional listener; a caller-set tag travels along. Failure maps to onFailed,
 * success to onFinished, and fallback to onStarted. Setters return this so they can be chained.
 */
package unnamed;

import java.io.File;

public final class FileOperationTask extends FileMover {

  /**
   * Every method has an empty default, so implementers override only the events they need.
   */
  public interface FileOperationListener {
    default void onFailed(FileOperationTask task, File src, File dest, Throwable error) {
    }

    default void onFinished(FileOperationTask task, File src, File dest) {
    }

    default void onStarted(FileOperationTask task, File src, File dest) {
    }
  }

  public FileOperationListener listener;
  public Object tag;

  public FileOperationTask(FileOperationBuilder builder, final File[] sources) {
    super(builder, sources);
  }

  @Override
  public void onMoveFailed(File src, File dest, Throwable error) {
    super.onMoveFailed(src, dest, error);

    // The field is read once so the null check and the call use the same reference even if
    // setListener runs in between.
    FileOperationListener listener = this.listener;
    if (listener != null) {
      listener.onFailed(this, src, dest, error);
    }
  }

  @Override
  public void onMoveSucceeded(File src, File dest) {
    super.onMoveSucceeded(src, dest);

    FileOperationListener listener = this.listener;
    if (listener != null) {
      listener.onFinished(this, src, dest);
    }
  }

  public final FileOperationTask setListener(FileOperationListener l) {
    this.listener = l;
    return this;
  }

  public final FileOperationTask setTag(Object tag) {
    this.tag = tag;
    return this;
  }

  @Override
  public void onMoveFallback(File src, File dest) {
    super.onMoveFallback(src, dest);

    FileOperationListener listener = this.listener;
    if (listener != null) {
      listener.onStarted(this, src, dest);
    }
  }

  public final Object getTag() {
    return this.tag;
  }
}
