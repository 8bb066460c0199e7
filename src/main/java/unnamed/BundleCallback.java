/*
 * Binder interface through which a caller is handed a Bundle by onBundleReceived.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallback extends IInterface {
    void onBundleReceived(Bundle bundle);
}
