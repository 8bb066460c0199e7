package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Hosts three cloud tabs. fragmentClasses, titleResIds and tabs3 are parallel arrays, so index i
 * in each must describe the same tab.
 */
public final class CloudFragmentFactory extends ToolbarHostFragment {
    @SuppressWarnings("unchecked")
    public final Class<? extends Fragment>[] fragmentClasses = new Class[]{
            CloudStorageFragment.class,
            OneDriveAccountFragment.class,
            DropboxFragment.class
    };

    public final int[] titleResIds = new int[]{
            StringIds.GOOGLE_DRIVE_TITLE, StringIds.ONE_DRIVE_TITLE, StringIds.DROPBOX_TITLE
    };

    public final PreferenceBase[] tabs3 = {AppGraph.INSTANCE.getFirstTab(), AppGraph.INSTANCE.getSecondTab(), AppGraph.INSTANCE.getThirdTab()};

    @Override
    public PreferenceBase[] getTabs() {
        return tabs3;
    }

    @Override
    public  Class<? extends Fragment>[] getFragmentClasses() {
        return fragmentClasses;
    }

    @Override
    public  int[] getTabIds() {
        return titleResIds;
    }

    /**
     * Maps a backup entry to its tab's fragment class. Entries other than the three cloud
     * providers give null.
     */
    @Override
    public  Class<? extends BaseFragment2> resolveFragmentClass(
            BackupEntry ec) {
        switch (ec) {
            case GOOGLE_DRIVE:
                return CloudStorageFragment.class;
            case ONE_DRIVE:
                return OneDriveAccountFragment.class;
            case DROPBOX:
                return DropboxFragment.class;
            default:
                return null;
        }
    }

    /**
     * Builds one of the three tab fragments and attaches a shared insets adjustor. Any other class
     * yields null; nothing is built by reflection.
     */
    @Override
    public <T extends Fragment> T instantiate(Class<T> fragmentClass) {
        final ViewParcelable adjustor = DialogHelper.createInsetsLayout(BaseFragment2.companion);
        Fragment it = null;

        if (Objects2.isSameClass(fragmentClass, CloudStorageFragment.class)) {
            it = ViewAdjustorKt.withAdjustor(new CloudStorageFragment(), adjustor);
        } else if (Objects2.isSameClass(fragmentClass, OneDriveAccountFragment.class)) {
            it = ViewAdjustorKt.withAdjustor(new OneDriveAccountFragment(), adjustor);
        } else if (Objects2.isSameClass(fragmentClass, DropboxFragment.class)) {
            it = ViewAdjustorKt.withAdjustor(new DropboxFragment(), adjustor);
        }

        if (it != null) {
            return (T) it;
        }

        return null;
    }


}
