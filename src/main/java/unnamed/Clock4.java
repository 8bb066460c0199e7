/*
 * Supplies the current time in milliseconds through one interface method.
 */
package unnamed;

public interface Clock4 {
    public long currentTimeMillis();


}
