/*
 * Declares two ad-load entry points, one keyed by unit id and one by AdRequestParams, with the
 * same trailing optional arguments. AdObjectFactory builds AdObjects bound to TemporaryScope,
 * which refuses to give out a coroutine context. Its $default method fills in isTest, options and
 * callback when their mask bits are set. AdLoaderDefaults swaps each masked load argument for null
 * before it forwards the call to the reporter.
 */
package unnamed;

import com.unity3d.ads.MediationInfo;
import com.unity3d.ads.UnityAdsLoadOptions;

import java.util.Map;

public interface MetricsReporter {
  /**
   * Interface fields are implicitly static and final, so this refers to the shared AdObjectFactory
   * singleton.
   */
  AdObjectFactory factory = AdObjectFactory.INSTANCE;

  void loadAdById(String unitId, Double priceFloor, Map<String, String> additionalParams, Map<String, Integer> intParams,
                  AdObject adObject, Integer attemptCount, com.google.protobuf.ByteString auctionId, MediationInfo mediationInfo);
  void loadAd(AdRequestParams adRequestParams, Double priceFloor, Map<String, String> additionalParams,
              Map<String, Integer> intParams, AdObject adObject, Integer attemptCount, com.google.protobuf.ByteString auctionId,
              MediationInfo mediationInfo);

  final class AdObjectFactory {
    public static final AdObjectFactory INSTANCE;

    public final AdObject createAdObject(com.google.protobuf.ByteString auctionId, String unitId, boolean isTest, UnityAdsLoadOptions options, AdCallback callback) {
      // A null unit id becomes the empty string, so the AdObject always gets a non-null id.
      String unitIdValue = unitId == null?"":unitId;
      com.google.protobuf.ByteString emptyData = com.google.protobuf.ByteString.EMPTY;
      TemporaryScope scope = TemporaryScope.instance;
      // Empty data and TemporaryScope are the same for every object built here; only auction id,
      // unit id, isTest, options and callback vary.
      return new AdObject(scope, auctionId, unitIdValue, emptyData, false, null, null, null, options, isTest, callback, null, null, null, null, null, null, null, 260272, null);
    }

    /**
     * Mask bit 4 sets isTest to false, 8 creates new UnityAdsLoadOptions, and 16 picks
     * DIAGNOSTIC_AD_TYPE_UNSPECIFIED. auctionId and unitId have no bit and always pass through.
     * With mask 24, options and callback are replaced while isTest is kept.
     */
    public static AdObject createAdObject$default(AdObjectFactory factory, com.google.protobuf.ByteString auctionId, String unitId, boolean isTest, UnityAdsLoadOptions options, AdCallback callback, int mask, Object marker) {
      if((mask & 4) != 0) {
        isTest = false;
      }

      if((mask & 8) != 0) {
        options = new UnityAdsLoadOptions();
      }

      if((mask & 16) != 0) {
        callback = AdCallback.DIAGNOSTIC_AD_TYPE_UNSPECIFIED;
      }

      return factory.createAdObject(auctionId, unitId, isTest, options, callback);
    }

    public static final class TemporaryScope implements AdObjectScope {
      public static final TemporaryScope instance;

      @Override
      public Context2 getCoroutineContext() {
        // Every call throws IllegalStateException; this scope never supplies a coroutine context.
        throw new IllegalStateException("Scope access not allowed for temporary diagnostic AdObjects");
      }

      static {
        instance = new TemporaryScope();
      }
    }

    static {
      INSTANCE = new AdObjectFactory();
    }
  }

  final class AdLoaderDefaults {
    /**
     * A non-null marker goes to SuperCalls.unsupported instead of forwarding. Bits 2 through 128
     * each null out one argument in parameter order, from priceFloor (2) to mediationInfo (128),
     * and adRequestParams always passes through. Mask 6, for example, forwards null for priceFloor
     * and additionalParams.
     */
    public static void loadAd$default(MetricsReporter reporter, AdRequestParams adRequestParams, Double priceFloor, Map additionalParams, Map intParams, AdObject adObject, Integer attemptCount, com.google.protobuf.ByteString auctionId, MediationInfo mediationInfo, int mask, Object marker) {
      if(marker == null) {
         reporter.loadAd(adRequestParams, (mask & 2) != 0 ? null : priceFloor, (mask & 4) != 0 ? null : additionalParams,
                 (mask & 8) != 0 ? null : intParams, (mask & 16) != 0 ? null : adObject,
                 (mask & 32) != 0 ? null : attemptCount, (mask & 64) != 0 ? null : auctionId,
                 (mask & 128) != 0 ? null : mediationInfo);
         return;
      }
      SuperCalls.unsupported("Super calls with default arguments not supported in this target, function: invoke");
    }

    /**
     * Uses the same mask layout as loadAd$default, with unitId as the argument that always passes
     * through.
     */
    public static void loadAdById$default(MetricsReporter reporter, String unitId, Double priceFloor, Map additionalParams, Map intParams, AdObject adObject, Integer attemptCount, com.google.protobuf.ByteString auctionId, MediationInfo mediationInfo, int mask, Object marker) {
      if(marker == null) {
         reporter.loadAdById(unitId, (mask & 2) != 0 ? null : priceFloor, (mask & 4) != 0 ? null : additionalParams,
                 (mask & 8) != 0 ? null : intParams, (mask & 16) != 0 ? null : adObject,
                 (mask & 32) != 0 ? null : attemptCount, (mask & 64) != 0 ? null : auctionId,
                 (mask & 128) != 0 ? null : mediationInfo);
         return;
      }
      SuperCalls.unsupported("Super calls with default arguments not supported in this target, function: invoke");
    }
  }
}
