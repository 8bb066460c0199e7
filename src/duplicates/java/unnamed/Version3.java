/*
 * Declares an abstract base whose instances can be compared with one another for ordering.
 */
package unnamed;

public abstract class Version3 implements Comparable<Version3> {
}
