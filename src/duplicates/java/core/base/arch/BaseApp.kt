/*
 * Application base whose subclasses supply a settings bridge; get() casts the CoreApp instance,
 * throwing if it is not a BaseApp.
 */
package core.base.arch

import core.kit.CoreApp
import unnamed.SettingsProvider4

abstract class BaseApp : CoreApp() {
    abstract override val bridge: SettingsProvider4

    companion object {
        @JvmStatic
        fun get(): BaseApp = CoreApp.getInstance() as BaseApp
    }
}
