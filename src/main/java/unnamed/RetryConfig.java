/*
 * Retry policy with a shared class logger and a mutable limit that starts at 1000.
 */
package unnamed;

import org.slf4j.LoggerFactory;

public class RetryConfig implements RetryPolicy
{
    public static final Logger3 logger = LoggerFactory.getLogger(RetryConfig.class);

    public int limit = 1000;
}
