/*
 * Serializable value pairing a current item with an ArrayList of traces; it is compared, hashed
 * and printed by both fields.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class TraceTreeData implements Serializable {

    public final Serializable current;

    public final ArrayList<Serializable> traces;


    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TraceTreeData) {
                TraceTreeData other = (TraceTreeData) o;

                // Intrinsics.areEqual compares null-safely, so two instances with null current and
                // equal trace lists are equal.
                if (Intrinsics.areEqual(this.current, other.current) && Intrinsics.areEqual(this.traces, other.traces)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final Serializable getCurrent() {
        return this.current;
    }

    public final ArrayList<Serializable> getTraces() {
        return this.traces;
    }

    public TraceTreeData(Serializable current, ArrayList<Serializable> traces) {
        this.current = current;
        this.traces = traces;
    }

    @Override
    public int hashCode() {
        Serializable current = this.current;
        // A null current counts as 0: with current null and traces hashing to 7, the result is 7.
        return (current != null ? current.hashCode() : 0) * 31 + this.traces.hashCode();
    }

    @Override
    public String toString() {
        // The output is labelled SerializableTreeExplorerData, not with the class name.
        return "SerializableTreeExplorerData(cur=" + this.current + ", traces=" + this.traces + ")";
    }
}
