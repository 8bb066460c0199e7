/*
 * Dispatches lifecycle events to a TaskRequester without reflection. ON_DESTROY calls clear, which
 * cancels the requester and moves it to IdleState.
 */
package core.writer.task.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class TaskRequester_LifecycleAdapter implements GeneratedAdapter {
  final TaskRequester requester;

  TaskRequester_LifecycleAdapter(TaskRequester requester) {
    this.requester = requester;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean
      hasCachedMethods, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (!hasCachedMethods) {
      if (event == Lifecycle.Event.ON_DESTROY) {
        // The logger approves each method name and call type once per dispatch, which keeps clear
        // from running twice for the same event.
        if (!hasLogger || logger.approveCall("clear", 1)) {
          requester.clear();
        }
      }
    }
  }
}
