package unnamed;

import androidx.annotation.NonNull;

public final class MoveParagraphUpAction extends TextOptionChangeHandler {
    public final ActionType moveAction;

    public MoveParagraphUpAction() {
        moveAction = ActionType.MOVE_PARAGRAPH_UPWARD;
    }

    @Override
    public ActionType getAction() {
        return moveAction;
    }

    @Override
    public void applyChange(
            @NonNull final UndoBarFragment fragment,
            @NonNull final ChangeRequest changeRequest,
            final boolean undoState
    ) {
        pu3 actionMode = getAction().getMode();
        // With a mode set and the view model idle, this navigates to that mode and returns without
        // moving; when busy, it falls through and moves the paragraph directly.
        if (actionMode != null) {
            tu3 userCoroutine = ViewModels.obtainViewModel(fragment);
            if (!userCoroutine.isBusy()) {
                tu3.navigate(userCoroutine, actionMode, null, 2, null);
                return;
            }
        }
        var store = fragment.getStore();
        var expression =
                store.getTextOpt().moveParagraph(
                    changeRequest
                );
        switch (expression) {
            // A successful move needs no message, and each refusal shows its own toast.
            case MOVED -> {
            }
            case EMPTY_TEXT -> {
                ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.moveParagraphEmptyText, null, 0, 6, null);
            }
            case HIT_TOP -> {
                ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.moveParagraphHitTop, null, 0, 6, null);
            }
            case HIT_BOTTOM -> {
                ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.moveParagraphHitBottom, null, 0, 6, null);
            }
            // Any other result is not expected here.
            default -> {
                BranchGuardKt.fail();
            }
        }
    }
}
