/*
 * Holds an enabled flag and a count; DEFAULT is disabled with zero.
 */
package unnamed

class Setting(
    val enabled: Boolean,
    val count: Int,
) {
    companion object {
        val DEFAULT = Setting(false, 0)
    }
}
