package unnamed

/** Takes the typed values of an analytics event under their keys; a null value is not written. */
interface BundleValueWriter {
    fun putLong(bundleKey: BundleKey, value: Long?)

    fun putBoolean(bundleKey: BundleKey, value: Boolean?)

    fun putString(bundleKey: BundleKey, value: String?)

    fun putInt(bundleKey: BundleKey, value: Int?)
}
