package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The state of a drawable whose properties redraw it: each property made by stateOf calls
 * invalidateOwner when its value changes.
 */
open class DrawableStateHolder {
    var invalidateOwner: (() -> Unit)? = null

    fun <T> stateOf(initial: T): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
        private var value = initial

        override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            if (this.value == value) return
            this.value = value
            invalidateOwner?.invoke()
        }
    }
}
