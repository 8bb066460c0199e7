package unnamed

/**
 * The purchase screens' tracker (PropertyRegistry.getKeyValue()): which screen, for which feature,
 * and what happened there (1 shown, 2 clicked, 3 dismissed), written through PgProvider's writer.
 */
class ScreenEventTracker : TrackerBase(ScreenEventTracker::class.java.simpleName) {

    init {
        tracker = PgProvider.instance.presenter
    }

    override fun isSupported(name: String): Boolean = true

    fun track(trackerType: Int, feature: Any?, action: Int) {
        val values = BundleWriter()
        values.putInt(BundleKey("trackerType"), trackerType)
        values.putString(BundleKey("feature"), feature?.toString())
        track(withPrefix(action.toString()), values)
    }

    companion object {
        @JvmField
        val DEFAULT = ScreenEventTracker()
    }
}
