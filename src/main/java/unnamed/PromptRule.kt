/*
 * Gates a backup-guide prompt. canShow returns true only when every stored-config check passes and
 * no preferred backup exists. canDismiss then enqueues the backup popup on the dialog's component
 * and sets the shared companion flag, which makes later canShow calls return false.
 */
package unnamed

import core.base.arch.activity.BaseActivity

class PromptRule : PromptRuleBase(null) {

    override fun canShow(
        routeContext: RouteContext,
        activity: BaseActivity,
        dialog: RateDialogBase
    ): Boolean {
        if (promptShown) {
            return false
        }

        if (MmkvConfigStore.getThrowValue().getBackupRate() == BackupRate.DISABLED) {
            return false
        }

        if (MmkvConfigStore.getNativeValue().getDontShowBackupGuide2()) {
            return false
        }

        // The last guide display must be more than 8 hours ago; exactly 8 hours still blocks
        // because the check uses <=.
        val delta = System.currentTimeMillis() - MmkvConfigStore.getNativeValue().getLastShowBackupGuideTimestamp2()
        if (delta <= 8 * 60 * 60 * 1000) {
            return false
        }

        if (MmkvConfigStore.getPublicValue().getRecordedVersionCode() < Services.INSTANCE.getUser().getMinVersion()) {
            return false
        }

        val primatik = WriterBackupHelper.findPreferredBackup()
        return primatik == null
    }

    override fun canDismiss(
        routeContext: RouteContext,
        activity: BaseActivity,
        dialog: RateDialogBase
    ): Boolean {
        val popup = BackupPromptDialog.COMPANION.createPopup()
        val dialogView = ComponentAccess.getComponent(dialog)
        dialogView?.enqueue(popup, false)

        promptShown = true
        return true
    }

    companion object {
        @JvmField
        var promptShown: Boolean = false
    }
}
