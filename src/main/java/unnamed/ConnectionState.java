/*
 * Two connection states; toString returns the lowercase label held in a public field, and
 * allValues builds a fresh array on each call.
 */
package unnamed;

public enum ConnectionState {
    ONLINE("online"),
    OFFLINE("offline");

    public String toString;

    ConnectionState(String toString) {
        this.toString = toString;
    }

    public static ConnectionState[] allValues() {
        return new ConnectionState[]{ONLINE, OFFLINE};
    }

    @Override
    public String toString() {
        return toString;
    }

}
