/*
 * Callback contract for routing an activity result by request and result code.
 */
package unnamed;

import android.content.Intent;

public interface ActivityResultHandler2 {
    boolean handleActivityResult(int requestCode, int resultCode, Intent data);
}
