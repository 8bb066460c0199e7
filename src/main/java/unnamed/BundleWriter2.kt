/*
 * Collects nullable typed values into an Android Bundle under each BundleKey's key string.
 * getBundle returns that same Bundle, so later puts stay visible through it.
 */
package unnamed

import android.os.Bundle

internal class BundleWriter @JvmOverloads constructor(
    private val bundle: Bundle = Bundle()
) :
    BundleValueWriter {

    override fun putLong(bundleKey: BundleKey, value: Long?) {
        // A null value is skipped, so any earlier entry under the key stays.
        value?.let { bundle.putLong(bundleKey.key, it) }
    }

    override fun putBoolean(bundleKey: BundleKey, value: Boolean?) {
        value?.let { bundle.putBoolean(bundleKey.key, it) }
    }

    override fun putString(bundleKey: BundleKey, value: String?) {
        value?.let { bundle.putString(bundleKey.key, it) }
    }

    override fun putInt(bundleKey: BundleKey, value: Int?) {
        value?.let { bundle.putInt(bundleKey.key, it) }
    }

    fun getBundle(): Bundle {
        return bundle
    }

    override fun toString() = bundle.toString()
}
