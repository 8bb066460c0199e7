/*
 * Acts as a one-shot bridge: it waits for a fragment's first non-null view lifecycle owner, stops
 * watching, and passes that owner to FileNotifier.observe.
 */
package core.writer.util.file.msg

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import msgbus.FileMsg

internal class ViewOwnerObserver(
    private val data: LiveData<LifecycleOwner>,
    private val notifier: FileNotifier,
    private val callback: (List<FileMsg>) -> Unit
) : Observer<LifecycleOwner> {

    override fun onChanged(owner: LifecycleOwner?) {
        owner?.let {
            data.removeObserver(this)
            notifier.observe(it, callback)
        }
    }

}
