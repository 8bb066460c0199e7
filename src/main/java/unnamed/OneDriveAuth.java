/*
 * Immutable value holding a set of scopes, a directory path, a folder id and an Account root, with
 * field-based equality, hashing and a readable string form. The constructor rejects null scopes,
 * folderId and root; only dirPath may be null.
 */
package unnamed;

import java.util.Set;

public final class OneDriveAuth {
    public final Set<String> scopes;
    public final String dirPath;
    public final String folderId;
    public final Account root;

    public OneDriveAuth(Set<String> scopes, String dirPath, String folderId, Account root) {
        // Calling getClass dereferences each argument, so a null scopes, folderId or root throws
        // NullPointerException before any field is set.
        scopes.getClass();
        folderId.getClass();
        root.getClass();
        this.scopes = scopes;
        this.dirPath = dirPath;
        this.folderId = folderId;
        this.root = root;
    }

    public final Set<String> getScopes() {
        return this.scopes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof OneDriveAuth)) {
            return false;
        } else {
            OneDriveAuth other = (OneDriveAuth)o;
            if (!Objects2.equal(this.scopes, other.scopes)) {
                return false;
            } else if (!Objects2.equal(this.dirPath, other.dirPath)) {
                return false;
            } else if (!Objects2.equal(this.folderId, other.folderId)) {
                return false;
            } else {
                // root is compared by reference rather than with equals, so two distinct but equal
                // Account objects make the holders unequal.
                return this.root == other.root;
            }
        }
    }

    public final String getDirPath() {
        return this.dirPath;
    }

    @Override
    public int hashCode() {
        int result = this.scopes.hashCode() * 31;
        String dirPath = this.dirPath;
        // Each field is folded in with the usual 31 multiplier; a null dirPath contributes 0.
        return ((result + (dirPath == null ? 0 : dirPath.hashCode())) * 31 + this.folderId.hashCode()) * 31 + this.root.hashCode();
    }

    public final String getFolderId() {
        return this.folderId;
    }

    @Override
    public String toString() {
        Set scopes = this.scopes;
        String dirPath = this.dirPath;
        String folderId = this.folderId;
        Account root = this.root;
        return "OneDriveAuth(scopes=" + scopes + ", dirPath=" + dirPath + ", folderId=" + folderId + ", root=" + root + ")";
    }

    public final Account getRoot() {
        return this.root;
    }
}
