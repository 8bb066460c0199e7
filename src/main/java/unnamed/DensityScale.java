/*
 * Converts dp to pixels using one display density. For example, 8 dp at density 2.75 gives
 * (int)(22 + 0.5) = 22.
 */
package unnamed;

import android.content.Context;

public class DensityScale {

    public final float density;

    public DensityScale(final float density) {
        this.density = density;
    }

    public static DensityScale from(Context context) {
        return new DensityScale(context.getResources().getDisplayMetrics().density);
    }

    public int dpToPx(final int dp) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel.
        return (int) (dp * density + 0.5f);
    }
}
