/*
 * Pushes text, enabled state and button styles into views looked up by id in a LayoutDialog's
 * layout. Every setter skips silently when the view, or the message binding, is missing.
 * setButtonState caches each button's original text color and background in view tags on first
 * use, so the COMMON style can put them back after other styles have replaced them.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public final class ScreenViewUpdater implements DialogTextSink {
    public final LayoutDialog screen;

    public ScreenViewUpdater(LayoutDialog layoutDialog) {
        this.screen = layoutDialog;
    }

    @Override
    public void setTextAt(int i, CharSequence charSequence) {
        TextView textView = this.screen.getLayout().findView(i);
        if (textView != null) {
            textView.setText(charSequence);
        }
    }

    @Override
    public void setTextResId(int viewId, int textResId) {
        TextView textView = this.screen.getLayout().findView(viewId);
        if (textView != null) {
            textView.setText(textResId);
        }
    }

    @Override
    public void setMessage(CharSequence charSequence) {
        // The message binding and its TextView may each be null, and either case leaves the text
        // unchanged.
        LayoutScrollBinding message = this.screen.getLayout().getMessage();
        if (message != null) {
            TextView textView = message.textView;
            if (textView != null) {
                textView.setText(charSequence);
            }
        }
    }

    @Override
    public void setEnabled(int viewId, boolean enabled) {
        View requiredView = this.screen.getLayout().findView(viewId);
        if (requiredView != null) {
            requiredView.setEnabled(enabled);
        }
    }

    @Override
    public void setButtonState(int i, ButtonStyle buttonStyle) {
        // -1 as an ARGB int is 0xFFFFFFFF, opaque white. It is applied for the styles that map to
        // cases 1 and 2.
        Integer styledTextColor = -1;
        Button button = this.screen.getLayout().findView(i);
        if (button == null) {
            return;
        }
        int textColorTag = TagIds.originalTextColor;
        Object tag = button.getTag(textColorTag);
        Number backgroundRes = null;
        if (tag == null) {
            tag = null;
        }
        // The original text color and background are cached in view tags on first use
        if (tag == null) {
            // The first call stores the current color, so later calls restore that color rather
            // than a styled one.
            tag = button.getCurrentTextColor();
            button.setTag(textColorTag, tag);
        }
        int originalColor = ((Number) tag).intValue();
        int[] switchMap = DialogButtonStyler.Companion.WhenMappings.$SwitchMap$unnamed$ButtonStyle;
        // Cases 1 and 2 keep the styled color. Every other style clears it, so the cached original
        // color is applied.
        switch (switchMap[buttonStyle.ordinal()]) {
            case 1:
            case 2:
                break;
            default:
                styledTextColor = null;
                break;
        }
        button.setTextColor(styledTextColor != null ? styledTextColor.intValue() : originalColor);
        int backgroundTag = TagIds.originalBackground;
        Object backgroundValue = button.getTag(backgroundTag);
        if (backgroundValue == null) {
            backgroundValue = null;
        }
        // Cached the same way as the color. A button with no background stores null, so its
        // background is fetched again on each call.
        if (backgroundValue == null) {
            backgroundValue = button.getBackground();
            button.setTag(backgroundTag, backgroundValue);
        }
        Drawable drawable = (Drawable) backgroundValue;
        // COMMON restores the cached original background and stops there.
        if (buttonStyle == ButtonStyle.COMMON) {
            button.setBackground(drawable);
            return;
        }
        switch (switchMap[buttonStyle.ordinal()]) {
            case 1:
                backgroundRes = ButtonDrawables.highlightedBackground;
                break;
            case 2:
                backgroundRes = ButtonDrawables.alternateBackground;
                break;
            default:
                break;
        }
        // A style outside COMMON and cases 1 and 2 leaves backgroundRes null and reaches
        // StateErrors.fail.
        if (backgroundRes != null) {
            button.setBackgroundResource(backgroundRes.intValue());
            return;
        }
        StateErrors.fail("Required value was null.");
    }
}
