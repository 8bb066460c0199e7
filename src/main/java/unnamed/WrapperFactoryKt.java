/*
 * Builds a NoOpErrorHandler around an optional job; wrap$default replaces job with null when bit 1
 * of mask is set.
 */
package unnamed;

public final class WrapperFactoryKt {
  public static /* synthetic */ PreferenceFragmentContract wrap$default(CoroutineJob job, int mask, Object marker) {
    if ((mask & 1) != 0) {
      job = null;
    }
    return wrap(job);
  }

  public static final PreferenceFragmentContract wrap(CoroutineJob job) {
    return new NoOpErrorHandler(job);
  }
}
