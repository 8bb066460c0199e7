/*
 * Wraps a USB device connection and interface, keeping its own references and a closed flag
 * alongside the base class.
 */
package unnamed;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;

public 
class UsbInterfaceConnection 
extends UsbConnectionBase 
implements ReadableSource2
{
    public final UsbDeviceConnection connection;
    public final UsbInterface usbInterface;
    public boolean closed = false;

    public UsbInterfaceConnection(UsbDeviceConnection connection, UsbInterface usbInterface) {
        super(connection, usbInterface);
        this.connection = connection;
        this.usbInterface = usbInterface;
    }

    @Override
    public void close() {
        // The flag is set before the base close runs, so it reads true even if that call throws.
        this.closed = true;
        super.close();
    }
}
