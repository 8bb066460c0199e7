/*
 * Snaps a view between two vertical positions relative to its parent, on top of SwipeDetector. The
 * start and end offsets depend on isReverse and on the current heights of the view and its parent.
 * Both the snap checks and the snap animations read these offsets afresh, so they follow layout
 * changes.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class EdgeSnapCallback extends SwipeDetector {

	public final boolean isReverse;

	public EdgeSnapCallback(ScrollCoordinatorModel model, boolean isReverse) {
		super(Objects.requireNonNull(model));
		this.isReverse = isReverse;
	}

	/**
	 * When not reversed, start is the parent height minus the view height, which puts the view's
	 * bottom on the parent's bottom. For example, parent 1000 and view 300 give 700. When
	 * reversed, start is 0.
	 */
	public final int getStartOffset() {
		if (isReverse) {
			return 0;
		} else {
			View view = getDelegate().getView();
			// Throws if the view has no parent, because requireNonNull rejects a null getParent
			// result.
			return ((View) Objects.requireNonNull(view.getParent())).getHeight() - getDelegate().getView().getHeight();
		}
	}

	/**
	 * When not reversed, end is the parent height, just below the parent (1000 in the example
	 * above). When reversed, end is minus the view height, just above the top (-300).
	 */
	public final int getEndOffset() {
		if (isReverse) {
			return -getDelegate().getView().getHeight();
		} else {
			View view = getDelegate().getView();
			return ((View) Objects.requireNonNull(view.getParent())).getHeight();
		}
	}

	@Override
	public boolean isReady() {
		// Also requires a measured height above zero, because before that the offsets are computed
		// from zero heights.
		return super.isReady() && getDelegate().getView().getMeasuredHeight() > 0;
	}

	@Override
	public boolean canSnapToStart(int velocity, int offset) {
		// Refuses the snap when the view's Y, truncated to an int, already equals the target
		// offset.
		return super.canSnapToStart(velocity, offset) && (int) getDelegate().getView().getY() != getStartOffset();
	}

	@Override
	public boolean canSnapToEnd(int velocity, int offset) {
		return super.canSnapToEnd(velocity, offset) && (int) getDelegate().getView().getY() != getEndOffset();
	}

	@Override
	@NonNull
	public PropertyAnimator createStartSnapAnimation(@NonNull View view) {
		view = Objects.requireNonNull(view);
		int startOffset = this.getStartOffset();
		PropertyAnimator animator = Animations.forView(view).animateTo(startOffset);
		animator = Objects.requireNonNull(animator);
		return animator;
	}

	@Override
	@NonNull
	public PropertyAnimator createEndSnapAnimation(@NonNull View view) {
		view = Objects.requireNonNull(view);
		int endOffset = this.getEndOffset();
		PropertyAnimator animator = Animations.forView(view).animateTo(endOffset);
		animator = Objects.requireNonNull(animator);
		return animator;
	}
}
