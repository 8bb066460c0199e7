/*
 * Joins ValueSource2 and AuthCredentials into one type and adds no members.
 */
package unnamed;

public interface CombinedCallbacks extends ValueSource2, AuthCredentials {
}
