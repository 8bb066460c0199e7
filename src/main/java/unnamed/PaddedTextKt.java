/*
 * Helpers that add views to an ItemBinding's ConstraintLayout root between the title and the inner
 * button area, using shared margins. createTextView builds a 16sp themed text view, optionally
 * wrapped in a ScrollView, and places it through addPaddedView. setButtonsEnabled toggles state on
 * the inner buttons.
 */
package unnamed;

import core.kit.CoreApp;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;


public final class PaddedTextKt {
    public static final void addPaddedView(ItemBinding binding, View view) {
        // Width -1 is MATCH_PARENT, and height 0 with constrainedHeight fills the space between
        // titleView and the inner binding without growing past it.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, 0);
        layoutParams.constrainedHeight = true;
        layoutParams.topToBottom = binding.titleView.getId();
        layoutParams.bottomToTop = binding.innerBinding.getRoot().getId();
        // Top and bottom margins always use this dimension, and the sides use it too on narrow
        // portrait layouts.
        int dimensionPixelSize = LocaleResourceCache.getCurrentResources().getDimensionPixelSize(DimenResIds.contentMargin);
        Context context = binding.getRoot().getContext();
        // Wide layouts get side margins of a fifth of the screen width.
        int horizontalMargin;
        if (DeviceInfo2.isConfigFlagEnabled(context)) {
            horizontalMargin = kotlin.math.MathKt.roundToInt(DeviceInfo2.getScreenWidth(CoreApp.Companion.getInstance()) * 0.2f);
        } else {
            if (DeviceInfo2.isLandscape(binding.getRoot().getContext())) {
                horizontalMargin = kotlin.math.MathKt.roundToInt(DeviceInfo2.getScreenWidth(CoreApp.Companion.getInstance()) * 0.2f);
            } else {
                horizontalMargin = dimensionPixelSize;
            }
        }
        layoutParams.setMarginStart(horizontalMargin);
        layoutParams.topMargin = dimensionPixelSize;
        layoutParams.setMarginEnd(horizontalMargin);
        layoutParams.bottomMargin = dimensionPixelSize;
        binding.getRoot().addView(view, layoutParams);
    }

    public static final TextView createTextView(ItemBinding binding, boolean scrollable) {
        AppCompatTextView appCompatTextView = new AppCompatTextView(binding.getRoot().getContext());
        ViewUtils2.setThemedTextColor(appCompatTextView, ResourceIds12.textColor);
        appCompatTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        // In scrollable mode the ScrollView is what gets constrained, so long text scrolls inside
        // the fixed gap; the inner text view is still returned so callers can set its text.
        if (scrollable) {
            ScrollView scrollView = new ScrollView(binding.getRoot().getContext());
            scrollView.setVerticalScrollBarEnabled(false);
            scrollView.addView(appCompatTextView);
            addPaddedView(binding, scrollView);
        } else {
            addPaddedView(binding, appCompatTextView);
        }
        return appCompatTextView;
    }

    public static TextView createTextView$default(ItemBinding itemBinding, boolean scrollable, int mask, Object obj) {
        // Bit 1 of the mask marks scrollable as omitted, and the default is then true.
        if ((mask & 1) != 0) {
            scrollable = true;
        }
        return createTextView(itemBinding, scrollable);
    }

    public static final void setButtonsEnabled(ItemBinding binding, boolean enabled) {
        binding.innerBinding.firstButton.setEnabled(enabled);
        binding.innerBinding.firstButton.setClickable(enabled);
        binding.innerBinding.secondButton.setClickable(enabled);
    }
}
