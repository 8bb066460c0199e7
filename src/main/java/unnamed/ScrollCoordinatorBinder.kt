package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Each call adds another listener. Calling it twice on one RecyclerView registers two listeners.
 */
fun RecyclerView.attachScrollListener(
    pc: PairedCounterViewModel,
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

fun ScrollCoordinatorModel.watch(lcp: LifecycleProvider, pc: PairedCounterViewModel) {
    val collector = ScrollCoordinatorFlowCollector(this)
    val dispatcher =
        ActionDispatcher(this)
    // collect suspends until its flow ends, so each counter gets its own coroutine. Both stop when
    // lcp's lifecycleScope is cancelled.
    Coroutines.launch(lcp.lifecycleScope) {
        pc.firstCounter.collect(collector)
    }
    Coroutines.launch(lcp.lifecycleScope) {
        pc.secondCounter.collect(dispatcher)
    }
}

/**
 * Same wiring as attachScrollListener, but the listener goes on this composite instead of a
 * RecyclerView.
 */
fun CompositeScrollListener.attachToHost(
    pc: PairedCounterViewModel,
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
