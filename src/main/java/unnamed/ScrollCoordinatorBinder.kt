/*
 * Connects a CounterStore to scroll and touch components. Both attach helpers wrap the store in a
 * ViewStateListener inside a ScrollEdgeListener, register it on the host, optionally set vertical
 * direction, and return it; watch feeds the store's two counters to collectors bound to the
 * trigger.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

fun RecyclerView.attachScrollListener(
    pc: CounterStore,
    followsVerticalScroll: Boolean = true
): ScrollEdgeListener {
    val viewStateListener = ViewStateListener(pc)
    val scrollEdgeListener = ScrollEdgeListener(viewStateListener)
    addOnScrollListener(scrollEdgeListener)

    if (followsVerticalScroll) {
        scrollEdgeListener.withVerticalDirection()
    }
    return scrollEdgeListener
}

fun TouchTrigger.watch(lcp: LifecycleOwner, pc: CounterStore) {
    val collector = ScrollCoordinatorFlowCollector(this)
    val dispatcher =
        ActionDispatcher(this)
    // Each collect runs in its own coroutine because collect suspends until its flow ends or the
    // lifecycle scope is cancelled, so a single coroutine would never reach the second one.
    lcp.lifecycleScope.launch {
        pc.pageCounter.collect(collector)
    }
    lcp.lifecycleScope.launch {
        pc.activeCounter.collect(dispatcher)
    }
}

fun CompositeScrollListener.attachToHost(
    pc: CounterStore,
    followsVerticalScroll: Boolean = true
): ScrollEdgeListener {
    val viewStateListener = ViewStateListener(pc)
    val scrollEdgeListener = ScrollEdgeListener(viewStateListener)
    addListener(scrollEdgeListener)

    if (followsVerticalScroll) {
        scrollEdgeListener.withVerticalDirection()
    }

    return scrollEdgeListener
}
