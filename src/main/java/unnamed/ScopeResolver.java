/*
 * Maps a scope string to a Scope, whose levels are fixed integers 0 to 3.
 */
package unnamed;

public interface ScopeResolver {
    Scope resolve(String scopeString);

    enum Scope {
        NONE(0), SDK(1), GLOBAL(2), COMBINED(3);
        public final int level;
        Scope(int l) { level = l; }

        public int getLevel() {
            return level;
        }
    }
}
