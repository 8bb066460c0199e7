/*
 * Starts the work with the given id, using foreground info, and returns an lt4 result.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;
import androidx.work.ForegroundInfo;

public interface WorkLauncher {
    lt4<Void> launch(Context context, UUID workId, ForegroundInfo foreground);
}
