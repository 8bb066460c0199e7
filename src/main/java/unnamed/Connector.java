/*
 * Yields an advertising-ID message from device identifiers, and can be closed.
 */
package unnamed;

public interface Connector {
    AdvertisingIdMessage open(DeviceIds ids);

    void close();
}
