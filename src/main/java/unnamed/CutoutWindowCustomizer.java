/*
 * Lets window content extend into display cutout areas by setting the window's cutout mode to
 * always whenever the window is configured.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

public class CutoutWindowCustomizer extends SystemBarsStyler {

    @Override
    public void configureWindow(Window window) {
        WindowCutoutHelper.setLayoutInDisplayCutoutMode(
                window.getAttributes(),
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        );
    }

}
