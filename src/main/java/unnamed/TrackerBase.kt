/*
 * Base for trackers that write values through a dispatcher, which must be assigned before track
 * runs, and build names with an optional prefix.
 */
package unnamed

abstract class TrackerBase(
    prefix: String?
) {
    lateinit var tracker: DataDispatcher<out BundleValueWriter>
    private val prefix: String? = prefix?.let {
        // The prefix always ends with one underscore: "ui" becomes "ui_", while "ui_" stays as it
        // is.
        if (it.endsWith("_")) it else "${it}_"
    }

    companion object

    fun track(key: String, value: BundleValueWriter) {
        @Suppress("UNCHECKED_CAST")
        (tracker as DataDispatcher<BundleValueWriter>).setStore(key, value)
    }

    abstract fun isSupported(name: String): Boolean

    fun withPrefix(name: String): String {
        prefix?.let {
            return it + name
        }
        return name
    }
}
