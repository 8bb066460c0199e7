/*
 * Applies the configured single-line mode, text and hint to an EditText; a null text or hint
 * leaves that property unchanged.
 */
package unnamed

import android.widget.EditText

class EditTextConfig(
    val text: CharSequence? = null,
    val hint: CharSequence? = null,
    val singleLine: Boolean = false
) : EditTextConfigurator {
    override fun configure(editText: EditText) {
        if (singleLine) {
            editText.setSingleLine()
        }
        text?.let(editText::setText)
        hint?.let(editText::setHint)
    }

}
