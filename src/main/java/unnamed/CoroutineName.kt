/*
 * Coroutine context element holding a name, looked up through its companion Key and printed as
 * CoroutineName(name).
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal data class CoroutineName(
    val name: String,
) : AbstractCoroutineContextElement(Key) {
    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String =
        "CoroutineName($name)"

    internal companion object Key : CoroutineContext.Key<CoroutineName>
}
