/*
 * Holds request timeout and retry settings in final fields, with a bitmask constructor that
 * substitutes defaults for selected arguments. Connect, read and write timeouts each come in three
 * forms: a raw long, a Long duration and an Integer seconds value. The *TimeoutMs methods turn the
 * last two into milliseconds and prefer the duration. withTimeoutSeconds builds a copy with new
 * seconds values, and the requests list stays mutable and starts empty in every instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TimeoutConfig {
    public final LocalFile request;
    public final boolean async;
    public final String url;
    public final long connectTimeout;
    public final long readTimeout;
    public final long writeTimeout;
    public final int maxRetries;
    public final long callTimeout;
    public final int priority;
    public final int attempts;
    public final Long connectTimeoutDuration;
    public final Long readTimeoutDuration;
    public final Long writeTimeoutDuration;
    public final Integer connectTimeoutSeconds;
    public final Integer readTimeoutSeconds;
    public final Integer writeTimeoutSeconds;
    public final List<LocalFile> requests;

    // Each set bit in mask replaces the matching argument with its default
    public TimeoutConfig(LocalFile request, boolean async, String url, long connectTimeout, long readTimeout,
            long writeTimeout, int maxRetries, long callTimeout, int priority, int attempts,
            Long connectTimeoutDuration, Long readTimeoutDuration, Long writeTimeoutDuration,
            Integer connectTimeoutSeconds, Integer readTimeoutSeconds, Integer writeTimeoutSeconds, int mask,
            DefaultConstructorMarker marker) {
        // Bits 2 through 32768 cover the second through sixteenth arguments. Bit 1 is never
        // tested, so request always passes through, and marker is ignored. Example: mask 2056 (8 +
        // 2048) sets connectTimeout to -1 and readTimeoutDuration to null and leaves the rest as
        // given.
        this(request, (mask & 2) != 0 ? false : async, (mask & 4) != 0 ? "" : url,
                (mask & 8) != 0 ? -1L : connectTimeout, (mask & 16) != 0 ? -1L : readTimeout,
                (mask & 32) != 0 ? -1L : writeTimeout, (mask & 64) != 0 ? -1 : maxRetries,
                (mask & 128) != 0 ? -1L : callTimeout, (mask & 256) != 0 ? -1 : priority,
                (mask & 512) != 0 ? -1 : attempts, (mask & 1024) != 0 ? null : connectTimeoutDuration,
                (mask & 2048) != 0 ? null : readTimeoutDuration, (mask & 4096) != 0 ? null : writeTimeoutDuration,
                (mask & 8192) != 0 ? null : connectTimeoutSeconds, (mask & 16384) != 0 ? null : readTimeoutSeconds,
                (mask & 32768) != 0 ? null : writeTimeoutSeconds);
    }

    public TimeoutConfig(LocalFile request, boolean async, String url, long connectTimeout, long readTimeout,
            long writeTimeout, int maxRetries, long callTimeout, int priority, int attempts,
            Long connectTimeoutDuration, Long readTimeoutDuration, Long writeTimeoutDuration,
            Integer connectTimeoutSeconds, Integer readTimeoutSeconds, Integer writeTimeoutSeconds) {
        this.request = request;
        this.async = async;
        this.url = url;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
        this.maxRetries = maxRetries;
        this.callTimeout = callTimeout;
        this.priority = priority;
        this.attempts = attempts;
        this.connectTimeoutDuration = connectTimeoutDuration;
        this.readTimeoutDuration = readTimeoutDuration;
        this.writeTimeoutDuration = writeTimeoutDuration;
        this.connectTimeoutSeconds = connectTimeoutSeconds;
        this.readTimeoutSeconds = readTimeoutSeconds;
        this.writeTimeoutSeconds = writeTimeoutSeconds;
        // Every instance starts with its own empty list, including copies made by
        // withTimeoutSeconds, so items added to one config's requests are not carried into a copy.
        this.requests = new ArrayList<>();
    }

    public final LocalFile getRequest() {
        return this.request;
    }

    public final boolean getAsync() {
        return this.async;
    }

    public final long getReadTimeout() {
        return this.readTimeout;
    }

    public final long getWriteTimeout() {
        return this.writeTimeout;
    }

    public final long getCallTimeout() {
        return this.callTimeout;
    }

    public final int getMaxRetries() {
        return this.maxRetries;
    }

    public final List<LocalFile> getRequests() {
        // Returns the live list, so callers can add to it or clear it even though the field is
        // final.
        return this.requests;
    }

    public final TimeoutConfig withTimeoutSeconds(Integer connectSeconds, Integer readSeconds, Integer writeSeconds) {
        // All other fields are copied as they stand; passing null for a seconds value lets the
        // matching *TimeoutMs method fall through to its next source.
        return new TimeoutConfig(request, async, url, connectTimeout, readTimeout, writeTimeout, maxRetries,
                callTimeout, priority, attempts, connectTimeoutDuration, readTimeoutDuration, writeTimeoutDuration,
                connectSeconds, readSeconds, writeSeconds);
    }

    // Duration wins over seconds; without both, priority and attempts give the value
    public final Long connectTimeoutMs() {
        Long duration = this.connectTimeoutDuration;
        if (duration != null) {
            return TimeUnits.durationToMillis(duration);
        }
        Integer seconds = this.connectTimeoutSeconds;
        if (seconds != null) {
            // Multiplying by 1000L widens to long first, so 30 gives 30000 and large second counts
            // do not overflow int.
            return seconds.intValue() * 1000L;
        }
        int attempts = this.attempts;
        // -1 is the default that mask bit 512 assigns, so it marks attempts as unset and the
        // method ends with null.
        if (attempts != -1) {
            return TimeUnits.partsToMillis(priority, attempts);
        }
        return null;
    }

    /**
     * Same order as connectTimeoutMs but without the priority/attempts fallback; the readTimeout
     * long field is not consulted, so null means neither a duration nor seconds was set.
     */
    public final Long readTimeoutMs() {
        Long duration = this.readTimeoutDuration;
        if (duration != null) {
            return TimeUnits.durationToMillis(duration);
        }
        Integer seconds = this.readTimeoutSeconds;
        if (seconds != null) {
            return seconds.intValue() * 1000L;
        }
        return null;
    }

    /**
     * Resolved like readTimeoutMs: duration first, then seconds times 1000, else null; the
     * writeTimeout field itself is never read here.
     */
    public final Long writeTimeoutMs() {
        Long duration = this.writeTimeoutDuration;
        if (duration != null) {
            return TimeUnits.durationToMillis(duration);
        }
        Integer seconds = this.writeTimeoutSeconds;
        if (seconds != null) {
            return seconds.intValue() * 1000L;
        }
        return null;
    }
}
