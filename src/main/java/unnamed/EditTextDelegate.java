/*
 * Routes an EditText's input handling through an EmojiEditTextHelper that the constructor creates
 * for it. Input connections, key listeners and the enabled flag are all handed to that helper.
 * loadAttributes reads the enabled attribute from the view's styled attributes and pushes the
 * result to the helper.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class EditTextDelegate {

    public final EditText editText;
    public final EmojiEditTextHelper inputHelper;

    public EditTextDelegate(EditText editText) {
        this.editText = editText;
        this.inputHelper = new EmojiEditTextHelper(editText, false);
    }

    public InputConnection onCreateInputConnection(InputConnection baseInputConnection, EditorInfo editorInfo) {
        return inputHelper.onCreateInputConnection(baseInputConnection, editorInfo);
    }

    public void setEnabledInternal(boolean enabled) {
        inputHelper.setEnabled(enabled);
    }

    public KeyListener filterKeyListener(KeyListener input) {
        // Number key listeners are returned unwrapped. Every other listener goes through the
        // helper's filter, including null, because null is not an instance of NumberKeyListener.
        if (this.needsFilter(input)) {
           return inputHelper.filterKeyListener(input);
        } else {
            return input;
        }
    }

    public boolean needsFilter(KeyListener keyListener) {
        return !(keyListener instanceof NumberKeyListener);
    }

    public void loadAttributes(AttributeSet attrs, int defStyle) {
        TypedArray typedArray =
                editText.getContext().obtainStyledAttributes(attrs, ResourceIds23.styleable, defStyle, 0);
        boolean enabled;
        try {
            // Defaults to true when the attribute is absent, so a view that does not set it still
            // enables the helper.
            enabled = true;
            if (typedArray.hasValue(ResourceIds23.enabledAttr)) {
                enabled = typedArray.getBoolean(ResourceIds23.enabledAttr, true);
            }
        } finally {
            // Recycled in finally so the array is released even if reading throws.
            typedArray.recycle();
        }
        // Sync enabled status to the helper.
        setEnabledInternal(enabled);
    }
}
