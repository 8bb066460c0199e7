/*
 * A text watcher created by SearchPanel for the title field that, after each edit, tints the voice
 * button's drawable active when the text is non-empty.
 */
package unnamed;

import android.text.Editable;

public final class SearchTextWatcher extends ObservableTextWatcher {

    public Boolean lastHasText;
    public final FormLayoutBinding binding;

    public SearchTextWatcher(FormLayoutBinding binding) {
        super();
        this.binding = binding;
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        boolean hasText = s.length() > 0;
        if (ObjectUtils.equals(lastHasText, hasText)) {
            // return if no change
            return;
        }
        // For example, deleting the last character gives length 0, hasText false and the inactive
        // color.
        int colorRes = hasText ? core.writer.R.color.iconActive : core.writer.R.color.iconInactive;
        binding.voiceButton.getDrawable().setTint(AppContext2.getInstance().getColor(colorRes));
    }
}
