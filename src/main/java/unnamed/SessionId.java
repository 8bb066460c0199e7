/*
 * Gives one random UUID string, created once when the class loads, to every caller.
 */
package unnamed;

import java.util.UUID;

public final class SessionId {
    public static final SessionId INSTANCE = new SessionId();

    public static final String ID;

    public final String getId() {
        return ID;
    }

    static {
        ID = UUID.randomUUID().toString();
    }
}
