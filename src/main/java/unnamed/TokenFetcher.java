package unnamed;

import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.ads.TokenConfiguration;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Fetches a token and passes it to the given listener.
 */
public interface TokenFetcher {

	/**
	 * Kotlin suspend signature: the token goes to callback, completion to the continuation.
	 */
	Object fetchToken(int timeout, TokenConfiguration configuration, IUnityAdsTokenListener callback, Continuation<? super Unit> continuation);
}
