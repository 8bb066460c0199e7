/*
 * Posts an auto-save signal to an EditorFragment's data after a delay: scheduleNext arms the
 * observer, and when it fires the observer calls save.
 */
package unnamed

class AutoSaver(private val document: EditorFragment) {

    private val observer: WeakRunnable<AutoSaver> = AutoSaveObserver(this)

    fun scheduleNext() {
        // debug true waits 10_000 ms and false waits 2_000 ms.
        val delay = if (debug) 10_000L else 2_000L
        observer.scheduleAfter(delay)
    }

    /** Starts the timer: the next auto-save comes after the delay. */
    fun start() {
        scheduleNext()
    }

    private fun save() {
        // While the undo option is disabled, nothing is posted.
        if (!document.events.undoOpt.isEnabled) return
        document.data.post(TransferProgress.AUTO_SAVE)
    }

    fun cancel() {
        observer.cancel()
    }

    private class AutoSaveObserver(owner: AutoSaver) : WeakRunnable<AutoSaver>(owner) {
        override fun onTarget(target: AutoSaver) {
            target.save()
        }
    }

    companion object {
        val autoSaveFlag = kotlin.properties.Delegates.observable(false) { _, _, _ -> }

        /** Selects the longer delay in [scheduleNext]. */
        var debug: Boolean by autoSaveFlag
    }
}
