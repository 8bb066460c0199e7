/*
 * Wraps one value-producing request that runs through a RequestDispatcher, which is created with
 * this object set as its parent, and implements the StreamObserver callbacks for it. Each
 * completion, error or result callback replaces the cached state and pushes it to stateLiveData
 * when one is set. It then forwards the event to the listener with the key's stamp. Callers
 * configure the listener, consumer and drain flag through the chained setters, then start work
 * with subscribe. The latest value can also be pulled with getValue, which reads the dispatcher's
 * current event channel entry.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AsyncOperation<T> implements StreamObserver {
    public final RequestDispatcher stateMachine;
    public final ValueFactory<T> source;
    public LiveData<Resource2> stateLiveData;
    public BatchCallback<T> listener;
    public Resource2 state;
    public LiveData<T> resultLiveData;
    public ValueConsumer<T> resultConsumer;

    public boolean drainOnComplete;
    public Object tag;

    /**
     * The state starts as Loading and stays so until the first completion, error or result
     * callback replaces it.
     */
    public AsyncOperation(ValueFactory<T> valueFactory) {
        this.source = valueFactory;
        this.stateMachine = new RequestDispatcher().setParent(this);
        this.state = Resource2.Loading.INSTANCE;
    }

    /**
     * Bit 0 of the mask means the factory argument was omitted, so null is passed instead; for
     * example, mask 1 yields an operation with no source.
     */
    public AsyncOperation(ValueFactory valueFactory, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : valueFactory);
    }

    /**
     * Passes mask 1, so source stays null, and a later subscribeDefault with bit 0 set reports
     * "Required value was null." instead of subscribing.
     */
    public AsyncOperation() {
        this(null, 1, null);
    }

    /**
     * When bit 0 of mask is set, the caller's drain argument is ignored and true is used: mask 1
     * gives true, while mask 0 keeps the given value.
     */
    public static AsyncOperation setDrainOnCompleteDefault(AsyncOperation operation, boolean drain, int mask, Object handler) {
        if ((mask & 1) != 0) {
            drain = true;
        }
        return operation.setDrainOnComplete(drain);
    }

    /**
     * With bit 0 set, this subscribes with the constructor's source; if that is null, it reports
     * through StateErrors.fail and returns null instead of a stamp.
     */
    public static LoadStamp subscribeDefault(AsyncOperation operation, ValueFactory valueFactory, int mask, Object handler) {
        if ((mask & 1) != 0) {
            valueFactory = operation.source;
            if (valueFactory == null) {
                StateErrors.fail("Required value was null.");
                return null;
            }
        }
        return operation.subscribe(valueFactory);
    }

    /**
     * Returns null when the dispatcher has no current entry; the cast narrows the raw entry to
     * this operation's value type.
     */
    public final EventChannel.Entry<T> getStateEntry() {
        return (EventChannel.Entry) this.stateMachine.getEventChannel();
    }

    public final T getValue() {
        EventChannel.Entry<T> stateEntry = getStateEntry();
        if (stateEntry != null) {
            return stateEntry.getData();
        }
        return null;
    }

    public final boolean isActive() {
        return this.stateMachine.isStarted();
    }

    public final boolean isTerminal() {
        return this.stateMachine.isActive();
    }

    public final boolean offerValue(T t) {
        return this.stateMachine.contains(t);
    }

    public final AsyncOperation<T> setDrainOnComplete(boolean drain) {
        this.drainOnComplete = drain;
        return this;
    }

    /**
     * The getClass call throws on a null listener before anything is stored.
     */
    public final AsyncOperation<T> setListener(BatchCallback<T> batchCallback) {
        batchCallback.getClass();
        this.listener = batchCallback;
        return this;
    }

    public final void setResultConsumer(ValueConsumer<T> consumer) {
        this.resultConsumer = consumer;
    }

    public final void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * The dispatcher hands back a LoadStamp for the queued request; the callbacks later receive it
     * as their key, and its stamp is what the listener sees.
     */
    public final LoadStamp subscribe(ValueFactory<T> valueFactory) {
        valueFactory.getClass();
        return this.stateMachine.enqueue(valueFactory);
    }

    /**
     * Completion sets the state to Empty and publishes it, then reports to the listener through
     * onStart rather than a separate completion hook.
     */
    @Override
    public void onComplete(RequestDispatcher holder, LoadStamp key) {
        holder.getClass();
        key.getClass();
        StreamObserver.super.onComplete(holder, key);
        Resource2.Empty empty = Resource2.Empty.INSTANCE;
        this.state = empty;
        LiveData<Resource2> liveData = this.stateLiveData;
        if (liveData != null) {
            LiveDataUtils.setValue(liveData, empty);
        }
        BatchCallback<T> batchCallback = this.listener;
        if (batchCallback != null) {
            batchCallback.onStart(this, key.getStamp());
        }
    }

    @Override
    public void onError(RequestDispatcher holder, LoadStamp key, Throwable throwable) {
        holder.getClass();
        key.getClass();
        throwable.getClass();
        StreamObserver.super.onError(holder, key, throwable);
        // The failure becomes the state and is pushed to the existing holder, if any.
        Resource2.Failure failure = new Resource2.Failure(throwable);
        this.state = failure;
        LiveData<Resource2> liveData = this.stateLiveData;
        if (liveData != null) {
            LiveDataUtils.setValue(liveData, failure);
        }
        BatchCallback<T> batchCallback = this.listener;
        if (batchCallback != null) {
            batchCallback.onError(this, key.getStamp(), throwable);
        }
    }

    /**
     * Items go only to resultConsumer; state and both LiveData holders are left unchanged, and the
     * unchecked cast relies on items being of type T.
     */
    @Override
    public void onItem(RequestDispatcher holder, LoadStamp key, Object item) {
        holder.getClass();
        key.getClass();
        item.getClass();
        StreamObserver.super.onItem(holder, key, item);
        ValueConsumer<T> consumer = this.resultConsumer;
        if (consumer == null) {
            consumer = null;
        }
        if (consumer != null) {
            consumer.accept((T) item);
        }
    }

    @Override
    public void onResult(RequestDispatcher holder, LoadStamp key, Object value) {
        holder.getClass();
        key.getClass();
        value.getClass();
        StreamObserver.super.onResult(holder, key, value);
        // Success is published to stateLiveData and the raw value to resultLiveData before the
        // listener is called.
        Resource2.Success success = new Resource2.Success(value);
        this.state = success;
        LiveData<Resource2> liveData = this.stateLiveData;
        if (liveData != null) {
            LiveDataUtils.setValue(liveData, success);
        }
        LiveData<T> resultData = this.resultLiveData;
        if (resultData != null) {
            LiveDataUtils.setValue(resultData, value);
        }
        BatchCallback<T> batchCallback = this.listener;
        if (batchCallback != null) {
            batchCallback.onItem(this, key.getStamp(), (T) value);
        }
        // With drainOnComplete set, the dispatcher's current entry is also handed to the consumer
        // and the dispatcher is started again.
        if (this.drainOnComplete) {
            deliverPending();
        }
    }

    /**
     * A non-null data value in the current entry goes to resultConsumer; the dispatcher's start is
     * called whether or not anything was delivered.
     */
    public final void deliverPending() {
        EventChannel.Entry<Object> stateEntry = this.stateMachine.getEventChannel();
        Object dataObject = stateEntry != null ? stateEntry.getData() : null;
        if (dataObject != null) {
            ValueConsumer consumer = this.resultConsumer;
            if (consumer == null) {
                consumer = null;
            }
            if (consumer != null) {
                consumer.accept(dataObject);
            }
        }
        this.stateMachine.start();
    }

    public final Object getTag() {
        return this.tag;
    }
}
