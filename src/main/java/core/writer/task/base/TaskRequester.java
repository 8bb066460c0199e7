/*
 * Runs a shared task on demand and keeps its outcome, driven by a state machine. It starts in
 * ResolvedState. A request there enters PendingState, which starts one task from the factory and
 * collects every listener. A non-null result moves it to ValueState, while a null result or an
 * error returns it to ResolvedState; listeners are notified after the move, so they see the new
 * state. Cancelling moves it to IdleState, where requests notify listeners without starting a
 * task. All public methods act through the current state.
 */
package core.writer.task.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import core.lib.util.ArrayUtils;
import core.lib.util.StateHolder;

import java.util.Vector;

public class TaskRequester<T> extends StateHolder<TaskRequester.State>
        implements LifecycleObserver, TaskHandle {
    public static final String TAG = TaskRequester.class.getSimpleName();
    private final TaskFactory<?, T> factory;
    private final String key;

    private TaskRequester(String key, TaskFactory<?, T> factory) {
        // A null name gives a key based on the identity hash, for example "TaskRequester_12345",
        // which prefixes every state label.
        this.key = key == null ?
                TAG + "_" + hashCode() :
                key;
        this.factory = factory;
        moveTo(ResolvedState.class);
    }

    @Override
    protected void onCreateState(State state) {
        super.onCreateState(state);
        state.label = key + "_" + state.label;
    }

    BaseAsyncTask<?, Void, T> execute(final Listener<T> callback) {
        // The single-slot array lets the result and error lambdas find the task they belong to. It
        // is filled before start, so even an early callback sees the task and PendingState can
        // ignore results from tasks it no longer owns.
        final Object[] Lock = new Object[1];
        BaseAsyncTask<?, Void, T> task = factory.create(
                res -> onResult(Lock, res),
                error -> onError(Lock, error)
        );
        Lock[0] = task;
        // Called before start so the listener can configure the task, for example by attaching a
        // dialog.
        callback.onTaskCreated(task);
        task.start();
        return task;
    }

    @SuppressWarnings("unchecked")
    private void onResult(Object[] Lock, Object result) {
        ((State) current).onSuccess((BaseAsyncTask) Lock[0], result);
    }

    @SuppressWarnings("unchecked")
    private void onError(Object[] Lock, Throwable ex) {
        ((State) current).onError((BaseAsyncTask) Lock[0], ex);
    }

    public void request() {
        requestWithCallback(null);
    }

    public void requestWithCallback(Listener<T> listener) {
        if (listener == null) listener = new Listener<T>() {};
        // A stored value short-circuits the request: the listener is notified at once and no task
        // runs.
        if (getValue() != null) {
            listener.onAttached(this);
        } else {
            ((State) current).deliver(listener);
        }
    }

    public boolean isPending() {
        return ((State) current).isPending();
    }

    public T getValue() {
        return (T) ((State) current).getValue();
    }

    public boolean offerValue(T result) {
        // A true return means the state accepted the value or was reset by it; only ValueState and
        // PendingState change state here.
        return ((State) current).accepts(result);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void clear() {
        cancel(false);
    }

    @Override
    public boolean cancel(boolean interrupt) {
        ((State) current).cancel2();
        return true;
    }

    public abstract static class Listener<T> {
        public void onTaskCreated(BaseAsyncTask<?, Void, T> task) {
        }

        public void onAttached(TaskRequester<T> requester) {
        }
    }

    public static class Builder<T> {
        String name;
        final TaskFactory<?, T> factory;

        public Builder(TaskFactory<?, T> factory) {
            this.factory = factory;
        }

        public TaskRequester<T> build() {
            return new TaskRequester<>(name, factory);
        }

        public Builder<T> withName(String name) {
            this.name = name;
            return this;
        }
    }

    public abstract static class State extends StateHolder.StateHolderItem {
        protected String label;

        public State(String label) {
            this.label = label;
        }

        TaskRequester getRequester() {
            return (TaskRequester) holder;
        }

        /**
         * The default, used by IdleState, notifies the listener immediately without running
         * anything.
         */
        void deliver(Listener callback) {
            callback.onAttached(getRequester());
        }

        abstract boolean accepts(Object value);

        Object getValue() {
            return null;
        }

        void cancel2() {
            moveTo(IdleState.class);
        }

        void onSuccess(BaseAsyncTask task, Object result) {}

        void onError(BaseAsyncTask task, Throwable ex) {}

        boolean isPending() {
            return false;
        }

        @Override
        public void onEnter(Object param) {
            super.onEnter(param);
        }
    }

    public static class IdleState extends State {
        public static final String TAG = TaskRequester.class.getSimpleName() + "$c";

        public IdleState() {
            super(TAG);
        }

        @Override
        boolean accepts(Object value) {
            return true;
        }
    }

    public static class ResolvedState extends State {
        public static final String TAG = TaskRequester.class.getSimpleName() + "$d";

        public ResolvedState() {
            super(TAG);
        }

        @Override
        void deliver(Listener callback) {
            // Moving to PendingState with the listener as parameter is what starts the task.
            moveTo(PendingState.class, callback);
        }

        @Override
        boolean accepts(Object value) {
            return true;
        }

        @Override
        public void onEnter(Object param) {
            super.onEnter(param);
        }
    }

    public static class ValueState extends State {
        public static final String TAG = TaskRequester.class.getSimpleName() + "$e";
        private Object value;

        public ValueState() {
            super(TAG);
        }

        @Override
        public boolean accepts(Object value) {
            // A null value or one equal to the stored value drops the value and returns to
            // ResolvedState; a different value is refused and the current value is kept.
            if (value == null) {
                moveTo(ResolvedState.class);
                return true;
            } else if (value.equals(this.value)) {
                moveTo(ResolvedState.class);
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onEnter(Object param) {
            super.onEnter(param);
            // A value must be present here; PendingState only enters this state with a non-null
            // result.
            if (param == null) throw new IllegalStateException();
            this.value = param;
        }

        @Override
        public void onExit() {
            super.onExit();
            value = null;
        }

        @Override
        Object getValue() {
            return value;
        }
    }

    public static class PendingState extends State {
        public static final String TAG = TaskRequester.class.getSimpleName() + "$f";

        private volatile BaseAsyncTask task;
        private final Vector<Listener> callbacks = new Vector<>();

        public PendingState() {
            super(TAG);
        }

        @Override
        boolean isPending() {
            return true;
        }

        @Override
        void deliver(Listener callback) {
            // Duplicates are checked with equals, so requesting again with the same listener while
            // pending notifies it only once.
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }

        @Override
        boolean accepts(Object value) {
            // Offering null abandons the running task: leaving this state clears it and later
            // results are ignored by the task check.
            if (value == null) {
                moveTo(ResolvedState.class);
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onEnter(Object param) {
            super.onEnter(param);
            Listener callback = ((Listener) param);
            // The first listener is added without a duplicate check, because the list is empty on
            // entry.
            callbacks.add(callback);
            task = getRequester().execute(callback);
        }

        @Override
        public void onExit() {
            super.onExit();
            // Leaving this state, on success, error or cancel, clears the task so it stops holding
            // listeners or UI.
            task.clear();
            task = null;
        }

        @Override
        void cancel2() {
            super.cancel2();
            // The state change happens first, so listeners notified by a cancel see IdleState.
            flushCallbacks();
        }

        @Override
        void onSuccess(BaseAsyncTask task, Object result) {
            super.onSuccess(task, result);
            // Results from a task that was replaced or cleared are ignored.
            if (task != this.task) return;
            if (result != null) {
                moveTo(ValueState.class, result);
                flushCallbacks();
            } else {
                moveTo(ResolvedState.class);
                flushCallbacks();
            }
        }

        @Override
        void onError(BaseAsyncTask task, Throwable ex) {
            super.onError(task, ex);
            if (task != this.task) return;
            moveTo(ResolvedState.class);
            flushCallbacks();
        }

        private void flushCallbacks() {
            // The count is taken once before the loop; the list is emptied afterwards, so each
            // listener hears about one outcome only once.
            for (int i = 0, N = ArrayUtils.size(callbacks); i < N; i++) {
                Listener callback = ArrayUtils.get(callbacks, i);
                if (callback != null) callback.onAttached(getRequester());
            }
            callbacks.clear();
        }
    }
}
