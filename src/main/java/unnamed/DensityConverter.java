/*
 * Converts dp values to pixels using a display density, taken either from a Context's display
 * metrics or passed in directly.
 */
package unnamed;

import android.content.Context;

public class DensityConverter {

    public static DensityConverter fromContext(Context context) {
        return new DensityConverter(context.getResources().getDisplayMetrics().density);
    }

    public final float density;

    public DensityConverter(float density) {
        this.density = density;
    }

    public int dpToPx(int dp) {
        // Adding 0.5 before the cast rounds positive results to the nearest pixel: 3 dp at density
        // 1.5 gives 4.5, plus 0.5 is 5.0, so the result is 5.
        return (int) (dp * density + 0.5f);
    }
}
