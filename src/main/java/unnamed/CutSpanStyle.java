package unnamed;

public final class CutSpanStyle extends TextOptionChangeHandler {
    public final ActionType mode = ActionType.CUT;

    @Override
    public void onRangeChanged(UndoBarFragment $this$onRangeChanged, boolean source, int start, int end) {
        super.onRangeChanged( $this$onRangeChanged, source, start, end);
        // Each handler runs the superclass handler first, then cuts the given range.
        this.applyCut($this$onRangeChanged, start,end, StringIds.cutSuccess );
    }

    @Override
    public void onSpanChanged(UndoBarFragment $this$onSpanChanged, boolean key, int start, int end) {
        super.onSpanChanged( $this$onSpanChanged, key, start, end );
        this.applyCut( $this$onSpanChanged, start, end, StringIds.cutSuccess );
    }

    @Override
    public void onVisibilityChanged(UndoBarFragment $this$onVisibilityChanged, boolean index) {
        super.onVisibilityChanged( $this$onVisibilityChanged, index);
        // Always cuts the fixed range 0 to 1, whatever the visibility flag.
        this.applyCut( $this$onVisibilityChanged, 0,1, StringIds.cutSuccess);
    }

    public final void applyCut(UndoBarFragment $this$applyCut, int start, int end, int successMessageId){
        // A null sub-text skips the whole cut: nothing is copied, deleted or shown.
        CharSequence selectedText = $this$applyCut.getEvents().getTextOpt().textBetween(start, end);

        if(selectedText != null) {
            ClipboardHelper util = ClipboardHelper.instance;
            // The text is copied before it is deleted, so the clipboard holds it before the range
            // is removed.
            util.copyText(selectedText);
            $this$applyCut.getEvents().getTextOpt().deleteRange(start, end);
            ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), successMessageId, null, 0, 6, null);
        }
    }

    @Override
    public ActionType getInteractionView() {
        return this.mode;
    }

    @Override
    public void onBoundsChanged(UndoBarFragment $this$onBoundsChanged, boolean keyframe, int start, int end) {
        super.onBoundsChanged( $this$onBoundsChanged, keyframe, start, end );
        this.applyCut( $this$onBoundsChanged, start, end, StringIds.cutSuccess );
    }
}
