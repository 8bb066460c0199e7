/*
 * Maps a class to one of four access decisions through check.
 */
package unnamed;

public interface ClassAccessFilter {
    AccessDecision check(Class<?> clazz);

    enum AccessDecision {
        ALLOW,
        INDECISIVE,
        BLOCK_INACCESSIBLE,
        BLOCK_ALL
    }
}
