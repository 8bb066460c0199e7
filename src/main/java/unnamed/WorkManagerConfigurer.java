/*
 * Callback that receives a WorkManager instance to configure.
 */
package unnamed;

import androidx.work.WorkManager;

public interface WorkManagerConfigurer {
    void configure(WorkManager workManager);
}
