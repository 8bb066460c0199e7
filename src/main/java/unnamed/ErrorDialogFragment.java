/*
 * Runs a task's presenter inside a proxy activity and reports how the task ends. A completed
 * result produces a formatted message, and a failure produces an error dialog. The Companion
 * builds the launch intent carrying the presenter arguments. prepareLaunch inflates a frame as the
 * host content and animates it in. requireArgs narrows the stored arguments to Presenter for the
 * other callbacks. On failure with no live host activity, the message becomes a toast and the
 * failure is finished at once. Otherwise the failure is finished when the dialog is dismissed.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentActivity;

import core.writer.activity.proxy.ProxyActivity;
import kotlin.Unit;

public class ErrorDialogFragment extends BaseDialogFragment {

    @Override
    public void onRestoreState(Bundle savedState) {
        super.onRestoreState(savedState);

        Presenter args = requireArgs();
        args.getTask().getType().getName();
    }

    @Override
    public void onComplete() {
        finish(false);
    }

    @Override
    public void prepareLaunch(FragmentActivity host) {
        super.prepareLaunch(host);

        FrameLayoutBinding2 ui = FrameLayoutBinding2.inflate(host.getLayoutInflater());

        host.setContentView(ui.getRoot());

        // The root must already be the activity content when the enter animation is started on it.
        Animation slideUpAndFadeIn = AnimationUtils.loadAnimation(host, AnimIds.contentEnter);
        ui.getRoot().startAnimation(slideUpAndFadeIn);
    }

    @Override
    public void finishWithResult(Object result) {
        super.finishWithResult(result);

        Presenter args = requireArgs();
        args.getTask().getType().getName();
        String message = UiMessagesHolder.get().getFormattedString(StringIds.taskFinishedMessage, args.getTask().toString());
        // static form of showMessage that fills in the default arguments
        UiMessages.showMessage(UiMessagesHolder.get(), message, null, 0, 6, null);
    }

    @Override
    public boolean handleError(BasePresenter presenter, String error, Throwable cause) {
        // Errors the base class already handled are not reported a second time.
        if (super.handleError(presenter, error, cause)) return true;

        // The cast assumes the presenter given here is of this fragment's Presenter type.
        Presenter args = (Presenter) presenter;
        args.getTask().getType().getName();
        String message = UiMessagesHolder.get()
                .getFormattedString(StringIds.taskFailedMessage, args.getTask().toString());

        Activity host = getActivity();
        // With no activity, or one that is finishing, no dialog can be shown. The message
        // therefore falls back to a toast and the failure ends right away.
        if (host == null || host.isFinishing()) {
            UiMessagesHolder.get().showToast(message);

            finishOnFailure(error, cause);
            return true;
        }

        // Only the dialog gets the failure hint, appended after a blank line.
        message += "\n\n" + UiMessagesHolder.get().getString(StringIds.failureHint);
        // only the title and the message are given; the remaining constructor arguments use their defaults
        DialogHolder dialog = DialogBuilder.setButton(new DialogBuilder(Integer.valueOf(StringIds.errorTitle), null, null, message, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, -10, 3, null).setNotCancelable(), StringIds.dismissLabel, null, 2, null)
                .showOrNull(getActivity());
        // When showOrNull returns null, no dismiss listener is attached, and finishOnFailure is
        // not called from this method.
        if (dialog != null) {
            dialog.addOnDismissListener(()->{
                finishOnFailure(error, cause);
                return Unit.INSTANCE;
            });
        }
        // Every path returns true, so callers treat the error as handled.
        return true;
    }

    @Override
    public Presenter requireArgs() {
        return (Presenter) super.requireArgs();
    }

    public static final class Companion {
        public final Intent createIntent(Presenter args, Class<? extends FragmentLifecycleDelegate> host, Class<? extends ErrorDialogFragment> activityClass) {
            // The activity class is started through the proxy together with the host delegate
            // class. The presenter arguments are then stored in the same intent through the shared
            // factory.
            Intent intent = ProxyActivity.Companion.newIntent(activityClass, host);
            BaseDialogFragment.FACTORY.putArgs(intent, args);
            return intent;
        }
    }

    public static final Companion Companion = new Companion();
}
