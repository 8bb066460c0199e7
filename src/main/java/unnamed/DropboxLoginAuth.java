/*
 * Holds a DropboxCredential and a directory path in final fields, with equals, hashCode and
 * toString all defined over both values in the style of a Kotlin data class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DropboxLoginAuth {
    public final DropboxCredential credential;

    public final String dirPath;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof DropboxLoginAuth)) {
            return false;
        } else {
            DropboxLoginAuth other = (DropboxLoginAuth) o;
            // Intrinsics.areEqual compares with null handled on either side, so two instances with
            // null credentials or null paths can still compare equal.
            if (!Intrinsics.areEqual(this.credential, other.credential)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dirPath, other.dirPath)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final DropboxCredential getCredential() {
        return this.credential;
    }

    public final String getDirPath() {
        return this.dirPath;
    }

    public DropboxLoginAuth(DropboxCredential credential, String dirPath) {
        this.credential = credential;
        this.dirPath = dirPath;
    }

    @Override
    public int hashCode() {
        // The credential's hashCode is called directly, so a null credential throws
        // NullPointerException here, while a null dirPath is allowed and hashes as 0.
        int result = this.credential.hashCode();
        String path = this.dirPath;
        int pathHash;
        if (path == null) {
            pathHash = 0;
        } else {
            pathHash = path.hashCode();
        }

        // For example, a credential hash of 2 with a null path gives 2 * 31 + 0 = 62.
        return result * 31 + pathHash;
    }

    @Override
    public String toString() {
        return "DropboxLoginAuth(credential=" + this.credential + ", dirPath=" + this.dirPath + ")";
    }
}
