package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * An InputFilter that replaces a typed newline character with a configured
 * replacement when that option is enabled.
 */
public final class NewlineInputFilter implements InputFilter {

    public final EditorScreen textState;

    public NewlineInputFilter(EditorScreen textState) {
        this.textState = textState;
    }

    /**
     * Filters the input text. If the option is enabled and the user is adding
     * a single newline, it returns the configured replacement.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning null keeps the typed text. The non-null result at the end replaces source from
        // start to end.
        if (!MmkvConfigStore.getImportValue().isEnabled()) {
            return null;
        }
        
        // Keep the input unchanged when the text option is empty
        if (this.textState.getTextOpt().isEmpty()) {
            return null;
        }
        
        // Only trigger if a single character is being added
        if (end - start != 1) {
            // Pastes, and deletions where end equals start, pass through unchanged even if they
            // contain newlines.
            return null;
        }
        
        // If the added character is NOT a newline, allow it normally
        if (source.charAt(start) != '\n') {
            return null;
        }
        
        // Return the configured replacement
        return MmkvConfigStore.getImportValue().getReplacement();
    }
}
