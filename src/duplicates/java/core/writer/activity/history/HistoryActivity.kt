/*
 * Activity holding a swappable RequestChain that starts as a PluginRegistry2, plus a companion
 * helper that starts it.
 */
package core.writer.activity.history

import core.base.arch.activity.BaseActivity
import unnamed.ActivityLauncher
import unnamed.PluginRegistry2
import unnamed.RequestChain

class HistoryActivity : BaseActivity() {
    private var eventManager: RequestChain = PluginRegistry2()

    override fun getEventManager(): RequestChain = eventManager

    override fun setEventManager(value: RequestChain) {
        eventManager = value
    }

    companion object {
        /**
         * Builds the intent through the given launcher and starts it without extras, so the
         * activity receives no arguments.
         */
        fun launch(launchParams: ActivityLauncher) {
            launchParams.startActivity(launchParams.newIntent(HistoryActivity::class.java))
        }
    }
}
