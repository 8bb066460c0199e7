/*
 * Defers tasks until a LifecycleOwner reaches a given state, keeping the queued tasks for each
 * state in an EnumMap. Tasks run only when onStateChanged delivers that exact state, so the poster
 * must be observing the owner's lifecycle.
 */
package core.writer.base.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import java.util.EnumMap

class LifecycleEventPoster(val owner: LifecycleOwner) : LifecycleEventObserver {
    private val tasksByState = EnumMap<State, MutableList<() -> Unit>>(State::class.java)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val state = source.lifecycle.currentState
        // Only the list for the exact new state runs, so a task queued for RESUMED never runs if
        // the lifecycle is destroyed before resuming.
        val tasks = tasksByState[state]

        if (tasks != null) {
            tasks.forEach { it() }
            tasks.clear()
        }
    }

    fun postWhenAtLeast(state: State, task: () -> Unit) {
        if (owner.lifecycle.currentState.isAtLeast(state)) {
            task()
        } else {
            val tasks = tasksByState[state] ?: mutableListOf()
            tasks += task
            tasksByState[state] = tasks
        }
    }

    /** Queues a task for the moment the lifecycle reaches exactly this state, DESTROYED included. */
    fun postAt(state: State, task: () -> Unit) {
        tasksByState.getOrPut(state) { mutableListOf() } += task
    }
}
