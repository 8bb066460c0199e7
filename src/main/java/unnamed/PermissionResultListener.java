/*
 * Callback for a permission request's outcome. Each grantResults entry pairs with the permissions
 * entry at the same index.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface PermissionResultListener {
    void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    );
}
