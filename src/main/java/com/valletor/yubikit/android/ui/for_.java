package com.valletor.yubikit.android.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.InputDevice;
import android.view.KeyEvent;

/**
 * Consolidates input that a YubiKey sends as simulated keyboard input.
 */
public class for_ {

    /**
     * Interface defining the listener for input events triggered by the YubiKey.
     */
    public interface for__2 {

        /**
         * Called when the first character of a YubiKey input is received.
         */
        void new__3();

        /**
         * Called when input from the YubiKey is finished.
         *
         * @param input the input string from the YubiKey
         */
        void for__4(String input);
    }

    /**
     * Input buffers keyed by device id, so two keys typing at once never mix; an entry is removed
     * once its text is delivered.
     */
    public final SparseArray<StringBuilder> for__4 = new SparseArray<>();
    /**
     * Bound to the main looper, so the timeout callback runs on the UI thread, the same thread
     * that reads and writes the buffers.
     */
    public final Handler new__3 = new Handler(Looper.getMainLooper());
    public final for__2 try__3;

    /**
     * Constructs a new handler with the given listener.
     *
     * @param listener the listener for YubiKey input events
     */
    public for_(for__2 listener) {
        this.try__3 = listener;
    }

    /**
     * Handles a key event, and processes the event if it comes from a YubiKey.
     *
     * @param event the key event to handle
     * @return true if the key event came from a Yubico device, false otherwise
     */
    public boolean new__3(KeyEvent event) {
        InputDevice inputDevice = event.getDevice();
        // 4176 (0x1050) is Yubico's USB vendor ID
        if (inputDevice == null || inputDevice.getVendorId() != 4176) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            int deviceId = event.getDeviceId();
            // The default builder is not stored; it is only kept once the put below runs.
            StringBuilder buffer = for__4.get(deviceId, new StringBuilder());
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                new__3.removeCallbacksAndMessages(buffer);
                try__3.for__4(buffer.toString());
                for__4.delete(deviceId);
            } else if (event.getUnicodeChar() != 0) {
                // An empty buffer marks the first character of a burst, which is when the timeout
                // is posted and the listener is told input has begun.
                if (buffer.length() == 0) {
                    // deliver what was typed if no Enter arrives within a second
                    new__3.postAtTime(() -> {
                        // If Enter already delivered and deleted the entry, this yields an empty
                        // builder and nothing is delivered twice.
                        StringBuilder buf = for__4.get(deviceId, new StringBuilder());
                        if (buf.length() > 0) {
                            try__3.for__4(buf.toString());
                            for__4.delete(deviceId);
                        }
                    }, buffer, SystemClock.uptimeMillis() + 1000);
                    try__3.new__3();
                }
                buffer = buffer.append((char) event.getUnicodeChar());
                for__4.put(deviceId, buffer);
            }
        }

        // Every event from a Yubico device is reported as handled, including key-down events,
        // which are otherwise ignored.
        return true;
    }
}
