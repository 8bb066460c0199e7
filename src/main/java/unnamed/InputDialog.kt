/*
 * Shows a dialog that collects one line of text, builds a default input view when the base class
 * supplies none, and shakes the field when the text is rejected. configureBuilder creates the
 * view, gives it to the dialog builder and calls onViewCreated itself, which finds the EditText
 * and applies the input type and the optional configurator. The recognizer attached to the
 * positive button runs recognize, which validates the text through the acceptor and passes any
 * error to onInputSubmitted. onShow later focuses the field, moves the cursor to the end and shows
 * the keyboard.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.core.view.updatePadding

open class InputDialog : BaseDialogFragment2() {

    var acceptor: StringAcceptor? = null

    var message: CharSequence? = null

    private var editText: EditText? = null

    private val recognizer by lazy(LazyThreadSafetyMode.NONE) {
        ButtonConfig(DialogInterface.BUTTON_POSITIVE, ::recognize)
    }

    override fun configureBuilder(builder: DialogBuilder, savedInstanceState: Bundle?) {
        super.configureBuilder(builder, savedInstanceState)
        builder.appendWrapperTweak(recognizer)
        // The fragment has no view of its own: the input view is the dialog's content.
        val view = createView(layoutInflater, null)
        builder.view = view
        // Called directly because this view never passes through the fragment's own view
        // lifecycle; without it editText stays null and configureEditText is never applied.
        onViewCreated(view, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        editText = findEditText(view)
        // The !! cannot fail here, because findEditText throws rather than returning null.
        configureEditText(editText!!)
    }

    open fun isAcceptable(s: String?): Boolean {
        // With no acceptor set, every string, including null, is accepted.
        return acceptor?.accepts(s) ?: true
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // A null from the base class means no layout was supplied, so the view is built in code
        // instead.
        return super.createView(inflater, container) ?: buildDefaultView()
    }

    /**
     * Checks only the view itself and its direct children; an EditText nested deeper is not found
     * and ends in the NullPointerException below.
     */
    open fun findEditText(view: View): EditText {
        if (view is EditText) {
            return view
        }
        if (view is ViewGroup) {
            view.children.forEach { child ->
                if (child is EditText) {
                    return child
                }
            }
        }
        throw NullPointerException()
    }

    fun currentEditText(): EditText? {
        return editText
    }

    open fun shakeTarget(): View? {
        return editText
    }

    private fun currentText(): String? {
        return editText?.text?.toString()
    }

    /**
     * Null means the text is accepted; any other value is an error token that recognize passes to
     * onInputSubmitted.
     */
    open fun validate(s: String?): Any? {
        return if (!isAcceptable(s)) "text_not_allowed" else null
    }

    open fun buildDefaultView(): View {
        val message = this.message
        val ctx = LocaleResourceCache.getCurrentResources()
        val padding = ctx.getDimensionPixelSize(DimenResIds.dialogPadding)
        // Vertical padding is half the horizontal, e.g. 24 px gives 12 px top and bottom.
        val paddingV = padding shr 1
        val context = requireActivity()

        // Without a message the field sits alone in a FrameLayout; otherwise a vertical
        // LinearLayout stacks the message above the field, and both use the same container id.
        if (message.isNullOrEmpty()) {
            val frameLayout = FrameLayout(context)
            frameLayout.id = ViewIds.dialogContainer
            frameLayout.setPadding(padding, paddingV, padding, paddingV)
            frameLayout.addView(AppCompatEditText(context))
            return frameLayout
        }

        val linearLayout = LinearLayout(context)
        linearLayout.id = ViewIds.dialogContainer
        linearLayout.setPadding(padding, paddingV, padding, paddingV)
        linearLayout.orientation = LinearLayout.VERTICAL
        val textView = AppCompatTextView(context)
        textView.text = message
        textView.updatePadding(bottom = padding)
        // The text color is set only when the attribute resolves; otherwise the default color
        // stays.
        IconResolver.resolveColor(context, AttrIds.messageStyle)?.let(textView::setTextColor)
        linearLayout.addView(textView)
        linearLayout.addView(AppCompatEditText(context))

        return linearLayout
    }

    fun onSubmitWithText(buttonTextResId: Int, listener: (String) -> Unit): InputDialog {
        // The listener is skipped when currentText returns null, which happens when no field has
        // been found.
        getDialogBuilder().setPositiveButton(buttonTextResId) {
            val s = currentText()
            if (s != null) {
                listener(s)
            }
        }
        return this
    }

    fun withConfigurator(u: EditTextConfigurator?): InputDialog {
        this.configurator = u
        return this
    }

    var configurator: EditTextConfigurator? = null

    override fun onShow(di: DialogInterface) {
        super.onShow(di)
        val editText = this.editText ?: return
        // The action runs 200 ms later, so it first checks that the fragment is still added and
        // the dialog is still showing before it touches focus or the keyboard.
        editText.postDelayed({
            if (isAdded && dialogHolder?.dialog?.isShowing == true) {
                editText.setSelection(editText.length())
                editText.requestFocus()
                ViewExtensionsKt.showKeyboard(editText, 0)
            }
        }, 200)
    }

    open fun configureEditText(text: EditText) {
        // The input type is set before the configurator runs, so a configurator can override it.
        text.inputType = InputType.TYPE_CLASS_TEXT
        configurator?.configure(text)
    }

    // Returns true when the input failed validation; the error is handled first.
    private fun recognize(): Boolean {
        val value = currentText()
        // A null error means the input is valid: the method returns false without calling
        // onInputSubmitted.
        val error = validate(value) ?: return false
        onInputSubmitted(value, error)
        return true
    }

    open fun onInputSubmitted(value: String?, error: Any) {
        // Only the built-in rejection token starts the shake; other error values are ignored
        // unless a subclass overrides this method.
        if ("text_not_allowed" == error) {
            showAnimation()
        }
    }

    fun showAnimation(): Animation? {
        val target = shakeTarget() ?: return null
        val anim = AnimationUtils.loadAnimation(requireContext(), core.writer.R.anim.shake)
        anim.duration = 100
        anim.repeatMode = Animation.REVERSE
        // The animation plays 4 times in total (1 run plus 3 repeats), each 100 ms, alternating
        // direction, so the shake lasts about 400 ms.
        anim.repeatCount = 3
        target.startAnimation(anim)
        return anim
    }

    companion object {
        fun newInstance(_title: CharSequence? = null, _message: CharSequence? = null): InputDialog {
            val fragment = InputDialog()
            // The title and message are passed through EditTextConfig, and HostValidator decides
            // which text is acceptable.
            fragment.configurator = EditTextConfig(_title, _message, true)
            fragment.acceptor = HostValidator.INSTANCE
            return fragment
        }
    }
}
