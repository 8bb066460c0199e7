/*
 * Pairs a source string with an init id, and gives equals, hashCode and toString over both fields;
 * equals checks source first, then initId.
 */
package unnamed;

public final class SourceProperty {
    public final String source;
    public final String initId;

    public SourceProperty(String source, String initId) {
        this.source = source;
        this.initId = initId;
    }

    public final String getSource() {
        return this.initId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SourceProperty)) return false;
        SourceProperty that = (SourceProperty) other;
        if (!Objects2.equal(this.source, that.source)) return false;
        if (!Objects2.equal(this.initId, that.initId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the hashes as source * 31 + initId in int arithmetic, e.g. hashes 2 and 5 give
        // 67.
        int hash = this.source.hashCode();
        int result1 = hash * 31;
        hash = this.initId.hashCode();
        return result1 + hash;
    }

    @Override
    public String toString() {
        return "SourceProperty(source=" + this.source + ", initId=" + this.initId + ")";
    }
}
