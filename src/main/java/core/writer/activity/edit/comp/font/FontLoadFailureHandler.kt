/*
 * Handles a failed font load: it shows a toast, clears FontLoader's result and sets both font
 * flags in LockPrefs to false so no load looks in progress or ready.
 */
package core.writer.activity.edit.comp.font

import appcontext.AppContexts
import core.writer.R
import fonts.FontLoader
import prefs.LockPrefs
import utils.ToastUtils

/**
 * Being a (Throwable) -> Unit, it can be passed straight to onFailure. The throwable itself is not
 * read.
 */
object FontLoadFailureHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        onFailure(throwable)
    }

    private fun onFailure(e: Throwable) {
        ToastUtils.show(AppContexts.get(), R.string.failed_to_load_font)
        FontLoader.setResult(null)
        LockPrefs.get().isLoadingFont = false
        LockPrefs.get().isFontReady = false
    }
}
