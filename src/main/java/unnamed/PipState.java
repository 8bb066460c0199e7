/*
 * Picture-in-picture UI flags copied from the platform PictureInPictureUiState; the Companion's
 * from method reads only what the running API level offers and reports false for the rest.
 */
package unnamed;

import android.app.PictureInPictureUiState;
import android.os.Build;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PipState {
    public static final Companion Companion = new Companion(null);
    public final boolean stashed;
    public final boolean transitioningToPip;

    public PipState(boolean stashed, boolean transitioningToPip) {
        this.stashed = stashed;
        this.transitioningToPip = transitioningToPip;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PipState from(PictureInPictureUiState pictureInPictureUiState) {
            // getClass() makes a null argument fail at once with a NullPointerException.
            pictureInPictureUiState.getClass();
            // isTransitioningToPip exists from API 35 and isStashed from API 31, so below 31 both
            // flags are false and from 31 to 34 only stashed is read.
            if (Build.VERSION.SDK_INT >= 35) {
                return new PipState(pictureInPictureUiState.isStashed(), pictureInPictureUiState.isTransitioningToPip());
            } else if (Build.VERSION.SDK_INT >= 31) {
                return new PipState(pictureInPictureUiState.isStashed(), false);
            } else {
                return new PipState(false, false);
            }
        }
    }
}
