/*
 * ConstraintLayout whose height is its width divided by a ratio read from XML through RatioAttrs.
 * onMeasure takes the width from the parent's spec, derives the height, and passes both to
 * ConstraintLayout as exact sizes, so the children are constrained within that box. setRatio
 * stores a new value and requests layout.
 */
package core.writer.widget.ratio;

import attrs.RatioAttrs;

@android.annotation.SuppressLint({"CustomViewStyleable"})
public final class RatioConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {
    // For example, 1.5 with a width of 900 gives a height of 600.
    public float ratio = 1.0F;

    public RatioConstraintLayout(android.content.Context context, android.util.AttributeSet attrs) {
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
        // The width comes from the parent spec alone and is 0 under UNSPECIFIED; the height spec
        // set here is replaced below.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        int uWidthAndroidMeasureCacheWidth = getMeasuredWidth();
        // The cast truncates any fraction.
        int uHeightAndroidMeasureCacheHeight = (int) ((float) uWidthAndroidMeasureCacheWidth / ratio);

        // Using EXACTLY for both makes the incoming height spec irrelevant.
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
