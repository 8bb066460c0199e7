package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * Brings an EditText up to date with the text of the same file typed in another view: the
 * registry hands it each other view's latest text, and the text is shown when this view gets the
 * focus again.
 */
public final class EditTextFocusListener implements View.OnFocusChangeListener {
    public EditTextWatcherRegistry registry;
    public EditText editText;
    public EditTextWatcherRegistry.ViewPack pending;

    public EditTextFocusListener(EditTextWatcherRegistry registry, EditText editText) {
        this.registry = registry;
        this.editText = editText;
        editText.setOnFocusChangeListener(this);
    }

    /** Keeps another view's text for the next focus; this view's own text is ignored. */
    public final void applyPack(EditTextWatcherRegistry.ViewPack pack) {
        EditText view = this.editText;
        if (view != null && pack.getViewId() != view.getId()) {
            this.pending = pack;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        EditTextWatcherRegistry.ViewPack pack = this.pending;
        EditText target = this.editText;
        if (!hasFocus || pack == null || target == null) {
            return;
        }
        this.pending = null;
        if (!pack.getContent().contentEquals(target.getText())) {
            target.setText(pack.getContent());
            target.setSelection(target.length());
        }
    }

    /** Leaves the view and the registry; later texts are no longer kept. */
    public final void detach() {
        EditText view = this.editText;
        if (view != null) {
            view.setOnFocusChangeListener(null);
            EditTextTags.setFocusListener(view, null);
        }
        EditTextWatcherRegistry owner = this.registry;
        if (owner != null) {
            owner.removeFocusListener(this);
        }
        this.registry = null;
        this.editText = null;
        this.pending = null;
    }
}
