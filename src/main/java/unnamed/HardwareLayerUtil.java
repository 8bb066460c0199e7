/*
 * Helpers that check whether an editor's scroller uses a software layer, or switch it to one when
 * the imported settings ask for it.
 */
package unnamed;

import android.view.View;

public final class HardwareLayerUtil {
    public static final boolean enableHardwareLayer(EditorScreen editorScreen) {
        if (editorScreen.getScroller().getLayerType() == View.LAYER_TYPE_SOFTWARE) return true;
        // When already software, or after switching, the result is true; false means the setting
        // declined and nothing changed.
        if (!MmkvConfigStore.getImportValue().isUseSoftLayer()) return false;
        editorScreen.getScroller().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        return true;
    }

    public static final boolean isHardwareLayer(EditorScreen editorScreen) {
        return editorScreen.getScroller().getLayerType() == View.LAYER_TYPE_SOFTWARE;
    }
}
