/*
 * Fragment that starts a login flow through LoginEvents and reports a single outcome through its
 * AuthAwareError state. Its arguments travel as a BasePresenter parcelable under the extra key
 * that Factory.putArgs writes. They are read lazily from the host activity's intent on first use.
 * onRestoreState pushes the auth state and callback URL into LoginEvents, doLaunch starts it, and
 * onResult or onError then ends the flow.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class LoginResultFragment extends AutoLaunchFragment implements ResultCallback5 {
  public static final Factory FACTORY = new Factory(null);
  /**
   * Set by the first onResult or onError call, so any later callback is dropped.
   */
  public boolean resultDelivered;
  public final LazyValue lazyArgs;

  public LoginResultFragment() {
    Function0 initializer = () -> readArgs$lambda$0(this);
    // NONE mode asks for no locking, so the arguments should be read on one thread. The lookup
    // returns null if no activity is attached at that moment.
    lazyArgs = LazyFactory.create(LazyThreadSafetyMode.NONE, initializer);
  }

  public final BasePresenter argsValue() {
    return (BasePresenter)this.lazyArgs.getValue();
  }

  @Override
  public void onError(String code, Throwable t) {
    if (!this.resultDelivered) {
      this.resultDelivered = true;
      this.finishWithError(code, t);
    }

  }

  @Override
  public void onResult(Object data) {
    if (!this.resultDelivered) {
      this.resultDelivered = true;
      this.finishWithResult(data);
    }

  }

  @Override
  public void onRestoreState(Bundle savedInstanceState) {
    super.onRestoreState(savedInstanceState);
    BasePresenter args = this.requireArgs();
    LoginEvents loginEvents = this.events().get(LoginEvents.class);
    loginEvents.setState(args.getAuthState());
    loginEvents.setCallback(args.getCallbackUrl());
  }

  @Override
  public boolean doLaunch(FragmentActivity activity) {
    this.events().get(LoginEvents.class).launch();
    return true;
  }

  public void finishWithError(String code, Throwable t) {
    BasePresenter args = this.requireArgs();
    // Without a callback URL the failure is reported directly. With one, handleError runs first;
    // as written it clears the auth state and returns false, so finishOnFailure follows in both
    // cases.
    if (args.getCallbackUrl() == null) {
      this.finishOnFailure(code, t);
    } else if (!this.handleError(args, code, t)) {
      this.finishOnFailure(code, t);
    }

  }

  public boolean handleError(BasePresenter args, String code, Throwable t) {
    AuthAwareError authState = args.getAuthState();
    authState.clear();
    return false;
  }

  public void finishWithResult(Object data) {
    BasePresenter args = this.requireArgs();
    AuthAwareError authState = args.getAuthState();
    authState.setResult(data);
    authState.setCompleted(true);
    // If the state doesn't report completion after being marked, the outcome becomes a
    // result_not_ready error.
    if (!authState.isCompleted()) {
      this.finishWithError("result_not_ready", (Throwable)null);
    } else {
      Activity activity = this.getActivity();
      if (activity != null) {
        activity.finish();
      }
    }

  }

  public static BasePresenter readArgs$lambda$0(LoginResultFragment this$0) {
    Activity activity = this$0.getActivity();
    if (activity != null) {
      Intent intent = activity.getIntent();
      if (intent != null) {
        return PendingIntentKt.getParcelableExtraCompat(intent, "storage_login_bundle", BasePresenter.class);
      }
    }

    return null;
  }

  public BasePresenter requireArgs() {
    BasePresenter args = this.argsValue();
    if (args != null) {
      return args;
    } else {
      // ErrorReporter.fail is called and null returned when no arguments could be read.
      ErrorReporter.fail("Required value was null.");
      return null;
    }
  }

  public static final class Factory {
    public Factory() {
    }

    public final Intent putArgs(Intent intent, BasePresenter args) {
      intent.putExtra("storage_login_bundle", args);
      return intent;
    }

    public Factory(final DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
