/*
 * A RecursiveCopier that forwards its per-file copy, failure and completion hooks to an optional
 * Listener, after the base class has handled each event. A tag object can be attached. Both
 * setters return this so calls can be chained.
 */
package unnamed;

import java.io.File;

public final class FileCopyOperation extends RecursiveCopier {
    public FileCopyOperation.Listener listener;
    public Object tag;

    public FileCopyOperation(FileSettings settings, File[] from) {
	super(settings, from);
    }

    @Override
    public void onCopied(File from, File dest) {
	super.onCopied(from, dest);
	// The field is read once into a local, so a setListener(null) from another thread between the
	// check and the call cannot cause a NullPointerException.
	FileCopyOperation.Listener listener = this.listener;
	if (listener != null) {
	   listener.onFileCopied(this, from, dest);
	}

    }

    @Override
    public void onFailure(File from, File dest, Throwable e) {
	// super runs first, so the base class has processed the failure before the listener hears
	// about it.
	super.onFailure(from, dest, e);
	FileCopyOperation.Listener listener = this.listener;
	if (listener != null) {
	   listener.onCopyFailed(this, from, dest, e);
	}

    }

    @Override
    public void onCompleted(File from, File dest) {
	super.onCompleted(from, dest);
	FileCopyOperation.Listener listener = this.listener;
	if (listener != null) {
	   // Completion is reported to the listener as onFileReplaced.
	   listener.onFileReplaced(this, from, dest);
	}

    }

	
    public final FileCopyOperation setListener(FileCopyOperation.Listener listener) {
	this.listener = listener;
	return this;
    }
	
    public final Object getTag() {
	return this.tag;
    }

    public final FileCopyOperation setTag(Object value) {
	this.tag = value;
	return this;
    }

    /**
     * Every method has an empty default, so an implementer overrides only the events it needs.
     */
    public interface Listener {
	default void onFileCopied(FileCopyOperation operation, File from, File dest) {
	}

	default void onCopyFailed(FileCopyOperation operation, File from, File dest,
				  Throwable e) {
	}

	default void onFileReplaced(FileCopyOperation operation, File from, File dest) {
	}
    }
}
