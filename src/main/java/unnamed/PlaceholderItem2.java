/*
 * Book details view that supplies a fixed placeholder layout and a placeholder drawable created on
 * first request and reused afterwards.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import core.writer.R;

import androidx.annotation.LayoutRes;

public final class PlaceholderItem2 extends BookDetailsView {
    @LayoutRes
    public final int layoutRes = R.layout.placeholder_layout;
    public IndicatorDrawable drawable;


    @Override
    public Drawable getPlaceholder() {
        return (this.drawable != null) ? drawable : (this.drawable = new IndicatorDrawable());
    }


    @LayoutRes
    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }
}
