package unnamed;

import com.unity3d.ads.MediationInfo;

import kotlin.coroutines.Continuation;

public interface AdRequester {

    Object request(String url, AdDataRefreshResponse adDataRefreshResponse, ConfigSnapshot configSnapshot, OperationType operationType, MediationInfo mediationInfo, Continuation<? super Request2> continuation);

    public static final class AdRequesterDefaults {

        // Fills in the default value of each argument whose bit is set in the mask
        public static Object request(AdRequester adRequester, String url, AdDataRefreshResponse adDataRefreshResponse, ConfigSnapshot configSnapshot, OperationType operationType, MediationInfo mediationInfo, Continuation continuation, int mask, Object handler) {
            // Bits 1, 8 and 16 replace url, operationType and mediationInfo with defaults.
            // adDataRefreshResponse and configSnapshot always pass through unchanged.
            if (handler == null) {
                if ((mask & 1) != 0) {
                    url = "https://gateway.unityads.unity3d.com/v1";
                }
                if ((mask & 8) != 0) {
                    operationType = OperationType.UNKNOWN;
                }
                if ((mask & 16) != 0) {
                    mediationInfo = null;
                }
                return adRequester.request(url, adDataRefreshResponse, configSnapshot, operationType, mediationInfo, continuation);
            }
            // A non-null handler marks a super call, which is only logged. The method then returns
            // null without making a request.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: request");
        }
    }
}
