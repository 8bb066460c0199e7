/*
 * Turns the shared repositories, the diagnostic sender and the Context into a
 * DisplayRecovererFactory. Each call to that factory goes through createDisplayRecoverer, which
 * returns null when the feature flag is off. Otherwise it builds the recoverer and starts it in
 * the given scope before handing it back.
 */
package com.unity3d.ads.adplayer;

import android.content.Context;

import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.data.repository.FocusRepository;
import com.unity3d.ads.core.data.repository.OrientationRepository;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.ads.core.domain.SendDiagnosticEvent;

import kotlinx.coroutines.CoroutineScope;

public final class DisplayRecovererKt {
    public static final DisplayRecovererFactory displayRecovererFactory(SessionRepository sessionRepository, FocusRepository focusRepository, SendDiagnosticEvent sendDiagnosticEvent, Context context, OrientationRepository orientationRepository) {
        // The lambda captures the five dependencies once and adds the per-show arguments on each
        // call.
        return (opportunityId, adObject, options, scope) -> {
            return createDisplayRecoverer(sessionRepository,
                    focusRepository,
                    sendDiagnosticEvent,
                    context,
                    orientationRepository, opportunityId, adObject, options, scope);
        };
    }

    public static DisplayRecoverer createDisplayRecoverer(SessionRepository sessionRepository,
            FocusRepository focusRepository,
            SendDiagnosticEvent sendDiagnosticEvent,
            Context context,
            OrientationRepository orientationRepository,
            String opportunityId, 
            AdObject adObject, 
            AndroidShowOptions androidShowOptions,
            CoroutineScope coroutineContextProvider) {
        // The flag is read on every call, so a flag change between shows takes effect at the next
        // creation; callers must handle a null result.
        if (!sessionRepository.getFeatureFlags().getRecoverFullscreenDisplayEnabled()) {
            return null;
        }

        DisplayRecoverer displayRecoverer = new DisplayRecoverer(opportunityId, adObject, sessionRepository, focusRepository, sendDiagnosticEvent, context, orientationRepository, androidShowOptions);
        // Starting here means the caller always receives a recoverer that is already running in
        // the scope it passed.
        displayRecoverer.start(coroutineContextProvider);
        return displayRecoverer;
    }
}
