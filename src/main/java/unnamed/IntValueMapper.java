/*
 * Passes the int through Dimension.Pixels.require and returns that result.
 */
package unnamed;

public final class IntValueMapper {
    public static final int mapValue(int intValue) {
        return Dimension.Pixels.require(intValue);
    }
}
