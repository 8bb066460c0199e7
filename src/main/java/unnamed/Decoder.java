/*
 * Abstract screen base whose subclasses implement the boolean readBlock(size).
 */
package unnamed;

public abstract class Decoder extends BaseScreen2 {
	public abstract boolean readBlock(int size);
}
