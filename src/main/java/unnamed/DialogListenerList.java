package unnamed;

public final class DialogListenerList
    extends ItemCollection<DialogListener>
    implements DialogListener {

  public DialogListenerList() {
    super(false, 1, null);
  }

  /**
   * The default method runs first, then each item in order. An exception from one item stops the
   * rest.
   */
  @Override
  public void onShow() {
    DialogListener.super.onShow();
    for (DialogListener item : getItems()) {
      item.onShow();
    }
  }

  @Override
  public void onDismiss() {
    DialogListener.super.onDismiss();
    for (DialogListener item : getItems()) {
      item.onDismiss();
    }
  }
}
