/*
 * A rating bar styled through ProgressBarStyler that, once the styler has a sample bitmap, widens
 * itself to fit one bitmap per star.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

public class BitmapRatingBar extends RatingBar {
        public final ProgressBarStyler helper;

    public BitmapRatingBar(Context context, AttributeSet attrs) {
       // Falls back to the rating bar style attribute from Attrs when no explicit default style is
       // given.
       this(context, attrs, Attrs.ratingBarStyle);
    }

    public BitmapRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ThemeColors.ensureViewAttributes(this, this.getContext());
        this.helper = new ProgressBarStyler(this);
        this.helper.applyStyle(attrs, defStyleAttr);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap sampleBitmap = this.helper.getSampleBitmap();
        if (sampleBitmap != null) {
           // Example: a 24-pixel-wide bitmap with 5 stars requests 120 pixels, which
           // resolveSizeAndState then fits to the width spec; the height from the parent's
           // measurement is kept.
           this.setMeasuredDimension(View.resolveSizeAndState(sampleBitmap.getWidth() * this.getNumStars(), widthMeasureSpec, 0), this.getMeasuredHeight());
        }
    }
 }
