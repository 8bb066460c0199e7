package unnamed;

import android.content.Intent;

/**
 * Interface for receiving activity results.
 */
public interface ActivityResultListener {
    /**
     * Called with an activity result.
     *
     * @param requestCode The request code of the result.
     * @param resultCode  The result code of the result.
     * @param data        The Intent carrying the result data.
     * @return True if the result is handled by this listener, false otherwise.
     */
    boolean handleActivityResult(int requestCode, int resultCode, Intent data);
}
