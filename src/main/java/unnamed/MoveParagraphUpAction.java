/*
 * Handles the move-paragraph-up editor action. If the action has a feature badge and the navigator
 * is not busy, it navigates to that feature instead of moving text. Otherwise the text controller
 * moves the requested line up, and each outcome other than a successful move shows a toast.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class MoveParagraphUpAction extends TextOptionChangeHandler {
    public final ActionType moveAction;

    public MoveParagraphUpAction() {
        moveAction = ActionType.MOVE_PARAGRAPH_UPWARD;
    }

    @Override
    public ActionType getInteractionView() {
        return moveAction;
    }

    @Override
    public void applyChange(
            @NonNull final UndoBarFragment fragment,
            @NonNull final Dimensions changeRequest,
            final boolean undoState
    ) {
        // A null badge means the action has no feature gate, and the move runs directly.
        FeatureKey actionMode = getInteractionView().getBadge();
        if (actionMode != null) {
            Navigator userCoroutine = ViewModels.obtainViewModel(fragment);
            // If the navigator is busy, the code falls through and still performs the move.
            if (!userCoroutine.isBusy()) {
                Navigator.navigateToDefault(userCoroutine, actionMode, null, 2, null);
                return;
            }
        }
        var store = fragment.getEvents();
        var expression =
                store.getTextOpt().moveLineUp(
                    changeRequest
                );
        switch (expression) {
            // A successful move needs no message.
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
            // Reached only for a result constant not listed above.
            default -> {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
    }
}
