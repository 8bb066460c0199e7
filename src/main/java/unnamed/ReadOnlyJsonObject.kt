/*
 * Read-only map of string keys to serializable values. Map calls are delegated to the wrapped
 * content, and toString prints the entries as a JSON-style object.
 */
package unnamed

class ReadOnlyJsonObject(private val content:Map<String,SerializableBase>): SerializableBase(), Map<String,SerializableBase> by content {

	/**
	 * Compares the wrapped map with other directly, so it equals any plain map with the same
	 * entries.
	 */
	override fun equals(other:Any?):Boolean = content == other

	override fun hashCode():Int = content.hashCode()

	override fun toString():String = entries.joinToString(",","{","}",transform = Companion::entryToString)

	companion object {


		private fun entryToString(entry:Map.Entry<String,SerializableBase>):CharSequence {
			val (k,v) = entry
			return buildString {
				JsonEscaper.appendQuoted(this,k)
				append(':').append(v)
			}
		}

		fun serializer(): ArrayCodec<ReadOnlyJsonObject> {
			return JsonObjectSerializer
		}

	}
}
