/*
 * Immutable value holding a status message, a running flag and optional connection details: ip,
 * port, username and password. The six-argument constructor stores the values as given. The other
 * constructor first applies default-argument bits, then delegates to it. equals, hashCode and
 * toString each cover all six fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LinkServiceState {
    public final boolean isRunning;
    public final String ip;
    public final String message;
    public final String password;
    public final int port;
    public final String username;

    public LinkServiceState(String message, boolean isRunning, String ip, int port, String username, String password, int defaultsMask, DefaultConstructorMarker marker) {
        // Each set bit replaces one argument with its default: 2 makes isRunning false, 4 makes ip
        // null, 8 makes port 0, 16 makes username null and 32 makes password null. Bit 1 is never
        // checked, so message always passes through. Example: mask 12 keeps isRunning but nulls ip
        // and zeroes port.
        this(message, (defaultsMask & 2) != 0 ? false : isRunning, (defaultsMask & 4) != 0 ? null : ip, (defaultsMask & 8) != 0 ? 0 : port, (defaultsMask & 16) != 0 ? null : username, (defaultsMask & 32) != 0 ? null : password);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkServiceState)) {
            return false;
        }
        LinkServiceState other = (LinkServiceState) obj;
        return Objects2.areEqual(this.message, other.message) && this.isRunning == other.isRunning && Objects2.areEqual(this.ip, other.ip) && this.port == other.port && Objects2.areEqual(this.username, other.username) && Objects2.areEqual(this.password, other.password);
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getUsername() {
        return this.username;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. message is hashed directly,
        // while the nullable strings contribute 0 when null.
        int hashCode = ((this.message.hashCode() * 31) + Boolean.hashCode(this.isRunning)) * 31;
        String ip = this.ip;
        int hashCode2 = (((hashCode + (ip == null ? 0 : ip.hashCode())) * 31) + Integer.hashCode(this.port)) * 31;
        String username = this.username;
        int hashCode3 = (hashCode2 + (username == null ? 0 : username.hashCode())) * 31;
        String password = this.password;
        return hashCode3 + (password != null ? password.hashCode() : 0);
    }

    public final boolean isRunning() {
        return this.isRunning;
    }

    @Override
    public String toString() {
        return "LinkServiceState(message=" + this.message + ", isRunning=" + this.isRunning + ", ip=" + this.ip + ", port=" + this.port + ", username=" + this.username + ", password=" + this.password + ")";
    }

    public LinkServiceState(String message, boolean isRunning, String ip, int port, String username, String password) {
        this.message = message;
        this.isRunning = isRunning;
        this.ip = ip;
        this.port = port;
        this.username = username;
        this.password = password;
    }
}
