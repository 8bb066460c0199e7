/*
 * Keeps a BaseImageView at a fixed width-to-height ratio. A non-null ratio makes onMeasure take
 * the driving side from the parent's spec and derive the other side by dividing or multiplying by
 * ratio. It then passes both sizes to BaseImageView as exact specs. basedOn equal to 1 selects
 * height-driven sizing, and contentRatio keeps padding out of the calculation. The single
 * constructor calls initRatio after super.
 */
package core.mate.widget.ratio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.BaseImageView;
import unnamed.RatioView;

public final class RatioImageView extends BaseImageView implements RatioView {

    /**
     * Null or any value other than 1 means the width drives the height.
     */
    public Integer basedOn;
    public boolean contentRatio;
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
            // The specs' sizes are stored first, because the branches below read them back as the
            // driving side.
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
                    // For example, height 300 and ratio 0.75 give 300 / 0.75 = 400 for the width.
                    measuredWidth = (int) (measuredHeight / ratio);
                }
            } else {
                measuredWidth = this.getMeasuredWidth();
                if (this.getContentRatio()) {
                    // Only the content box follows the ratio here; for example, width 120, start
                    // and end padding 10 each, top and bottom padding 0 and ratio 1 give a height
                    // of 100.
                    measuredHeight =
                            (int) ((measuredWidth - this.getPaddingStart() - this.getPaddingEnd()) / ratio) + this.getPaddingTop() + this.getPaddingBottom();
                } else {
                    measuredHeight = (int) (measuredWidth / ratio);
                }
            }

            // BaseImageView's measurement receives both derived sizes as EXACTLY specs.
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

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRatio(context, attrs);
    }

}
