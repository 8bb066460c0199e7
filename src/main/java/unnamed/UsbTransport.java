/*
 * Keeps a registry, shared by all instances, that maps connection request types to matchers able
 * to test and open a device. Each instance binds one UsbManager and one UsbDevice. supports and
 * createConnection both look up a matcher whose registered type is assignable to the requested
 * class. supports then tests the device, while createConnection opens it after a permission check
 * and lets the matcher build the connection. Factories must be registered before connections are
 * requested.
 */
package unnamed;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import com.yubico.yubikit.android.transport.usb.NoPermissionsException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Creates connections of registered types to a USB device.
 */
public class UsbTransport  {

    public final UsbDevice device;
    public final UsbManager usbManager;
    /**
     * Guarded by synchronizing on the map itself; registering the same type again replaces its
     * matcher.
     */
    public static final Map<Class<? extends TransportRequest>, DeviceMatcher<?>> factories = new HashMap<>();

    public UsbTransport(UsbManager usbManager, UsbDevice device) {
        this.usbManager = usbManager;
        this.device = device;
    }

    public static <T extends TransportRequest> void registerFactory(
            Class<T> connectionType, DeviceMatcher<? extends T> matcher
    ) {
        synchronized (factories) {
            factories.put(connectionType, matcher);
        }
    }

    public boolean supports(Class<? extends TransportRequest> connectionType) {
        DeviceMatcher<?> factory = findFactory(connectionType);
        if (factory == null) {
            return false;
        }
        return factory.matches(device);
    }

    public final <T extends TransportRequest> DeviceMatcher<T> findFactory(Class<T> connectionType) {
        synchronized (factories) {
            Iterator<Map.Entry<Class<? extends TransportRequest>, DeviceMatcher<?>>> iterator = factories.entrySet().iterator();
            // First registered type assignable to the requested one
            while (iterator.hasNext()) {
                Map.Entry<Class<? extends TransportRequest>, DeviceMatcher<?>> entry = iterator.next();
                // Matches the requested type or any registered subtype, taking the first such
                // entry in HashMap iteration order; requesting a supertype can therefore return
                // any of several registered subtypes.
                if (connectionType.isAssignableFrom(entry.getKey())) {
                    return (DeviceMatcher<T>) entry.getValue();
                }
            }
            return null;
        }
    }

    public <T extends TransportRequest> T createConnection(Class<T> connectionType) throws IOException {
       DeviceMatcher<T> factory = findFactory(connectionType);
        if (factory != null) {
            UsbDeviceConnection wrapper = openConnection(device);
            try {
                // If building the connection throws IOException, the opened connection is closed
                // before rethrowing; other exceptions propagate without closing it.
                return factory.create(device, wrapper);
            } catch (IOException e) {
                wrapper.close();
                throw e;
            }
        }
        // Reached when no registered type is assignable to the requested one.
        Errors3.fail("The connection type is not available via this transport");
        return null;
    }

    public final UsbDeviceConnection openConnection(UsbDevice device) throws NoPermissionsException {
        // Without permission, NoPermissionsException is thrown before any attempt to open the
        // device.
        if (!usbManager.hasPermission(device)) {
            throw new NoPermissionsException(device);
        }

        return usbManager.openDevice(device);
    }
}
