/*
 * Coroutine context element that forms a chain of DataStore instances being updated, each element
 * linked to its enclosing one. checkReentrancy walks from this element up through every parent and
 * throws IllegalStateException if any one already owns the given instance.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Context element for a single updateData call. Fails when updateData is called
 * inside another updateData on the same instance.
 */
class ReentrancyGuardElement(
    val parent: ReentrancyGuardElement?,
    val owner: androidx.datastore.core.DataStore<*>
) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = Key2

    fun checkReentrancy(instance: androidx.datastore.core.DataStore<*>) {
        // Identity comparison, so an equal but distinct instance passes.
        check(owner !== instance) {
            REENTRANT_UPDATE_MESSAGE
        }
        parent?.checkReentrancy(instance)
    }

    companion object {
        object Key2 : CoroutineContext.Key<ReentrancyGuardElement>

        private const val REENTRANT_UPDATE_MESSAGE = "Calling updateData inside updateData on the same DataStore instance is not supported\n" +
            "since updates made in the parent updateData call will not be visible to the nested\n" +
            "updateData call. See https://issuetracker.google.com/issues/241760537 for details."
    }
}
