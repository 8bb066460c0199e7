/*
 * Builds a fresh VolumeObserver on each call, passing its four arguments through unchanged and in
 * order.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public class ControllerFactory {
    public VolumeObserver create(Handler handler, Context context, VolumeMapper volumeMapper, VolumeListener volumeListener) {
        return new VolumeObserver(handler, context, volumeMapper, volumeListener);
    }
}
