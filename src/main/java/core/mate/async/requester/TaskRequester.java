/*
 * Wraps the creation and running of an asynchronous request. A TaskFactory builds the work only
 * when execute is called, and the resulting AsyncTask reports its outcome to the Task currently
 * held by taskProvider, which starts as a LocalTask. Listeners live in a CallbackList and are
 * reached through notifySuccess and notifyFailure. Input, result and the reusable request are all
 * read through that same current Task.
 */
package core.mate.async.requester;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.framework.async.AsyncTask;
import app.framework.async.SimpleCallback;
import app.framework.async.TaskSource;
import app.framework.async.task.CallbackList;
import app.framework.async.task.DirectTask;
import app.framework.async.task.LocalTask;
import app.framework.async.task.Task;
import app.framework.async.task.ThreadTask;
import app.framework.util.ComponentFactory;
import app.framework.util.Instances;
import app.framework.util.TaskHolder;
import app.framework.util.key.KeyUtil;

/**
 * 任务请求器，它主要把一个实际任务的创建及其运行过程包装起来，请求器即表示一个请求，请求的数据，回调均是针对请求的，因此可以做一些有用的封装。
 */
public class TaskRequester<T> {
    /**
     * Supplies the work for a request; execute calls createTask on every run, so each run gets a
     * fresh TaskSource.
     */
    public interface TaskFactory<T> {
        /**
         * 创建一个任务，直到 {@link TaskRequester#execute()} 被调用才开始真正创建
         */
        TaskSource<Void, T> createTask(TaskRequester<T> requester);
    }

    public interface TaskCallback<T> {
        void onSuccess2(TaskRequester<T> requester, T data);

        void onFailure2(TaskRequester<T> requester, Throwable error);
    }

    public final TaskFactory<T> taskFactory;
    public final CallbackList<T> callbacks;
    /**
     * Holds the selected Task type and its instance, built by the creator below; the constructor
     * selects LocalTask.
     */
    public final TaskHolder<Task> taskProvider;
    public Object tag;
    public final Object requesterKey;

    public TaskRequester(Object key, TaskFactory<T> taskFactory) {
        callbacks = new CallbackList<>();
        // A null key falls back to the simple class name plus this object's hash code, e.g.
        // TaskRequester_12345; any other key is normalised through KeyUtil.
        this.requesterKey = key != null ? KeyUtil.toKey(key) : TaskRequester.class.getSimpleName() + "_" + hashCode();
        this.taskFactory = taskFactory;
        this.taskProvider = new TaskHolder<>(new ComponentFactory.Creator<Task, Void>() {
            @Override
            public Task create(Class<? extends Task> type, Void forwardArg) {
                Task task;
                // The three built-in Task types are constructed directly, and any other type goes
                // through Instances.create.
                if (type == LocalTask.class) {
                    task = new LocalTask();
                } else if (type == DirectTask.class) {
                    task = new DirectTask();
                } else if (type == ThreadTask.class) {
                    task = new ThreadTask();
                } else {
                    task = Instances.create(type);
                }
                task.requester = TaskRequester.this;
                return task;
            }
        });
        taskProvider.select(LocalTask.class);
    }

    public static TaskHolder getTaskProvider(TaskRequester taskRequester) {
        return taskRequester.taskProvider;
    }

    public TaskRequester<T> addCallback(TaskCallback<T> callback) {
        callbacks.add(callback);
        return this;
    }

    /**
     * The observer stays registered; on ON_DESTROY it only empties the callback list, so later
     * notify calls reach no listener.
     */
    public TaskRequester<T> bindLifecycle(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) clearCallbacks();
            }
        });
        return this;
    }

    public void clearCallbacks() {
        callbacks.clear();
    }

    public boolean offerInput(T input) {
        return taskProvider.get().offer(input);
    }

    /**
     * 获取任务结果，结果直接取自当前任务提供实例
     */
    public T getResult() {
        return (T) taskProvider.get().result();
    }

    /**
     * 获取请求器标签
     */
    public Object getTag() {
        return tag;
    }

    /**
     * 当前任务是否为 {@link DirectTask} 类型
     */
    public boolean isDirectTask() {
        return taskProvider.get() instanceof DirectTask;
    }

    public AsyncTask execute() {
        // Every call builds a new AsyncTask from the factory, so repeated execute calls run
        // separate tasks.
        final AsyncTask task = taskFactory.createTask(this).build();
        task.setCallback(new SimpleCallback<T>() {
            // After the SimpleCallback default handling, the outcome goes to the Task fetched from
            // the provider when it arrives, not to one captured here.
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                ((Task) getTaskProvider(TaskRequester.this).get()).failed(task, e);
            }

            @Override
            public void onSuccess(T val) {
                super.onSuccess(val);
                ((Task) getTaskProvider(TaskRequester.this).get()).succeeded(task, val);
            }
        });
        //noinspection unchecked
        task.execute(new Void[0]);
        return task;
    }

    public TaskSource<Void, T> getTaskRequest() {
        return taskProvider.get().request();
    }

    /**
     * Passes the error, with this requester, to every listener in the list.
     */
    public void notifyFailure(Throwable error) {
        callbacks.dispatchFailure(this, error);
    }

    public void notifySuccess(T data) {
        callbacks.dispatchSuccess(this, data);
    }

    /**
     * 重载数据：先向当前任务提交空输入，再返回任务请求
     */
    public TaskSource<Void, T> reload() {
        // A null input is offered first, then the current Task's request is returned; what null
        // means is up to that Task.
        offerInput(null);
        return getTaskRequest();
    }

    public TaskRequester<T> setTag(Object tag) {
        this.tag = tag;
        return this;
    }
}
