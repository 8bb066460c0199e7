/*
 * A Digest that also reports a count through getCount.
 */
package unnamed;

public interface CountedItem extends Digest {
   int getCount();
}
