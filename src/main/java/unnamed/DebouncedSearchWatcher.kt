/*
 * Each text change schedules searchIfEnabled through a DebounceCallback with a delay of 500, and
 * release cancels any pending callback.
 */
package unnamed

import android.text.Editable

class DebouncedSearchWatcher(
    charMeasurer: CharMeasurer
) : TextWatcherBase(charMeasurer) {
    private val debouncer = DebounceCallback(this)
    override fun afterTextChanged(s: Editable) {
        super.afterTextChanged(s)
        debouncer.schedule(delay = 500)
    }

    private fun searchIfEnabled() {
        // The enabled state is checked when the callback runs, not when it was scheduled.
        if (isEnabled) {
            val results = searchEngine.search(queryText)
            performSearch(results)
        }
    }

    override fun release() {
        super.release()
        debouncer.cancel()
    }

    companion object

    private class DebounceCallback(
        ref: DebouncedSearchWatcher
    ) : WeakRunnable<DebouncedSearchWatcher>(ref) {
        override fun onTarget(target: DebouncedSearchWatcher) {
            target.searchIfEnabled()
        }
    }
}
