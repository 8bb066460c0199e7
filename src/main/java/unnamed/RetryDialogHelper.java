/*
 * Default methods that take an activation code, either typed into an input dialog or passed in
 * directly, and run dispatcher.getCodeActivation on it in the lifecycle scope of the given owner.
 * showConfirm builds the dialog, whose submit lambda goes through attemptWithUnit into
 * uploadAndFinish; showMessage calls uploadAndFinish directly. On success the resulting Item goes
 * to the session router's verify. On failure the Throwable goes to showError on the session's
 * spec, together with the activity.
 */
package unnamed;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;

/**
 * The purchase screens' dialogs of a profile whose register activates an order by its code: asks
 * for a code and activates it, or activates a paid order the register reports.
 */
public interface RetryDialogHelper {
  public default void showConfirm(
      FragmentActivity activity,
      LifecycleOwner lifecycleProvider,
      SessionComponent session,
      BaseViewModel dispatcher2) {
    activity.getClass();
    lifecycleProvider.getClass();
    session.getClass();
    dispatcher2.getClass();
    // The configurator sets the input's hint through applyHint, and the submit button labelled
    // RETRY_LABEL forwards the typed text. The dialog is shown with a null fragment tag.
    InputDialog dialogBuilder =
        new InputDialog()
            .withConfigurator(RetryDialogHelper::applyHint)
            .onSubmitWithText(
                StringIds.RETRY_LABEL,
                (text) ->
                    attemptWithUnit(this, activity, lifecycleProvider, session, dispatcher2, text));
    dialogBuilder.setMessage(LocaleResourceCache.getCurrentResources().getString(StringIds.ACTIVATION_CODE_MESSAGE));
    dialogBuilder.show(activity.getSupportFragmentManager(), null);
  }

  /**
   * A paid order that the register reports while the screen shows: its order id is activated here,
   * as a code entered by hand is.
   */
  public default void showMessage(
      FragmentActivity activity,
      LifecycleOwner lifecycleProvider,
      SessionComponent session,
      BaseViewModel dispatcher,
      String title,
      String message) {
    // The title string is the value that gets activated.
    uploadAndFinish(activity, lifecycleProvider, session, dispatcher, title);
  }

  static void applyHint(EditText content) {
    content.getClass();
    content.setHint(StringIds.HINT_TEXT);
  }

  /**
   * A static adapter that lets the submit lambda return kotlin Unit, as Kotlin function types
   * expect. It null-checks the text before handing it to uploadAndFinish.
   */
  static Unit attemptWithUnit(
      RetryDialogHelper dialogHelper,
      FragmentActivity activity,
      LifecycleOwner lifecycleProvider,
      SessionComponent session,
      BaseViewModel dispatcher2,
      String text) {
    text.getClass();
    dialogHelper.uploadAndFinish(activity, lifecycleProvider, session, dispatcher2, text);
    return Unit.INSTANCE;
  }

  public default void uploadAndFinish(
      FragmentActivity activity,
      LifecycleOwner lifecycleProvider,
      SessionComponent session,
      BaseViewModel dispatcher,
      String value) {
    activity.getClass();
    lifecycleProvider.getClass();
    session.getClass();
    dispatcher.getClass();
    value.getClass();
    // The success and error callbacks are registered before start(), and the untyped result and
    // error are cast to Item and Throwable.
    FlowBuilder.createTask(
            dispatcher.getCodeActivation(value),
            LifecycleScopes.getLifecycleScope(lifecycleProvider))
        .onSuccess(result -> handleSuccess(session, activity, (Item) result))
        .onError(error -> handleFailure(session, activity, (Throwable) error))
        .start();
  }

  /**
   * The error is shown against the given activity, with null as the second argument.
   */
  static Unit handleFailure(SessionComponent session, FragmentActivity activity, Throwable value) {
    value.getClass();
    session.createSpec().showError(activity, null, value);
    return Unit.INSTANCE;
  }

  static Unit handleSuccess(SessionComponent session, FragmentActivity activity, Item result) {
    result.getClass();
    session.createRouter().verify(result);
    return Unit.INSTANCE;
  }
}
