/*
 * Holds one public, unsynchronized int counter that starts at zero.
 */
package unnamed;

public class IndexHolder {

    public int count;

}
