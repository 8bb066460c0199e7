/*
 * USB connection that keeps the device connection and one in and one out endpoint, and passes the
 * connection and interface to UsbConnectionBase.
 */
package unnamed;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

public class UsbBulkDevice extends UsbConnectionBase implements TransportRequest {
    public final UsbDeviceConnection connection;
    public final UsbEndpoint inEndpoint;
    public final UsbEndpoint outEndpoint;

    public UsbBulkDevice(UsbDeviceConnection connection, UsbInterface iface, UsbEndpoint in, UsbEndpoint out) {
        super(connection, iface);
        this.connection = connection;
        this.inEndpoint = in;
        this.outEndpoint = out;
    }
}
