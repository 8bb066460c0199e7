/*
 * Passes three int values unchanged to the BitCounter constructor and adds no behavior.
 */
package unnamed;

public class VersionTriple extends BitCounter {
    public VersionTriple(int first, int second, int third) {
        super(first, second, third);
    }
}
