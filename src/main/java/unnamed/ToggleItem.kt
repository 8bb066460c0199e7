package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine context element carrying a single boolean flag.
 */
class ToggleItem : AbstractCoroutineContextElement(Key2) {
    /**
     * Mutable, so coroutines sharing this element see each other's changes.
     */
    var enabled: Boolean = false

    /**
     * Look up with coroutineContext[ToggleItem].
     */
    companion object Key2 : CoroutineContext.Key<ToggleItem>
}
