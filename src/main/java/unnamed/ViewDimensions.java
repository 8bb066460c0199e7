package unnamed;

import android.content.res.Resources;
import android.view.View;

public class ViewDimensions extends MotionAnimator<View> {

    public final float primaryOffset;

    public final float secondaryOffset;

    public final float tertiaryOffset;

    /**
     * Builds a new instance of {@code ViewDimensions}.
     *
     * @param contentBox  the {@code View} whose resources provide the dimensions
     */
    public ViewDimensions(final View contentBox) {
        super(contentBox);

        final Resources resources = contentBox.getResources();

        // Values are in pixels, scaled for the current display, and read once here; later
        // configuration changes are not picked up.
        primaryOffset = resources.getDimension(DimenIds.primaryOffset);
        secondaryOffset = resources.getDimension(DimenIds.secondaryOffset);
        tertiaryOffset = resources.getDimension(DimenIds.tertiaryOffset);
    }
}
