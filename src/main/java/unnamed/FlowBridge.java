/*
 * Static entry points that forward each call unchanged to DatabaseHelpers, or to ConnectionHelpers
 * for closeChannel, adding no logic of their own. runWithFlags and runSuspending take a Kotlin
 * Continuation and return Object, which is the form used for suspending calls. runBlocking takes
 * the same read-only and transaction flags and block but returns the result of type R directly.
 * countLines keeps the IOException declaration of its delegate.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class FlowBridge {
    /**
     * The block receives a SqlConnection, and its result of type R is what the continuation is
     * resumed with.
     */
    public static final <R> Object runWithFlags(Database database, boolean isReadOnly, boolean inTransaction, Function1<? super SqlConnection, ? extends R> block, Continuation<? super R> continuation) {
        return DatabaseHelpers.runWithFlags(database, isReadOnly, inTransaction, block, continuation);
    }

    public static final int countLines(File file) throws IOException {
        return DatabaseHelpers.countLines(file);
    }

    public static final void closeChannel(SqlConnection connection) {
        ConnectionHelpers.closeChannel(connection);
    }

    /**
     * The flag z is passed through unchanged, and the continuation is typed to receive a Context2
     * rather than a block result.
     */
    public static final Object runSuspending(Database database, boolean z, Continuation<? super Context2> continuation) {
        return DatabaseHelpers.runSuspending(database, z, continuation);
    }

    public static final <R> R runBlocking(Database database, boolean isReadOnly, boolean inTransaction, Function1<? super SqlConnection, ? extends R> block) {
        return DatabaseHelpers.runBlocking(database, isReadOnly, inTransaction, block);
    }
}
