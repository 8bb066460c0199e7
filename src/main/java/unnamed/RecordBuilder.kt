/*
 * Wraps a Message.Builder, forwarding key, entry and status calls and casting the built result to
 * Message. Instances come only from wrap, because the constructor is private.
 */
package unnamed

class RecordBuilder private constructor(private val builder: Message.Builder) {

	fun setKey(value: String) {
		builder.setKey(value)
	}

	fun newEntry(): MessageEntry {
		return builder.newEntry()
	}

	fun addEntry(entry: MessageEntry) {
		builder.addEntry(entry)
	}

	fun addStatus(value: MessageStatus) {
		builder.addStatus(value)
	}

	fun build(): Message {
		return builder.build() as Message
	}

	companion object {

		fun wrap(builder: Message.Builder): RecordBuilder {
			return RecordBuilder(builder)
		}
	}
}
