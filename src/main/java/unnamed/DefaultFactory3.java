/*
 * Returns a new ThreadLocalHolder as the CoreLogger on every create call.
 */
package unnamed;

public final class DefaultFactory3 {

  public static final CoreLogger create() {
    return new ThreadLocalHolder();
  }
}
