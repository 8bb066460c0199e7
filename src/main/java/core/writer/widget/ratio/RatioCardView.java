/*
 * The ratio is read from XML by RatioAttrs at construction and can be changed later through
 * setRatio, which requests a new layout. onMeasure takes the width from the parent's spec, derives
 * the height, and hands both to CardView as exact sizes.
 */
package core.writer.widget.ratio;

import attrs.RatioAttrs;

/**
 *
 * CardView whose height follows its measured width divided by the ratio
 *
 * */
@android.annotation.SuppressLint({"CustomViewStyleable"})
public final class RatioCardView extends androidx.cardview.widget.CardView {
    // Height is width divided by this; for example, 2.0 with a width of 600 gives 300.
    public float ratio = 1.0F;

    public RatioCardView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    private final void applyAttributes(android.util.AttributeSet attrs) {
        android.content.Context ctx = getContext();

        ratio = RatioAttrs.readRatio(ctx, attrs);
    }

    public final float getRatio() {
        return ratio;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize(0, spec) gives the spec size for EXACTLY or AT_MOST and 0 for
        // UNSPECIFIED, so the width is 0 when the parent sets no bound.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        int uWidthAndroidMeasureCacheWidth = getMeasuredWidth();
        // The cast truncates; a width of 601 at ratio 2.0 gives 300.
        int uHeightAndroidMeasureCacheHeight = (int) ((float) uWidthAndroidMeasureCacheWidth / ratio);

        // Both specs are EXACTLY, so the incoming height spec is ignored and CardView uses these
        // sizes.
        super.onMeasure(
                android.view.View.MeasureSpec.makeMeasureSpec(uWidthAndroidMeasureCacheWidth,
                        android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(uHeightAndroidMeasureCacheHeight,
                        android.view.View.MeasureSpec.EXACTLY)
        );
    }

    public final void setRatio(float value) {
        ratio = value;
        requestLayout();
    }

}
