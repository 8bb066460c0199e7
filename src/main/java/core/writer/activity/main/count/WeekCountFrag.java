/*
 * Fragment that loads this week's edit records in the background and shows them through
 * WeekDataView for the statistic type kept in the config store. It keeps the last result together
 * with the file list's last-modified stamp and the wall-clock time of the load. loadData queries
 * again when nothing is cached, when that stamp has changed, or when the day has changed since the
 * load. Otherwise it rebinds the cached result only if the view's mode is set and differs from the
 * stored type.
 */
package core.writer.activity.main.count;

import androidx.lifecycle.LifecycleOwner;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import core.base.util.DateUtils;
import core.writer.R;
import core.writer.activity.help.HelpDialog;
import core.writer.activity.history.StatisticsHistoryActivity;
import core.writer.analytics.Tracker;
import core.writer.base.BaseFragment;
import core.writer.config.AppConfig;
import core.writer.config.prefs.ConfigSection;
import core.writer.db.edit.EditRecordDao;
import core.writer.db.edit.EditWeekQuery;
import core.writer.util.file.FileList;
import core.writer.view.ListViewStyler;

/**
 * Shows a chart and the counts of the week.
 */

public class WeekCountFrag extends BaseFragment implements ModeChangeListener {
    public static final String TAG = "WeekCountFrag";

    @BindView WeekDataView weekDataView;

    private EditWeekQuery.Result weekData;
    private long lastLoadTime = -1;
    /**
     * Wall-clock millis of the last successful load, -1 before any, used only to detect a change
     * of day.
     */
    private long lastRefreshTime = -1;

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListViewStyler.apply((ViewGroup) view.findViewById(R.id.viewGroup_frag_week_count_container));
        view.findViewById(R.id.button_frag_week_count_history).setOnClickListener(this::onHistoryClick);
        view.findViewById(R.id.textView_frag_week_rule).setOnClickListener(this::onRuleClick);
    }

    private void onHistoryClick(View view) {
        // checkAccess decides whether the history screen opens, and 2 is passed here where
        // AmountTrendsFrag passes 1.
        if (AppConfig.getInstance().features().statistics().checkAccess(this))
            StatisticsHistoryActivity.start(this, 2);
    }

    private void onRuleClick(View view) {
        HelpDialog.newInstance(R.array.faq_6_word_count_rules, true).show(fragmentManager());
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

        Tracker.getInstance().events().log("week_count");
    }

    @Override public void loadData() {
        super.loadData();

        // Example: loaded at stamp 300 and then files saved at stamp 410, the cached week data is
        // dropped for a new query. -1 means no load has completed yet.
        boolean expiredData = lastLoadTime != -1 && lastLoadTime != FileList.getLastModified();
        // Checked only when data is cached and not expired, so a load at 23:58 viewed again at
        // 00:03 counts as a different day and refreshes the week range.
        boolean incorrectRange = weekData != null
                && !expiredData && DateUtils.isDifferentDay(lastRefreshTime, System.currentTimeMillis());
        // Unlike AmountTrendsFrag, no storage cache is cleared before reloading. The fallback
        // branch reads the view's package-private mode field directly, so it depends on
        // WeekDataView staying in this package.
        if (weekData == null || expiredData || incorrectRange)
            EditRecordDao.getInstance().access(new EditWeekQuery())
                    .async().bindTo((LifecycleOwner) this).onSuccess(this::showData)
                    .execute();

        else if (weekDataView.mode != null && weekDataView.mode != AppConfig.getStore().getStatisticType())
            weekDataView.bind(weekData, AppConfig.getStore().getStatisticType());
    }

    private void showData(EditWeekQuery.Result result) {
        this.weekData = result;
        lastLoadTime = FileList.getLastModified();
        // Read by the day-change check in loadData.
        lastRefreshTime = System.currentTimeMillis();

        weekDataView.bind(result, AppConfig.getStore().getStatisticType());
    }

    @Override public void onModeChanged(ConfigSection mode) {
        // With no data, loadData runs instead, and showData binds with the store's type, which
        // StatisticsFrag updates before calling this.
        if (weekData != null) weekDataView.bind(weekData, mode);
        else loadData();
    }
}
