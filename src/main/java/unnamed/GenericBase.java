/*
 * An empty abstract base parameterized by T, with no members.
 */
package unnamed;

public abstract class GenericBase<T> {
}
