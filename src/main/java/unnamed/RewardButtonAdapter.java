/*
 * Builds and binds the reward button shown as one item in a bar, tagged with the REWARD position
 * that createFactory reports. createView picks an inflater, inflates the button without attaching
 * it to the parent, attaches it to the given part, and pads its icon; onBind clears the button and
 * onBindState recolours it from the card state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import core.kit.CoreApp;
import core.writer.widget.pro.reward.RewardButton;

public final class RewardButtonAdapter extends ListItemViewFactory {
	public final BarPosition cardType = BarPosition.REWARD;

	public RewardButtonAdapter() {
		super();
	}

	@Override
	public BarPosition createFactory() {
		return this.cardType;
	}

	@Override
	public View createView(ReaderFragment gridSpacingDecoration, ViewGroup parent) {
		gridSpacingDecoration.getClass();
		parent.getClass();
		// The parent's context is an Activity only in some hosts, so the cast is guarded.
		Context context = parent.getContext();
		Activity activity;
		if (context instanceof Activity) {
			activity = (Activity) context;
		} else {
			activity = null;
		}
		LayoutInflater layoutInflater;
		// Prefer the activity's inflater, else fall back to one built from the context or the app.
		if (activity == null || (layoutInflater = activity.getLayoutInflater()) == null) {
			layoutInflater = LayoutInflater.from(context == null ? CoreApp.Companion.getContext() : context);
		}
		// Passing parent with false gives the root correct layout params without adding it; the
		// cast needs the layout root to be a RewardButton.
		View view = layoutInflater.inflate(ResourceIds3.rewardButtonLayout, parent, false);
		view.getClass();
		RewardButton rewardButton = (RewardButton) view;
		// The button follows the editor bar's part, which lives as long as the editor activity.
		rewardButton.attach(gridSpacingDecoration, FeatureKey.EDITOR);
		// Converts 12 dp to pixels with rounding: density 2.75 gives 33.0 plus 0.5, truncated to
		// 33; density 1.5 gives 18.5, truncated to 18.
		float f = 12.0f * DisplayProperties.Companion.getOrCreate().getDensity();
		int i = (int) (f + 0.5f);
		rewardButton.getIconImgView().setPadding(i, i, i, i);
		return rewardButton;
	}

	@Override
	public void onBind(ReaderFragment gridSpacingDecoration, View view) {
		gridSpacingDecoration.getClass();
		view.getClass();
		super.onBind(gridSpacingDecoration, view);
		((RewardButton) view).clear();
	}

	@Override
	public void onBindState(ReaderFragment gridSpacingDecoration, View itemView, CardModel state) {
		gridSpacingDecoration.getClass();
		itemView.getClass();
		state.getClass();
		super.onBindState(gridSpacingDecoration, itemView, state);
		// Applies the state's tint to the button and its child views.
		ViewUtils2.applyTintRecursively((RewardButton) itemView, state.getTint());
	}
}
