/*
 * Adapts a completion step to a no-argument Kotlin function. Invoking it runs the optional
 * callback first and then, only when notify is set, dismisses the target's native color popup
 * through PopupLifecycleBinder.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CompletionAction implements Function0 {
    public final Function0<Unit> onComplete;
    public final boolean notify;
    public final ContentAlignment target;

    public CompletionAction(Function0<Unit> onComplete, boolean notify, ContentAlignment target) {
        this.onComplete = onComplete;
        this.notify = notify;
        this.target = target;
    }

    @Override
    public Object invoke() {
        this.runActions();
        return Unit.INSTANCE;
    }

    public final void runActions() {
        if (this.onComplete != null) {
            this.onComplete.invoke();
        }
        if (this.notify) {
            PopupLifecycleBinder.dismissSafely(this.target.getNativeColorPopup());
        }
    }
}
