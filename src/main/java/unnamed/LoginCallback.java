/*
 * Dialog lifecycle hooks for the sign-in prompt. Enter and suspend are passed through unchanged.
 * On exit, the given callback is registered as action -1 on the fragment's click listener set.
 */
package unnamed;

import kotlin.Unit;

public final class LoginCallback implements LifecycleCallbacks2 {
    public final SignInPromptFragment fragment;
    public final ResultFunction<Unit> callback;

    public LoginCallback(SignInPromptFragment fragment, ResultFunction<Unit> callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    public static Unit invokeCallback(ResultFunction<Unit> callback) {
        // The callback is optional; a null callback still returns Unit, so the lambda gives a
        // valid result.
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onEnter(DialogFragmentBase dialog) {
        LifecycleCallbacks2.super.onEnter(dialog);
    }

    @Override
    public void onExit(DialogFragmentBase dialog) {
        // This getClass call is a null check on the dialog.
        dialog.getClass();
        LifecycleCallbacks2.super.onExit(dialog);
        DialogHolder holder = this.fragment.getDialogHolder();
        // Without a dialog holder or style set, nothing is registered, so the callback is not run
        // from this hook.
        if (holder != null) {
            ClickListenerSet results = holder.getStyle();
            if (results != null) {
                results.setAction(-1, () -> invokeCallback(callback));
            }
        }

    }

    @Override
    public void onSuspend(DialogFragmentBase dialog) {
        LifecycleCallbacks2.super.onSuspend(dialog);
    }
}
