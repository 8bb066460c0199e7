/*
 * Contract for starting and stopping NFC tag reading on an Activity, with each discovered Tag
 * passed to a TagCallback.
 */
package unnamed;

import android.app.Activity;
import android.nfc.Tag;

public interface NfcReader {
    public static interface TagCallback {
        public void onTagDiscovered(Tag tag);
    }

    void startReading(Activity activity, ConnectionConfig connectionConfig, NfcReader.TagCallback callback);

    void stopReading(Activity activity);
}
