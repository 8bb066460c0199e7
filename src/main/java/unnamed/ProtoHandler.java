/*
 * Continuation-style send of protobuf request and headers yielding ProtoResponse.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ProtoHandler {
    Object send(com.google.protobuf.goto_ request, com.google.protobuf.goto_ headers, Continuation<? super ProtoResponse> continuation);

}
