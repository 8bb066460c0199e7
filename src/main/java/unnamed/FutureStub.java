/*
 * A Future that acts as already finished with no value: isDone is always true, isCancelled always
 * false, and both get methods return null at once without blocking, timing out or throwing.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FutureStub implements Future<Object> {

	@Override
    public boolean cancel(boolean mayInterruptIfRunning) {
		return true;
    }

    @Override
    public boolean isCancelled() {
		return false;
	}

    @Override
    public boolean isDone() {
		return true;
	}

    @Override
    public Object get() throws InterruptedException, ExecutionException {
		return null;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
		return null;
	}

}
