/*
 * Declares a suspending merge of two protobuf messages that yields a ProtoResult through a Kotlin
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ProtoMerger {
   Object merge(com.google.protobuf.goto_ first, com.google.protobuf.goto_ second, Continuation<? super ProtoResult> continuation);
}
