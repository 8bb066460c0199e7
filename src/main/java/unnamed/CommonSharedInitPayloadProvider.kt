/*
 * Fetches the init payload from the item provider on every fetchState call and caches the latest
 * result atomically, so getState returns null until a fetch completes.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class CommonSharedInitPayloadProvider(private val source:ItemProvider): StatusSource {

	private val cachedPayload:AtomicReference<InitPayload?> = AtomicReference(null)

	override suspend fun fetchState():InitPayload {
		val payload = source.fetchItems()
		cachedPayload.set(payload)
		return payload
	}

	override fun getState():InitPayload? = cachedPayload.get()
}
