/*
 * Bridges an ad's attribution links to the Android MeasurementManager and returns each outcome as
 * a Boolean through a Kotlin continuation. The manager comes from getSystemManager and is null on
 * devices without the API; each public call checks it first and returns false without touching the
 * platform. Registration turns the given link into a source URI tagged with session and tracking
 * tokens. It then hands the platform an OutcomeReceiver that resumes the caller with true or
 * false.
 */
package unnamed;

import android.adservices.AdServicesState;
import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.os.ext.SdkExtensions;
import android.view.InputEvent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.Result;
import kotlin.coroutines.jvm.internal.Boxing;

public final class MeasurementApi {
    public final ContextProvider2 context;

    public final ConfigSource dispatcher;

    public final ConfigRepository settings;

    public final Lazy measurementManager;

    public MeasurementApi(ContextProvider2 contextProvider, ConfigSource configSource, ConfigRepository configRepository) {
        this.context = contextProvider;
        this.dispatcher = configSource;
        this.settings = configRepository;

        // getSystemManager is passed in as a lambda, so the provider's context is asked for only
        // when that lambda runs.
        this.measurementManager = Observables.create(contextProvider, () -> {
            return getSystemManager(contextProvider.getContext());
        });
    }

    public final Uri buildSourceUri(String input, AdObject ad) {
        Uri uri = Uri.parse(input);
        // getClass, here and on the built URI, only forces a NullPointerException if the value is
        // null.
        uri.getClass();
        String sessionToken = settings.getResult();
        Uri final_uri = uri.buildUpon()
                .appendQueryParameter("sessionToken", ByteStringUuids.toBase64$default(sessionToken, false, 1, null))
                .appendQueryParameter("trackingToken", ByteStringUuids.toBase64$default(ad.getTrackingToken(), false, 1, null))
                .build();

        final_uri.getClass();
        return final_uri;
    }

    /**
     * Returns false below SDK 33, below extension version 4, with no manager, or when
     * AdServicesState reports ad services disabled; otherwise the answer is what
     * StatusCodeReceiver makes of getMeasurementApiStatus.
     */
    public final Object isMeasurementApiAvailable(Continuation<? super Boolean> n) {
        if (DeviceInfo3.getSdkVersion() < 33) {
            return Boxing.boxBoolean(false);
        }

        if (SdkExtensions.getExtensionVersion(1000000) < 4) {
            return Boxing.boxBoolean(false);
        }

        if (getManager() == null) {
            return Boxing.boxBoolean(false);
        }

        if (AdServicesState.isAdServicesStateEnabled()) {
            // Wrapping the intercepted continuation lets getOrThrow return the value directly if
            // the receiver has already resumed, or the suspended marker so the caller suspends
            // until it does.
            SafeContinuation<Boolean> continuation = new SafeContinuation<Boolean>(CoroutinesKt.intercepted(n));
            MeasurementManager manager = getManager();
            if (manager != null) {
                manager.getMeasurementApiStatus(ExecutorWrapper.wrap(dispatcher.getDefault()), new StatusCodeReceiver(continuation));
            } else {
                Result.Companion companion = Result.Companion;
                continuation.resumeWith(Boxing.boxBoolean(false));
            }
            Object result = continuation.getOrThrow();
            if (result == CoroutineBase.suspended()) {
                ContinuationUtilsKt.requireNotNullReceiver(n);
            }
            return result;
        } else {
            return Boxing.boxBoolean(false);
        }
    }

    public final Object registerSourceWithEvent(String input, AdObject ad, Continuation<? super Boolean> n) {
        if (getManager() == null) {
            return Boxing.boxBoolean(false);
        } else {
            // The platform call needs the user's InputEvent, so a missing ad player, placement,
            // input-event holder or current event each ends in false without registering.
            com.unity3d.ads.adplayer.for_ adPlayer = ad.getAdPlayer();
            if (adPlayer != null) {
                AdPlacement placement;
                InputEvent inputEvent = null;
                if (adPlayer != null && (placement = adPlayer.else__3()) != null) {
                    StateHolder<InputEvent> inputEvents = placement.getInputEvents();
                    if (inputEvents != null) {
                        inputEvent = inputEvents.getValue();
                        if (inputEvent == null) {
                            return Boxing.boxBoolean(false);
                        }
                    } else {
                        return Boxing.boxBoolean(false);
                    }
                } else {
                    return Boxing.boxBoolean(false);
                }

                SafeContinuation<Boolean> continuation = new SafeContinuation<Boolean>(CoroutinesKt.intercepted(n));
                MeasurementManager manager = getManager();
                if (manager != null) {
                    // The receiver runs on an executor wrapped around the dispatcher's default and
                    // resumes with true on success or false on error.
                    manager.registerSource(buildSourceUri(input, ad), inputEvent, ExecutorWrapper.wrap(dispatcher.getDefault()), new SourceRegistrationWithEventReceiver(continuation));
                } else {
                    Result.Companion companion = Result.Companion;
                    continuation.resumeWith(Boxing.boxBoolean(false));
                }
                Object result = continuation.getOrThrow();
                if (result == CoroutineBase.suspended()) {
                    ContinuationUtilsKt.requireNotNullReceiver(n);
                }
                return result;
            } else {
                return Boxing.boxBoolean(false);
            }
        }
    }

    public final MeasurementManager getManager() {
        return (MeasurementManager)this.measurementManager.getValue();
    }

    public final Object registerSourceWithoutEvent(String input, AdObject ad, Continuation<? super Boolean> n) {
        if (getManager() == null) {
            return Boxing.boxBoolean(false);
        }
        SafeContinuation<Boolean> continuation = new SafeContinuation<Boolean>(CoroutinesKt.intercepted(n));
        MeasurementManager manager = getManager();
        if (manager != null) {
            // Same flow as the event variant, but with null for the InputEvent, so only the
            // manager check can cut it short.
            manager.registerSource(buildSourceUri(input, ad), null, ExecutorWrapper.wrap(dispatcher.getDefault()), new SourceRegistrationReceiver(continuation));
        } else {
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(Boxing.boxBoolean(false));
        }

        Object result = continuation.getOrThrow();
        if (result == CoroutineBase.suspended()) {
            ContinuationUtilsKt.requireNotNullReceiver(n);
        }

        return result;
    }

    public final MeasurementManager getSystemManager(Context context) {
        // Each guard yields null, which getManager passes on, so every public call reports the API
        // as absent; getSystemService may itself return null.
        if (context == null) {
            return null;
        }
        else if (DeviceInfo3.getSdkVersion() < 33) {
            return null;
        }
        else if (SdkExtensions.getExtensionVersion(1000000) < 4) {
            return null;
        }
        else {
            return context.getSystemService(MeasurementManager.class);
        }
    }
}
