/*
 * Applies changes by id to views inside an AlertDialog; each setter finds the view and changes it,
 * doing nothing when it is not found. Button styling keeps the button's first text color in a view
 * tag so that a later default style can restore it.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

public final class DialogViewUpdater implements DialogController {
    public final AlertDialog dialog;

    public DialogViewUpdater(AlertDialog dialog) {
        dialog.getClass();
        this.dialog = dialog;
    }

    /**
     * ALERT maps to opaque red 0xFFFF0000 and UNACTIVATED to grey 0xFF888888; any other style maps
     * to null, which means the saved original color. Example: a black button styled ALERT stores
     * black in the tag and turns red, and styled again with another style it reads black back from
     * the tag.
     */
    @Override  // unnamed.DialogController
    public void setButtonStyle(int viewId, ButtonStyle buttonStyle) {
        buttonStyle.getClass();
        Button button = this.dialog.findViewById(viewId);
        if(button == null) {
            return;
        }

        ButtonColors.Companion companion = ButtonColors.Companion;
        Object color = null;
        Integer styleColor;
        switch(buttonStyle) {
            case ALERT: {
                styleColor = 0xFFFF0000;
                break;
            }
            case UNACTIVATED: {
                styleColor = 0xFF888888;
                break;
            }
            default: {
                styleColor = null;
                break;
            }
        }

        // The tag is written only when it is empty, so the saved color is the one from before any
        // styling; reading getCurrentTextColor after an ALERT would capture red instead.
        int tagKey = ViewTagIds.originalTextColor;
        Object tag = button.getTag(tagKey);
        if(tag != null) {
            color = tag;
        }

        if(color == null) {
            color = button.getCurrentTextColor();
            button.setTag(tagKey, color);
        }

        int originalColor = ((Number)color).intValue();
        button.setTextColor(styleColor != null ? styleColor.intValue() : originalColor);
    }

    @Override  // unnamed.DialogController
    public void setMessage(CharSequence message) {
        message.getClass();
        this.dialog.setMessage(message);
    }

    @Override  // unnamed.DialogController
    public void setViewEnabled(int viewId, boolean enabled) {
        View view = this.dialog.findViewById(viewId);
        if(view != null) {
            view.setEnabled(enabled);
        }
    }

    /**
     * text must be non-null: getClass throws NullPointerException before the lookup, even when the
     * id is not in the dialog.
     */
    @Override  // unnamed.DialogController
    public void setViewText(int viewId, CharSequence text) {
        text.getClass();
        TextView textView = this.dialog.findViewById(viewId);
        if(textView != null) {
            textView.setText(text);
        }
    }

    @Override  // unnamed.DialogController
    public void setViewTextResId(int viewId, int textResId) {
        TextView textView = this.dialog.findViewById(viewId);
        if(textView != null) {
            textView.setText(textResId);
        }
    }
}
