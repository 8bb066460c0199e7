/*
 * Binder interface with two callbacks, for failure and for result, each taking a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface AdvertisingResultCallback extends IInterface {
    void onFailure(Bundle bundle);

    void onResult(Bundle bundle);
}
