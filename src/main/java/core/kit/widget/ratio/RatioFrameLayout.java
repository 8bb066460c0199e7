/*
 * Frame layout whose measured size follows a ratio. One side is read from the parent's spec, the
 * other is computed from it, and FrameLayout then measures its children inside that fixed box.
 * Both constructors call the AttributeRatio default readAttributes after the superclass
 * constructor has run. The setters or the public fields can change the settings afterwards, and
 * they are picked up on the next measure.
 */
package core.kit.widget.ratio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.AttributeRatio;

public class RatioFrameLayout extends FrameLayout implements AttributeRatio {
    public Float     ratio;
    public Integer   basedOn;
    public boolean   contentRatio;

    public RatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * Lets FrameLayout resolve a default style attribute. The ratio settings are then read the
     * same way as in the two-argument form.
     */
    public RatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @Override
    public void readAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        AttributeRatio.super.readAttributes(context, attrs);
    }

    @Override
    public Integer getBasedOn() { return basedOn; }

    @Override
    public boolean getContentRatio() { return contentRatio; }

    @Override
    public Float getRatio() { return ratio; }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The value is read through the getter rather than the field, so a subclass that overrides
        // getRatio controls the sizing.
        Float ratio = getRatio();
        if(ratio == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // getDefaultSize with a minimum of 0 returns the spec size for AT_MOST and EXACTLY, and 0
        // for UNSPECIFIED. These values become the base side below.
        setMeasuredDimension(
          getDefaultSize(0, widthMeasureSpec),
          getDefaultSize(0, heightMeasureSpec)
        );

        int width = 0,
          height = 0;
        Integer basedOn = getBasedOn();

        // 1: width follows the measured height, otherwise height follows the measured width
        if(basedOn != null && basedOn == 1) {
            height = getMeasuredHeight();
            if(getContentRatio()) {
                // The (int) cast truncates toward zero before the padding is added back, so a
                // content width of 101.9 becomes 101.
                width = (int) ((height - getPaddingTop() - getPaddingBottom()) / ratio)
                  + getPaddingStart() + getPaddingEnd();
            }
            else width = (int) (height / ratio);
        }
        else {
            // Any basedOn other than 1, including null, takes this branch. Example: width 360 and
            // ratio 1.8 in plain mode give a height of 200.
            width = getMeasuredWidth();
            if(getContentRatio()) {
                height = (int) ((width - getPaddingStart() - getPaddingEnd()) / ratio)
                  + getPaddingTop() + getPaddingBottom();
            }
            else height = (int) (width / ratio);
        }

        // FrameLayout measures its children against these fixed sizes and records them as its own
        // measured size.
        super.onMeasure(
          MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );
    }

    @Override
    public void setBasedOn(Integer basedOn) {
        this.basedOn = basedOn;
    }

    @Override
    public void setContentRatio(boolean contentRatio) {
        this.contentRatio = contentRatio;
    }

    @Override
    public void setRatio(Float ratio) {
        this.ratio = ratio;
    }
}
