/*
 * Batches values in one shared queue and hands them to registered callbacks through a
 * MutableLiveData that always holds that same queue object. post adds a value and pushes the queue
 * into the LiveData, and onChanged drains a snapshot and calls every callback once per value, in
 * posting order. Both sides lock on the queue. Delivery follows the owner's lifecycle, and
 * ON_DESTROY clears the queue, the callbacks and pending delayed posts.
 */
package core.mate.util.lifecycle;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.framework.async.Runs;
import app.framework.util.ArrayUtil;
import app.framework.util.Logs;
import app.framework.util.callback.Callback;
import app.framework.util.callback.Callbacks;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * 实现一种队列元素可批量执行的安全的携带 {@link LifecycleOwner} 的 {@link Handler}
 */
public class LiveHandler<T> implements Observer<Queue<T>> {
    /**
     * Selects postValue, callable from any thread, instead of setValue, which must run on the main
     * thread.
     */
    public final boolean postValues;
    public final Queue<T> queue;
    public final MutableLiveData<Queue<T>> liveData;
    public final List<Callback<T>> observers = new LinkedList<>();
    public Handler handler;
    /**
     * When set, each immediate post drops values still waiting in the queue before adding its own.
     */
    public volatile boolean clearPending;

    public LiveHandler(LifecycleOwner owner) {
        this(owner, false);
    }

    public LiveHandler(LifecycleOwner owner, boolean postValues) {
        this.postValues = postValues;
        queue = new LinkedList<>();
        liveData = new MutableLiveData<>();
        liveData.observe(owner, this);
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY)
                    clear();
            }
        });
    }

    public LiveHandler<T> addObserver(Callback<T> callback) {
        observers.add(callback);
        return this;
    }

    public void clear() {
        synchronized (queue) {
            queue.clear();
        }
        observers.clear();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    public void post(final T value) {
        postWithDelay(value, 0);
    }

    public void postWithDelay(final T value, final long delay) {
        // Values pile up until the observer runs: postValue can coalesce several posts, and
        // setValue calls made while the owner is inactive also accumulate, so one onChanged may
        // carry, e.g., three values.
        if (delay <= 0) {
            synchronized (queue) {
                if(clearPending) queue.clear();
                queue.add(value);
            }
            if (postValues)
                liveData.postValue(queue);
            else
                liveData.setValue(queue);
            return;
        }
        Logs.warn(Runs.context(), "invoke() method with positive delay could only be called within main thread, if you want to make some delay from other thread, why not just sleep for a while?");
        // new Handler() binds to the calling thread's looper, so the delayed re-post runs on that
        // thread, which is what the warning above is about.
        if (handler == null)
            handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                postWithDelay(value, 0);
            }
        }, delay);
    }

    @Override
    public void onChanged(Queue<T> data) {
        if (ArrayUtil.isEmpty(data))
            return;
        List<T> values;
        // Locking on data matches the lock used in post because data is that very queue object.
        synchronized (data) {
            values = new LinkedList<>(data);
            // The queue is emptied before dispatch so no value is delivered twice.
            data.clear();
        }
        for (T value : values)
            notifyObservers(value);
    }

    public void notifyObservers(T value) {
        if (ArrayUtil.isEmpty(observers))
            return;
        for (Callback<T> observer : observers)
            Callbacks.call(observer, value);
    }
}
