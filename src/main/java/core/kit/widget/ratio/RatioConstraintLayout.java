/*
 * Constraint layout sized by a ratio. In onMeasure one side comes from the parent's spec and the
 * other is derived from it, and ConstraintLayout then solves its children inside those fixed
 * sizes. The single constructor reads ratio, basedOn and contentRatio through the AttributeRatio
 * default. Setters or the public fields may replace these values, and each measure pass reads them
 * again through the getters.
 */
package core.kit.widget.ratio;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.AttributeRatio;

public final class RatioConstraintLayout extends ConstraintLayout implements AttributeRatio {
    /**
     * These keep Java defaults until they are assigned: ratio and basedOn are null, and
     * contentRatio is false.
     */
    public Float ratio;
    public Integer basedOn;
    public boolean contentRatio;

    public RatioConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    @Override
    public void readAttributes(@NonNull Context context, @Nullable AttributeSet attrs) { AttributeRatio.super.readAttributes(context, attrs); }

    @Override
    public Integer getBasedOn() { return basedOn; }

    @Override
    public boolean getContentRatio() { return contentRatio; }

    @Override
    public Float getRatio() { return ratio; }

    @Override
    public void setRatio(Float ratio) { this.ratio = ratio; }

    @Override
    public void setContentRatio(boolean contentRatio) { this.contentRatio = contentRatio; }

    @Override
    public void setBasedOn(Integer basedOn) { this.basedOn = basedOn; }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Float ratio = getRatio();
        if(ratio == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // The spec sizes are stored first because the branches below read them back through
        // getMeasuredWidth and getMeasuredHeight.
        setMeasuredDimension(
          getDefaultSize(0, widthMeasureSpec),
          getDefaultSize(0, heightMeasureSpec)
        );

        int width = 0,
          height = 0;
        Integer basedOn = getBasedOn();

        // 1: width follows the measured height, otherwise height follows the measured width
        if(basedOn != null && basedOn == 1) {
            // Plain mode example: measured height 400 and ratio 2 give a width of (int)(400 / 2) =
            // 200.
            height = getMeasuredHeight();
            if(getContentRatio()) {
                // Content mode with 20 padding top and bottom and 8 start and end: (400 - 40) / 2
                // = 180, plus 16, for a width of 196.
                width = (int) ((height - getPaddingTop() - getPaddingBottom()) / ratio)
                  + getPaddingStart() + getPaddingEnd();
            }
            else width = (int) (height / ratio);
        }
        else {
            width = getMeasuredWidth();
            if(getContentRatio()) {
                height = (int) ((width - getPaddingStart() - getPaddingEnd()) / ratio)
                  + getPaddingTop() + getPaddingBottom();
            }
            else height = (int) (width / ratio);
        }

        // The derived sizes go in as EXACTLY specs, so the constraints are solved against them and
        // not against the parent's original specs.
        super.onMeasure(
          MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );
    }
}
