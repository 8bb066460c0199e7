/*
 * Represents an organization reference whose equality, hash and string form all depend only on
 * clsId.
 */
package unnamed;

public final class Organization extends FileKind.Section.Entry.OrganizationRef {
    public String clsId;

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Any OrganizationRef with the same clsId counts as equal, not only Organization; a null
        // clsId on this object throws here.
        if (other instanceof FileKind.Section.Entry.OrganizationRef) {
            return this.clsId.equals(((FileKind.Section.Entry.OrganizationRef) other).getClsId());
        }
        return false;
    }

    @Override
    public String getClsId() {
        return this.clsId;
    }

    @Override
    public int hashCode() {
        // The clsId hash is XORed with 1000003, so a null clsId throws here as well.
        return this.clsId.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Organization{clsId=" + this.clsId + "}";
    }
}
