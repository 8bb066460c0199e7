/*
 * Adds filterNotNull and onEach to CollectableFlow2 by returning a flow whose collect wraps the
 * downstream collector and collects upstream; nothing runs until collect is called.
 */
package unnamed

fun <T : Any> CollectableFlow2<T?>.filterNotNull() = object : CollectableFlow2<T> {
    override suspend fun collect(collector: Emitter<T>) =
        this@filterNotNull.collect(
            FilterNotNullCollector(
                collector
            )
        )
}

fun <T> CollectableFlow2<T>.onEach(action: suspend (value: T) -> Unit) =
    object : CollectableFlow2<T> {
        override suspend fun collect(collector: Emitter<T>) =
            this@onEach.collect(OnEachCollector(collector, action))
    }
