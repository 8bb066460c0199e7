/*
 * Manages a lazily bound connection to an Android service for update requests. enqueueRequest
 * starts binding on first use, queues requests while binding is under way, and runs them at once
 * once a service is set. The static accessors expose fields to the helper classes that complete
 * the connection, run bound tasks and unbind. If the binder dies, the death recipient posts
 * handleBinderDeath to a background handler thread shared per service name. That method either
 * calls the weakly held callback or fails queued requests, then fails every pending task source
 * under lock.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Process;
import android.os.RemoteException;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.appupdate.internal.zzy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class ServiceBinder {
    /**
     * Shared by all instances, keyed by service name, so binders with the same name post to one
     * thread; guarded by synchronizing on the map itself.
     */
    public static final Map handlers = new HashMap();
    public final AtomicInteger requestCounter = new AtomicInteger(0);
    public final List pendingRequests = new ArrayList();
    /**
     * Task sources not yet completed; each removes itself on completion, and access under lock
     * keeps removal and death handling apart.
     */
    public final Set pendingTasks = new HashSet();
    public final Object lock = new Object();
    public final IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public final void binderDied() {
            ServiceBinder.this.getHandler().post(() -> ServiceBinder.this.handleBinderDeath());
        }
    };
    public final Context context;
    /**
     * Held weakly, so once the callback is collected, binder death falls back to failing queued
     * requests itself.
     */
    public final WeakReference callbackRef;
    public final AppUpdateLogger logger;
    public final Intent bindIntent;
    public final DefaultInstance listener;
    public final String serviceName;
    public boolean isBinding;
    public IInterface service;
    public ServiceConnection serviceConnection;

    /**
     * serviceName is fixed to "AppUpdateService" whatever the string argument; it names the
     * handler thread, keys the handler map and prefixes death messages.
     */
    public ServiceBinder(Context context, AppUpdateLogger appUpdateLogger, String str, Intent intent, DefaultInstance defaultInstance, ActionCallback3 callback) {
        this.context = context;
        this.logger = appUpdateLogger;
        this.serviceName = "AppUpdateService";
        this.bindIntent = intent;
        this.listener = defaultInstance;
        this.callbackRef = new WeakReference(callback);
    }

    public static List getPendingRequests(ServiceBinder binder) {
        return binder.pendingRequests;
    }

    public static IInterface getService(ServiceBinder binder) {
        return binder.service;
    }

    public static AtomicInteger getRequestCounter(ServiceBinder binder) {
        return binder.requestCounter;
    }

    // Always clears the connection; the passed value is not stored.
    public static void setServiceConnection(ServiceBinder binder, ServiceConnection connection) {
        binder.serviceConnection = null;
    }

    // Always clears the binding flag; the passed value is not stored.
    public static void setBinding(ServiceBinder binder, boolean binding) {
        binder.isBinding = false;
    }

    public static Context getContext(ServiceBinder binder) {
        return binder.context;
    }

    public static AppUpdateLogger getLogger(ServiceBinder binder) {
        return binder.logger;
    }

    // Binds to the service if needed, queues the request while binding, or runs it right away.
    public static void enqueueRequest(ServiceBinder binder, TaskRunnable2 request) {
        // Three cases: no service and not binding starts a bind; binding already in progress
        // queues the request; otherwise a service is present and the request runs right away.
        if (binder.service == null && !binder.isBinding) {
            binder.logger.info("Initiate binding to the service.");
            // Queued before bindService is called, so the failure path below also fails this
            // request.
            binder.pendingRequests.add(request);
            BinderServiceConnection connection = new BinderServiceConnection(binder, null);
            binder.serviceConnection = connection;
            binder.isBinding = true;
            // When bindService returns false, every queued request, this one included, fails with
            // zzy, the queue is cleared and isBinding is reset, so the next call tries to bind
            // again.
            if (!binder.context.bindService(binder.bindIntent, connection, Context.BIND_AUTO_CREATE)) {
                binder.logger.info("Failed to bind to the service.");
                binder.isBinding = false;
                for (TaskRunnable2 eachPendingRequest : (List<TaskRunnable2>) binder.pendingRequests) {
                    eachPendingRequest.setFailure(new zzy());
                }
                binder.pendingRequests.clear();
            }
            return;
        }
        if (binder.isBinding) {
            binder.logger.info("Waiting to bind to the service.");
            binder.pendingRequests.add(request);
            return;
        }
        request.run();
    }

    /**
     * Needs service to be set; a RemoteException, such as when the binder is already dead, is
     * logged and not rethrown.
     */
    public static void linkToDeath(ServiceBinder binder) {
        binder.logger.info("linkToDeath");
        try {
            binder.service.asBinder().linkToDeath(binder.deathRecipient, 0);
        } catch (RemoteException e) {
            binder.logger.error(e, "linkToDeath failed");
        }
    }

    public static ServiceConnection getServiceConnection(ServiceBinder binder) {
        return binder.serviceConnection;
    }

    /**
     * Needs service to be set, and uses the same recipient object that linkToDeath registered.
     */
    public static void unlinkToDeath(ServiceBinder binder) {
        binder.logger.info("unlinkToDeath");
        binder.service.asBinder().unlinkToDeath(binder.deathRecipient, 0);
    }

    public static void setService(ServiceBinder binder, IInterface service) {
        binder.service = service;
    }

    public static Object getLock(ServiceBinder binder) {
        return binder.lock;
    }

    /**
     * The completion listener removes the source again, so only incomplete tasks stay in the set.
     */
    public static void addPendingTask(ServiceBinder binder, TaskCompletionSource source) {
        binder.pendingTasks.add(source);
        source.getTask().addOnCompleteListener(task -> binder.removePendingTask(source, task));
    }

    public static void failAllPendingTasks(ServiceBinder binder) {
        binder.failPendingTasks();
    }

    public final IInterface getBoundService() {
        return this.service;
    }

    /**
     * Wraps the request's own task source, the given completion source and the request in a
     * ServiceBindingTask and runs it on the shared handler thread.
     */
    public final void postTask(TaskRunnable2 binderFetchTask, TaskCompletionSource completionSource) {
        ServiceBindingTask task = new ServiceBindingTask(this, binderFetchTask.getTaskSource(), completionSource, binderFetchTask);
        getHandler().post(task);
    }

    public final void removePendingTask(TaskCompletionSource source, Task task) {
        synchronized (this.lock) {
            this.pendingTasks.remove(source);
        }
    }

    /**
     * Removes the source under lock, then posts a ServiceUnbindTask to the same handler thread, so
     * it runs after work already queued there.
     */
    public final void cancelPendingTask(TaskCompletionSource taskCompletionSource) {
        synchronized (this.lock) {
            this.pendingTasks.remove(taskCompletionSource);
        }
        ServiceUnbindTask unbindTask = new ServiceUnbindTask(this);
        Handler handler = getHandler();
        handler.post(unbindTask);
    }

    /**
     * Runs on the handler thread. A live callback takes over and queued requests stay untouched;
     * with no callback, each queued request fails with the death exception. Pending task sources
     * are failed in both cases.
     */
    private void handleBinderDeath() {
        AppUpdateLogger appUpdateLogger = this.logger;
        appUpdateLogger.info("reportBinderDeath");
        ActionCallback3 action = (ActionCallback3) this.callbackRef.get();
        if (action != null) {
            AppUpdateLogger log = this.logger;
            log.info("calling onBinderDied");
            action.run();
        } else {
            AppUpdateLogger log = this.logger;
            log.info("%s : Binder has died.", this.serviceName);
            for (TaskRunnable2 eachPendingRequest : (List<TaskRunnable2>) this.pendingRequests) {
                eachPendingRequest.setFailure(createDeathException());
            }
            this.pendingRequests.clear();
        }
        synchronized (this.lock) {
            failPendingTasks();
        }
    }

    /**
     * trySetException leaves already completed sources alone; the set is then emptied. The caller
     * must hold lock, as handleBinderDeath does.
     */
    public final void failPendingTasks() {
        for (TaskCompletionSource completionSource : (Set<TaskCompletionSource>) this.pendingTasks) {
            completionSource.trySetException(createDeathException());
        }
        this.pendingTasks.clear();
    }

    /**
     * A new exception per caller, whose message reads "AppUpdateService : Binder has died.".
     */
    public final RemoteException createDeathException() {
        return new RemoteException(String.valueOf(this.serviceName).concat(" : Binder has died."));
    }

    /**
     * Creates and starts the background HandlerThread for this name on first use, then returns the
     * Handler stored for it; later calls reuse that thread.
     */
    public final Handler getHandler() {
        Handler handler;
        Map map = handlers;
        synchronized (map) {
            if (!map.containsKey(this.serviceName)) {
                HandlerThread handlerThread = new HandlerThread(this.serviceName, Process.THREAD_PRIORITY_BACKGROUND);
                handlerThread.start();
                Map handlerMap = handlers;
                handlerMap.put(this.serviceName, new Handler(handlerThread.getLooper()));
            }
            handler = (Handler) map.get(this.serviceName);
        }
        return handler;
    }
}
