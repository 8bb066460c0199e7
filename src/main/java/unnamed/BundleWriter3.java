/*
 * Declares one callback that stores a child Bundle under a string key.
 */
package unnamed;

import android.os.Bundle;

public interface BundleWriter3 {

    void putBundle(String key, Bundle childBundle);
}
