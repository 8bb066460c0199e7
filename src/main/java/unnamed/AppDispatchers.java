/*
 * Singleton dispatcher that forwards dispatch, post and isMainThread to a swappable delegate,
 * which starts as its own DefaultTaskDispatcher. The two static Executors route Runnables through
 * dispatch or post, resolving the singleton only when a task is submitted.
 */
package unnamed;

import java.util.concurrent.Executor;

public class AppDispatchers extends TaskDispatcher {
	public final TaskDispatcher ioDispatcher = new DefaultTaskDispatcher();
	public static volatile AppDispatchers instance;
	public TaskDispatcher delegate;
	public static final Executor dispatchExecutor = (Executor) (r -> AppDispatchers.getInstance().dispatch(r));
	public static final Executor executeExecutor = (Executor) (r -> AppDispatchers.getInstance().post(r));

	public AppDispatchers() {
		this.delegate = this.ioDispatcher;
	}

	public static Executor getExecuteExecutor() {
		return executeExecutor;
	}

	@Override
	public void dispatch(Runnable block) {
		this.delegate.dispatch(block);
	}

	public static AppDispatchers getInstance() {
		// Takes one volatile read on the fast path; the second null check under the class lock
		// stops two racing threads from each creating an instance.
		AppDispatchers temp = instance;
		if (temp != null) {
			return temp;
		} else {
			synchronized (AppDispatchers.class) {
				if (instance == null) {
					instance = new AppDispatchers();
				}

				return instance;
			}
		}
	}

	@Override
	public boolean isMainThread() {
		return this.delegate.isMainThread();
	}

	@Override
	public void post(Runnable r) {
		this.delegate.post(r);
	}
}
