package unnamed;

import android.view.View;

public final class PasteMenuAction extends MarkupPlugin {
    public final TextStyle actionType = TextStyle.PASTE;

    public PasteMenuAction() {
        super(null);
    }

    @Override
    public TextStyle getBinding() {
        return this.actionType;
    }

    @Override
    public void bind(RenderContext renderContext, View view) {
        CharSequence text = ClipboardHelper.Instance.getText();
        // A null or empty clipboard inserts nothing and shows the empty clipboard message instead.
        if (text != null && text.length() != 0) {
            renderContext.getEditor().getTextOpt().insertText(text);
            return;
        }
        ResourceToaster.showToast$default(StringProvider.getMessage(), StringIds.EMPTY_CLIPBOARD, null, 0, 6, (Object) null);
    }
}
