package unnamed

import core.base.arch.activity.BaseActivity

class PromptRule : BaseComponent(null) {

    override fun canShow(
        routeContext: RouteContext,
        activity: BaseActivity,
        dialog: RateDialogBase
    ): Boolean {
        if (promptShown) {
            return false
        }

        if (MmkvConfigStore.getBackupConfig().getBackupMode() == BackupMode.DISABLED) {
            return false
        }

        if (MmkvConfigStore.getRatePromptConfig().isDismissed()) {
            return false
        }

        val delta = System.currentTimeMillis() - MmkvConfigStore.getRatePromptConfig().getLastShownTime()
        if (delta <= 8 * 60 * 60 * 1000) {
            return false
        }

        if (MmkvConfigStore.getAppInfo().getCurrentVersion() < Services.user.getRequiredVersion()) {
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
        val popup = Prompts.popupHolder.popup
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
