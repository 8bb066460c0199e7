/*
 * Image view that can size itself by a ratio instead of by its drawable. It takes the base side
 * from the parent's spec and divides by the ratio to get the other side. The constructor reads the
 * settings through the AttributeRatio default readAttributes. The setters or the public fields may
 * change them later, and onMeasure reads them through the getters on each pass.
 */
package core.kit.widget.ratio;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.AttributeRatio;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view with ratio sizing. A null ratio defers to the image view's own measuring.
 */
public final class RatioImageView extends AppCompatImageView implements AttributeRatio {
    /**
     * Until readAttributes or a setter assigns them, ratio and basedOn are null and contentRatio
     * is false.
     */
    public Float ratio;
    public Integer basedOn;
    public boolean contentRatio;

    public RatioImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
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

    /**
     * Only stores the value. The new ratio applies at the next measure pass.
     */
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

        // Spec sizes are recorded here only to be read back as the base side. UNSPECIFIED gives 0.
        setMeasuredDimension(
          getDefaultSize(0, widthMeasureSpec),
          getDefaultSize(0, heightMeasureSpec)
        );

        int width = 0,
          height = 0;
        Integer basedOn = getBasedOn();

        // 1: width follows the measured height, otherwise height follows the measured width
        if(basedOn != null && basedOn == 1) {
            // Here the height from the spec is the base. Example: height 240 and ratio 0.75 give a
            // width of (int)(240 / 0.75) = 320.
            height = getMeasuredHeight();
            if(getContentRatio()) {
                width = (int) ((height - getPaddingTop() - getPaddingBottom()) / ratio)
                  + getPaddingStart() + getPaddingEnd();
            }
            else width = (int) (height / ratio);
        }
        else {
            width = getMeasuredWidth();
            if(getContentRatio()) {
                // Content mode keeps the area inside the padding at the ratio, so changing the
                // padding does not change the proportions of that area.
                height = (int) ((width - getPaddingStart() - getPaddingEnd()) / ratio)
                  + getPaddingTop() + getPaddingBottom();
            }
            else height = (int) (width / ratio);
        }

        // With EXACTLY specs on both axes, the image view's drawable-based sizing returns these
        // sizes unchanged.
        super.onMeasure(
          MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );
    }
}
