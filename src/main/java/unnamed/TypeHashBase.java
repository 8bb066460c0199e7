/*
 * Hashes by the class's string form, so all instances of one runtime class get the same hash code.
 */
package unnamed;

public class TypeHashBase {
    @Override
    public int hashCode() {
        return getClass().toString().hashCode();
    }
}
