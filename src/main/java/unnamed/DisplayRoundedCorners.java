package unnamed;

import android.os.Build;
import android.view.Display;
import android.view.RoundedCorner;

/**
 * Utility helpers for rounded corners metadata.
 */
public final class DisplayRoundedCorners {

    /**
     * Extracts rounded corner information from display if available.
     *
     * @param display      - current display instance
     * @param cornerResId  - Android target corner constant
     *
     * @return RoundedCornerInfo, or null below API 31
     */
    public static RoundedCornerInfo roundedCornerOf(
        Display display, int cornerResId
    ) {

        // Display.getRoundedCorner exists only from API 31. Older devices get null instead of a
        // missing-method error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RoundedCorner corner =
                    display.getRoundedCorner(cornerResId);
            return RoundedCornerInfo.wrap(corner);
        }

        return null;
    }
}
