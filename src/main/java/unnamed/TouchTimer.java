/*
 * Times a press and decides whether to call onLongPress when it ends. A press stores pressedAt,
 * onInsets stores releasedAt, and on release onLongPress runs only if releasedAt is missing or
 * earlier than the press and handled is not TRUE. The other callbacks forward to the
 * BackSwipeHandler defaults, and onLongPress does nothing unless a subclass overrides it.
 */
package unnamed;

import android.os.SystemClock;
import kotlin.jvm.internal.Intrinsics;

public class TouchTimer implements BackSwipeHandler {
    public Long pressedAt;
    public Long releasedAt;

    @Override
    public void onCleared() {
        BackSwipeHandler.super.onCleared();
    }

    @Override
    public void onInsets(float left, float top, float right, float bottom) {
        BackSwipeHandler.super.onInsets(left, top, right, bottom);
        // elapsedRealtime is monotonic, so wall-clock changes cannot reorder this against
        // pressedAt.
        this.releasedAt = Long.valueOf(SystemClock.elapsedRealtime());
    }

    public void onLongPress() {
    }

    @Override
    public void onStateChanged(boolean pressed, Boolean handled) {
        // The default handler always receives false as handled, whatever the caller passed.
        BackSwipeHandler.super.onStateChanged(pressed, false);
        if (pressed) {
            this.pressedAt = Long.valueOf(SystemClock.elapsedRealtime());
            return;
        }
        // A release with no recorded press does nothing. pressedAt is never cleared, so a second
        // release without a new press is checked against the same press time.
        Long pressedTime = this.pressedAt;
        if (pressedTime != null) {
            long pressedMillis = pressedTime.longValue();
            Long releasedTime = this.releasedAt;
            // Only counts as a long press when nothing was recorded after the press began.
            if (releasedTime == null || releasedTime.longValue() < pressedMillis) {
                // A null handled behaves like false and still allows onLongPress.
                if (Intrinsics.areEqual(handled, Boolean.TRUE)) {
                    return;
                }
                onLongPress();
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        BackSwipeHandler.super.onVisibilityChanged(visible);
    }
}
