/*
 * Binder interface with two callbacks, onEvent and onResult, each receiving a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface ResultCallback11 extends IInterface {
    void onEvent(Bundle bundle);

    void onResult(Bundle bundle);
}
