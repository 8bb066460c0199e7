package unnamed;

/**
 * Refreshes the text preview page given to WeakRunnable once the delay has passed.
 */
public final class DelayedTaskRunner extends WeakRunnable<FileInfoFragment> {
	public DelayedTaskRunner(FileInfoFragment target) {
		super(target);
	}

	@Override
	public void onTarget(FileInfoFragment target) {
		target.refresh(true);
	}
}
