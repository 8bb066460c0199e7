/*
 * Handles a failed statistics load by showing an error toast, switching the state layout to its
 * error view, and clearing both load keys so the next loadStatistics call runs again.
 */
package core.writer.activity.book.statistic

import core.writer.R
import core.writer.widget.state.StateLayout
import e7.ToastUtils
import mc.AppContexts

class ErrorHandler(private val stateLayout: StateLayout, private val comp: BookStatisticComp) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        ToastUtils.showShort(AppContexts.get(), R.string.error_unknown, throwable)
        stateLayout.showError()
        comp.lastKey = null
        comp.pendingKey = null
    }
}
