package unnamed;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;

/** Shows a dialog asking for a value and runs a request with the entered value. */
public interface RetryDialogHelper {
  public default void showDialog(
      FragmentActivity activity,
      LifecycleProvider lifecycleProvider,
      Session session,
      Dispatcher2 dispatcher2) {
    activity.getClass();
    lifecycleProvider.getClass();
    session.getClass();
    dispatcher2.getClass();
    DialogBuilder dialogBuilder =
        new DialogBuilder()
            .setInitializer(RetryDialogHelper::applyHint)
            .setPositiveButton(
                StringIds.RETRY_LABEL,
                (text) ->
                    attemptWithUnit(this, activity, lifecycleProvider, session, dispatcher2, text));
    dialogBuilder.getContent().setMessage(StringIds.DIALOG_MESSAGE);
    dialogBuilder.show(activity);
  }

  static void applyHint(EditText content) {
    content.getClass();
    content.setHint(StringIds.HINT_TEXT);
  }

  static Unit attemptWithUnit(
      RetryDialogHelper dialogHelper,
      FragmentActivity activity,
      LifecycleProvider lifecycleProvider,
      Session session,
      Dispatcher2 dispatcher2,
      String text) {
    text.getClass();
    dialogHelper.attemptRequest(activity, lifecycleProvider, session, dispatcher2, text);
    return Unit.INSTANCE;
  }

  public default void attemptRequest(
      FragmentActivity activity,
      LifecycleProvider lifecycleProvider,
      Session session,
      Dispatcher2 dispatcher,
      String value) {
    activity.getClass();
    lifecycleProvider.getClass();
    session.getClass();
    dispatcher.getClass();
    value.getClass();
    FlowBuilder.createTaskWithDefaults(
            dispatcher.load(value),
            LifecycleScopes.getLifecycleScope(lifecycleProvider),
            null,
            2,
            null)
        .onSuccess(result -> handleSuccess(session, activity, (Item) result))
        .onFailure(error -> handleFailure(session, activity, (Throwable) error))
        .start();
  }

  static Unit handleFailure(Session session, FragmentActivity activity, Throwable value) {
    value.getClass();
    session.getCallbacks().onResult(activity, null, value);
    return Unit.INSTANCE;
  }

  static Unit handleSuccess(Session session, FragmentActivity activity, Item result) {
    result.getClass();
    session.getCallbacks().onResult(activity, result, null);
    return Unit.INSTANCE;
  }
}
