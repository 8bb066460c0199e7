/*
 * Shows a signed integer as bold colored text in a popup tied to an anchor view. showValue builds
 * the TextView on first use and chooses text color, animation style and vertical alignment by the
 * sign. showWhenLaidOut then offsets the positioner vertically by a sixth of the anchor height,
 * following that alignment, and horizontally by a random amount within a third of the width,
 * before the superclass shows it. showValue should therefore run before showing for the vertical
 * nudge to match the sign, and the color setters take effect on the next showValue.
 */
package unnamed;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import core.kit.CoreApp;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;


/**
 * A popup that displays a temporary text value (e.g., "+10" or "-5") on the screen.
 * It is anchored to a view and animates in/out.
 */
public final class DeltaPopup extends AnchoredPopup {
    public TextView textView;
    public int shadowColor;
    public int positiveColor;
    public int negativeColor;

    public DeltaPopup() {
        setClippingEnabled(false);
        shadowColor = Color.WHITE;
        positiveColor = Color.GREEN;
        negativeColor = Color.RED;
    }

    private final TextView ensureTextView(Context context) {
        if (textView == null) {
            TextView view = new AppCompatTextView(context);
            view.setTypeface(null, Typeface.BOLD);
            textView = view;
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
            float scale = 0.5f + (DisplayProperties.Companion.getOrCreate().xdpi() * 1.0f);
            // (int)2147483648L sets only the top bit and 16777215 keeps the low 24 bits, so the
            // shadow takes shadowColor's RGB with alpha 0x80, about half opacity. The shadow color
            // is fixed once the view exists.
            view.setShadowLayer(1.5f * scale, scale, scale, (int) 2147483648L | (shadowColor & ((int) 16777215L)));
            view.setGravity(Gravity.CENTER);
            int padding = (int) (8.0f * scale);
            view.setPadding(padding, padding, padding, padding);
            setContentView(view);
        }
        TextView textView4 = textView;
        if (textView4 == null) {
            KotlinStubsKt.throwLateinitNotInitialized("textView");
            return null;
        }
        return textView4;
    }

    /**
     * Bit 0 of mask means no context was given, and CoreApp.Companion.getContext() is used
     * instead.
     */
    public static TextView ensureTextView$default(DeltaPopup popup, Context context, int mask, Object handler) {
        if ((mask & 1) != 0) {
            context = CoreApp.Companion.getContext();
        }
        return popup.ensureTextView(context);
    }

    @Override // unnamed.AnchoredPopup
    public void showWhenLaidOut(View anchor) {
        anchor.getClass();
        ensureTextView$default(this, null, 1, null);
        int anchorHeight = anchor.getHeight();
        int anchorWidth = anchor.getWidth();
        PopupPositioner positioner = provide();
        // A START alignment gives offsetY -(h/6) and END gives +h/6, e.g. -10 or 10 for a 60 px
        // anchor. An unmeasured height of 0 leaves the offset unchanged.
        if (anchorHeight > 0) {
            if (positioner.getVerticalAlign() == Alignment.START) {
                positioner.setOffsetY(-(anchorHeight / 6));
            } else if (positioner.getVerticalAlign() == Alignment.END) {
                positioner.setOffsetY(anchorHeight / 6);
            }
        }
        if (anchorWidth > 0) {
            // For a 90 px wide anchor the range bounds are -30 and 30.
            positioner.setOffsetX(RandomGenerator.Default.nextIntInRange(-(anchorWidth / 3), anchorWidth / 3));
        }
        super.showWhenLaidOut(anchor);
    }

    /**
     * Bit 1 of mask discards the given context, so showValue falls back on CoreApp's.
     */
    public static void showValue$default(DeltaPopup popup, int delta, Context context, int mask, Object handler) {
        if ((mask & 2) != 0) {
            context = null;
        }
        popup.showValue(delta, context);
    }

    /**
     * Zero is treated as positive and shows "+0"; negative values already carry their minus sign
     * from String.valueOf.
     */
    public final void showValue(int delta, Context context) {
        Context ctx = context == null ? CoreApp.Companion.getContext() : context;
        TextView tv = ensureTextView(ctx);
        PopupPositioner positioner = provide();
        if (delta >= 0) {
            setAnimationStyle(Easing.style7);
            positioner.setVerticalAlign(Alignment.START);
            tv.setTextColor(positiveColor);
            tv.setText("+" + delta);
            return;
        }
        setAnimationStyle(Easing.style5);
        positioner.setVerticalAlign(Alignment.END);
        tv.setTextColor(negativeColor);
        tv.setText(String.valueOf(delta));
    }

    public final void setShadowColor(int value) {
        shadowColor = value;
    }

    public final void setPositiveColor(int value) {
        positiveColor = value;
    }

    public final void setNegativeColor(int value) {
        negativeColor = value;
    }

    @Override // unnamed.AnchoredPopup
    public void onPositionerSet(PopupPositioner positioner) {
        positioner.getClass();
        super.onPositionerSet(positioner);
        // Set after the superclass call, so every positioner attached here ends up with CENTER
        // horizontal alignment.
        positioner.setHorizontalAlign(Alignment.CENTER);
    }
}
