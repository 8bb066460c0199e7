/*
 * Wraps the Unity Ads SDK calls behind one interface: initialization with a game id and test flag,
 * ad loading and showing by placement id, and token requests and their cancellation. It also
 * exposes version and state queries. Token, load, show and initialization results arrive through
 * the SDK listener types. loadAdSuspend takes this package's own UnityAdsLoadListener instead of
 * the SDK's load listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.ads.TokenConfiguration;
import com.unity3d.ads.UnityAdsLoadOptions;
import com.unity3d.ads.UnityAdsShowOptions;

public interface UnityAdsApi {
    void cancelTokenRequest(IUnityAdsTokenListener iUnityAdsTokenListener);

    String getToken();

    String getVersion();

    void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener iUnityAdsInitializationListener);

    boolean isInitialized();

    @Deprecated
    boolean isTestMode();

    void loadAd(String placementId, UnityAdsLoadOptions unityAdsLoadOptions, IUnityAdsLoadListener iUnityAdsLoadListener);

    void loadAdSuspend(String placementId, UnityAdsLoadOptions unityAdsLoadOptions, UnityAdsLoadListener unityAdsLoadListener);

    @Deprecated
    void setDebugMode(boolean debugMode);

    void showAd(Activity activity, String placementId, UnityAdsShowOptions unityAdsShowOptions, IUnityAdsShowListener iUnityAdsShowListener);

    void requestToken(TokenConfiguration tokenConfiguration, IUnityAdsTokenListener iUnityAdsTokenListener);

    @Deprecated
    boolean isDebugMode();
}
