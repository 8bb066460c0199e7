/*
 * Dispatches lifecycle events to a BaseAsyncTask without reflection, forwarding only ON_DESTROY to
 * clear.
 */
package core.writer.task.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BaseAsyncTask_LifecycleAdapter implements GeneratedAdapter {
  final BaseAsyncTask task;

  BaseAsyncTask_LifecycleAdapter(BaseAsyncTask task) {
    this.task = task;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean
      hasCachedMethods, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (!hasCachedMethods) {
      if (event == Lifecycle.Event.ON_DESTROY) {
        // The logger approves each method name and call type once per dispatch, which stops clear
        // from running twice when several adapters handle the same event.
        if (!hasLogger || logger.approveCall("clear", 1)) {
          task.clear();
        }
      }
    }
  }
}
