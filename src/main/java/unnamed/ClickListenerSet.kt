/*
 * Sends dialog button clicks to lists of listeners keyed by button id, held in a SortedIntArrayMap
 * created on first registration. onClick runs the list for the clicked key, then the list stored
 * under Int.MAX_VALUE, which sees every click.
 */
package unnamed

import android.content.DialogInterface

public class ClickListenerSet : DialogInterface.OnClickListener {
    private var listeners: SortedIntArrayMap<ClickListenerList>? = null

    public fun getListener(key: Int): ClickListenerList? {
        // Before anything is registered the map is absent and every lookup returns null.
        val listeners = this.listeners ?: return null
        return listeners.get(key)
    }

    public fun setAction(key: Int, action: Function0<Unit>?): Unit {
        // A null action or listener is ignored, so these setters only add and never remove.
        if (action == null) return
        setListener(key, ActionClickListener { action() })
    }

    public fun setListener(key: Int, listener: DialogInterface.OnClickListener?): Unit {
        if (listener == null) return
        getOrCreateHolder(key).addItem(listener)
    }

    override fun onClick(dialog: DialogInterface?, which: Int): Unit {
        // A null dialog skips both the specific and the wildcard lists.
        if (dialog == null) return
        val holder = getListener(which)
        holder?.onClick(dialog, which)

        // Listener registered for all buttons
        val holderWildcard = getListener(Int.MAX_VALUE)
        holderWildcard?.onClick(dialog, which)
    }

    public fun getOrCreateHolder(key: Int): ClickListenerList {
        var listeners = this.listeners
        if (listeners == null) {
            listeners = SortedIntArrayMap(4)
            this.listeners = listeners
        }
        var holder = listeners!!.get(key)
        if (holder == null) {
            holder = ClickListenerList()
            listeners!!.put(key, holder)
        }
        return holder
    }

    public companion object
}
