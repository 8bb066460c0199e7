/*
 * Builds a tip popup through TipPack, shown by the PopupPresenter flow, and wires its two actions:
 * tapping the tip opens an error dialog, and its button turns consent on and shows localized guide
 * text. When a popup is actually produced, the stored banner-ad ask counter is incremented and the
 * show time is recorded in MmkvConfigStore. A null result leaves those stored values untouched.
 * The button action and the dialog's close callback both set AdConsentSettings' isEnabled to true
 * before calling checkFlagAccess, in that order.
 */
package unnamed

import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity

class AdPopupFactory : PopupPresenter() {

    /**
     * Turns consent on and rechecks flags first, then shows the guide link formatted with the
     * profile's language, followed by the guide message.
     */
    fun runShowDialog() {
        AdConsentSettings.getReturnValue().isEnabled = true
        AppState.INSTANCE.checkFlagAccess()
        val message = LocaleResourceCache.getCurrentResources().formatString(
            StringIds.guideLink,
            AppContext.INSTANCE.profile.settings.language
        )
        LocaleResourceCache.getCurrentResources().showText(message)
        LocaleResourceCache.getCurrentResources().showMessage(StringIds.guideMessage)
    }

    fun runShowPopup(activity: FragmentActivity) {
        // onPopupClosed is the close callback, so dismissing the error dialog also turns consent
        // on.
        ErrorDialogs.showErrorDialog(AppState.INSTANCE, activity, Companion::onPopupClosed)
    }

    override fun createPopupWindow(placement: PopupPack, activity: FragmentActivity): PopupWindow? {
        val dialog = TipPack(
            ResourceIds9.tipIcon,
            null,
            ResourceIds24.whileId,
            null,
            StringIds.tipTitle,
            null,
            StringIds.tipMessage,
            null,
            null,
            null,
            null,
            false,
            null,
            null,
            8000L,
            null,
            false
        )
            .withClickCallback { runShowPopup(activity) }
            .withButton(StringIds.tipButton) { runShowDialog() }
            .show(activity)
        // A null result from show() yields no popup, which skips the counter update below.
        val popup: AnchoredPopup? = if (dialog != null) dialog.getBinder() else null
        if (popup != null) {
            val prefs = MmkvConfigStore.getNativeValue()
            // Read-then-write increment, for example a stored count of 2 becomes 3.
            prefs.setBannerAdAskedTimes(prefs.bannerAdAskedTimes2 + 1)
            MmkvConfigStore.getNativeValue().setLastShowBannerAdGuideTimestamp(System.currentTimeMillis())
            MmkvConfigStore.getNativeValue().bannerAdAskedTimes2
            NumberFormats.formatDate(MmkvConfigStore.getNativeValue().lastShowBannerAdGuideTimestamp2, "yyyy-MM-dd HH:mm")
        }
        return popup
    }

    companion object {
        /**
         * The placement is keyed by this class.
         */
        fun newPlacement(): PopupPack = PopupPack(AdPopupFactory::class.java)

        private fun onPopupClosed() {
            AdConsentSettings.getReturnValue().isEnabled = true
            AppState.INSTANCE.checkFlagAccess()
        }
    }
}
