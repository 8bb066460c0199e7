package unnamed;

import java.io.File;
import java.io.IOException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Static forwarders only. Each call passes its arguments unchanged to DatabaseHelpers or
 * ConnectionHelpers and returns that result.
 */
public final class FlowBridge {
    public static final <R> Object runWithFlags(Database database, boolean z, boolean z2, Function1<? super SqlConnection, ? extends R> mapper2, Continuation<? super R> continuation) {
        return DatabaseHelpers.runWithFlags(database, z, z2, mapper2, continuation);
    }

    /**
     * Any IOException from DatabaseHelpers.countLines propagates to the caller.
     */
    public static final int countLines(File file) throws IOException {
        return DatabaseHelpers.countLines(file);
    }

    public static final void closeChannel(SqlConnection database) {
        ConnectionHelpers.closeChannel(database);
    }

    public static final Object runSuspending(Database flags, boolean z, Continuation<? super Context2> continuation) {
        return DatabaseHelpers.runSuspending(flags, z, continuation);
    }

    public static final <R> R runBlocking(Database database, boolean z, boolean z2, Function1<? super SqlConnection, ? extends R> mapper2) {
        return DatabaseHelpers.runBlocking(database, z, z2, mapper2);
    }
}
