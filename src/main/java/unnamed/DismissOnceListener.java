/*
 * Turns the privacy dialog's lifecycle into one completion callback. Entering or suspending fires
 * it at once, while exiting registers it as the action for button -1 on the dialog holder's style.
 * The shared notified flag lets the callback receive false at most once, whichever route reaches
 * it first.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissOnceListener implements LifecycleCallbacks2 {
    public final PrivacyDialog privacyDialog;
    public final Function1<Boolean, Unit> callback;
    /**
     * Set by the first invokeOnce call; later calls return without invoking anything.
     */
    public boolean notified;

    public DismissOnceListener(PrivacyDialog privacyDialog, Function1<? super Boolean, Unit> onComplete) {
        this.privacyDialog = privacyDialog;
        this.callback = (Function1<Boolean, Unit>) onComplete;
    }

    @Override
    public void onEnter(DialogFragmentBase dialog) {
        dialog.getClass();
        LifecycleCallbacks2.super.onEnter(dialog);
        this.invokeOnce(callback);
    }

    @Override
    public void onExit(DialogFragmentBase dialog) {
        dialog.getClass();
        LifecycleCallbacks2.super.onExit(dialog);
        DialogHolder holder = privacyDialog.getDialogHolder();
        ClickListenerSet buttons = holder != null ? holder.getStyle() : null;
        if (buttons != null) {
            // Button -1 gets this action only when both the holder and its style exist; otherwise
            // exiting sends no notification.
            buttons.setAction(-1, () -> invokeOnce(callback));
        }

    }

    @Override
    public void onSuspend(DialogFragmentBase dialog) {
        dialog.getClass();
        LifecycleCallbacks2.super.onSuspend(dialog);
        this.invokeOnce(callback);
    }


    // 内部函数，确保只触发一次回调
    private Unit invokeOnce(Function1<Boolean, Unit> callbackArg) {
        if (!notified) {
            notified = true;
            if (callbackArg != null) {
                callbackArg.invoke(false);
            }
        }
        return Unit.INSTANCE;
    }
}
