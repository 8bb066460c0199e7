package unnamed;

import android.view.Window;
import android.view.WindowManager;

public class WindowStyler extends WindowBarStyler {

    @Override
    public void configureWindow(Window window) {
        // Edits the window's current layout parameters object directly.
        WindowManager.LayoutParams attrs = window.getAttributes();
        // 1 = lay out into the display cutout on the short edges
        WindowCutoutHelper.setLayoutInDisplayCutoutMode(
            attrs,
            1
        );
    }
}
