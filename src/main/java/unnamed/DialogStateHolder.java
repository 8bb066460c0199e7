package unnamed;

import android.app.Dialog;

/**
 * A change the dialog builder applies to a dialog it has just built.
 */
public interface DialogStateHolder {

    void apply(Dialog dialog);
}
