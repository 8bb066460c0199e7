/*
 * Backup screen whose behaviour comes from BackupComponent, created as its event manager. The
 * companion pairs a put and get helper for each of three intent extras. Each getter accepts a null
 * intent and falls back to a default value, so callers can pass whatever intent the activity
 * received.
 */
package core.writer.activity.backup

import android.content.Intent
import android.os.Bundle
import core.base.arch.activity.BaseActivity
import unnamed.ActionContext
import unnamed.BackupComponent
import unnamed.BackupEntry

class BackupActivity : BaseActivity() {

    override fun onCreateEventManager(savedInstanceState: Bundle?): ActionContext? = BackupComponent()

    companion object {
        private const val EXTRA_CMD = "cmd"
        private const val EXTRA_ERR_MSG = "err_msg"
        private const val EXTRA_TARGET_MODE = "target_backup_mode"
        const val CMD_GO_CLOUD_TAB = 1

        fun putCommand(intent: Intent, command: Int) {
            intent.putExtra(EXTRA_CMD, command)
        }

        fun getCommand(intent: Intent?): Int {
            // A missing extra or a null intent yields 0, which matches no command defined here,
            // since CMD_GO_CLOUD_TAB is 1.
            return intent?.getIntExtra(EXTRA_CMD, 0) ?: 0
        }

        fun putErrorMessage(intent: Intent, message: String?) {
            // Null or empty messages are not stored, so getErrorMessage returns null for them.
            if (!message.isNullOrEmpty()) {
                intent.putExtra(EXTRA_ERR_MSG, message)
            }
        }

        fun getErrorMessage(intent: Intent?): String? {
            return intent?.getStringExtra(EXTRA_ERR_MSG)
        }

        fun putBackupMode(intent: Intent, state: BackupEntry) {
            // Stored as an ordinal, so reordering BackupEntry entries changes what existing
            // intents decode to.
            intent.putExtra(EXTRA_TARGET_MODE, state.ordinal)
        }

        fun getBackupMode(intent: Intent?): BackupEntry? {
            // A missing extra gives -1. getOrNull then turns -1, or any ordinal past the last
            // entry, into null instead of throwing.
            val ordinal = intent?.getIntExtra(EXTRA_TARGET_MODE, -1) ?: -1
            return BackupEntry.entries.getOrNull(ordinal)
        }
    }
}
