/*
 * Declares a closeable channel whose send and receive are Kotlin suspend functions, each taking a
 * Continuation and returning Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface Channel3 extends AutoCloseable {
    Object send(FileSystem2 markdownFsDirResPart, FsPath markdownFsDirOrgPart, Continuation<? super Unit> continuation);

    Object receive(Request request, Continuation<? super Unit> continuation);
}
