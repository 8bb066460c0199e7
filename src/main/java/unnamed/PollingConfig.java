/*
 * Holds a polling delay in milliseconds, 1000 unless changed, and a class logger.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import org.slf4j.Logger;

public class PollingConfig implements ConfigSource {
    public static final Logger LOG = LoggerFactory.getLogger(PollingConfig.class);

    public PollingConfig(){
        super();
    }

    public int delayMillis = 1000;
}
