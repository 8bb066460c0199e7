package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * The intent that lets the user pick an image from another app; the result's data is the
 * picked image's uri.
 */
public final class PickerIntents {
    private PickerIntents() {
    }

    public static Intent createPickIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return Intent.createChooser(intent, null);
    }
}
