/*
 * Receives SecureChannelPair messages through dispatch and is told to end through stop.
 */
package unnamed;

public interface SessionListener {
    void dispatch(SecureChannelPair message);
    void stop();
}
