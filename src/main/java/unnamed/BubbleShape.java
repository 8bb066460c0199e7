/*
 * Builds the outline of a rectangle whose top edge sits topOffset below the top of the path and
 * whose top and bottom corners are rounded by separate radii. The three values live in
 * ValueDelegate objects made by createValue, and each getter and setter hands its delegate the
 * KProperty entry for its own name. resetPath first runs the PathResetter default, then traces the
 * outline clockwise from the left edge and closes it.
 */
package unnamed;

import android.graphics.Path;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class BubbleShape extends CallbackGuard implements PathResetter {
    /**
     * Index 0 is topRound, 1 is bottomRound and 2 is topOffset; each accessor must use the entry
     * at its own index.
     */
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] PROPERTIES = (KProperty<Object>[]) new KProperty[]{
            new MutablePropertyReference1Impl(BubbleShape.class, "topRound", "getTopRound()F", 0),
            new MutablePropertyReference1Impl(BubbleShape.class, "bottomRound", "getBottomRound()F", 0),
            new MutablePropertyReference1Impl(BubbleShape.class, "topOffset", "getTopOffset()F", 0)};
    public final ValueDelegate bottomRound;
    public final ValueDelegate topOffset;
    public final ValueDelegate topRound;

    public BubbleShape() {
        AppSettings.Companion companion = AppSettings.Companion;

        // Both radii start at 16 times the AppSettings xdpi() value plus 0.5; topOffset starts at
        // 0.
        topRound = createValue(this, 0.5f + 16.0f * companion.getOrCreate().xdpi(), null, null, 6, null);
        bottomRound = createValue(this, 0.5f + 16.0f * companion.getOrCreate().xdpi(), null, null, 6, null);
        topOffset = createValue(this, 0.0f, null, null, 6, null);
    }

    public final void setBottomRound(float value) {
        this.bottomRound.setValue(this, BubbleShape.PROPERTIES[1], value);
    }

    public final float getBottomRound() {
        return ((Number) this.bottomRound.getValue(this, BubbleShape.PROPERTIES[1])).floatValue();
    }

    public final void setTopOffset(float value) {
        this.topOffset.setValue(this, BubbleShape.PROPERTIES[2], value);
    }

    public final float getTopOffset() {
        return ((Number) this.topOffset.getValue(this, BubbleShape.PROPERTIES[2])).floatValue();
    }

    public final void setTopRound(float value) {
        this.topRound.setValue(this, BubbleShape.PROPERTIES[0], value);
    }

    public final float getTopRound() {
        return ((Number) this.topRound.getValue(this, BubbleShape.PROPERTIES[0])).floatValue();
    }

    @Override
    public void resetPath(Path path, float width, float height, float f3) {
        PathResetter.super.resetPath(path, width, height, f3);
        float topDiameter = 2.0f * this.getTopRound();
        float bottomDiameter = 2.0f * this.getBottomRound();
        // Example with width 100, height 60, both radii 16 and topOffset 10: the path starts at
        // (0, 26), the top-left arc uses the oval from (0, 10) to (32, 42), and the top edge runs
        // to (84, 10).
        path.moveTo(0.0f, this.getTopRound() + this.getTopOffset());
        path.arcTo(0.0f, this.getTopOffset(), topDiameter, this.getTopOffset() + topDiameter, 180.0f, 90.0f, false);
        path.lineTo(width - this.getTopRound(), this.getTopOffset());
        path.arcTo(width - topDiameter, this.getTopOffset(), width, this.getTopOffset() + topDiameter, 270.0f, 90.0f, false);
        // The corners only meet cleanly when the width is at
        // least twice each radius and the height is at least topOffset plus both radii.
        path.lineTo(width, height - this.getBottomRound());
        // Angles are in degrees clockwise from the positive x axis, so each 90-degree sweep turns
        // one corner: 0 to 90 here, then 90 to 180 for the bottom-left corner.
        path.arcTo(width - bottomDiameter, height - bottomDiameter, width, height, 0.0f, 90.0f, false);
        path.lineTo(this.getBottomRound(), height);
        path.arcTo(0.0f, height - bottomDiameter, bottomDiameter, height, 90.0f, 90.0f, false);
        path.lineTo(0.0f, this.getTopRound() + this.getTopOffset());
        path.close();
    }
}
