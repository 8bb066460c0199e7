/*
 * Measures a FrameLayout so that its width and height keep a set ratio. With ratio null, measuring
 * is the frame's own. Otherwise, the side chosen by basedOn keeps its spec size, the other side is
 * width divided by ratio or height divided by ratio, and the frame is measured again with both
 * sides EXACTLY. contentRatio subtracts padding before the division and adds it back afterwards.
 * Both constructors call initRatio after super, and the class can be subclassed.
 */
package core.mate.widget.ratio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.RatioView;

public class RatioFrameLayout extends FrameLayout implements RatioView {

    public Integer basedOn;
    public boolean contentRatio;
    /**
     * The ratio is width over height; for example, 2 means twice as wide as tall.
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
            // An UNSPECIFIED spec gives 0 here, and a driving side of 0 without contentRatio
            // derives 0 for the other side.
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
                    // For example, width 200 with no start or end padding, top and bottom padding
                    // 8 each and ratio 2 gives 100 + 16 = 116.
                    measuredHeight =
                            (int) ((measuredWidth - this.getPaddingStart() - this.getPaddingEnd()) / ratio) + this.getPaddingTop() + this.getPaddingBottom();
                } else {
                    measuredHeight = (int) (measuredWidth / ratio);
                }
            }

            // The frame's children are laid out against the fixed derived size, so match_parent
            // children fill exactly that box.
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

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRatio(context, attrs);
    }

    /**
     * The style-attribute path also calls initRatio, so ratio settings hold however the view is
     * inflated.
     */
    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRatio(context, attrs);
    }

}
