/*
 * Shows a signed change value as a floating popup label. showDelta lazily creates the shadowed
 * text view, then picks the text, color, animation style and vertical alignment from the sign.
 * show2 then nudges the positioner by the content view's size before the base popup shows it.
 * show2 reads the vertical alignment, so showDelta should run first to choose the direction of the
 * vertical offset.
 */
package unnamed;

import core.kit.CoreApp;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;


public final class DeltaIndicatorView extends AnchoredPopup {
    public int negativeColor;
    public int positiveColor;
    public int shadowColor;
    public TextView textView;

    @Override
    public void show2(View contentView) {
        DeltaIndicatorView.ensureTextView$default(this, (Context) null, 1, (Object) null);
        int contentHeight = contentView.getHeight();
        int contentWidth = contentView.getWidth();
        PopupPositioner positioner = provide();
        // Example: a 120px-tall view gives offsetY -20 for START or +20 for END; any other
        // alignment leaves offsetY untouched.
        if (contentHeight > 0) {
            if (positioner.getVerticalAlign() == Alignment.START) {
                positioner.setOffsetY((-contentHeight) / 6);
            } else if (positioner.getVerticalAlign() == Alignment.END) {
                positioner.setOffsetY(contentHeight / 6);
            }
        }
        if (contentWidth > 0) {
            // Random horizontal jitter: a 90px width gives thirdWidth 30 and an offset in -30..30,
            // since the upper bound of nextInt is exclusive, hence the +1.
            int thirdWidth = contentWidth / 3;
            positioner.setOffsetX(kotlin.random.Random.Default.nextInt(-thirdWidth, thirdWidth + 1));
        }
        super.show2(contentView);
    }

    @Override
    public void onPositionerSet(PopupPositioner positioner) {
        super.onPositionerSet(positioner);
        // Set after the base call, so this centering is what the positioner ends with.
        positioner.setHorizontalAlign(Alignment.CENTER);
    }

    private final TextView ensureTextView(Context context) {
        if (this.textView == null) {
            AppCompatTextView appCompatTextView = new AppCompatTextView(context);
            // 14sp bold text.
            appCompatTextView.setTypeface(null, Typeface.BOLD);
            appCompatTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
            // Density 2.0 gives shadowOffset 2.5, a blur radius of 3.75 and padding of 20px, so
            // padding scales with the shadow.
            float shadowOffset = 1.0f * DisplayProperties.Companion.getOrCreate().getDensity() + 0.5f;
            // Half-transparent shadow in the configured color.
            appCompatTextView.setShadowLayer(1.5f * shadowOffset, shadowOffset, shadowOffset, 0x80000000 | this.shadowColor & 0xffffff);
            appCompatTextView.setGravity(Gravity.CENTER);
            int padding = (int) (shadowOffset * 8.0f);
            appCompatTextView.setPadding(padding, padding, padding, padding);
            this.textView = appCompatTextView;
            setContentView(appCompatTextView);
        }
        // If the view was missing it was assigned just above, so this branch returns it.
        TextView textView2 = this.textView;
        if (textView2 != null) {
            return textView2;
        }
        Objects2.throwUninitialized("textView");
        return null;
    }

    /**
     * Bit 0 of the mask means the caller omitted the context; the application instance is used
     * instead.
     */
    public static TextView ensureTextView$default(DeltaIndicatorView deltaIndicatorView, Context context, int mask, Object handler) {
        if ((mask & 1) != 0) {
            context = CoreApp.Companion.getInstance();
        }
        return deltaIndicatorView.ensureTextView(context);
    }

    public final void showDelta(int change, Context context) {
        TextView tv = ensureTextView(context == null ? CoreApp.Companion.getInstance() : context);
        PopupPositioner positioner = provide();
        // Zero counts as positive and is shown as "+0".
        if (change >= 0) {
            setAnimationStyle(ThemeResIds.translucentTheme);
            positioner.setVerticalAlign(Alignment.START);
            tv.setTextColor(this.positiveColor);
            tv.setText("+" + change);
            return;
        }
        setAnimationStyle(ThemeResIds.fullscreenTheme);
        positioner.setVerticalAlign(Alignment.END);
        tv.setTextColor(this.negativeColor);
        tv.setText(String.valueOf(change));
    }

    /**
     * Bit 1 clears the context, which showDelta then replaces with the application instance.
     */
    public static void showDelta$default(DeltaIndicatorView deltaIndicatorView, int change, Context context, int mask, Object handler) {
        if ((mask & 2) != 0) {
            context = null;
        }
        deltaIndicatorView.showDelta(change, context);
    }

    public final void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public final void setNegativeColor(int negativeColor) {
        this.negativeColor = negativeColor;
    }

    public final void setPositiveColor(int positiveColor) {
        this.positiveColor = positiveColor;
    }

    /**
     * shadowColor is read only when the text view is first created, so setShadowColor must come
     * before the first show; the other two colors are read on every showDelta.
     */
    public DeltaIndicatorView() {
        setClippingEnabled(false);
        this.shadowColor = -1;
        this.positiveColor = -16711936;
        this.negativeColor = -65536;
    }
}
