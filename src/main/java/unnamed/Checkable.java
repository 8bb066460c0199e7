/*
 * A single yes-or-no test that implementors answer through isSatisfied.
 */
package unnamed;

public interface Checkable {
    boolean isSatisfied();
}
