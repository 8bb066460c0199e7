package unnamed

/**
 * An ad unit: its source network, its format and its unit id,
 * plus optional extra parameters.
 */
class AdUnit(
	/** Source name*/
	val source: String,
	/** Ad type*/
	val type: AdFormat2,
	/** The String unit id*/
	var unitId: String
) {

	/**
	 * Optional extra parameters, created on first use.
	 */
	private var params: MutableMap<String, Any?>? = null

	/**
	 * Stores an extra parameter.
	 */
	fun putParam(key: String, `val`: Any?) {
		// The map is created on first put; LinkedHashMap keeps insertion order.
		if (params == null) params = LinkedHashMap()
		params?.set(key, `val`)
	}

	/**
	 * Clears all extra parameters.
	 * @return null when no parameter was ever stored
	 */
	fun clearParams(): Unit? {
		// The map stays allocated after clearing; later puts reuse it.
		return params?.clear()
	}

	/**
	 * Reads an extra parameter.
	 * @return null when it does not exist
	 */
	fun getParam(key: String): Any? {
		// A null result means either a missing key or a stored null value.
		return params?.get(key)
	}

	/**
	 * True when both the source and the unit id are non-empty.
	 */
	val isValid: Boolean
		get() = source.isNotEmpty() && unitId.isNotEmpty()

	/**
	 * Checks source and type.
	 * @param name the source to compare
	 * @param fmt the type to compare
	 * @return whether this unit has the given source and type
	 */
	fun matches(name: String, fmt: AdFormat2): Boolean {
		return source == name && type == fmt
	}


	/**
	 * params are left out of equality. Since unitId is a var, reassigning it changes both equals
	 * and hashCode.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is AdUnit) {
			return false
		}

		if (source != other.source) {
			return false
		}
		if (type != other.type) {
			return false
		}
		if (unitId != other.unitId) return false

		return true
	}

	override fun hashCode(): Int {
		var result = source.hashCode()
		// Combines the same three fields as equals, in the same order, using the factor 31.
		result = 31 * result + type.hashCode()
		result = 31 * result + unitId.hashCode()
		return result
	}

	override fun toString(): String {
		return "AdUnit(source='" + source + "', type=" + type + ", unit='" + unitId + "')"
	}

	/**
	 * UNKNOWN is one shared instance whose unitId can still be reassigned.
	 */
	companion object {
		/** Placeholder for an unknown ad unit. */
		val UNKNOWN: AdUnit = AdUnit("unknown", AdFormat2.BANNER, "unknown")
	}

}
