/*
 * Tells whether an EditText has an input type other than EditorInfo.TYPE_NULL.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

public class EditTextUtils {
    public static boolean hasInputType(EditText editText) {
        return editText.getInputType() != EditorInfo.TYPE_NULL;
    }
}
