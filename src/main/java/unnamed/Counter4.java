/*
 * Single-method contract for an object that reports an integer count.
 */
package unnamed;

public interface Counter4 {
    int getCount();
}
