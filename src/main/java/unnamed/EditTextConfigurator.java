package unnamed;

import android.widget.EditText;

/**
 * Sets up an input dialog's text field (text, hint, single line, input type).
 */
public interface EditTextConfigurator {
    void configure(EditText editText);
}
