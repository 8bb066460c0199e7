/*
 * Contract for preparing, handling with flags, and stopping a CancellableChannelTask.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface MediaController {

    public void prepare(@NonNull CancellableChannelTask task);

    public void handle(@NonNull CancellableChannelTask channel, int flags);

    void stop();
}
