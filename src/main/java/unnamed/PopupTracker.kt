package unnamed

/**
 * Holds the listener that hears of every popup a PopupPack is about to make; none until one is set.
 */
class PopupTracker {

    var current: Listener? = null

    fun interface Listener {
        fun onResolve()
    }

    companion object {
        @JvmStatic
        val instance = PopupTracker()
    }
}
