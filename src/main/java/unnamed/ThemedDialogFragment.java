package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class ThemedDialogFragment extends DialogFragment {

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // For a CompatDialog, styles 1-3 set dialog style 1, and style 3 also blocks focus and
        // touch. Other styles change nothing.
        if (dialog instanceof CompatDialog) {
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

            ((CompatDialog) dialog).setDialogStyle(1);
        } else {
            super.setupDialog(dialog, style);
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Always a CompatDialog, so setupDialog takes its first branch.
        return new CompatDialog(this.getContext(), this.getTheme());
    }
}
