/*
 * Binds a callback to a LiveData through a MediatorLiveData that wraps each source value in an
 * EventWrapper. A SingleEventObserver, tied to the owner's lifecycle or kept forever, passes the
 * wrapped values to the callback.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveDataBinder {

    public static Unit postValue(MediatorLiveData valueLive, Object value) {
        valueLive.setValue(new EventWrapper(value));
        return Unit.INSTANCE;
    }

    public static final <T> MediatorLiveData<EventWrapper<T>> createObserver(final LiveData<T> target, LifecycleOwner lifecycleOwner, @NonNull final Function1<? super T, Unit> callback) {
        MediatorLiveData valueLive = new MediatorLiveData();
        final SingleEventObserver eventObserver = new SingleEventObserver();
        UnaryFunction observer = value -> postValue(valueLive, value);
        valueLive.addSource(target, new ObserverAdapter(observer));
        // Adding and then removing an observer briefly makes the mediator active. That subscribes
        // it to the target and pulls the target's current value into valueLive before that value
        // is inspected below.
        valueLive.observeForever(eventObserver);
        valueLive.removeObserver(eventObserver);
        // The value present before observing is marked handled so it is not delivered again.
        EventWrapper current = (EventWrapper)valueLive.getValue();
        if (current != null) {
            current.setHandled(true);
        }

        if (lifecycleOwner != null) {
            valueLive.observe(lifecycleOwner, eventObserver);
        } else {
            // With a null owner the observer stays attached until a caller removes it from the
            // returned mediator.
            valueLive.observeForever(eventObserver);
        }

        eventObserver.setCallback(callback);
        return valueLive;
    }

    public static final <T> void observe(@NonNull LiveData<T> source, @NonNull LifecycleOwner lifecycleOwner, @NonNull Function1<? super T, Unit> callback) {
        // Each getClass call throws NullPointerException on a null argument before any observer is
        // created.
        source.getClass();
        lifecycleOwner.getClass();
        callback.getClass();
        createObserver(source, lifecycleOwner, callback);
    }

}
