/*
 * Stores one instance per exact runtime class; get returns it only for that same class, and
 * registering a class again replaces the earlier instance.
 */
package core.mate.arch.base

import component.Bus

class BusComponent : CompatComponent(), Bus {
    private val instances = mutableMapOf<Class<*>, Any>()

    override fun register(instance: Any) {
        registerInstance(instance.javaClass, instance)
    }

    protected fun registerInstance(clz: Class<*>, instance: Any) {
        instances[clz] = instance
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> get(type: Class<T>): T? {
        return instances[type] as? T
    }
}
