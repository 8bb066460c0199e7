/*
 * Editor bar action bound to TextStyle.CUT. Each apply hook first runs the inherited behavior. It
 * then copies the chosen range of the editor text to the clipboard, deletes that range and shows a
 * toast with ResourceIds10.N0.
 */
package unnamed;

public final class CutAction extends TextStyleHandler {
    public final TextStyle textBreakMode = TextStyle.CUT;

    @Override
    public void applyPadding(
            EditorBarFragment fragment,
            boolean html,
            int start,
            int end
    ) {
        super.applyPadding(fragment, html, start, end);
        this.cutSelection(fragment, start, end, ResourceIds10.N0);
    }

    @Override
    public void applyBorder(
            EditorBarFragment fragment,
            boolean html,
            int start,
            int end
    ) {
        super.applyBorder(fragment, html, start, end);
        this.cutSelection(fragment, start, end, ResourceIds10.N0);
    }

    @Override
    public void applyReset(EditorBarFragment fragment, boolean html) {
        super.applyReset(fragment, html);
        // Reset has no selection, so it cuts the fixed range 0 to 1, which is the first character.
        this.cutSelection(fragment, 0, 1, ResourceIds10.N0);
    }

    @Override
    public void applyMargin(
            EditorBarFragment fragment,
            boolean html,
            int start,
            int end
    ) {
        super.applyMargin(fragment, html, start, end);
        this.cutSelection(fragment, start, end, ResourceIds10.N0);
    }

    public final void cutSelection(
            EditorBarFragment fragment,
            int start,
            int end,
            int successMessage
    ) {
        // start and end use substring's half-open range. A null result skips the clipboard, the
        // delete and the toast.
        CharSequence text = fragment.getEditor().getTextOpt().substring(start, end);
        if (text == null) {
            return;
        }

        // The clipboard receives the text before the same range is deleted, and the toast appears
        // only after both steps.
        ClipboardHelper.Instance.setText(text);
        fragment.getEditor().getTextOpt().delete(start, end);
        ResourceToaster.showToast(AppContext2.getInstance(), successMessage, null, 0, 6, null);
    }

    @Override
    public TextStyle getBinding() {
        return this.textBreakMode;
    }


}
