/*
 * Bridges a LiveData source into a MediatorLiveData of EventWrapper values. Each source value is
 * wrapped and set on the mediator, and a CallbackObserver receives those wrappers and holds the
 * action. observeLiveData null-checks its arguments and discards the mediator that createLiveData
 * returns.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

public final class LiveDataBridgeKt {
   public static Unit observeLiveData$emitValue(MediatorLiveData liveData, Object value) {
      liveData.setValue(new EventWrapper<>(value));
      return Unit.INSTANCE;
   }

   public static final <T> MediatorLiveData<EventWrapper<T>> createLiveData(final LiveData<T> source, final LifecycleProvider provider, final UnaryFunction<? super T, Unit> action) {
      final MediatorLiveData liveData = new MediatorLiveData();
      UnaryFunction emitValue = value -> observeLiveData$emitValue(liveData, value);
      FunctionObserver observer = new FunctionObserver(emitValue);
      liveData.addSource(source, observer);

      // Observing forever activates the mediator, so the source's current value, if any, can be
      // set on it right away.
      CallbackObserver callbackObserver = new CallbackObserver<>();
      liveData.removeObserver(callbackObserver);
      liveData.observeForever(callbackObserver);
      // Mark the currently held event as handled.
      EventWrapper wrapper = (EventWrapper)liveData.getValue();
      // That initial wrapper is marked handled before the action is attached.
      if (wrapper != null) {
         wrapper.setHandled(true);
      }

      // Replaces the forever observation with one bound to the provider's lifecycle.
      if (provider != null) {
         liveData.removeObserver(callbackObserver);
         liveData.observe(provider, callbackObserver);
      }

      // With no provider, the observer is detached altogether.
      if (provider == null) {
         liveData.removeObserver(callbackObserver);
      }

      // The action is attached last, after the initial value was marked handled.
      callbackObserver.setCallback(action);
      return liveData;
   }

   public static final <T> void observeLiveData(final LiveData<T> source, final LifecycleProvider provider, final UnaryFunction<? super T, Unit> action) {
      // Throws NullPointerException if any argument is null.
      source.getClass();
      provider.getClass();
      action.getClass();
      createLiveData(source, provider, action);
   }
}
