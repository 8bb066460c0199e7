/*
 * ResumeHandler that holds a PopupWindow weakly through PopupWindowCleaner. isShowing returns the
 * result of dismissNow.
 */
package unnamed;

import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

public final class PopupWindowRef extends PopupWindowCleaner implements ResumeHandler {
    public PopupWindowRef(PopupWindow windowRef) {
        super(new WeakReference<>(windowRef));
    }

    @Override // unnamed.ResumeHandler
    public boolean isShowing() {
        return dismissNow();
    }
}
