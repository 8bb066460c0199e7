/*
 * Gives a ConstraintLayout a fixed aspect ratio. When ratio is non-null, onMeasure keeps the spec
 * size of one side and computes the other, then runs ConstraintLayout's own measurement with both
 * sides exact. basedOn equal to 1 makes the height the source; anything else, including null, uses
 * the width. contentRatio applies the ratio to the padded inner box instead of the whole view.
 * Only the attribute constructor exists, and it runs initRatio after super.
 */
package core.mate.widget.ratio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.RatioView;

public final class RatioConstraintLayout extends ConstraintLayout implements RatioView {

    public Integer basedOn;
    public boolean contentRatio;
    /**
     * A null value falls back to ConstraintLayout's normal measuring.
     */
    public Float ratio;

    @Override
    public void initRatio(Context context, AttributeSet attrs) {
        RatioView.super.initRatio(context, attrs);
    }

    @Override
    public Integer getBasedOn() {
        return this.basedOn;
    }

    @Override
    public boolean getContentRatio() {
        return this.contentRatio;
    }

    @Override
    public Float getRatio() {
        return this.ratio;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Float ratio = this.getRatio();
        if (ratio == null) super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        else {
            // This first setMeasuredDimension is needed so that getMeasuredWidth and
            // getMeasuredHeight below return the spec sizes.
            setMeasuredDimension(View.getDefaultSize(0, widthMeasureSpec), View.getDefaultSize(0, heightMeasureSpec));

            int measuredWidth;
            int measuredHeight;

            // basedOn == 1: the height drives the width; otherwise the width drives the height
            Integer basedOn = this.getBasedOn();
            if (basedOn != null && basedOn == 1) {
                measuredHeight = this.getMeasuredHeight();
                if (this.getContentRatio()) {
                    measuredWidth =
                            (int) ((measuredHeight - this.getPaddingTop() - this.getPaddingBottom()) / ratio) + this.getPaddingStart() + this.getPaddingEnd();
                } else {
                    // The int cast truncates: a height of 201 with ratio 2 gives a width of 100.
                    measuredWidth = (int) (measuredHeight / ratio);
                }
            } else {
                measuredWidth = this.getMeasuredWidth();
                if (this.getContentRatio()) {
                    // The padding on the derived side is added back after the division, so it is
                    // never scaled by the ratio.
                    measuredHeight =
                            (int) ((measuredWidth - this.getPaddingStart() - this.getPaddingEnd()) / ratio) + this.getPaddingTop() + this.getPaddingBottom();
                } else {
                    measuredHeight = (int) (measuredWidth / ratio);
                }
            }

            // ConstraintLayout then solves its children's constraints inside the exact derived
            // box.
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY));
        }
    }

    @Override
    public void setBasedOn(Integer value) {
        this.basedOn = value;
    }

    @Override
    public void setContentRatio(boolean value) {
        this.contentRatio = value;
    }

    @Override
    public void setRatio(Float value) {
        this.ratio = value;
    }

    public RatioConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRatio(context, attrs);
    }

}
