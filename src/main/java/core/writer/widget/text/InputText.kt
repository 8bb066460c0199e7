/*
 * Wraps an EditText with one trailing button that pastes from the clipboard while the field is
 * empty and clears it otherwise. Every text change passes through the watcher into
 * handleTextChanged, which picks the button state and then forwards the text to `onTextChanged`. A
 * button click reads `buttonState` to decide between clearing and pasting. During construction the
 * layout is inflated first, then listeners and the initial paste state are set. After that, styled
 * attributes supply the hint, the IME mode and optional custom colors.
 */
package core.writer.widget.text

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import unnamed.AttrIds5
import unnamed.ClipboardHelper
import unnamed.IconResolver
import unnamed.IllegalStates2
import unnamed.LocaleResourceCache
import unnamed.ObservableTextWatcher
import unnamed.ReflectUtils
import unnamed.ResourceIds11
import unnamed.ResourceIds12
import unnamed.ResourceIds3
import unnamed.ResourceIds9
import unnamed.StringIds
import unnamed.ViewFinder
import unnamed.ViewUtils2

class InputText : FrameLayout, ViewFinder, View.OnClickListener {
    companion object {
        private const val BTN_CLEAR = 2
        private const val BTN_DEFAULT = 1

        /**
         * Typing "a" gives a non-empty text and switches to clear; deleting back to "" switches to
         * paste. The external callback runs after the icon is updated.
         */
        private fun InputText.handleTextChanged(e: Editable) {
            this.setButton(
                if (e.isNotEmpty()) {
                    InputText.BTN_CLEAR
                } else {
                    InputText.BTN_DEFAULT
                }
            )
            this.onTextChanged?.invoke(e)
        }
    }

    /**
     * Null until init's first setButton; onClick reads it to choose an action.
     */
    private var buttonState: Int? = null
    var onTextChanged: ((Editable) -> Unit)? = null

    val editText: EditText by lazyView(ResourceIds11.inputEdit)

    val btn: ImageButton by lazyView(ResourceIds11.inputBtn)

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        init(attrs)
    }

    private fun setButton(state: Int) {
        // The icon is replaced only when the state actually changes. Values other than the two
        // constants are ignored and leave the state as it was.
        if (buttonState == null || buttonState != state) {
            when (state) {
                BTN_DEFAULT -> {
                    buttonState = state
                    btn.setImageResource(ResourceIds9.icPaste)
                }
                BTN_CLEAR -> {
                    this.buttonState = state
                    btn.setImageResource(ResourceIds9.icClear)
                }
            }
        }
    }

    // 0: search action, 1: no explicit action; both without the fullscreen extract UI.
    private fun setIME(action: Int) {
        when (action) {
            0 -> editText.imeOptions = EditorInfo.IME_ACTION_SEARCH or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            // Any other mode leaves imeOptions unchanged.
            1 -> editText.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        }
    }

    private fun setupListeners() {
        editText.addTextChangedListener(
            ObservableTextWatcher().apply {
                setAfterTextChangedListener { e ->
                    this@InputText.handleTextChanged(e)
                }
            }
        )
        // Button clicks are routed to this view's onClick.
        ViewUtils2.setDebouncedClickListenerDefault(btn, this, 0L, 2, null)
    }

    private fun init(attrs: AttributeSet?) {
        // Inflation must come first, because the listener setup and setButton touch the lazily
        // found views.
        inflate(context, ResourceIds3.inputText, this)
        setupListeners()
        setButton(BTN_DEFAULT)
        val a = context.obtainStyledAttributes(attrs, AttrIds5.InputText, 0, 0)
        val builtInName = a.getString(AttrIds5.InputText_hint)
        if (!builtInName.isNullOrEmpty()) {
            editText.hint = builtInName
        }
        // A missing attribute falls back to 0, the search action.
        setIME(a.getInt(AttrIds5.InputText_imeMode, 0))
        if (a.getBoolean(AttrIds5.InputText_customColors, false)) {
            applyColors()
        }
        a.recycle()
    }

    fun pasteFromClipboard() {
        // A null or empty clipboard shows a toast and leaves the field untouched.
        ClipboardHelper.instance.pasteText().let { clip ->
            if (clip.isNullOrEmpty()) {
                LocaleResourceCache.getCurrentResources()
                    .showToast(StringIds.clipboardEmpty)
            } else {
                editText.setText(clip)
                // Puts the cursor after the pasted text; if the text is null, the method just
                // returns.
                editText.setSelection(editText.text?.length ?: return)
            }
        }
    }

    fun setImeActionDone() {
        setIME(1)
    }

    fun applyColors() {
        val resAll = ResourceIds12.inputTextColor
        // Both the text color and the hint color must resolve. If either is missing,
        // IllegalStates2 is called with a description of the context and the missing attribute id.
        IconResolver.resolveResourceId(this.context, resAll)?.let { cl ->
            val hintRes = ResourceIds12.inputHintColor
            IconResolver.resolveColor(this.context, hintRes)?.let { hint ->
                btn.imageTintList = ContextCompat.getColorStateList(this.context, cl)
                editText.setTextColor(LocaleResourceCache.getCurrentResources().getColor(cl))
                editText.setHintTextColor(hint)
            } ?: IllegalStates2.throwState(ReflectUtils.describeObject(context), hintRes)
        } ?: IllegalStates2.throwState(ReflectUtils.describeObject(context), resAll)
    }

    fun clearText() {
        // Setting empty text fires the watcher, which switches the button back to paste.
        editText.setText("")
    }

    override fun onClick(view: View?) {
        if (view == btn) {
            if (buttonState == BTN_CLEAR) {
                clearText()
                // Returning here keeps the paste branch below from acting on a state that
                // clearText may already have flipped to paste.
                return
            }
        }

        if (view == btn) {
            if (buttonState == BTN_DEFAULT) {
                pasteFromClipboard()
            }
        }
    }
}
