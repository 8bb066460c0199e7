/*
 * Adds emoji handling to an EditText by delegating to an EditTextEmojiHelper, which wraps the
 * input connection and key listeners and can be switched on or off. loadAttributes reads the
 * on/off flag from the view's styled attributes, defaulting to on, and applies it.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class EditTextInputHelper {
    public final EditTextEmojiHelper keyListenerHelper;

    public final EditText editText;

    public EditTextInputHelper(EditText editText) {
        this.editText = editText;
        this.keyListenerHelper = new EditTextEmojiHelper(editText, false);
    }

    public InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        return this.keyListenerHelper.wrapInputConnection(inputConnection, editorInfo);
    }

    public void setEmojiEnabled(boolean enabled) {
        this.keyListenerHelper.setEnabled(enabled);
    }

    public KeyListener wrapKeyListener(KeyListener keyListener) {
        return needsWrap(keyListener) ? this.keyListenerHelper.wrapKeyListener(keyListener) : keyListener;
    }

    /**
     * NumberKeyListener instances come back unwrapped from wrapKeyListener; any other listener,
     * including null, is wrapped.
     */
    public boolean needsWrap(KeyListener keyListener) {
        return !(keyListener instanceof NumberKeyListener);
    }

    public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        // Attributes are resolved against the given default style attribute; the TypedArray must
        // be recycled, hence the finally block.
        TypedArray attributes = this.editText.getContext().obtainStyledAttributes(attrs, ResourceIds23.v, defStyleAttr, 0);
        boolean enabled = true;
        try {
            boolean hasValue = attributes.hasValue(ResourceIds23.J);
            // When the attribute is absent, emoji handling stays enabled.
            if (hasValue) {
                enabled = attributes.getBoolean(ResourceIds23.J, true);
            }
        } finally {
            attributes.recycle();
        }
        // Applied only after recycling, so the TypedArray is never used once released.
        setEmojiEnabled(enabled);
    }
}
