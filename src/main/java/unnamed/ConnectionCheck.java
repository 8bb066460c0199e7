/*
 * Reports connectivity by asking the AppDispatchers singleton whether it is connected.
 */
package unnamed;

public final class ConnectionCheck {

    public static final boolean isConnected() {
        final boolean isConnected = AppDispatchers.getInstance().isConnected();
        return isConnected;
    }
}
