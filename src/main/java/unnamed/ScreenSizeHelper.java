/*
 * Reads screen and resource values from a held Context. It gives a size bucket from the
 * configuration's dp sizes, a spacing and a width from dimension and style resources, half the
 * screen width in pixels, and whether the app targets an SDK below 14. Each method reads the
 * resources at call time; nothing is cached.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;

public class ScreenSizeHelper {
    public Context context;

    public ScreenSizeHelper(Context context) {
        this.context = context;
    }

    public static ScreenSizeHelper create(Context context) {
        return new ScreenSizeHelper(context);
    }

    public boolean isEnabled() {
        return true;
    }

    // Larger screens (in dp) map to a higher bucket, from 2 up to 5
    public int getScreenSizeBucket() {
        Configuration configuration = this.context.getResources().getConfiguration();
        int widthDp = configuration.screenWidthDp;
        int heightDp = configuration.screenHeightDp;
        // Trace: a 411x731 dp phone has smallest width 411 and width 411, so the first test
        // passes. Then 411 < 500, 411 <= 640 and 411 <= 480, so the result is 3 because 411 >=
        // 360. Width 320 gives 2, width 550 gives 4, and smallest width 720 gives 5.
        if (configuration.smallestScreenWidthDp <= 600 && widthDp <= 600
                && (widthDp <= 960 || heightDp <= 720) && (widthDp <= 720 || heightDp <= 960)) {
            if (widthDp < 500 && (widthDp <= 640 || heightDp <= 480) && (widthDp <= 480 || heightDp <= 640)) {
                return widthDp >= 360 ? 3 : 2;
            }
            return 4;
        }
        return 5;
    }

    public int getDefaultSpacing() {
        return this.context.getResources().getDimensionPixelSize(DimenRes.paddingXLarge);
    }

    public boolean isLegacyTarget() {
        return this.context.getApplicationInfo().targetSdkVersion < 14;
    }

    public int getResolvedWidth() {
        // Reads the width attribute from the styled attributes, defaulting to 0. Unless the
        // large-layout flag is set, the width is capped at the paddingMedium dimension, and the
        // TypedArray is recycled before returning.
        TypedArray array = this.context.obtainStyledAttributes(null, MenuAttr.attrs, ResourceIds19.defStyleAttr, 0);
        int width = array.getLayoutDimension(MenuAttr.widthIndex, 0);
        Resources resources = this.context.getResources();
        if (!this.isLargeLayout()) {
            width = Math.min(width, resources.getDimensionPixelSize(DimenRes.paddingMedium));
        }

        array.recycle();
        return width;
    }

    public boolean isLargeLayout() {
        return this.context.getResources().getBoolean(LayoutRes.layoutId);
    }

    public int getHalfScreenWidth() {
        // Integer division truncates: 1081 pixels gives 540.
        return this.context.getResources().getDisplayMetrics().widthPixels / 2;
    }
}
