/*
 * Calls updatePreview(true) on the FilePreviewFragment that the WeakRunnable base hands to
 * onTarget.
 */
package unnamed;

public final class LockedStateAdapter extends WeakRunnable<FilePreviewFragment> {
	public LockedStateAdapter(FilePreviewFragment target) {
		super(target);
	}

	@Override
	public void onTarget(FilePreviewFragment target) {
		target.updatePreview(true);
	}
}
