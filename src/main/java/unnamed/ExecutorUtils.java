/*
 * Thread helpers. One submits a job and waits for it with a time limit. One builds a single-thread
 * pool whose threads carry a name and an OS priority. One wraps a Handler as an Executor. One runs
 * a job on any executor and posts its result back through the main-thread handler.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ExecutorUtils {

	/**
	 * Waits at most maxWait milliseconds. A timeout is turned into
	 * InterruptedException("timeout"), and the future is left as is, so the job may go on running.
	 * Failures from the job go to Exceptions.rethrow.
	 */
	public static <T> T submitWithTimeout(ExecutorService threadPool, 
							Callable<T> job, 
							int maxWait) throws InterruptedException {
		Future<T> rslt = threadPool.submit(job);
		try {
			return rslt.get(maxWait, TimeUnit.MILLISECONDS);
		}
		catch (ExecutionException ex) {
			Exceptions.rethrow(ex);
			return null;
		}
		catch (InterruptedException ex) {
			throw ex;
		}
		catch (TimeoutException x) {
			throw new InterruptedException("timeout");
		}
	}

	/**
	 * With a core size of 0, a maximum of 1 and an unbounded queue, at most one thread runs, and
	 * it takes tasks in submission order. It exits after sitting idle for maxWait ms.
	 * allowCoreThreadTimeOut throws if the keep-alive time is 0, so maxWait must be positive.
	 */
	public static ThreadPoolExecutor newNamedThreadPool(String name, int priority, int maxWait) {
		NamedThreadFactory threadFactory = new NamedThreadFactory(name, priority);
		ThreadPoolExecutor rslt = new ThreadPoolExecutor(0, 1,
									 maxWait, TimeUnit.MILLISECONDS,
									 new LinkedBlockingDeque<Runnable>(),
									 threadFactory);
		rslt.allowCoreThreadTimeOut(true);
		return rslt;
	}

	public static class NamedThreadFactory implements ThreadFactory {

		public String namePrefix;
		public int priority;

		public NamedThreadFactory(String namePrefix, int priority) {
			this.namePrefix = namePrefix;
			this.priority = priority;
		}

		@Override
		public Thread newThread(Runnable run) {
			return new PriorityThread(run, namePrefix, priority);
		}

		public static class PriorityThread extends Thread {

			public final int priority;

			public PriorityThread(Runnable run, String namePrefix, int priority) {
				// Every thread from one factory gets the same name, namePrefix, with nothing
				// appended.
				super(run, namePrefix);
				this.priority = priority;
			}

			@Override
			public void run() {
				// Process.setThreadPriority without a thread id affects the calling thread, so it
				// has to run here, inside the new thread.
				android.os.Process.setThreadPriority(priority);
				super.run();
			}
		}
	}

	public static Executor fromHandler(Handler handler) {
		return new HandlerExecutor(handler);
	}

	public static class HandlerExecutor implements Executor {

		public final Handler handler;

		public HandlerExecutor(Handler handler) {
			this.handler = ViewChecks.requireNonNull(handler);
		}

		@Override
		public void execute(Runnable command) {
			// post returns false when the handler's looper is quitting, and that is turned into a
			// rejection.
			if (!handler.post(ViewChecks.requireNonNull(command))) {
				throw new RejectedExecutionException(handler + " is shutting down");
			}
		}

	}

	public static <T> void executeWithCallback(Executor exec, Callable<T> job, ResultCallback<T> callback) {
		Handler mainHandler = Threads.mainHandler();
		CallbackRunnable<T> runnable = new CallbackRunnable<>(mainHandler, job, callback);
		exec.execute(runnable);
	}

	public static class CallbackRunnable<T> implements Runnable {

		public Callable<T> callable;
		public ResultCallback<T> callback;
		public Handler handler;

		public CallbackRunnable(Handler handler, Callable<T> callable, ResultCallback<T> callback) {
			this.callable = callable;
			this.callback = callback;
			this.handler = handler;
		}

		@Override
		public void run() {
			// If the job throws, the exception is dropped and the callback receives null on the
			// handler's thread.
			T rslt = null;
			try {
				rslt = callable.call();
			}
			catch (Exception ex) { }
			ResultCallback<T> cb = callback;
			T rslt2 = rslt;
			handler.post(new Runnable(){
				@Override
				public void run() {
					cb.accept(rslt2);
				}
			});
		}
	}
}
