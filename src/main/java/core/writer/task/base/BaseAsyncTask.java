/*
 * The base for the app's background tasks, built on BaseTask with a chosen executor. Fluent setup
 * methods tie a task to a lifecycle, so ON_DESTROY calls clear, and attach a state indicator such
 * as a progress dialog. Both setIndicator and showDialog go through setCallback, so an indicator
 * that is a StateObserver is always bound to the task. Progress reported through
 * TaskProgress.Callback is forwarded to publishProgress.
 */
package core.writer.task.base;

import android.app.Activity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import core.lib.indicator.StateIndicator;
import core.lib.task.BaseTask;
import core.writer.activity.dlg.ProgressDialog;

import java.util.concurrent.Executor;

public abstract class BaseAsyncTask<Param, Progress, Result> extends BaseTask
        implements LifecycleObserver,
        TaskHandle,
        TaskProgress.Callback<Progress> {
    public static final String TAG = BaseAsyncTask.class.getSimpleName();

    private long startTime;

    public BaseAsyncTask(Executor executor) {
        setExecutor(executor);
    }

    @Override
    protected void onPostExecute(Object result) {
        // The executor hands the result back as an Object; it is assumed to be a TaskResult, and
        // any other type throws ClassCastException here.
        onResult((BaseTask.TaskResult) result);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Records when the task starts; onStart runs before the work begins.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onResult(BaseTask.TaskResult result) {
        super.onResult(result);
    }

    /**
     * Overload resolution matters: a variable typed Fragment reaches this method and follows the
     * fragment's own lifecycle, while the same fragment typed as LifecycleOwner is tied to its
     * activity.
     */
    public BaseAsyncTask<Param, Progress, Result> observeLifecycle(Fragment fragment) {
        fragment.getLifecycle().addObserver(this);
        return this;
    }

    /**
     * Observes the owner's lifecycle; for a fragment, the lifecycle of its activity if it has one.
     */
    public BaseAsyncTask<Param, Progress, Result> observeLifecycle(LifecycleOwner owner) {
        // Following the activity keeps the task alive across the fragment's view or instance being
        // destroyed, and falls back to the fragment when it is detached. A null owner is ignored.
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                activity.getLifecycle().addObserver(this);
            } else {
                fragment.getLifecycle().addObserver(this);
            }
        } else if (owner != null) {
            owner.getLifecycle().addObserver(this);
        }
        return this;
    }

    public BaseAsyncTask<Param, Progress, Result> setCallback(StateIndicator callback) {
        if (callback != null) {
            // The observer is bound before it becomes the indicator, so it already knows its task
            // when it receives state changes.
            if (callback instanceof StateObserver) {
                ((StateObserver) callback).bind(this);
            }
            super.setIndicator(callback);
        }
        return this;
    }

    public BaseAsyncTask<Param, Progress, Result> showDialog(Activity activity) {
        return showDialog(activity, false);
    }

    public BaseAsyncTask<Param, Progress, Result> showDialog(Activity activity, boolean instantly) {
        if (activity != null) {
            ProgressDialog dialog = new ProgressDialog();
            // The activity must be a FragmentActivity, or this cast throws.
            dialog.attach((FragmentActivity) activity);
            // By default the dialog is delayed and animated; instantly turns both off so it shows
            // immediately.
            if (instantly) {
                dialog.setDelayed(false);
                dialog.setAnimated(false);
            }
            setCallback(dialog);
        }
        return this;
    }

    @Override
    public void onProgress(Progress progress) {
        publishProgress(progress);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void clear() {
        super.clear();
    }

    @Override
    public BaseTask setIndicator(StateIndicator callback) {
        return setCallback(callback);
    }
}
