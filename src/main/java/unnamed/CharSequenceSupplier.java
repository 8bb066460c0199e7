/*
 * Single-method supplier that hands back a CharSequence when get is called.
 */
package unnamed;

public interface CharSequenceSupplier {

    CharSequence get();

}
