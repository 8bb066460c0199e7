/*
 * Editor action for moving text down. When its action type carries a badge and the Navigator view
 * model is idle, it navigates to that badge instead. Otherwise it calls moveLineDown and shows a
 * toast for every result except MOVED.
 */
package unnamed;

public final class MoveParagraphDownAction extends TextOptionChangeHandler {

	public MoveParagraphDownAction() {
		super();
	}

	@Override
	public ActionType getInteractionView() {
		return type;
	}

	@Override
	public void applyChange(UndoBarFragment pi, Dimensions dimens, boolean z) {
		pi.getClass();
		dimens.getClass();
		// A null badge or a busy navigator falls through to the move itself.
		FeatureKey t = getInteractionView().getBadge();
		if (t != null) {
			Navigator x = ViewModels.obtainViewModel(pi);
			if (!x.isBusy()) {
				Navigator.navigateToDefault(x, t, null, 2, null);
				return;
			}
		}
		EditTextController opt = pi.getEvents().getTextOpt();
		MoveResult result = opt.moveLineDown(dimens);
		switch (result) {
			case EMPTY_TEXT:
				ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.moveParagraphEmptyText,
						null, 0, 6, null);
				break;
			case HIT_TOP:
				ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.moveParagraphHitTop,
						null, 0, 6, null);
				break;
			case HIT_BOTTOM:
				ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.moveParagraphHitBottom,
						null, 0, 6, null);
				break;
			case MOVED:
				break;
			default:
				// Reached only by MoveResult values not listed above.
				WhenBranchesKt.throwNoWhenBranchMatched();
		}
	}

	public final ActionType type = ActionType.MOVE_PARAGRAPH_DOWNWARD;


}
