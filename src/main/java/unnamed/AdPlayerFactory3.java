/*
 * Builds an ad player for one placement, or returns null when the init state's listener reports
 * unavailable or the context provider yields no Context. When both checks pass, it constructs a
 * goto_ from the placement, ad object, shared collaborators and show options. It then calls
 * while__2 with the scope and returns the player. playerFactory captures the shared collaborators
 * in a lambda, so callers pass only the per-ad arguments.
 */
package unnamed;

import android.content.Context;

import com.unity3d.ads.adplayer.goto_;

public final class AdPlayerFactory3 {

        public static goto_ createPlayer(final InitState initState, final ContextHolder5 contextProvider, final LifecycleFocusState lifecycle, final AdLoader3 adLoader, final OrientationRepository orientationRepository, String placementId, AdObject adObject, AdShowOptions showOptions, AdPlayerScope co) {
                // Availability is checked first, so an unavailable listener returns null without
                // querying the context provider.
                if (!initState.getListener().isAvailable()) return null;
                final Context context = contextProvider.getContext();
                if (context == null) return null;
                final goto_ playbackManager = new goto_(
                        placementId,
                        adObject,
                        initState,
                        lifecycle,
                        adLoader,
                        context,
                        orientationRepository,
                        showOptions
                );
                // while__2 runs with the given scope before the player reaches the caller.
                playbackManager.while__2(co);
                return playbackManager;
        }

        public static AdPlayerFactory2 playerFactory(final InitState initState, final LifecycleFocusState lifecycle, final AdLoader3 adLoader, final ContextHolder5 contextProvider, final OrientationRepository orientationRepository) {
            return (placementId, adObject, showOptions, co) ->
                    createPlayer(initState, contextProvider, lifecycle, adLoader, orientationRepository, placementId, adObject, showOptions, co);
        }
}
