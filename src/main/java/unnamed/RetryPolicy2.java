/*
 * Tracks consecutive failures and the clock time before which a retry should wait. onResponse
 * updates that state from each status code, and isReady reads it. All methods that touch the state
 * are synchronized on the instance.
 */
package unnamed;

public class RetryPolicy2 {

    public final TokenExpiryChecker clock = TokenExpiryChecker.getDefaultInstance();
    public int failureCount =      0;
    public long nextRetryAt = 0L;
    public static final long ONE_DAY_MILLIS = 24L * 60L * 60L * 1000L;
    public static final long MAX_BACKOFF_MILLIS = 30L * 60L * 1000L;
    /**
     * Codes 401 and 404 count as success here, so they reset the failure count like any 2xx code.
     */
    public static boolean isSuccess(int code) {
        return (code >= 200 && code < 300) || code == 401 || code == 404;
    }
    public static boolean isRetryable(int code) {
        return code == 429 || (code >= 500 && code < 600);
    }
    public final synchronized void reset() {
        this.failureCount = 0;
    }
    /**
     * Codes that are neither 429 nor 5xx wait a full day. Retryable codes wait 2^failureCount plus
     * random jitter, capped at thirty minutes. Example: after the third failure this is 8 plus the
     * jitter.
     */
    public final synchronized long computeBackoff(int code) {
        if (!isRetryable(code)) {
            return ONE_DAY_MILLIS;
        }
        double exp = Math.pow(2.0, this.failureCount);
        double jitter = this.clock.randomMillis();
        long backoff = (long)Math.min(exp + jitter, MAX_BACKOFF_MILLIS);
        return backoff;
    }
    
    /**
     * failureCount is incremented before computeBackoff runs, so the first failure already uses
     * 2^1.
     */
    public synchronized void onResponse(int code) {
        if (isSuccess(code)) {
            this.reset();
        } else {
            ++this.failureCount;
            long backoff = this.computeBackoff(code);
            this.nextRetryAt = this.clock.nowMillis() + backoff;
        }

    }
    /**
     * With no failures the policy is ready at once. Otherwise it must be strictly past
     * nextRetryAt.
     */
    public synchronized boolean isReady() {
        return this.failureCount == 0 || this.clock.nowMillis() > this.nextRetryAt;
    }
}
