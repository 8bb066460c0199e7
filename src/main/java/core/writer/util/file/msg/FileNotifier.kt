/*
 * Filters file messages from a bus and hands the matching lists to lifecycle-bound callbacks
 * through LiveData. Bus registration follows the owner's lifecycle: observe() adds this object as
 * a lifecycle observer, ON_CREATE registers it with FileMsgBus and ON_DESTROY unregisters it.
 * matches() decides whether a message is relevant, using an optional kind mask, then a file or
 * text target, plus an optional key. Fragments wait for the first view lifecycle owner through
 * ViewOwnerObserver, and the setters return this so calls can be chained.
 */
package core.writer.util.file.msg

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import msgbus.FileMsg
import msgbus.FileMsgBus
import java.io.File

class FileNotifier : LifecycleEventObserver {

    /**
     * Indexed by msg.kind().ordinal, so it must have an entry for every kind; when null, every
     * kind passes the mask.
     */
    @JvmField
    var enabledTypes: BooleanArray? = null

    /**
     * LifecycleRegistry replays missed events when an observer is added, so observing an owner
     * that is already started still delivers ON_CREATE and registers with the bus.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            FileMsgBus.register(this)
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            FileMsgBus.unregister(this)
        }
    }

    /**
     * The volatile fields make writes visible across threads; matches() copies them into locals so
     * one call works with a single value.
     */
    @Volatile
    @JvmField
    var file: File? = null

    @Volatile
    @JvmField
    var text: String? = null

    @Volatile
    @JvmField
    var key: Any? = null

    @JvmField
    val messages: LiveData<List<FileMsg>> = MutableLiveData()

    fun setFile(file: File?): FileNotifier {
        this.file = file
        return this
    }

    fun setKey(key: Any?): FileNotifier {
        this.key = key
        return this
    }

    private fun deliverList(callback: (List<FileMsg>) -> Unit, list: List<FileMsg>?) {
        list?.let { callback(it) }
    }

    fun observe(owner: LifecycleOwner, callback: (List<FileMsg>) -> Unit): FileNotifier {
        owner.lifecycle.addObserver(this)
        messages.observe(owner, Observer {
            deliverList(callback, it)
        })
        return this
    }

    /**
     * Observes on the fragment, not its view, because the view owner is not known yet;
     * ViewOwnerObserver switches to it once it appears.
     */
    fun observeInFragment(frag: Fragment, callback: (List<FileMsg>) -> Unit): FileNotifier {
        frag.viewLifecycleOwnerLiveData.run {
            observe(frag, ViewOwnerObserver(this, this@FileNotifier, callback))
        }
        return this
    }

    fun getMessages(): LiveData<List<FileMsg>> {
        return messages
    }

    /**
     * Example: with file set and key null, any message of an enabled kind is checked with
     * matchesFile; with only text set and key "a", a message keyed "b" returns false.
     */
    fun matches(msg: FileMsg): Boolean {
        enabledTypes?.let {
            if (!it[msg.kind().ordinal]) {
                return false
            }
        }

        val path = file
        val str = text
        // A non-null file takes precedence, so text is consulted only when file is null.
        if (path != null && (this.key == null || msg.key() == key)) {
            return msg.matchesFile(path)
        } else if (str != null && (this.key == null || msg.key() == key)) {
            return msg.matchesText(str)
        }
        return false
    }
}
