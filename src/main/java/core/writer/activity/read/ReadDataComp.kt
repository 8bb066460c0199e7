/*
 * Loads the activity's file as text lines when state is restored, and passes them to the view
 * component found through shared state. The load task is bound to lifecycleScope. Its loading
 * state is driven through a delegate taken from the view binding's container. A non-empty result
 * is shown. An empty result or an error shows the same failure toast and finishes the activity.
 * shareFile hands the same file to FileSharer.
 */
package core.writer.activity.read

import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import core.writer.R
import core.writer.base.comp.BaseComp
import core.writer.widget.state.stateDelegate
import loaders.ReadTask
import reading.ReadDataEvent
import reading.ReadViewEvent
import tasks.Tasks
import toasts.ToastUtils
import utils.AppContexts
import utils.FileSharer

class ReadDataComp : BaseComp(), ReadDataEvent {

    override fun restoreState(state: Parcelable?) {
        super.restoreState(state)
        // The cast assumes this component is hosted only by ReadActivity; any other host throws
        // ClassCastException.
        val activity = findActivity() as ReadActivity
        val file = activity.getFile()
        // Asking for phoneBinding here makes the view component bind its layout if it has not done
        // so yet.
        val stateLayout = getState().get(ReadViewEvent::class.java).phoneBinding().container
        val task = ReadTask()
        Tasks.bind(Tasks.load(task, ReadTask.Params(file)), lifecycleScope)
            .flowOn(stateLayout.delegate.stateDelegate())
            .onSuccess { lines: List<String> ->
                if (lines.isNotEmpty()) {
                    getState().get(ReadViewEvent::class.java).showLines(lines)
                } else {
                    ToastUtils.show(AppContexts.get(), R.string.failed_to_read_text)
                    activity.finish()
                }
            }
            .onError {
                ToastUtils.show(AppContexts.get(), R.string.failed_to_read_text)
                activity.finish()
            }
            .launch()
    }

    override fun shareFile() {
        val activity = findActivity() as ReadActivity
        FileSharer.share(activity.getFile())
    }
}
