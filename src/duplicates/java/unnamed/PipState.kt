/*
 * Turns a platform PictureInPictureUiState into two flags, reading only the fields the running API
 * level provides.
 */
package unnamed

import android.app.PictureInPictureUiState
import android.os.Build

class PipState(
    val isStashedByHost: Boolean,
    val isTransitioningToOrFromPip: Boolean
) {
    companion object {
        /**
         * From VANILLA_ICE_CREAM both flags are read, from S only the stash flag is read, and
         * older levels get false for both.
         */
        fun fromUiState(uiState: PictureInPictureUiState): PipState {
            return when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ->
                    PipState(uiState.isStashed, uiState.isTransitioningToPip)
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
                    PipState(uiState.isStashed, false)
                else -> PipState(false, false)
            }
        }
    }
}
