/*
 * Carries a goto_ value in a coroutine context; the companion is its key, so
 * coroutineContext[ProtoCoroutineContext] retrieves it.
 */
package unnamed

import com.google.protobuf.goto_
import kotlin.coroutines.CoroutineContext

class ProtoCoroutineContext(val message: goto_) : CoroutineContext.Element {

    companion object ProtoCoroutineContextKey : CoroutineContext.Key<ProtoCoroutineContext>

    override val key: CoroutineContext.Key<*>
        get() = ProtoCoroutineContextKey
}
