/*
 * Mutable int wrapper tagged as ScopeJob and ContextMarker; value is public and also readable
 * through getValue.
 */
package unnamed;

public class IntHolder implements ScopeJob, ContextMarker {

    public int getValue() {
        return value;
    }

    public int value;

    public IntHolder(int i) {
        this.value = i;

    }

}
