/*
 * Two-call contract: start receives a SocketEngineSource, stop takes nothing.
 */
package unnamed;

public interface StreamHandler {
    void start(SocketEngineSource engine);

    void stop();
}
