package unnamed;

import android.os.Bundle;

/**
 * Logs a message that the event was not sent to Firebase because Firebase Analytics is
 * not available.
 */
public class AnalyticsEventSkipper implements BundleWriter3 {

    @Override
    public void putBundle(String name, Bundle bundle) {

        LogHolder.getLogger().info("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");

    }

}
