/*
 * Single-method contract that supplies a SessionInfo on request.
 */
package unnamed;

public interface SessionProvider6 {

    SessionInfo getSession();
}
