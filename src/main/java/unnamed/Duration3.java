/*
 * Serializable length in seconds whose text form is "Second-" plus the count, for example
 * "Second-30", or "Infinite" when seconds is null or Long.MAX_VALUE.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import org.slf4j.Logger;

import java.io.Serializable;

public class Duration3 implements Serializable {
    private static final long serialVersionUID = 1L;
    public static Logger LOGGER = LoggerFactory.getLogger(Duration3.class);

    public Long seconds;

    @Override
    public String toString() {
        if (seconds == null || seconds.equals(Long.MAX_VALUE)) {
            return "Infinite";
        } else {
            return "Second-" + seconds;
        }
    }
}
