/*
 * Checks whether an event's source bits include every bit of a given mask.
 */
package unnamed;

import android.view.MotionEvent;

public final class MotionEventSources {
    public static boolean hasSource(MotionEvent me, int source) {
        return (me.getSource() & source) == source;
    }
}
