/*
 * Closes an HTTP response quietly when called as a three-argument callback; awaitResponse passes
 * it to resume together with the response it delivers.
 */
package unnamed;

import kotlin.Unit;

public final class CloseResponseCallback implements TriFunction {
    public static final CloseResponseCallback INSTANCE = new CloseResponseCallback();

    public final void closeResponse(Throwable th, Response2 response, Context2 context) {
        CloseQuietly.closeQuietly(response);
    }

    @Override
    public Object invoke2(Object one, Object two, Object three) {
        // Arguments arrive in the order throwable, response, context, and only the response is
        // used.
        closeResponse((Throwable) one, (Response2) two, (Context2) three);
        return Unit.INSTANCE;
    }
}
