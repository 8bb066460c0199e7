package unnamed;

import android.app.Dialog;

/**
 * Applies each tweak in getItems order. An exception stops the later items.
 */
public final class TweakList extends ItemCollection<DialogStateHolder> implements DialogStateHolder {
    public TweakList() {
        super(false, 1, null);
    }

    @Override
    public void apply(Dialog dialog) {
        for (DialogStateHolder tweak : this.getItems()) {
            tweak.apply(dialog);
        }
    }
}
