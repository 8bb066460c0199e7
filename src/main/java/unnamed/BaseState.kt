package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A drawable's state. A change to one of its observable properties tells changeListener at once,
 * or, between reset() and build(), once at build().
 */
open class BaseState {
    var changeListener: (() -> Unit)? = null
    private var batching = false
    private var changed = false

    fun reset() {
        batching = true
        changed = false
    }

    fun build() {
        batching = false
        if (changed) {
            changed = false
            changeListener?.invoke()
        }
    }

    protected fun <T> observable(initial: T): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
        private var value = initial

        override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            if (this.value == value) return
            this.value = value
            if (batching) changed = true else changeListener?.invoke()
        }
    }
}
