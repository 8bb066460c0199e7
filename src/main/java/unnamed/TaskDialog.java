/*
 * Shows a single-line input dialog whose text is turned into a Result by an asynchronous task.
 * validate checks the text and builds a task through createTask, which by default wraps
 * convertInput in a ready success. It then starts that task in the dialog's lifecycle scope.
 * handleResult and handleError send the outcome to onResult or onError and then clear loading.
 * onResult passes data to the callback and dismisses the dialog, while onError may show a generic
 * error toast.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;

import core.writer.util.MessageException;
import kotlin.Unit;

public abstract class TaskDialog<Result> extends InputDialog {
  public UnaryFunction<? super Result, Unit> callback;
  /**
   * True from the moment a task starts until it succeeds or fails; while set, validate starts
   * nothing new.
   */
  public boolean loading;

  public final TaskDialog<Result> setCallback(UnaryFunction<? super Result, Unit> callback) {

    this.callback = callback;
    return this;
  }

  @Override
  public void configureBuilder(DialogBuilder content, Bundle savedInstance) {

    super.configureBuilder(content, savedInstance);
    DialogBuilder.setPositiveButtonDefaults(content, StringIds.primaryButtonText, null, 2, null);
    DialogBuilder.setNegativeButtonDefaults(content, StringIds.secondaryButtonText, null, 2, null);
  }

  @Override
  public void configureEditText(EditText input) {

    super.configureEditText(input);
    input.setSingleLine(true);
    input.setHint(LocaleResourceCache.getCurrentResources().getLocalizedString(StringIds.inputHint));
  }

  /**
   * Returns null by default, which makes createTask return null and closes the dialog without a
   * result unless a subclass overrides it.
   */
  public Result convertInput(String raw) {

    return null;
  }

  public UseCase<Unit, Result> createTask(String text) {

    Result result = convertInput(text);
    if (result == null) {
      return null;
    } else {
      return UseCase.HOLDER.success(result);
    }
  }

  /**
   * Returns a status string: "creating" while busy, "text_not_allowed" for null, empty or
   * unacceptable text, "no_task" after dismissing, and "loading" once a task has started.
   */
  public Object validate(String text) {

    if (loading) {
      return "creating";
    } else if (text == null || text.length() == 0 || !isAcceptable(text)) {
      return "text_not_allowed";
    } else {
      UseCase<Unit, Result> task = createTask(text);
      if (task == null) {
        // With no task to run there is nothing to wait for, so the dialog closes without calling
        // the callback.
        dismiss();
        return "no_task";
      } else {
        // Set before the task starts, so a second submission during the run gets "creating" rather
        // than a second task.
        loading = true;
        FlowBuilder.createTask(task, LifecycleScopes.getLifecycleScope(this))
            .onSuccess((data) -> handleResult(this, text, data))
            .onError((error) -> handleError(this, text, error)).start();
        return "loading";
      }
    }
  }

  public void onResult(String text, Result data) {

    // Read into a local so the null check and the call use the same callback.
    UnaryFunction<? super Result, Unit> callback = this.callback;
    if (callback != null) {
      callback.invoke(data);
    }

    this.dismiss();
  }

  public void onError(String text, Throwable error) {

    // The generic error toast appears only when fromThrowable yields null for the error; errors it
    // maps to a MessageException show no toast here.
    if (MessageException.Companion.fromThrowable(error) == null) {
      ResourceToaster.show(LocaleResourceCache.getCurrentResources(), StringIds.errorText, null, 0, 6, null);
    }
  }

  public static Unit handleResult(TaskDialog dialog, String text, Object data) {

    dialog.onResult(text, data);
    // loading is cleared after onResult, which has already dismissed the dialog, so the flag stays
    // set while the callback runs.
    dialog.loading = false;
    return Unit.INSTANCE;
  }

  public static Unit handleError(TaskDialog dialog, String text, Throwable error) {

    dialog.onError(text, error);
    dialog.loading = false;
    return Unit.INSTANCE;
  }
}
