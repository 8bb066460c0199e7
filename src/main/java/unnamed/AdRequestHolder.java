/*
 * Abstract base holding the AdMobProvider passed at construction, which getScope returns.
 */
package unnamed;

import com.google.android.gms.ads.AdRequest;

public abstract class AdRequestHolder extends AdObjectBase {
  public final AdMobProvider scope;

  public AdRequestHolder(AdMobProvider scope) {
    super();
    this.scope = scope;
  }

  public final AdMobProvider getScope() {
    return this.scope;
  }

  /**
   * Each call returns a separate new builder, so no request state is shared between callers.
   */
  public final AdRequest.Builder newAdRequestBuilder() {
    return new AdRequest.Builder();
  }
}
