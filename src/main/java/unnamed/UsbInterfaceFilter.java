/*
 * Matches USB devices that expose an interface with a given class and subclass, and claims that
 * interface on an open connection. matches and claimInterface share findInterface, which scans
 * interfaces in index order and returns the first one that fits both numbers, or null. A device
 * with two fitting interfaces therefore always yields the lower-indexed one.
 */
package unnamed;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;

public abstract class UsbInterfaceFilter<T extends DeviceConnection> implements DeviceMatcher<T> {
    public final int interfaceClass;
    public final int interfaceSubclass;

    public UsbInterfaceFilter(int interfaceClass, int interfaceSubclass) {
        this.interfaceClass = interfaceClass;
        this.interfaceSubclass = interfaceSubclass;
    }

    private UsbInterface findInterface(UsbDevice device) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface iface = device.getInterface(i);
            if (iface.getInterfaceClass() == this.interfaceClass && iface.getInterfaceSubclass() == this.interfaceSubclass) {
                return iface;
            }
        }
        return null;
    }

    @Override // unnamed.DeviceMatcher
    public boolean matches(UsbDevice usbDevice) {
        return findInterface(usbDevice) != null;
    }

    public UsbInterface claimInterface(UsbDevice device, UsbDeviceConnection connection) {
        UsbInterface findInterface = findInterface(device);
        if (findInterface == null) {
            // No fitting interface: fail is called first, and null is returned only if that call
            // returns normally.
            StateErrors.fail("The connection type is not available via this transport");
            return null;
        }
        // Passing true forces the claim and detaches any kernel driver bound to the interface.
        if (!connection.claimInterface(findInterface, true)) {
            Exceptions5.throwUnchecked("Unable to claim interface");
            return null;
        }
        return findInterface;
    }
}
