package unnamed;

import com.unity3d.ads.MediationInfo;

import kotlin.coroutines.Continuation;

public interface AdRequester {

    Object request(String str, AdDataRefreshResponse adDataRefreshResponse, ConfigSnapshot configSnapshot, OperationType operationType, MediationInfo mediationInfo, Continuation<? super Request2> continuation);

    public static final class AdRequesterDefaults {

        // Fills in the default value of each argument whose bit is set in the mask
        public static Object request(AdRequester adRequester, String str, AdDataRefreshResponse adDataRefreshResponse, ConfigSnapshot configSnapshot, OperationType operationType, MediationInfo mediationInfo, Continuation continuation, int i, Object obj) {
            // Bits 1, 8 and 16 replace str, operationType and mediationInfo with defaults.
            // adDataRefreshResponse and configSnapshot always pass through unchanged.
            if (obj == null) {
                if ((i & 1) != 0) {
                    str = "https://gateway.unityads.unity3d.com/v1";
                }
                if ((i & 8) != 0) {
                    operationType = OperationType.UNKNOWN;
                }
                if ((i & 16) != 0) {
                    mediationInfo = null;
                }
                return adRequester.request(str, adDataRefreshResponse, configSnapshot, operationType, mediationInfo, continuation);
            }
            // A non-null obj marks a super call, which is only logged. The method then returns
            // null without making a request.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: request");
        }
    }
}
