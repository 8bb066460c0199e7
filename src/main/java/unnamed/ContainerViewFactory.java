/*
 * Creates a plain view with the background from ViewSettings and attaches it at the end side of a
 * ConstraintLayout or a FrameLayout. Its size and end margin come from settings values scaled by
 * screen density. addView picks the placement by the container's class and calls ErrorUtils.fail
 * for any other container. getAlpha returns 0 when a stored config flag is set.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContainerViewFactory implements ViewHolderFactory {

	public final ViewSettings settings;
	public final Context context;

	public ContainerViewFactory(@NonNull final Context context,
								@NonNull final ViewSettings settings) {

		this.context = context;
		this.settings = settings;
	}

	public final void addToConstraintLayout(@NonNull final ConstraintLayout viewGroup,
											 @NonNull final View view) {

		// Each size is the settings value times density plus 0.5, truncated to int, which rounds
		// to nearest for non-negative values. For example, 24 at density 2.75 gives 66.5, then 66.
		final ConstraintLayout.LayoutParams layoutParams =
				new ConstraintLayout.LayoutParams(
						(int) (settings.getWidthRatio() * DisplayProperties.Companion.getOrCreate().getDensity() + 0.5f),
						(int) (settings.getHeightRatio() * DisplayProperties.Companion.getOrCreate().getDensity() + 0.5f)
				);

		// Pinning the top to the parent's top and the end to the parent's end puts the view in the
		// top end corner.
		layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
		layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;

		layoutParams.setMarginEnd((int) (settings.getEndMargin() * DisplayProperties.Companion.getOrCreate().getDensity() + 0.5f));
		viewGroup.addView(view, layoutParams);
	}

	public final void addToFrameLayout(@NonNull final FrameLayout viewGroup,
										@NonNull final View view) {

		final FrameLayout.LayoutParams layoutParams =
				new FrameLayout.LayoutParams(
						(int) (settings.getWidthRatio() * DisplayProperties.Companion.getOrCreate().getDensity() + 0.5f),
						(int) (settings.getHeightRatio() * DisplayProperties.Companion.getOrCreate().getDensity() + 0.5f)
				);

		// Gravity.END carries no vertical part, so FrameLayout keeps the view at the top, on the
		// end side.
		layoutParams.gravity = Gravity.END;
		layoutParams.setMarginEnd((int) (settings.getEndMargin() * DisplayProperties.Companion.getOrCreate().getDensity() + 0.5f));
		viewGroup.addView(view, layoutParams);

	}

	@Override
	public void addView(@NonNull final ViewGroup viewGroup,
						@NonNull final View view) {
		if (viewGroup instanceof ConstraintLayout) {
			addToConstraintLayout((ConstraintLayout) viewGroup, view);
		} else if (viewGroup instanceof FrameLayout) {
			addToFrameLayout((FrameLayout) viewGroup, view);
		}
		else {
			ErrorUtils.fail("Container ", viewGroup, " is not supported");
		}
	}

	public final ViewSettings getSettings() {
		return settings;
	}

	@Override
	public float getAlpha() {
		// When the hidden-view option (the common settings' disableScrollbarOptimization) is on,
		// alpha 0 makes the view invisible, though it still takes part in layout.
		if (MmkvConfigStore.getThrowValue().getDisableScrollbarOptimization()) {
			return 0f;
		}
		else {
			return ViewHolderFactory.super.getAlpha();
		}
	}

	@Override
	public View createView() {
		final View view = new View(context);
		view.setBackgroundResource(settings.getBackgroundRes());
		return view;
	}
}
