/*
 * Three cache modes; all() returns a new array holding them in declaration order.
 */
package unnamed;

public enum CacheMode {
  USE_CACHE,
  SKIP_CACHE_LOOKUP,
  IGNORE_CACHE_EXPIRATION;

  private CacheMode() {
  }

  public static CacheMode[] all() {
    return new CacheMode[]{
        USE_CACHE,
        SKIP_CACHE_LOOKUP,
        IGNORE_CACHE_EXPIRATION
    };
  }
}
