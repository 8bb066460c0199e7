/*
 * Static shortcuts that read a color through ContextCompat and a dimension, as float pixels, from
 * a context's resources.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.content.Context;

public class ResourceHelper {
    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static float getDimension3(Context context, int dimenId) {
        return context.getResources().getDimension(dimenId);
    }
}
