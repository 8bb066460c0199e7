/*
 * Inserts a timestamp at the text cursor of the fragment's editor: handleInteraction inserts the
 * current date, and canInteract inserts the current date and time and then returns the
 * superclass's answer. Both format System.currentTimeMillis() with DatePlace.COMMON.
 */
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
    // Calling getClass() on each argument throws NullPointerException for null, so it acts as an
    // explicit null check.
    activity.getClass();
    msgView.getClass();
    String date = RelativeTimeFormatKt.formatDate(System.currentTimeMillis(), DatePlace.COMMON);
    activity.getEvents().getTextOpt().insertAtCursor(date);
  }

  @Override
  public boolean canInteract(UndoBarFragment activity, View msgView) {
    activity.getClass();
    msgView.getClass();
    String dateTime = RelativeTimeFormatKt.formatDateTime(System.currentTimeMillis(), DatePlace.COMMON);
    activity.getEvents().getTextOpt().insertAtCursor(dateTime);
    return super.canInteract(activity, msgView);
  }
}
