/*
 * Supplies a two-tab toolbar screen for cloud backup, one tab for Google Drive and one for
 * OneDrive. The fragment classes, title string ids and navigation nodes sit in three arrays whose
 * entries match by index, and create builds the matching fragment with shared menu arguments.
 */
package unnamed;

import androidx.fragment.app.Fragment;

final public class CloudTabFactory extends TabbedToolbarFragment {
	@Override
	public Class<? extends Fragment>[] getFragmentClasses() {
		return this.fragmentClasses;
	}

	@Override
	public int[] getTabIndices() {
		return this.titleIds;
	}

	@SuppressWarnings("unchecked")
	public final Class<? extends Fragment>[] fragmentClasses = new Class[] { GoogleDriveBackupFragment.class, OneDriveBackupFragment.class };

	public final int[] titleIds = new int[] { StringIds.googleDriveTitle, StringIds.oneDriveTitle };

	@Override
	public TreeNode[] getTabItems() {
		return this.tabs;
	}

	/**
	 * Read from NavigationTree.instance each time an instance is constructed.
	 */
	public final TreeNode[] tabs = new TreeNode[] {
			NavigationTree.instance.getBackupGoogleDrive(),
			NavigationTree.instance.getBackupOneDrive() };

	@Override
	public Class<? extends BaseMenuFragment2> getFragmentClass(CloudProvider provider) {
		switch (provider) {
		case GOOGLE_DRIVE:
			return GoogleDriveBackupFragment.class;
		case ONE_DRIVE:
			return OneDriveBackupFragment.class;
		// Any other provider has no fragment and yields null.
		default:
			return null;
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Fragment> T create(Class<T> fragmentClass) {
		// Both fragments receive the same arguments object; any class other than the two listed
		// yields null.
		FragmentArguments arguments = MenuFragmentCompanion.fromCompanion(BaseMenuFragment2.Companion);
		Fragment create;
		if (KotlinStubsKt.objectsEqual(fragmentClass, GoogleDriveBackupFragment.class)) {
			create = ViewAdjustorArgs.withViewAdjustor(new GoogleDriveBackupFragment(), arguments);
		} else if (KotlinStubsKt.objectsEqual(fragmentClass, OneDriveBackupFragment.class)) {
			create = ViewAdjustorArgs.withViewAdjustor(new OneDriveBackupFragment(), arguments);
		} else {
			create = null;
		}
		if (create != null) {
			return (T) create;
		}
		return null;
	}
}
