/*
 * Passes every accepted string unchanged to setMessage on the InitState it wraps.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class LogForwarder implements StringConsumer2 {
    @NonNull
    public final InitState logger;

    public LogForwarder(@NonNull InitState logger) {
        this.logger = logger;
    }

    @Override
    public void accept(String message) {
        this.logger.setMessage(message);
    }
}
