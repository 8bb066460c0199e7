/*
 * Combines the dialog show, cancel and dismiss callbacks with empty defaults, so implementers
 * override only the events they need.
 */
package unnamed;

import android.content.DialogInterface;

public interface DialogListener extends DialogInterface.OnShowListener, DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
  public default void onShow(final DialogInterface dialog) {}

  public default void onCancel(final DialogInterface dialog) {}

  public default void onDismiss(final DialogInterface dialog) {}
}
