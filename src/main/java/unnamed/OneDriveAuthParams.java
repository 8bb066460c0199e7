/*
 * Holds scopes, a directory path, a folder id and a root type as one value, with equality and
 * hashing over all four fields.
 */
package unnamed;

import java.util.Set;

public final class OneDriveAuthParams {
    
    public final Set<String> scopes;
    
    public final String dirPath;
    
    public final String folderId;
    
    public final RootType root;
    
    public OneDriveAuthParams(Set<String> scopes, String dirPath, String folderId, RootType root) {
        this.scopes = scopes;
        this.dirPath = dirPath;
        this.folderId = folderId;
        this.root = root;
    }
    
    public final Set<String> getScopes() {
        return this.scopes;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OneDriveAuthParams)) {
            return false;
        } else {
            OneDriveAuthParams that = (OneDriveAuthParams)other;
            // Fields are compared in declaration order, the first difference ends the check, and
            // root is compared by identity.
            if (!KotlinStubsKt.objectsEqual(this.scopes, that.scopes)) {
                return false;
            } else if (!KotlinStubsKt.objectsEqual(this.dirPath, that.dirPath)) {
                return false;
            } else if (!KotlinStubsKt.objectsEqual(this.folderId, that.folderId)) {
                return false;
            } else {
                return this.root == that.root;
            }
        }
    }
    
    public final String getDirPath() {
        return this.dirPath;
    }
    
    @Override
    public final int hashCode() {
        // dirPath may be null here, but scopes, folderId and root must be non-null or this throws
        // NullPointerException; e.g. with each hash 1 and dirPath null, ((1*31+0)*31+1)*31+1 gives
        // 29823.
        return ((this.scopes.hashCode() * 31 + (this.dirPath == null ? 0 : this.dirPath.hashCode())) * 31 + this.folderId.hashCode()) * 31 + this.root.hashCode();
    }
    
    public final String getFolderId() {
        return this.folderId;
    }
    
    @Override
    public final String toString() {
        // The label reads OneDriveAuth rather than the class name.
        return "OneDriveAuth(scopes=" + this.scopes + ", dirPath=" + this.dirPath + ", folderId=" + this.folderId + ", root=" + this.root + ")";
    }
    
    public final RootType getRoot() {
        return this.root;
    }
}
