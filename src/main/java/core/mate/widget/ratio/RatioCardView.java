/*
 * Sizes a CardView to a fixed aspect ratio. When ratio is set, onMeasure takes one side from the
 * incoming spec and derives the other, then measures the card again at exactly that size. basedOn
 * chooses the driving side, and contentRatio chooses whether padding is left out of the ratio.
 * onMeasure reads these values through the getters, so a change shows only on the next measure
 * pass. Each constructor calls initRatio after super, and the code-only constructor passes null
 * attributes.
 */
package core.mate.widget.ratio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

import unnamed.RatioView;

public class RatioCardView extends CardView implements RatioView {

    /**
     * Only the value 1 lets the height drive; null or any other value lets the width drive.
     */
    public Integer basedOn;
    public boolean contentRatio;
    /**
     * Width divided by height; null turns ratio sizing off and leaves the card's normal
     * measurement in place.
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
            // getDefaultSize with 0 yields the spec size for EXACTLY and AT_MOST and 0 for
            // UNSPECIFIED, so an unspecified driving side makes both sides 0.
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
                    measuredWidth = (int) (measuredHeight / ratio);
                }
            } else {
                measuredWidth = this.getMeasuredWidth();
                if (this.getContentRatio()) {
                    // For example, width 300, start and end padding 10 each, top and bottom
                    // padding 5 each and ratio 1.5 give 280 / 1.5 truncated to 186, plus 10, for a
                    // height of 196.
                    measuredHeight =
                            (int) ((measuredWidth - this.getPaddingStart() - this.getPaddingEnd()) / ratio) + this.getPaddingTop() + this.getPaddingBottom();
                } else {
                    measuredHeight = (int) (measuredWidth / ratio);
                }
            }

            // Both specs are now EXACTLY, so the card and its content are measured at the derived
            // size rather than at the original bounds.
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

    public RatioCardView(Context context) {
        super(context);
        initRatio(context, null);
    }

    public RatioCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRatio(context, attrs);
    }

}
