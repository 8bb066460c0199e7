/*
 * Fragment for the me page: it sets up the toolbar, the reward button and an AmountUnit, forwards
 * refresh to that unit, and lets the user pick a statistic type from the toolbar menu. A chosen
 * type is saved to settings and then passed to the unit so the chart updates.
 */
package core.writer.activity.main.me;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import core.writer.R;
import core.writer.activity.main.ad.RewardButton;

import app.core.component.view.drawer.DrawerUnit;
import app.core.settings.AppSettings;
import app.core.settings.EnumChoiceDlg;
import app.core.settings.statistic.type.StatisticType;
import app.core.track.Tracker;
import app.core.track.model.page.Page;
import app.core.ui.frag.BaseFrag;
import app.core.widget.insets.InsetsHelper;
import app.core.widget.toolbar.ToolbarHelper;

public class MeFrag extends BaseFrag {
	@BindView
	public ViewGroup container;
	@BindView
	public Toolbar toolbar;
	@BindView
	public RewardButton rewardButton;

	public AmountUnit amountUnit;

	@Override
	public void onViewCreated(View view, Bundle saveState) {
		super.onViewCreated(view, saveState);
		InsetsHelper.INSTANCE.wrapContainer(container).commit();

		ToolbarHelper.INSTANCE.setup(getViewLifecycleOwner(), toolbar);
		toolbar.setNavigationOnClickListener(v -> this.onNavigateUp(v));

		rewardButton.bind((e.b.k.d_2) getActivity(), this);

		toolbar.inflateMenu(R.menu.frag_statistics);
		// Menu clicks go through onOptionsItemSelected, which handles the statistic type item and
		// passes other items to the superclass.
		toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);

		// amountUnit exists only after this point, so refresh and type changes rely on the view
		// having been created.
		amountUnit = new AmountUnit();
		amountUnit.bind(this, view);
	}

	private void onNavigateUp(View view) {
		getUnit(DrawerUnit.class).open();
	}

	@Override
	public void onActivityCreated(Bundle saveState) {
		super.onActivityCreated(saveState);
		Tracker.getInstance().onPageShown(Page.ME);
	}

	@Override
	public void refresh() {
		super.refresh();
		amountUnit.refresh();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_frag_statistics_type) {
			showStatisticTypeDialog();
			return true;
		} else
			return super.onOptionsItemSelected(item);
	}

	public final void showStatisticTypeDialog() {
		EnumChoiceDlg.newInstance(R.string.statistic_type, StatisticType.class, AppSettings.statistic().getMode(), type -> {
			this.onStatisticTypeSelected(type);
		}).showIn(requireActivity());
	}

	private void onStatisticTypeSelected(StatisticType type) {
		// The setting is saved before changeMode because, with no data loaded, changeMode
		// refreshes and the loaded data is drawn in the type read from settings.
		AppSettings.statistic().setMode(type);
		amountUnit.changeMode(type);
	}

	@Override
	public int getLayoutId() {
		return R.layout.frag_me;
	}
}
