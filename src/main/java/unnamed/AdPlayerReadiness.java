/*
 * Reports whether an ad player is ready: for a case_ player it reads the placement from return__2
 * and treats a missing placement or ready state as not ready; any other player reads else__3's
 * ready value.
 */
package unnamed;

public final class AdPlayerReadiness {
    public static final boolean isReady(com.unity3d.ads.adplayer.for_ adPlayer) {
        if (adPlayer instanceof com.unity3d.ads.adplayer.case_) {
            AdPlacement showOptions = ((com.unity3d.ads.adplayer.case_) adPlayer).return__2();
            if (showOptions != null) {
                ReadableState<Boolean> ready = showOptions.getReady();
                if (ready != null && ready.getValue().booleanValue()) {
                    return true;
                }
            }
            return false;
        }
        return (Boolean) adPlayer.else__3().getReady().getValue();
    }

}
