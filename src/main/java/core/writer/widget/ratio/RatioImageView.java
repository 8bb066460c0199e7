/*
 * The ratio comes from XML through RatioAttrs at construction. onMeasure takes the width from the
 * parent's spec, divides it by the ratio for the height, and hands both to BaseImageView as exact
 * sizes. A Drawer set through setDrawer is handed this view and the canvas after the image is
 * drawn, so it paints on top.
 */
package core.writer.widget.ratio;

import drawer.Drawer;

import image.BaseImageView;

import attrs.RatioAttrs;

/**
 *
 * image view keeping an aspect ratio, with an optional extra drawer
 * invoked after the image is drawn
 *
 * */
@android.annotation.SuppressLint({"CustomViewStyleable"})
public final class RatioImageView extends BaseImageView {
    // Example: a ratio of 0.75 with a width of 300 gives a height of 400.
    public float ratio = 1.0F;
    // When null, onDraw draws only the image.
    public Drawer drawer;

    public RatioImageView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    private final void applyAttributes(android.util.AttributeSet attrs) {
        android.content.Context ctx = getContext();

        ratio = RatioAttrs.readRatio(ctx, attrs);
    }

    public Drawer getDrawer() {
        return drawer;
    }

    public final float getRatio() {
        return ratio;
    }

    @Override
    public void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        Drawer view = getDrawer();

        if (view != null) {
            // Runs after super.onDraw, so anything it paints covers the image.
            view.draw(this, canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The image's own size plays no part; the width comes only from the parent spec and is 0
        // under UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        int uWidthAndroidMeasureCacheWidth = getMeasuredWidth();
        // The cast truncates; a width of 301 at ratio 2.0 gives 150.
        int uHeightAndroidMeasureCacheHeight = (int) ((float) uWidthAndroidMeasureCacheWidth / ratio);

        // Both dimensions are forced to EXACTLY, so the parent's height spec is ignored.
        super.onMeasure(
                android.view.View.MeasureSpec.makeMeasureSpec(uWidthAndroidMeasureCacheWidth,
                        android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(uHeightAndroidMeasureCacheHeight,
                        android.view.View.MeasureSpec.EXACTLY)
        );
    }

    // Nothing is invalidated here, so a new drawer shows on the next draw pass.
    public void setDrawer(Drawer drawer) {
        this.drawer = drawer;
    }

    public final void setRatio(float value) {
        // requestLayout makes onMeasure run again with the new height.
        ratio = value;
        requestLayout();
    }

}
