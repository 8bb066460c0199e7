package unnamed;

import android.app.Dialog;

/** What a dialog's state listener hears about: the dialog itself. */
public final class Message4 {
    public final Dialog dialog;

    public Message4(Dialog dialog) {
        this.dialog = dialog;
    }
}
