package unnamed

import com.tencent.mmkv.MMKV

/**
 * The setup of a new install (MainSetupBackupState, the offer to restore a backup from a document
 * folder before the app opens): whether it is done, kept in the setup's own store, so later starts
 * go past it.
 */
class SessionManager private constructor() {
    private val store: MMKV
        get() = MMKV.mmkvWithID("setup_session")

    fun isSetupFinished(): Boolean = store.decodeBool(FINISHED, false)

    fun onSetupFinished() {
        store.encode(FINISHED, true)
    }

    /** The user went on without restoring a backup: told to the analytics sink. */
    fun onSetupSkipped() {
        PropertyRegistry.getState().logEvent("setup_skip_restore")
    }

    companion object {
        private const val FINISHED = "setup_finished"
        private val instance = SessionManager()

        @JvmStatic
        fun getInstance(): SessionManager = instance
    }
}
