package unnamed;

import android.content.DialogInterface;

/**
 * Passes each dialog event to every listener in getItems(), in list order.
 */
public class MultiDialogListener extends SafeList<NoOpDialogListener> implements NoOpDialogListener {
  public MultiDialogListener() {
    super(false);
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    for (final NoOpDialogListener listener : getItems()) {
      listener.onCancel(dialog);
    }
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    for (final NoOpDialogListener listener : getItems()) {
      listener.onDismiss(dialog);
    }
  }

  @Override
  public void onShow(DialogInterface dialog) {
    for (final NoOpDialogListener listener : getItems()) {
      listener.onShow(dialog);
    }
  }
}
