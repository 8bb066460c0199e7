/*
 * Implements Element2 by offering a getDate accessor that returns a Date.
 */
package unnamed;

import java.util.Date;

public class DateSupplier implements Element2 {
    public Date getDate() {
        throw null;
    }
}
