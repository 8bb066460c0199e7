package unnamed;

public final class MoveParagraphDownAction extends TextStyleHandler {

	public MoveParagraphDownAction() {
	}

	@Override
	public ActionType getType() {
		return type;
	}

	@Override
	public void applyStyle(EditorPage pi, Dimensions dimens, boolean z) {
		pi.getClass();
		dimens.getClass();
		// When the action needs a locked feature, unlocking is requested and the paragraph is not
		// moved.
		ParagraphTarget t = getType().getRequiredFeature();
		if (t != null) {
			FeatureRequester x = ViewModels.forFragment(pi);
			if (!x.isUnlocked()) {
				FeatureRequester.request(x, t, null, 2, null);
				return;
			}
		}
		TextOption opt = pi.getEditor().getTextOpt();
		MoveResult result = opt.moveParagraphDown(dimens);
		switch (result) {
			case EMPTY_TEXT:
				ResourceToaster.show(StringProvider.get(), ResourceIds10.textEmpty,
						null, 0, 6, null);
				break;
			case HIT_TOP:
				ResourceToaster.show(StringProvider.get(), ResourceIds10.paragraphAtTop,
						null, 0, 6, null);
				break;
			case HIT_BOTTOM:
				ResourceToaster.show(StringProvider.get(), ResourceIds10.paragraphAtBottom,
						null, 0, 6, null);
				break;
			// A successful move shows no message.
			case MOVED:
				break;
			default:
				// Reached only by a result value that has no branch here.
				WhenBranchesKt.throwNoWhenBranchMatched();
		}
	}

	public final ActionType type = ActionType.MOVE_PARAGRAPH_DOWNWARD;


}
