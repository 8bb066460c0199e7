/*
 * Immutable value pair of an installation ID and its auth token, with field-wise equality, a
 * matching hash and a string form that prints both fields.
 */
package unnamed;

/**
 * Data class representing a Firebase installation ID.
 *
 * @property fid The ID of the current Firebase installation.
 * @property authToken The AuthToken of the current Firebase installation.
 */
public final class InstallationId2 {

    public final String fid;
    public final String authToken;

    public final String getFid() {

        return this.fid;
    }

    public final String getAuthToken() {

        return this.authToken;
    }

    public InstallationId2(String fid, String authToken) {

        this.fid = fid;
        this.authToken = authToken;
    }

    @Override
    public String toString() {

        return "FirebaseInstallationId(fid=" + this.fid + ", authToken=" + this.authToken + ")";
    }

    @Override
    public int hashCode() {

        String value = this.fid;
        // Hash is hash(fid) * 31 + hash(authToken), with a null field counting as 0; for example,
        // both fields null gives 0.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.authToken;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        } else if (!(o instanceof InstallationId2)) {
            return false;
        } else {
            InstallationId2 other = (InstallationId2)o;
            // Fields are compared with Objects2.equals, fid first and then authToken, and the
            // check stops at the first mismatch.
            if (!Objects2.equals(this.fid, other.fid)) {
                return false;
            } else if (!Objects2.equals(this.authToken, other.authToken)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
