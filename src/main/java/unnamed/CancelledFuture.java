/*
 * Future that cancels itself without interruption as it is constructed; the shared INSTANCE is
 * null whenever Flags.enabled is true.
 */
package unnamed;

public final class CancelledFuture extends AbstractFuture2 {
  public static final CancelledFuture INSTANCE =
      Flags.enabled ? null : new CancelledFuture();

  public CancelledFuture() {
    cancel(false);
  }
}
