/*
 * Abstraction that runs a Block and returns the value the block produces.
 */
package unnamed;

public interface Computation {
    <T> T runBlock(Block<T> block);

    interface Block<T> {
        T run();
    }

}
