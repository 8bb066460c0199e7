/*
 * Packs a title and an optional payload into a popup request. On rendering, it builds a feedback
 * dialog whose message shows the payload between start and end markers. No dialog is made when the
 * title or payload is missing or empty.
 */
package unnamed

import android.os.Bundle

class PayloadBundleMapper : BaseRenderer() {
    companion object {
        fun createRequest(title: String, payload: String?): PopupPack {
            return PopupPack(
                PayloadBundleMapper::class.java,
                createBundle(title, payload)
            )
        }

        fun createBundle(title: String?, payload: String?): Bundle {
            return Bundle().apply {
                putString("title", title)
                // Empty payloads are never stored, so createFragment returns null for them just as
                // for a missing payload.
                payload?.takeIf { it.isNotEmpty() }?.let {
                    putString("payload", it)
                }
            }
        }
    }

    override fun createFragment(pack: PopupPack): DialogFragmentBase? {
        val title = pack.bundle?.getString("title")
            ?.takeIf { it.isNotEmpty() } ?: return null
        val payload = pack.bundle?.getString("payload")
            ?.takeIf { it.isNotEmpty() } ?: return null
        // Title "Error" and payload "x" give "Error", a blank line, the start marker line, "x",
        // then the end marker line.
        val message =
            title + "\n\n--------PAYLOAD START--------\n" + payload + "\n--------PAYLOAD END--------"
        return FeedbackDialogFragment.newInstance(message)
    }
}
