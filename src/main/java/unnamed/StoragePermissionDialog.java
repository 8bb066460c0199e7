/*
 * Permission screen that requests external storage read and write access and shows a storage
 * rationale string resource. The companion builds an intent that opens this screen through a proxy
 * activity.
 */
package unnamed;

import android.content.Intent;

import core.writer.activity.proxy.ProxyActivity;

public final class StoragePermissionDialog extends PermissionFragment3 {


    public static final Companion companion3 = new Companion();
    public final String[] permissions;
    public final int titleRes;

    @Override
    public String[] getPermissions() {
        return this.permissions;
    }

    @Override
    public int getRationaleResId() {
        return this.titleRes;
    }

    public static final class Companion {
        public final Intent createIntent() {
            return ProxyActivity.Companion.createIntent(StoragePermissionDialog.class, null);
        }

    }

    public StoragePermissionDialog() {
        // Write is listed before read. getPermissions returns this same array instance, so changes
        // to it affect later calls.
        this.permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        this.titleRes = ResourceIds10.storagePermissionRationale;
    }
}
