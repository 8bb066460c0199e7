package unnamed;

import android.app.job.JobWorkItem;
import android.content.Intent;

/**
 * Wraps an Intent in a new JobWorkItem.
 */
public final class JobWorkItems {

    public static JobWorkItem create(Intent intent) {
        return new JobWorkItem(intent);
    }

}
