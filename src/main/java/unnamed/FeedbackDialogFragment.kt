/*
 * A dialog for sending user feedback: a message field and an optional contact field, submitted
 * through FeedbackClient while the StateLayout shows loading. Toolbar menu items route to
 * submitFeedback or sendMessage. The contact text is saved to MmkvConfigStore in onDestroyView and
 * restored in onViewCreated on first creation, and a payload argument from newInstance prefills
 * the message. lastSubmitTime carries state between taps, so an empty contact needs a quick second
 * submit before it is sent as anonymous.
 */
package unnamed

import core.kit.CoreApp
import android.os.Bundle
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.widget.Toolbar
import core.kit.widget.state.StateLayout

class FeedbackDialogFragment : BaseDialogFragment3() {
    init { isPersist = true }
    override fun getLayoutRes() = ResourceIds3.feedbackDialog
    private val stateLayout by bind<StateLayout>(ResourceIds11.stateLayout, null)
    private val toolbar by bind<Toolbar>(ResourceIds11.toolbar, null)
    val mailEditTxt by bind<EditText>(ResourceIds11.mailEditTxt, null)
    val msgEditTxt by bind<EditText>(ResourceIds11.msgEditTxt, null)
    /**
     * Elapsed realtime of the first submit with an empty contact; -1 means no anonymous
     * confirmation is pending.
     */
    private var lastSubmitTime = -1L

    /**
     * Clears the message field and passes its text, titled with the feedback title string, to
     * CoreApp.instance.send, dismissing only when handleResult returns true; a disabled message
     * field makes it a no-op.
     */
    fun sendMessage() {
        if (!msgEditTxt.isEnabled) {
            return
        }
        val title = getString(StringIds.feedbackTitle)
        val content = msgEditTxt.text.toString()
        msgEditTxt.setText("")
        val result = CoreApp.instance.send(title, content)
        if (handleResult(
                this,
                result,
                true,
            )
        ) {
            dismiss()
        }
    }

    fun submitFeedback() {
        if (!msgEditTxt.isEnabled) {
            return
        }
        val msgTxt = msgEditTxt.text.toString()
        if (msgTxt.isEmpty()) {
            LocaleResourceCache.getCurrentResources().showToast(StringIds.feedbackContentEmpty)
            return
        }

        var mailTxt = mailEditTxt.text.toString()
        if (mailTxt.isNotEmpty() && !TintUtils.isValidEmail(mailTxt)) {
            LocaleResourceCache.getCurrentResources().showToast(StringIds.invalidEmail)
            // An invalid address also cancels any pending anonymous confirmation.
            lastSubmitTime = -1L
            return
        }
        // Example: a first submit at elapsed realtime 50000 shows the confirm toast and stores
        // 50000; a second at 51000 gives 1000 < 1600 and sends as Anonymous, while one at 52000
        // just restarts the wait.
        if (mailTxt.isEmpty()) {
            // 邮箱为空时需在 1.6 秒内再次提交，才以匿名身份发送
            if (SystemClock.elapsedRealtime() - lastSubmitTime < 1600) {
                mailTxt = "Anonymous"
            } else {
                LocaleResourceCache.getCurrentResources().showToast(StringIds.confirmAnonymousFeedback)
                lastSubmitTime = SystemClock.elapsedRealtime()
                return
            }
        }
        // Reset so the next empty-contact submit must be confirmed again.
        lastSubmitTime = -1L

        // The app signature is appended after three newlines to the user's text.
        val content = "$msgTxt\n\n\n${IntentUtilsKt.buildAppSignature()}"
        val params = FeedbackParams(mailTxt, content)

        val loadingState = stateLayout.pagingSource
        mailEditTxt.clearFocus()
        msgEditTxt.clearFocus()
        FlowBuilder.createTask(FeedbackClient.INSTANCE.entries.simplify(params), this.lifecycleScope)
            .wrap(loadingState)
            .onSuccess {
                LocaleResourceCache.getCurrentResources().showToast(StringIds.feedbackSent)
                msgEditTxt.setText("")
                dismiss()
            }
            .onError {
                LocaleResourceCache.getCurrentResources().showToast(StringIds.feedbackSendFailed, it)
                // Falls back to sendMessage with whatever the message field still holds.
                sendMessage()
            }
            .start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StyleDefaults.applyDefaults(style)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val mailTxt = mailEditTxt.text.toString()
        // Stores the contact text as a draft, read back in onViewCreated.
        MmkvConfigStore.getThrowValue().userContact = mailTxt
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            ResourceIds11.actionSendMessage -> sendMessage()
            ResourceIds11.actionSubmitFeedback -> submitFeedback()
            else -> super.onOptionsItemSelected(item)
        }
        // Reports every item as handled, including ones passed to super.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationOnClickListener { dismiss() }
        toolbar.menu.clear()
        toolbar.inflateMenu(MenuIds.feedbackMenu)
        toolbar.setOnMenuItemClickListener { item -> onOptionsItemSelected(item) }

        // On restore the views keep their own state, so the draft and payload are not applied
        // again.
        if (savedInstanceState != null) {
            return
        }
        val mailDraft = MmkvConfigStore.getThrowValue().userContact
        mailEditTxt.setText(mailDraft)
        if (mailEditTxt.text.isNullOrEmpty()) {
            mailEditTxt.requestFocus()
        } else {
            msgEditTxt.requestFocus()
        }
        val payload = arguments?.getString("payload")
        if (!payload.isNullOrEmpty()) {
            msgEditTxt.setText(payload)
        }
    }

    companion object {

        fun newInstance(payload: String): FeedbackDialogFragment {
            val fragment = FeedbackDialogFragment()
            var args = fragment.arguments
            if (args == null) {
                // Arguments cannot be set once the fragment's state is saved, so in that case the
                // payload is dropped.
                if (fragment.isAdded || fragment.isStateSaved) {
                    return fragment
                }
                args = Bundle()
                fragment.arguments = args
            }
            args.putString("payload", payload)
            return fragment
        }

        /**
         * A popup descriptor naming FeedbackDialogFactory and marked persisted; the factory builds
         * a dialog without a payload.
         */
        fun fragmentFactory(): PopupPack = PopupPack(FeedbackDialogFactory::class.java).markPersisted()

        class FeedbackDialogFactory : BaseRenderer() {

            override fun createFragment(pack: PopupPack): FeedbackDialogFragment {
                return FeedbackDialogFragment()
            }
        }
    }

}
