/*
 * Builds a DisplayRecoverer from an opportunity id, an ad object, show options and a coroutine
 * scope.
 */
package com.unity3d.ads.adplayer;

import com.unity3d.ads.core.data.model.AdObject;

import kotlinx.coroutines.CoroutineScope;

public interface DisplayRecovererFactory {
    DisplayRecoverer create(String str, AdObject adObject, AndroidShowOptions androidShowOptions, CoroutineScope coroutineContextProvider);
}
