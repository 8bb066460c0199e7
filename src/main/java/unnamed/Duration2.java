package unnamed;

import org.slf4j.LoggerFactory;

import java.io.Serializable;

/**
 * Renders a seconds count for display, treating null and Long.MAX_VALUE alike as unbounded.
 */
public class Duration2 implements Serializable {
    private static final long serialVersionUID = 1;
    public static org.slf4j.Logger LOGGER = org.slf4j.LoggerFactory.getLogger(Duration2.class);
    public Long seconds;

    @Override
    public String toString() {
        if (this.seconds == null) {
            return "Infinite";
        }
        Long infinite = Long.MAX_VALUE;
        // Both a null seconds and Long.MAX_VALUE print "Infinite". Any other value, for example 5,
        // prints "Second-5".
        if (this.seconds.equals(infinite)) {
            return "Infinite";
        }
        return "Second-" + this.seconds;
    }
}
