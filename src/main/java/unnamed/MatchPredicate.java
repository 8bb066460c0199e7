/*
 * Test of whether a value matches, given a ListenerGroup.
 */
package unnamed;

public interface MatchPredicate<M> {

    boolean matches(M m, ListenerGroup listenerGroup);
}
