/*
 * Base for app setup: initialize is an optional no-op hook; store must be implemented.
 */
package unnamed;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

public abstract class AppInitializer {

    public void initialize(Application app) {
    }

    public abstract PaymentResult store(FragmentActivity activity, AbstractAdSpec spec);
}
