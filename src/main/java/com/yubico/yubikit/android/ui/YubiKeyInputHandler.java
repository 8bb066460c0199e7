package com.yubico.yubikit.android.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.InputDevice;
import android.view.KeyEvent;

/**
 * Consolidates input that a YubiKey sends as simulated keyboard input.
 */
public class YubiKeyInputHandler {

    /**
     * Interface defining the listener for input events triggered by the YubiKey.
     */
    public interface Listener {

        /**
         * Called when the first character of a YubiKey input is received.
         */
        void onInputStarted();

        /**
         * Called when input from the YubiKey is finished.
         *
         * @param input the input string from the YubiKey
         */
        void onInputFinished(String input);
    }

    /**
     * Input buffers keyed by device id, so two keys typing at once never mix; an entry is removed
     * once its text is delivered.
     */
    public final SparseArray<StringBuilder> inputBuffers = new SparseArray<>();
    /**
     * Bound to the main looper, so the timeout callback runs on the UI thread, the same thread
     * that reads and writes the buffers.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Listener listener;

    /**
     * Constructs a new handler with the given listener.
     *
     * @param listener the listener for YubiKey input events
     */
    public YubiKeyInputHandler(Listener listener) {
        this.listener = listener;
    }

    /**
     * Handles a key event, and processes the event if it comes from a YubiKey.
     *
     * @param event the key event to handle
     * @return true if the key event came from a Yubico device, false otherwise
     */
    public boolean handleKeyEvent(KeyEvent event) {
        InputDevice inputDevice = event.getDevice();
        // 4176 (0x1050) is Yubico's USB vendor ID
        if (inputDevice == null || inputDevice.getVendorId() != 4176) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            int deviceId = event.getDeviceId();
            // The default builder is not stored; it is only kept once the put below runs.
            StringBuilder buffer = inputBuffers.get(deviceId, new StringBuilder());
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                handler.removeCallbacksAndMessages(buffer);
                listener.onInputFinished(buffer.toString());
                inputBuffers.delete(deviceId);
            } else if (event.getUnicodeChar() != 0) {
                // An empty buffer marks the first character of a burst, which is when the timeout
                // is posted and the listener is told input has begun.
                if (buffer.length() == 0) {
                    // deliver what was typed if no Enter arrives within a second
                    handler.postAtTime(() -> {
                        // If Enter already delivered and deleted the entry, this yields an empty
                        // builder and nothing is delivered twice.
                        StringBuilder buf = inputBuffers.get(deviceId, new StringBuilder());
                        if (buf.length() > 0) {
                            listener.onInputFinished(buf.toString());
                            inputBuffers.delete(deviceId);
                        }
                    }, buffer, SystemClock.uptimeMillis() + 1000);
                    listener.onInputStarted();
                }
                buffer = buffer.append((char) event.getUnicodeChar());
                inputBuffers.put(deviceId, buffer);
            }
        }

        // Every event from a Yubico device is reported as handled, including key-down events,
        // which are otherwise ignored.
        return true;
    }
}
