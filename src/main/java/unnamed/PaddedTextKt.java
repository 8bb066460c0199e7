package unnamed;

import core.kit.CoreApp;
import android.content.Context;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;


public final class PaddedTextKt {
    public static final void addPaddedView(ItemBinding binding, View view) {
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, 0);
        layoutParams.constrainedHeight = true;
        layoutParams.topToBottom = binding.titleView.getId();
        layoutParams.bottomToTop = binding.innerBinding.getRoot().getId();
        int dimensionPixelSize = LocaleResourceCache.getCurrentResources().getDimensionPixelSize(DimenResIds.contentMargin);
        Context context = binding.getRoot().getContext();
        // Wide layouts get side margins of a fifth of the screen width.
        int horizontalMargin;
        if (DeviceInfo2.isConfigFlagEnabled(context)) {
            horizontalMargin = kotlin.math.MathKt.roundToInt(DeviceInfo2.getScreenWidth(CoreApp.Companion.getInstance()) * 0.2f);
        } else {
            Context context2 = binding.getRoot().getContext();
            if (DeviceInfo2.isLandscape(context2)) {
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

    public static final TextView createTextView(ItemBinding binding, boolean z) {
        AppCompatTextView appCompatTextView = new AppCompatTextView(binding.getRoot().getContext());
        ViewUtils2.setThemedTextColor(appCompatTextView, ResourceIds12.textColor);
        appCompatTextView.setTextSize(2, 16.0f);
        if (z) {
            ScrollView scrollView = new ScrollView(binding.getRoot().getContext());
            scrollView.setVerticalScrollBarEnabled(false);
            scrollView.addView(appCompatTextView);
            addPaddedView(binding, scrollView);
        } else {
            addPaddedView(binding, appCompatTextView);
        }
        return appCompatTextView;
    }

    public static TextView createTextView$default(ItemBinding itemBinding, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = true;
        }
        return createTextView(itemBinding, z);
    }

    public static final void setButtonsEnabled(ItemBinding binding, boolean z) {
        binding.innerBinding.firstButton.setEnabled(z);
        binding.innerBinding.firstButton.setClickable(z);
        binding.innerBinding.secondButton.setClickable(z);
    }
}
