/*
 * Fans one dialog click out to every listener in the collection, in the order getItems returns
 * them, so several handlers can share one callback.
 */
package unnamed;

import android.content.DialogInterface;

public class ClickListenerList extends ItemCollection<DialogInterface.OnClickListener>
    implements DialogInterface.OnClickListener {

    public ClickListenerList() {
        super(false, 1, null);
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        // A null dialog reaches no listener.
        if (dialog == null) {
            return;
        }
        for (DialogInterface.OnClickListener listener : getItems()) {
            listener.onClick(dialog, which);
        }
    }

}
