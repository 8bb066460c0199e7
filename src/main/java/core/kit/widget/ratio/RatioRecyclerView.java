/*
 * Recycler view with ratio sizing. When a ratio is set, onMeasure turns the parent's spec into one
 * fixed side, derives the other side, and hands both to RecyclerView as EXACTLY specs. The list's
 * own size therefore does not depend on its items. Both constructors read the settings through the
 * AttributeRatio default, and the setters or public fields can change them before the next
 * measure.
 */
package core.kit.widget.ratio;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.AttributeRatio;

public final class RatioRecyclerView extends RecyclerView implements AttributeRatio {
    public Float   ratio;
    public Integer basedOn;
    public boolean contentRatio;

    public RatioRecyclerView(@NonNull Context context) {
        super(context);
        // No attribute set exists here, so readAttributes receives null.
        readAttributes(context, null);
    }

    public RatioRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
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
        Float ratio = getRatio();
        if(ratio == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Records the spec sizes so the branches below can read them back. UNSPECIFIED gives 0,
        // and plain mode then derives 0 for the other side.
        setMeasuredDimension(
          getDefaultSize(0, widthMeasureSpec),
          getDefaultSize(0, heightMeasureSpec)
        );

        int width = 0, height = 0;
        Integer basedOn = getBasedOn();

        // 1: width follows the measured height, otherwise height follows the measured width
        if(basedOn != null && basedOn == 1) {
            height = getMeasuredHeight();
            if(getContentRatio()) {
                // Example: height 500, top and bottom padding 10 each, start and end padding 4
                // each, ratio 0.5: (480 / 0.5) = 960, plus 8, for a width of 968.
                width = (int) ((height - getPaddingTop() - getPaddingBottom()) / ratio)
                  + getPaddingStart() + getPaddingEnd();
            }
            else width = (int) (height / ratio);
        }
        else {
            // Any basedOn except 1, null included, makes the width the base.
            width = getMeasuredWidth();
            if(getContentRatio()) {
                height = (int) ((width - getPaddingStart() - getPaddingEnd()) / ratio)
                  + getPaddingTop() + getPaddingBottom();
            }
            else height = (int) (width / ratio);
        }

        // Both sides are fixed, so the list keeps this size whatever items are bound.
        super.onMeasure(
          MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );
    }

    @Override
    public void setRatio(Float ratio) {
        this.ratio = ratio;
    }

    @Override
    public void setContentRatio(boolean contentRatio) {
        this.contentRatio = contentRatio;
    }

    @Override
    public void setBasedOn(Integer basedOn) {
        this.basedOn = basedOn;
    }
}
