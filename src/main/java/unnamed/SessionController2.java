/*
 * Lets callers log out and get a ValueSource5 of ImageProvider for the session.
 */
package unnamed;

public interface SessionController2 {
    public abstract void logout();

    public ValueSource5<ImageProvider> getSessionFlow();
}
