/*
 * Value that names a work spec together with a generation number. Equality and hashing use both
 * fields, so the same spec id with different generations gives distinct keys.
 */
package unnamed;

public final class WorkGenerationalId {

    public final String workSpecId;
    public final int generation;

    public WorkGenerationalId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkGenerationalId)) {
            return false;
        }
        WorkGenerationalId other = (WorkGenerationalId) obj;
        // Both fields must match, and the ids are compared with null-aware equality.
        if (!Objects2.equal(this.workSpecId, other.workSpecId) || this.generation != other.generation) {
            return false;
        }
        return true;
    }

    public final int getGeneration() {
        return this.generation;
    }

    @Override
    public int hashCode() {
        // Calls workSpecId.hashCode directly, so the id must be non-null for hashing even though
        // equals accepts null.
        return (this.workSpecId.hashCode() * 31) + Integer.hashCode(this.generation);
    }

    public final String getWorkSpecId() {
        return this.workSpecId;
    }

    @Override
    public String toString() {
        return "WorkGenerationalId(workSpecId=" + this.workSpecId + ", generation=" + this.generation + ")";
    }
}
