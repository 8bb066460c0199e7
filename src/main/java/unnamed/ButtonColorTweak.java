package unnamed;

import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/**
 * Gives one button of an alert dialog a text colour once the dialog shows, when its buttons exist.
 */
public final class ButtonColorTweak implements EventCallback {
    public final int buttonId;
    public final int color;

    public ButtonColorTweak(int buttonId, int color) {
        this.buttonId = buttonId;
        this.color = color;
    }

    @Override
    public void onCallback(DialogHolder holder) {
        holder.addOnShowListener(() -> {
            Button button = ((AlertDialog) holder.getDialog()).getButton(buttonId);
            if (button != null) {
                button.setTextColor(color);
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
