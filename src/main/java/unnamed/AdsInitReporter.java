/*
 * Handles an SDK initialization attempt made without an application context. Each entry point
 * serves one listener type, current or legacy, and hands a failure callback for that listener to
 * MainThreadRunner. It then logs the error and sends a diagnostic event. The event is built from
 * the shared device info and records which API was used and the current lifecycle flag value.
 */
package unnamed;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.InitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsError;
import kotlin.collections.MapsKt;

public final class AdsInitReporter {
    public final DiagnosticSink eventSender;
    public final DeviceInfo deviceInfo;
    /**
     * Read at report time, so the event's app_active entry reflects the value when the failure is
     * reported.
     */
    public final BooleanFlowSource lifecycleState;

    public AdsInitReporter(DiagnosticSink sink, DeviceInfo host, BooleanFlowSource state) {
        this.eventSender = sink;
        this.deviceInfo = host;
        this.lifecycleState = state;
    }


    /**
     * A null listener is skipped, but the failure is still logged and reported.
     */
    public final void initialize(InitializationListener initList) {
        if (initList != null) {
            MainThreadRunner.run(() -> notifyMissingContext(initList));
        }
        // true sets the event's new_api entry; initializeLegacy passes false.
        reportMissingContext(true);
    }

    public static void notifyMissingContext(InitializationListener initListener) {
        initListener.onInitializationComplete(new UnityAdsError(UnityErrorCode.PUBLIC_ERROR_CODE_INIT_MISSING_CONTEXT.getCode(), "Unity Ads SDK initialization failed: Application context is not set."));
    }

    public final void initializeLegacy(IUnityAdsInitializationListener initList) {
        if (initList != null) {
            MainThreadRunner.run(() -> notifyLegacyMissingContext(initList));
        }
        reportMissingContext(false);
    }

    public static void notifyLegacyMissingContext(IUnityAdsInitializationListener initListener) {
        // The legacy listener gets the INVALID_ARGUMENT enum value instead of an error object
        // carrying a numeric code.
        initListener.onInitializationFailed(UnityAds.UnityAdsInitializationError.INVALID_ARGUMENT, "Unity Ads SDK initialization failed: Application context is not set.");
    }

    public final void reportMissingContext(boolean newAPI) {
        ErrorLogger.log("Unity Ads SDK initialization failed: Application context is not set.");
        // Every map value is a string, so the booleans are converted with String.valueOf before
        // they go into the event.
        this.eventSender.send(DeviceInfo.createEvent(this.deviceInfo, AdRequestParams.DIAGNOSTIC_EVENT_TYPE_NATIVE_INITIALIZATION_FAILURE_TIME, null, MapsKt.mapOf(
                Pairs.pairOf("operation", OperationType.INITIALIZATION.toString()),
                Pairs.pairOf("reason", "context_null"),
                Pairs.pairOf("source", "api"),
                Pairs.pairOf("is_retry", "false"),
                Pairs.pairOf("new_api", String.valueOf(newAPI)),
                Pairs.pairOf("app_active", String.valueOf(this.lifecycleState.currentValue()))
        ), null, 0.0, null, null, null, null, null, null, 1024, null));
    }
}
