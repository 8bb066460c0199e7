/*
 * Checks features against the store's source: isHandled reports support, and handle passes the
 * feature's unsupportedMessage to Assertions2.fail when it is unsupported.
 */
package unnamed;

import java.io.Closeable;

public abstract class VersionedStore<T extends VersionedStore<T>> implements Closeable {
     public abstract StoreSource getSource();

    public boolean isHandled(FeatureSupport<T> feature) {
        return feature.isSupported(this.getSource());
    }

    public void handle(FeatureSupport<T> feature) {
        if (!isHandled(feature)) {
            Assertions2.fail(feature.unsupportedMessage());
        }
    }
}
