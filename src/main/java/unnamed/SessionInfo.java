/*
 * Plain holder of a session's UUID, creation date and token, with public fields and read-only
 * getters.
 */
package unnamed;

import java.util.Date;
import java.util.UUID;

public class SessionInfo {
    public UUID uuid;
    public Date createdAt;
    public String token;

    public UUID getUuid() {
        return uuid;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getToken() {
        return token;
    }
}
