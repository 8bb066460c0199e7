/*
 * Dialog step that sets the window gravity to the value fixed at construction.
 */
package unnamed;

import android.app.Dialog;
import android.view.Window;

public class DialogGravityConfigurer implements DialogStateHolder {
    public final int gravity;

    @Override
    public void apply(Dialog dialog) {
        dialog.getClass();
        Window window = dialog.getWindow();
        // getWindow can return null; nothing changes then.
        if (window != null) {
            window.setGravity(this.gravity);
        }
    }

    public DialogGravityConfigurer(int i) {
        this.gravity = i;
    }
}
