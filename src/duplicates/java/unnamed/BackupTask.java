/*
 * Supplies a fixed title id and, after the parent's destroy hook runs, sets the summary to the
 * formatted target file.
 */
package unnamed;

import java.io.File;

public final class BackupTask extends BaseScreen2 {

	public final int titleResId = StringIds.backupFolder;
	public int maxRetries = 10;

	@Override
	public void onDestroyHook() {
		super.onDestroyHook();
		File targetFile = AppStorage.INSTANCE.getTargetFile();
		setSummary(FileInfoFactory.INSTANCE.format(targetFile));
	}

	@Override
	public int getTitleRes() {
		return titleResId;
	}
}
