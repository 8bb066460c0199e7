/*
 * Receives either the StringSetProvider from a remote config fetch or its Firebase error.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public interface ConfigCallback {
	void onSuccess(StringSetProvider result);
	void onError(FirebaseRemoteConfigException error);
}
