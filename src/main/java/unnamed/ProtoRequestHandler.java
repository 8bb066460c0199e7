/*
 * Suspend-style handler that takes two goto_ values and a continuation that receives a
 * ProtoResult.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ProtoRequestHandler {
   Object handleRequest(com.google.protobuf.goto_ first, com.google.protobuf.goto_ second, Continuation<? super ProtoResult> continuation);
}
