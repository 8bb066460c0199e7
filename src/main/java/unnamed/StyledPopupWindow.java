/*
 * Popup window that applies styled attributes right after construction. It sets overlap-anchor
 * only when the theme defines it, and it always sets the background from the theme. Overlap goes
 * through the PopupWindowApi helper. The showAsDropDown and update overrides only call the
 * platform versions.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;
import androidx.appcompat.widget.TintTypedArray;

public class StyledPopupWindow extends PopupWindow {
    public StyledPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initStyle(context, attrs, defStyleAttr, defStyleRes);
    }

    public final void initStyle(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // Combines the XML attributes with defStyleAttr and defStyleRes, so a value set in the
        // layout takes precedence over a theme default.
        TintTypedArray typedArray = TintTypedArray.obtainStyledAttributes(context, attributeSet, StyleableIds.popupWindow, defStyleAttr, defStyleRes);
        // Checking hasValue leaves the platform's overlap default untouched when no attribute is
        // set, so the false fallback is never used here.
        if (typedArray.hasValue(StyleableIds.popupWindowOverlapAnchor)) {
            this.setOverlapAnchor(typedArray.getBoolean(StyleableIds.popupWindowOverlapAnchor, false));
        }

        // With no background attribute, getDrawable returns null and the popup gets no background
        // drawable.
        this.setBackgroundDrawable(typedArray.getDrawable(StyleableIds.popupWindowBackground));
        // Recycle must come after every read, because the array can't be used afterwards.
        typedArray.recycle();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void update(View anchor, int xoff, int yoff, int width, int height) {
        super.update(anchor, xoff, yoff, width, height);
    }

    public final void setOverlapAnchor(boolean overlapAnchor) {
        PopupWindowApi.setOverlapAnchor((PopupWindow) this, overlapAnchor);
    }
}
