package unnamed

/**
 * Thin wrapper around an [AdRecord.Builder].
 */
class ProtoBuilderHolder(
	/**
	 * Wrapped builder.
	 */
	private val builder: AdRecord.Builder
) {
	/**
	 * Builds the [AdRecord] from the wrapped builder.
	 */
	fun build(): AdRecord = builder.build()


	/**
	 * Appends one entry into the wrapped builder.
	 */
	fun addEntry(entry: Entry) {
		// The builder is held by reference, so entries land in the builder given to wrap or the
		// constructor.
		builder.addEntry(entry)
	}

	/*
		 * Adds a spec into the wrapped builder.
		 */
	fun addSpec(spec: AdDataRefreshResponse.Spec) {
		builder.addSpec(spec)
	}

	companion object {
		/**
		 * The caller's builder is shared, not copied.
		 */
		fun wrap(builder: AdRecord.Builder): ProtoBuilderHolder {
			return ProtoBuilderHolder(builder)
		}
	}

}
