/*
 * Forwards toString to primaryFuture by casting, so each subclass must be a
 * ForwardingScheduledFuture.
 */
package unnamed;

public abstract class ToStringDelegate {

  @Override
  public final String toString() {
    return ((ForwardingScheduledFuture) this).primaryFuture.toString();
  }
}
