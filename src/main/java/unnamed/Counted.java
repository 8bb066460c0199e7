/*
 * Exposes a count, both boxed and as an int, plus an offset.
 */
package unnamed;

public interface Counted {
    Integer getBoxedCount();

    int getCount();

    int getOffset();
}
