/*
 * Holds a login's access and refresh tokens, an optional expiry, the account email and three
 * folder values, all set once in the constructor and exposed through getters. Every field is
 * final. equals, hashCode and toString cover all seven fields, so instances built from equal
 * values compare equal.
 */
package unnamed;

public final class DropboxAuth {
    public final String accessToken;
    public final String refreshToken;
    /**
     * Boxed, so it may be null; hashCode maps a null here to 0.
     */
    public final Long expiresAt;
    public final String email;
    public final String dirPath;
    public final String folderPath;
    public final String folderId;

    public DropboxAuth(String accessToken, String refreshToken, Long expiresAt, String email, String dirPath, String folderPath, String folderId) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresAt = expiresAt;
        this.email = email;
        this.dirPath = dirPath;
        this.folderPath = folderPath;
        this.folderId = folderId;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final Long getExpiresAt() {
        return this.expiresAt;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getDirPath() {
        return this.dirPath;
    }

    public final String getFolderPath() {
        return this.folderPath;
    }

    public final String getFolderId() {
        return this.folderId;
    }

    /**
     * Compares the seven fields in declaration order and returns false at the first one that
     * differs; the identity check lets an instance equal itself without comparing any field.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DropboxAuth)) return false;
        DropboxAuth that = (DropboxAuth) other;
        if (!Objects2.equal(this.accessToken, that.accessToken)) return false;
        if (!Objects2.equal(this.refreshToken, that.refreshToken)) return false;
        if (!Objects2.equal(this.expiresAt, that.expiresAt)) return false;
        if (!Objects2.equal(this.email, that.email)) return false;
        if (!Objects2.equal(this.dirPath, that.dirPath)) return false;
        if (!Objects2.equal(this.folderPath, that.folderPath)) return false;
        if (!Objects2.equal(this.folderId, that.folderId)) return false;
        return true;
    }

    /**
     * Folds the field hashes in declaration order with multiplier 31, counting a null
     * refreshToken, expiresAt, email or dirPath as 0, so the result is
     * ((((((h1*31+h2)*31+h3)*31+h4)*31+h5)*31+h6)*31+h7 in wrapping int arithmetic. Example:
     * hashes 1 and 2 for the first two fields and 0 for the rest give 33 after the second step,
     * then 33*31^5 = 944761983.
     */
    @Override
    public int hashCode() {
        int hash = this.accessToken.hashCode();
        int result = hash * 31;
        String text = this.refreshToken;
        hash = (text != null ? text.hashCode() : 0) + result;
        result = hash * 31;
        Long expires = this.expiresAt;
        hash = (expires != null ? expires.hashCode() : 0) + result;
        result = hash * 31;
        text = this.email;
        hash = (text != null ? text.hashCode() : 0) + result;
        result = hash * 31;
        text = this.dirPath;
        hash = (text != null ? text.hashCode() : 0) + result;
        result = hash * 31;
        text = this.folderPath;
        hash = text.hashCode() + result;
        result = hash * 31;
        text = this.folderId;
        return result + text.hashCode();
    }

    @Override
    public String toString() {
        return "DropboxAuth(accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ", expiresAt=" + this.expiresAt + ", email=" + this.email + ", dirPath=" + this.dirPath + ", folderPath=" + this.folderPath + ", folderId=" + this.folderId + ")";
    }
}
