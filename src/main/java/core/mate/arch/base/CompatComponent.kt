/*
 * Adds one Parcelable state slot and view-lifecycle callbacks to Component. onSaveInstanceState
 * stores whatever saveState returns under the key "parcelable". onCreate hands that value to
 * restoreState, passing null when nothing was saved, and then follows the fragment's view
 * lifecycle owner.
 */
package core.mate.arch.base

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleOwner

open class CompatComponent : Component() {
    open fun restoreState(parcelable: Parcelable?) = Unit

    open fun onViewLifecycleCreated(viewLifecycle: LifecycleOwner) = Unit

    open fun onViewLifecycleDestroyed() = Unit

    open fun saveState(): Parcelable? = null

    open fun onOwnerAttached() = Unit

    /**
     * The registry hands its bundle out once, so after onCreate this reads null unless
     * savedStateEnabled caches the bundle.
     */
    val savedState: Parcelable? get() = getRestoredState()?.getParcelable("parcelable")

    @CallSuper
    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        bundle?.getParcelable<Parcelable>("parcelable").let(this::restoreState)

        // Only fragment-hosted components get these callbacks; a null owner means the view was
        // destroyed.
        fragment?.viewLifecycleOwnerLiveData?.observe(this) { owner ->
            if (owner != null) onViewLifecycleCreated(owner)
            else onViewLifecycleDestroyed()
        }
    }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState()?.let { outState.putParcelable("parcelable", it) }
    }

    @CallSuper
    final override fun attachOwner(owner: LifecycleOwner) {
        super.attachOwner(owner)
        onOwnerAttached()
    }
}
