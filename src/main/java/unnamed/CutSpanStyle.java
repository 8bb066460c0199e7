/*
 * Cut action for text option changes. Each range, span, bounds or visibility callback first runs
 * the base handler and then cuts the affected text. applyCut reads the text between the offsets,
 * copies it through ClipboardHelper, deletes that range and shows the cut-success toast.
 */
package unnamed;

public final class CutSpanStyle extends TextOptionChangeHandler {
    public final ActionType mode = ActionType.CUT;

    @Override
    public void onRangeChanged(UndoBarFragment fragment, boolean source, int start, int end) {
        super.onRangeChanged( fragment, source, start, end);
        // The base handler runs first, so the cut works on whatever state it leaves.
        this.applyCut(fragment, start,end, StringIds.cutSuccess );
    }

    @Override
    public void onSpanChanged(UndoBarFragment fragment, boolean key, int start, int end) {
        super.onSpanChanged( fragment, key, start, end );
        this.applyCut( fragment, start, end, StringIds.cutSuccess );
    }

    @Override
    public void onVisibilityChanged(UndoBarFragment fragment, boolean index) {
        super.onVisibilityChanged( fragment, index);
        // Visibility changes carry no range, so the fixed offsets 0 and 1 are used.
        this.applyCut( fragment, 0,1, StringIds.cutSuccess);
    }

    public final void applyCut(UndoBarFragment fragment, int start, int end, int successMessageId){
        CharSequence selectedText = fragment.getEvents().getTextOpt().textBetween(start, end);

        // When textBetween returns null, nothing is copied, deleted or announced.
        if(selectedText != null) {
            ClipboardHelper util = ClipboardHelper.instance;
            util.copyText(selectedText);
            // Deletion uses the same start and end as the read, so exactly the copied range is
            // removed.
            fragment.getEvents().getTextOpt().deleteRange(start, end);
            ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), successMessageId, null, 0, 6, null);
        }
    }

    @Override
    public ActionType getInteractionView() {
        return this.mode;
    }

    @Override
    public void onBoundsChanged(UndoBarFragment fragment, boolean keyframe, int start, int end) {
        super.onBoundsChanged( fragment, keyframe, start, end );
        this.applyCut( fragment, start, end, StringIds.cutSuccess );
    }
}
