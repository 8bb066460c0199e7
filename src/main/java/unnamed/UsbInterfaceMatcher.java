/*
 * Matches a USB device when any of its interfaces has the class and subclass pair fixed at
 * construction. matches only tests for such an interface. claimMatchingInterface repeats the same
 * scan and then claims the interface on an already opened connection.
 */
package unnamed;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;

/**
 * Base interface matcher.
 * This searches a UsbDevice for any interfaces conforming to some predetermined interface class/subclass
 */
public abstract class UsbInterfaceMatcher<T extends TransportRequest> implements DeviceMatcher<T> {
    public final int interfaceClass;
    public final int interfaceSubclass;
    public UsbInterfaceMatcher(int interfaceClass, int interfaceSubclass) {
        this.interfaceClass = interfaceClass;
        this.interfaceSubclass = interfaceSubclass;
    }
    
    /**
     * Scans in index order and returns the first hit, so the lowest-indexed matching interface
     * wins; returns null when none match.
     */
    private UsbInterface findMatchingInterface(UsbDevice device) {
        for (int interId = 0; interId < device.getInterfaceCount(); interId++) {
            UsbInterface interf = device.getInterface(interId);
            if (interf.getInterfaceClass() == interfaceClass && interf.getInterfaceSubclass() == interfaceSubclass) {
                return interf;
            }
        }
        return null;
    }
    
    @Override
    public boolean matches(UsbDevice device) {
        return findMatchingInterface(device) != null;
    }
    
    public UsbInterface claimMatchingInterface(UsbDevice usbDevice, UsbDeviceConnection usbConnection) {
        UsbInterface matchingInterface = findMatchingInterface(usbDevice);
        if (matchingInterface != null) {
            // The true flag asks the system to detach any kernel driver first; a false result is
            // handed to the IO error helper.
            if (!usbConnection.claimInterface(matchingInterface, true)) {
                IoErrors.throwIoException("Unable to claim interface");
                // null comes back here only if the helper returns without throwing.
                return null;
            }
            return matchingInterface;
        } else {
            // No matching interface is reported through the generic failure helper rather than the
            // IO one.
            Errors.fail("The connection type is not available via this transport");
            return null;
        }
    }
}
