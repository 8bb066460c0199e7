package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Spans of the purchase dialogs' texts: a tap on the spanned text copies it, and with notify a
 * toast names what was copied (ErrorDialogPresenter's refund id).
 */
public final class TextSpans {
    public static final TextSpans FACTORY = new TextSpans();

    public final ClickableSpan create(String label, String text, boolean notify) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (ClipboardHelper.instance.copyText(text) && notify) {
                    ResourceToaster.showToast$default(AppContext2.getMessage(), label, null, 0, 6, null);
                }
            }
        };
    }
}
