/*
 * Loads a week of amount data for the me page and shows it in AmountDataView. refresh starts a new
 * WeekAmountTask load, redraws the held data for a changed statistic type, or does nothing. A
 * successful load goes through applyData, which records the file sequence and time used for the
 * next check. Buttons open the counting rules, the history screen and the character statistics;
 * the last two go through a feature gate first.
 */
package core.writer.activity.main.me;

import android.content.Intent;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import core.mate.async.AutoListener;
import core.writer.R;
import core.writer.activity.CharacterStatisticActivity;
import core.writer.activity.history.StatisticsActivity;
import core.writer.util.file.FileMessage;
import core.writer.widget.WeekLineChartView;
import core.writer.widget.state.StateLayout;

import app.base.util.TimeUtil;
import app.base.util.callback.Callback;
import app.core.component.dialog.MessageDlgFrag;
import app.core.component.view.unit.BaseUnit;
import app.core.data.amount.AmountCache;
import app.core.data.amount.AmountRepository;
import app.core.data.amount.WeekAmountTask;
import app.core.settings.AppSettings;
import app.core.settings.statistic.type.StatisticType;
import app.core.ui.Refreshable;
import app.core.util.ToastUtil;
import app.core.widget.insets.InsetsHelper;

public class AmountUnit extends BaseUnit implements Refreshable {
	@BindView
	public ScrollView scrollView;
	@BindView
	public StateLayout stateLayout;
	@BindView
	public AmountDataView weekDataView;

	/**
	 * -1 marks that no load has finished yet; applyData sets both to real values.
	 */
	public long lastFileMark = -1;
	public long lastLoadTime = -1;
	public WeekAmountTask.Result currentData;

	@Override
	public void refresh() {
		super.refresh();

		// Reload when nothing is loaded yet, files have changed or the day has changed
		boolean fileChanged = lastFileMark != -1 && lastFileMark != FileMessage.currentSequence();
		if (currentData == null
				|| fileChanged
				|| TimeUtil.getInstance().isDifferentDay(lastLoadTime, System.currentTimeMillis())) {

			if (fileChanged)
				AmountCache.getInstance().invalidate();

			// bindState hands the state layout's handler to the listener. Success goes through
			// applyData, and any error shows a generic toast.
			AutoListener listener = AmountRepository.getInstance().access(new WeekAmountTask()).listen().attach(fragment);
			listener.bindState(stateLayout.getDelegate().getStateHandler());
			listener.onSuccess((Callback<WeekAmountTask.Result>) data -> {
				applyData(data);
			});
			listener.onError(new Callback<Throwable>() {
				@Override
				public void invoke(Throwable e) {
					ToastUtil.getInstance().show(R.string.error_unknown);
				}
			});
			listener.execute( new WeekAmountTask.Params[0]);

		} else if (weekDataView.getMode() != null && weekDataView.getMode() != AppSettings.statistic().getMode()
				/* 统计类型改变了，刷新图表 ^v^ */) {
			weekDataView.showData(currentData, AppSettings.statistic().getMode());
		}
	}

	@OnClick
	public void showRule() {
		MessageDlgFrag.newInstance(R.string.title_word_count_rules, R.string.tip_word_count_rules)
				.showIn(fragment.requireActivity());
	}

	@OnClick
	public void showHistory() {
		if (AppSettings.general().getFeatureGate().tryAccess(fragment))
			StatisticsActivity.start(fragment);
	}

	@OnClick
	public void showCharStatistics() {
		if (AppSettings.general().getFeatureGate().tryAccess(fragment))
			fragment.startActivity(new Intent(fragment.getContext(), CharacterStatisticActivity.class));
	}

	@Override
	public void onBind() {
		super.onBind();
		InsetsHelper.INSTANCE.wrapScroll(scrollView).apply();

		weekDataView.setOnValueTouchListener(new WeekLineChartView.ValueTouchAdapter() {
			@Override
			public void onNoData(int lineIndex) {
				super.onNoData(lineIndex);
				ToastUtil.getInstance().show(R.string.no_recorded_data_on_that_day);
			}
		});

		stateLayout.getDelegate().setRefreshable(this);
	}

	/**
	 * With no data yet, refresh starts a load whose result is drawn in the type read from
	 * settings, not the type passed here.
	 */
	public void changeMode(StatisticType mode) {
		if (currentData != null)
			weekDataView.showData(currentData, mode);
		else
			refresh();
	}

	private void applyData(WeekAmountTask.Result data) {
		currentData = data;

		lastFileMark = FileMessage.currentSequence();
		lastLoadTime = System.currentTimeMillis();
		weekDataView.showData(data, AppSettings.statistic().getMode());
	}
}
