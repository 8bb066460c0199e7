/*
 * A focusable popup that dismisses on outside touch and shows one lazily built black text view.
 * The view is created on the first getTextView call and reused afterwards. Attaching the popup
 * builds it with the application context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import core.kit.CoreApp;

public class TextPopup extends BasePopup {

    public TextView textView;

    public TextPopup() {
        setFocusable(true);
        setOutsideTouchable(true);
    }

    // Default-argument bridge for getTextView: bit 0 of the mask selects the application context.
    public static TextView getTextViewDefault(TextPopup popup, Context context, int defaultsMask, Object superMarker) {
        if (superMarker == null) {
            return popup.getTextView((defaultsMask & 1) != 0 ? CoreApp.Companion.getContext() : context);
        }
        DefaultArgs.unsupportedSuperCall("Super calls with default arguments not supported in this target, function: getTextView");
        return null;
    }

    public final TextView getTextView(Context context) {
        // The view is built only once, so later calls ignore their context argument.
        if (textView == null) {
            textView = new AppCompatTextView(context);
            textView.setTextColor(Color.BLACK);
            // 8dp horizontally, half of that vertically
            int paddingH = (int) (8.0F * DisplayInfo.Companion.get().getDensity() + 0.5F);
            // Integer division rounds down. At density 2.0 the horizontal padding is (int)16.5 =
            // 16 and the vertical padding is 8. At density 1.5 they are 12 and 6.
            int paddingV = paddingH / 2;
            textView.setPadding(paddingH, paddingV, paddingH, paddingV);
            setContentView(textView);
            getController().setAutoDismiss(true);
            // Focus is turned off once content exists, replacing the true set in the constructor.
            setFocusable(false);
        }
        return textView;
    }

    @Override
    public void onViewAttached(View v) {
        // Mask 1 selects the application context, so the null context is never used. The text view
        // exists before the base attach runs.
        getTextViewDefault(this, null, 1, null);
        super.onViewAttached(v);
    }
}
