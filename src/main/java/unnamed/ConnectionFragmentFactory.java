/*
 * Supplies a three-tab toolbar screen for email, WebDAV and Samba connections. Three parallel
 * arrays hold the fragment classes, the navigation tree items and the tab title resources. All
 * three use the same index order, so position 0 is email, 1 is WebDAV and 2 is Samba in each.
 * fragmentClassFor maps a connection type to one of those classes, and create instantiates the
 * requested class with the default view adjustor attached.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class ConnectionFragmentFactory extends TabbedToolbarFragment {
    /**
     * Order matches tabItems and tabIndices, so reordering one array means reordering all three.
     */
    public final Class<? extends Fragment>[] fragmentClasses = new Class[] {
        EmailContactFragment.class,
        WebDavAccountType.class,
        SambaSettingsFragment.class
    };

    public final TreeNode[] tabItems;

    public final int[] tabIndices = new int[] {
        ResourceIds10.emailTabTitle,
        ResourceIds10.webdavTabTitle,
        ResourceIds10.sambaTabTitle
    };

    public ConnectionFragmentFactory() {
        // Filled from the shared navigation tree in the same email, WebDAV, Samba order as the
        // class array.
        TreeNode[] items = new TreeNode[3];
        NavigationTree tree = NavigationTree.INSTANCE;
        items[0] = tree.getBackupEmail();
        items[1] = tree.getBackupWebdav();
        items[2] = tree.getBackupSamba();
        tabItems = items;
    }

    @Override
    public TreeNode[] getTabItems() {
        return tabItems;
    }

    @Override
    public Class<? extends Fragment>[] getFragmentClasses() {
        return fragmentClasses;
    }

    @Override
    public int[] getTabIndices() {
        return tabIndices;
    }

    @Override
    public Class<? extends BaseMenuFragment2> fragmentClassFor(ConnectionType connectionType) {
        switch (connectionType) {
            case EMAIL:
                return EmailContactFragment.class;
            case WEBDAV:
                return WebDavAccountType.class;
            case SAMBA:
                return SambaSettingsFragment.class;
            // Any other connection type has no tab here and yields null.
            default:
                return null;
        }
    }

    @Override
    public <T extends Fragment> T create(Class<T> clazz) {
        ViewAdjustor viewAdjustor = MenuFragmentArgs.defaultViewAdjustor(BaseMenuFragment2.Companion);
        Fragment fragment = null;
        // Only these three classes produce a fragment; any other class leaves fragment null and
        // create returns null.
        if (KotlinStubsKt.objectsEqual(clazz, EmailContactFragment.class)) {
            fragment = ViewAdjustorArgs.withViewAdjustor(new EmailContactFragment(), viewAdjustor);
        } else if (KotlinStubsKt.objectsEqual(clazz, WebDavAccountType.class)) {
            fragment = ViewAdjustorArgs.withViewAdjustor(new WebDavAccountType(), viewAdjustor);
        } else if (KotlinStubsKt.objectsEqual(clazz, SambaSettingsFragment.class)) {
            fragment = ViewAdjustorArgs.withViewAdjustor(new SambaSettingsFragment(), viewAdjustor);
        }
        if (fragment != null)
            return (T) fragment;
        else
            return null;
    }
}
