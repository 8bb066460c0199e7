package core.writer.base.comp

import core.mate.arch.base.ComponentManager

import shared.arch.ui.base.Component
import shared.common.ui.Dispatchable

/**
 * Components are registered in the order passed.
 */
open class CompManager(vararg components: Component): ComponentManager(), Dispatchable {
    init {
        components.forEach { addComponent(it) }
    }

    // Forwards the call to every registered component that can handle it
    override fun dispatch() {
        components.forEach {(it as? Dispatchable)?.dispatch() }
    }


}
