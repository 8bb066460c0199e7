/*
 * A LifecycleListener that also provides a Session through getSession.
 */
package unnamed;

public interface SessionProvider3 extends LifecycleListener {

  Session getSession();
}
