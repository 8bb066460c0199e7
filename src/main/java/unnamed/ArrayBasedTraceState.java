/*
 * Holds trace state as a flat list of strings and counts as equal to any FlatPairs whose flat
 * entries match element by element, whatever its concrete class.
 */
package unnamed;

import java.util.List;

public final class ArrayBasedTraceState extends FlatPairs {
    public final List<String> entries;
    
    public ArrayBasedTraceState(List<String> entries) {
        // A null list is reported through NullErrors first; "throw null" then raises a
        // NullPointerException.
        if (entries == null) {
            NullErrors.report("Null entries");
            throw null;
        }
        this.entries = entries;
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FlatPairs) {
            FlatPairs traceState = (FlatPairs) o;
            return this.entries.equals(traceState.flatEntries());
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Depends only on the entries list, so two instances with equal lists hash alike.
        return 1000003 ^ this.entries.hashCode();
    }
    
    @Override
    public List<String> flatEntries() {
        return this.entries;
    }
    
    @Override
    public String toString() {
        return "ArrayBasedTraceState{entries=" + this.entries + "}";
    }
}
