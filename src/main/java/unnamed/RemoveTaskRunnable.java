/*
 * When run, calls remove(key) on the object that case_.case__3 returns for the service's
 * implements__2 field.
 */
package unnamed;

import com.google.android.play.core.hsdp.service.case_;
import com.google.android.play.core.hsdp.service.try_;

public final class RemoveTaskRunnable implements Runnable {
    public final try_ service;
    public final String key;

    public RemoveTaskRunnable(try_ service, String key) {
        this.service = service;
        this.key = key;
    }

    @Override
    public final void run() {
        case_.case__3(this.service.implements__2).remove(this.key);
    }
}
