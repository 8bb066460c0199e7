/*
 * Immutable value holding a work spec id, a generation and a system id. Equality and hashing cover
 * all three fields, and a null work spec id is rejected at construction.
 */
package unnamed;

import java.util.Objects;

public final class SystemIdInfo {
    public final String workSpecId;
    public final int generation;
    public final int systemId;

    public SystemIdInfo(String workSpecId, int generation, int systemId) {
        this.workSpecId = Objects.requireNonNull(workSpecId);
        this.generation = generation;
        this.systemId = systemId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SystemIdInfo)) {
            return false;
        }
        SystemIdInfo otherDescriptor = (SystemIdInfo) other;
        // Two instances are equal only when the id, generation and system id all match.
        // Generations 1 and 2 of one spec are therefore different values.
        if (!Objects2.areEqual(this.workSpecId, otherDescriptor.workSpecId)) {
            return false;
        }
        if (this.generation != otherDescriptor.generation) {
            return false;
        }
        return this.systemId == otherDescriptor.systemId;
    }

    public final int getGeneration() {
        return this.generation;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns its argument, so an id hash h with generation 2 and system id 5
        // gives (h*31+2)*31+5 = 961h+67.
        return (((this.workSpecId.hashCode() * 31) + Integer.hashCode(this.generation)) * 31) + Integer.hashCode(this.systemId);
    }

    @Override
    public String toString() {
        return "SystemIdInfo(workSpecId=" + this.workSpecId + ", generation=" + this.generation + ", systemId=" + this.systemId + ")";
    }
}
