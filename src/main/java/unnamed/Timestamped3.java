/*
 * Extends ts8 with a getter for a Date timestamp.
 */
package unnamed;

import java.util.Date;

public interface Timestamped3 extends ts8 {

    Date getTimestamp();
}
