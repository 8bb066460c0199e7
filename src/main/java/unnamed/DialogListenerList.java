/*
 * A composite DialogListener. For each dialog event it runs the interface's default handler first,
 * then forwards the event to every item from getItems in the order they are returned.
 */
package unnamed;

public final class DialogListenerList
    extends ItemCollection<DialogListener>
    implements DialogListener {

  public DialogListenerList() {
    super(false, 1, null);
  }

  @Override
  public void onShow(android.content.DialogInterface dialog) {
    DialogListener.super.onShow(dialog);
    for (DialogListener item : getItems()) {
      item.onShow(dialog);
    }
  }

  @Override
  public void onCancel(android.content.DialogInterface dialog) {
    DialogListener.super.onCancel(dialog);
    for (DialogListener item : getItems()) {
      item.onCancel(dialog);
    }
  }

  @Override
  public void onDismiss(android.content.DialogInterface dialog) {
    DialogListener.super.onDismiss(dialog);
    for (DialogListener item : getItems()) {
      item.onDismiss(dialog);
    }
  }
}
