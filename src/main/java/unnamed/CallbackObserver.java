/*
 * LiveData observer that passes each event's content to an optional callback and then marks the
 * event handled.
 */
package unnamed;

import kotlin.Unit;
import androidx.lifecycle.Observer;

public final class CallbackObserver<T> implements Observer<EventWrapper<? extends T>> {

    public UnaryFunction<? super T, Unit> callback;


    @Override
    public void onChanged(EventWrapper<? extends T> eventWrapper) {
        UnaryFunction<? super T, Unit> unaryFunction = this.callback;
        // With no callback set, the event is left unhandled, so a later observer can still consume
        // it.
        if (unaryFunction == null) {
            return;
        }
        T contentIfNotHandled = eventWrapper.getContent();
        // Null content skips the callback, but the event is still marked handled below.
        if (contentIfNotHandled != null) {
            unaryFunction.invoke(contentIfNotHandled);
        }
        eventWrapper.setHandled(true);
    }

    public final void setCallback(UnaryFunction<? super T, Unit> unaryFunction) {
        this.callback = unaryFunction;
    }
}
