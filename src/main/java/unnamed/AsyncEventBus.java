/*
 * Wraps another dispatcher so that each dispatch runs on an executor taken from the delegate's
 * settings. The caller returns as soon as the task is queued, and the executor decides when and in
 * what order tasks run.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public class AsyncEventBus extends ContextHolder2 implements EventDispatcher {

	public final EventDispatcher delegate;
	public final ExecutorService executor;

	public AsyncEventBus(EventDispatcher delegate) {
		super(delegate.getContext());
		this.delegate = delegate;
		// The setting must hold an ExecutorService; any other type fails here with
		// ClassCastException.
		executor = (ExecutorService) delegate.getContext().getSettings().getValue("bus.handlers.async-executor");
	}

	@Override
	public void dispatch(final Object event, final Object handler, final PipelineTask invoker) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				AsyncEventBus.this.delegate.dispatch(event, handler, invoker);
			}
		});
	}
}
