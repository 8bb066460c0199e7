/*
 * Controls NFC reader mode for an activity through one NfcAdapter. Reader mode is disabled before
 * each enable, so a new callback and flag set replace any previous ones.
 */
package unnamed;

import android.app.Activity;
import android.nfc.NfcAdapter;
import android.os.Bundle;

public class NfcReaderModeController implements NfcReaderController {
    public final NfcAdapter adapter;

    @Override
    public void enableReaderMode(Activity activity, ReaderCallback readerCallback, TagCallback tagCallback) {
        disableReaderMode(activity);
        enableReaderMode2(activity, readerCallback, tagCallback);
    }

    @Override
    public void disableReaderMode(Activity activity) {
        disableReaderMode2(activity);
    }

    public final void disableReaderMode2(Activity activity) {
        adapter.disableReaderMode(activity);
    }

    public final void enableReaderMode2(Activity activity, ReaderCallback readerCallback, final TagCallback tagCallback) {
        Bundle bundle = new Bundle();
        bundle.putInt("presence", 50);
        // Flags start at 3 and become 259 when the reader asks for full polling. Bit 128 is added
        // when it skips the NDEF check, so both set gives 259 | 128 = 387.
        int i = 3;
        if (readerCallback.usesFullPolling()) {
            i = 259;
        }
        if (readerCallback.isSkipNdefCheck()) {
            i |= 128;
        }
        // Discovered tags go straight to tagCallback.onTagDiscovered through a method reference.
        adapter.enableReaderMode(activity, tagCallback::onTagDiscovered, i, bundle);
    }

    public NfcReaderModeController(NfcAdapter nfcAdapter) {
        this.adapter = nfcAdapter;
    }
}
