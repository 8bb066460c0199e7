/*
 * Builds an IntRange2 from three int elements, passed on in order.
 */
package unnamed;

public class TripleInt extends IntRange2 {
    public TripleInt(int element0, int element1, int element2) {
        super(element0, element1, element2);
    }
}
