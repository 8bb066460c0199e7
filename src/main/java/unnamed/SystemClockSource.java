/*
 * Clock5 backed by wall-clock time from System.currentTimeMillis.
 */
package unnamed;

public class SystemClockSource implements Clock5 {
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
