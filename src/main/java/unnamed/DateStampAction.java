package unnamed;

import android.view.View;

/** Puts the current date, or date and time, into the text field. */
public final class DateStampAction extends ViewInteractionHandler {

  public final ActionType dateType;

  public DateStampAction() {
    super(null);
    this.dateType = ActionType.DATE;
  }

  @Override
  public ActionType getInteractionView() {
    return this.dateType;
  }

  @Override
  public void handleInteraction(UndoBarFragment activity, View msgView) {
    activity.getClass();
    msgView.getClass();
    String formatDate = RelativeTimeFormatKt.formatDate(System.currentTimeMillis(), DatePlace.COMMON);
    activity.getEvents().getTextOpt().insertAtCursor(formatDate);
  }

  @Override
  public boolean canInteract(UndoBarFragment activity, View msgView) {
    activity.getClass();
    msgView.getClass();
    String formatDateTime = RelativeTimeFormatKt.formatDateTime(System.currentTimeMillis(), DatePlace.COMMON);
    activity.getEvents().getTextOpt().insertAtCursor(formatDateTime);
    return super.canInteract(activity, msgView);
  }
}
