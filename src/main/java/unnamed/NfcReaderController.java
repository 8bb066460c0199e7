package unnamed;

import android.app.Activity;
import android.nfc.Tag;

/**
 * Controls NFC reader mode for an activity.
 */
public interface NfcReaderController {

    /**
     * Callback for NFC tag discovery.
     */
    interface TagCallback {
        /**
         * Takes the Android Tag for each discovered tag; it is passed separately from the
         * ReaderCallback to enableReaderMode.
         */
        void onTagDiscovered(Tag tag);
    }

    /**
     * Enables reader mode to listen for NFC tags.
     *
     * @param activity The activity context.
     * @param callback The reader callback.
     * @param tagCallback Callback for when a tag is discovered.
     */
    void enableReaderMode(Activity activity, ReaderCallback callback, TagCallback tagCallback);

    /**
     * Disables reader mode.
     *
     * @param activity The activity context.
     */
    void disableReaderMode(Activity activity);
}
