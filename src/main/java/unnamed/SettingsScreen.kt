/*
 * Shows a sheet dialog with a settings title, a localized message and a close button. Its persist
 * flag is backed by visible, which defaults to true.
 */
package unnamed

import android.os.Bundle

class SettingsScreen : SheetDialogFragment() {
    var visible = true

    override fun isPersist(): Boolean = visible

    override fun setPersist(persist: Boolean) {
        visible = persist
    }

    override fun configureBuilder(builder: DialogBuilder, bundle: Bundle?) {
        super.configureBuilder(builder, bundle)

        builder.setTitleRes(Strings.SETTINGS_TITLE)
        builder.setMessage(
            LocaleResourceCache.currentResources.getLocalizedString(
                IdGroup.MESSAGE
            )
        )

        builder.setNegativeButton(Strings.CLOSE, null)
    }

    companion object {}
}
