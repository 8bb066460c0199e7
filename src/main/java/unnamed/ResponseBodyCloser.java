/*
 * Kotlin three-argument callback that ignores the cause and the coroutine context and quietly
 * closes the ReadRequest it receives; awaitResponse passes its shared instance with each response.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ResponseBodyCloser implements Function3 {
    public static final ResponseBodyCloser instance = new ResponseBodyCloser();

    public final void closeBody(Throwable cause, ReadRequest response, Context2 coroutineContext) {
        CloseUtils.closeQuietly(response);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        closeBody((Throwable) p1, (ReadRequest) p2, (Context2) p3);
        return Unit.INSTANCE;
    }
}
