/*
 * Selection fragment that shows a title from getTitleRes, sets the icon drawable when enablement
 * changes, and applies a theme's text color and preview when given a result.
 */
package unnamed;

import android.widget.ImageView;

public abstract class TitledBaseFragment extends SelectionFragment {
    public abstract int getTitleRes();

    @Override
    public void updateEnabled(boolean enabled) {
        Integer startRes = enabled ? Integer.valueOf(DrawableIds2.enabledIcon) : null;

        ImageView image = this.getBinding().icon;
        image.getClass();

        ImageViewBinder.setDrawableResource(image, startRes);
    }

    @Override
    public void onPostSetup() {
        this.getBinding().title.setText(this.getTitleRes());
    }

    @Override
    public void applyResult(PaperTheme result, boolean secondLayer) {
        // A null theme result leaves the title and preview untouched.
        if (result == null) return;
        this.getBinding().title.setTextColor(result.getTextColor2());
        this.loadPreview(result);
    }
}
