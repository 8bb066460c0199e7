/*
 * Card action of type FONT that opens FontPickerDialog when run from a FragmentActivity; with any
 * other Context, execute returns without showing anything.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class FontPickerAction extends BaseAction {
    public final CardType cardType;

    public FontPickerAction() {
        super();
        this.cardType = CardType.FONT;
    }

    @Override
    public CardType getCardType() {
        return this.cardType;
    }

    @Override
    public void execute(Context context, ActionContext actionContext, boolean option, boolean extraOption) {
        FragmentActivity fragmentActivity = null;
        if (context instanceof FragmentActivity) {
            fragmentActivity = (FragmentActivity) context;
        }

        if (fragmentActivity == null) {
            return;
        }

        // The dialog is shown on a FragmentActivity, which is why the Context is narrowed and
        // null-checked first.
        FontPickerDialog.Companion.newInstance(1).show(fragmentActivity);
    }
}
