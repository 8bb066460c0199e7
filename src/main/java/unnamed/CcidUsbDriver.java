/*
 * Opens a USB device as a CCID connection. It claims the matching interface, finds that
 * interface's bulk-in and bulk-out endpoints, and wraps them together with the device connection.
 */
package unnamed;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.util.Pair;

import java.io.IOException;

public class CcidUsbDriver extends UsbInterfaceMatcher<CcidConnection> {

    public CcidUsbDriver() {
        super(11, 0);
    }

    private Pair<UsbEndpoint, UsbEndpoint> findBulkEndpoints(UsbInterface intf) {
        UsbEndpoint in = null;
        UsbEndpoint out = null;

        // When several bulk endpoints share a direction, the last one found is used.
        for (int i = 0; i < intf.getEndpointCount(); i++) {
            UsbEndpoint endpoint = intf.getEndpoint(i);

            if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    in = endpoint;
                } else {
                    out = endpoint;
                }
            }
        }

        // Both directions are required; otherwise the failure is reported through Errors3.fail.
        if (in == null || out == null) {
            Errors3.fail("Missing CCID bulk endpoints");
            return null;
        }

        return new Pair<>(in, out);
    }

    @Override
    public CcidConnection open(UsbDevice device, UsbDeviceConnection connection) throws IOException {
        // The interface is claimed first so its endpoints can be read from it.
        UsbInterface intf = claimMatchingInterface(device, connection);
        Pair<UsbEndpoint, UsbEndpoint> endpoints = findBulkEndpoints(intf);
        return new CcidConnection(connection, intf, endpoints.first, endpoints.second);
    }
}
