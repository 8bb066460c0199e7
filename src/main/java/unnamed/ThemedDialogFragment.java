package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

public class ThemedDialogFragment extends DialogFragment {

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // For an AppCompatDialog, styles 1-3 request window feature 1 (no title), and style 3 also blocks focus and
        // touch. Other styles change nothing.
        if (dialog instanceof AppCompatDialog) {
            switch (style) {
                case 1:
                case 2:
                    break;
                case 3:
                    // FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCHABLE
                    dialog.getWindow().addFlags(24);
                    break;
                default:
                    return;
            }

            ((AppCompatDialog) dialog).supportRequestWindowFeature(1);
        } else {
            super.setupDialog(dialog, style);
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Always an AppCompatDialog, so setupDialog takes its first branch.
        return new AppCompatDialog(this.getContext(), this.getTheme());
    }
}
