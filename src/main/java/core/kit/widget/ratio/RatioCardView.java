/*
 * Card view that, when a ratio is set, takes one side from the parent's spec and derives the other
 * side from it, then has CardView measure with both sides fixed. Both constructors fill ratio,
 * basedOn and contentRatio through the AttributeRatio default readAttributes. The setters or the
 * public fields can change these settings later, and onMeasure reads them through the getters on
 * every measure pass.
 */
package core.kit.widget.ratio;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import unnamed.AttributeRatio;

public class RatioCardView extends CardView implements AttributeRatio {
    /**
     * A null ratio leaves measuring to CardView. The fields are public, so a direct write skips
     * the setter, and like a setter call it only takes effect at the next measure pass.
     */
    public Float     ratio;
    public Integer   basedOn;
    public boolean   contentRatio;

    public RatioCardView(@NonNull Context context) {
        super(context);
        // With no attribute set, readAttributes gets null. Any ratio must then come from a setter
        // or a field write.
        readAttributes(context, null);
    }

    public RatioCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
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

        // Records the parent's spec sizes so that getMeasuredWidth and getMeasuredHeight below
        // have a base. An UNSPECIFIED spec gives 0 here.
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
                width = (int) ((height - getPaddingTop() - getPaddingBottom()) / ratio)
                  + getPaddingStart() + getPaddingEnd();
            }
            else width = (int) (height / ratio);
        }
        else {
            width = getMeasuredWidth();
            if(getContentRatio()) {
                // Padding is taken off before dividing and added back afterwards, so the ratio
                // applies to the content box. Example: width 300, start and end padding 10 each,
                // top and bottom padding 5 each, ratio 1.5: 280 / 1.5 truncates to 186, plus 10,
                // for a height of 196.
                height = (int) ((width - getPaddingStart() - getPaddingEnd()) / ratio)
                  + getPaddingTop() + getPaddingBottom();
            }
            else height = (int) (width / ratio);
        }

        // Both sides go in as EXACTLY, so CardView keeps them as its measured size while it
        // measures its children.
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
