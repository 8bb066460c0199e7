/*
 * Combines several DialogListener instances into one, so a dialog that takes a single listener can
 * notify the whole list held by the SafeList base class.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Passes each dialog event to every listener in getItems(), in list order.
 */
public class MultiDialogListener extends SafeList<DialogListener> implements DialogListener {
  public MultiDialogListener() {
    super(false);
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    // An exception thrown by one listener stops delivery to the later ones, since nothing here
    // catches it.
    for (final DialogListener listener : getItems()) {
      listener.onCancel(dialog);
    }
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    for (final DialogListener listener : getItems()) {
      listener.onDismiss(dialog);
    }
  }

  @Override
  public void onShow(DialogInterface dialog) {
    for (final DialogListener listener : getItems()) {
      listener.onShow(dialog);
    }
  }
}
