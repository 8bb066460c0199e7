/*
 * Abstracts building an intent for an activity class and starting it, with or without a request
 * code.
 */
package unnamed;

import android.content.Intent;

public interface ActivityLauncher {
    Intent newIntent(Class<?> clazz);

    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);
}
