/*
 * Wraps a SearchStats.Builder so callers set its wins, seq and starts fields through differently
 * named setters, and build() returns the resulting SearchStats.
 */
package unnamed

class IntSettingsBuilder private constructor(
    private val builder: SearchStats.Builder
) {

    fun setCaseInt(value: Int) {
        builder.setWins(value)
    }

    fun build(): SearchStats {
        return builder.build()
    }

    fun setNewInt(value: Int) {
        builder.setSeq(value)
    }

    fun setTryInt(value: Int) {
        builder.setStarts(value)
    }

    companion object {
        fun create(builder: SearchStats.Builder): IntSettingsBuilder {
            return IntSettingsBuilder(builder)
        }
    }
}
