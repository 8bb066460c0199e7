/*
 * Exposes a version value and a code set through its companion.
 */
package unnamed

open class SetConstants {
    companion object{
        val VERSION = 1
        val codes = setOf(7, 20)
    }
}
