/*
 * Declares an empty generic marker interface with no methods to implement.
 */
package unnamed;

public interface Marker5<T> {}
