/*
 * Gives the base screen a notification-permission check and an app-settings intent for the case it
 * is missing; the companion builds this activity's intent from the launcher class.
 */
package unnamed

import android.content.Intent

import core.base.arch.BaseApp

open class AppLauncherActivity : FilePickerFragment2() {
    override fun hasPermission(): Boolean = NotificationPermissionManager.canPostNotifications()
    override fun createSettingsIntent(): Intent? = SystemSettingsIntents.createAppSettingsIntent(BaseApp.instance)

    companion object {
        fun createIntent(): Intent {
            return IntentFactory.createIntent(
                AppComponents.getLauncherClass(),
                AppLauncherActivity::class.java
            )
        }
    }
}
