package unnamed;

import android.content.DialogInterface;

/**
 * Passes each dialog event to every listener in getList(), in list order.
 */
public class MultiDialogListener extends SafeList<NoOpDialogListener> implements NoOpDialogListener {
  public MultiDialogListener() {
    super(false, 1, null);
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    for (final NoOpDialogListener listener : getList()) {
      listener.onCancel(dialog);
    }
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    for (final NoOpDialogListener listener : getList()) {
      listener.onDismiss(dialog);
    }
  }

  @Override
  public void onShow(DialogInterface dialog) {
    for (final NoOpDialogListener listener : getList()) {
      listener.onShow(dialog);
    }
  }
}
