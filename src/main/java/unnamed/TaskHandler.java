/*
 * Extends AuthCredentials with a handle call on a ResourceNames value and a readiness check.
 */
package unnamed;

public interface TaskHandler extends AuthCredentials {
    Object handle(ResourceNames context);

    boolean isReady();
}
