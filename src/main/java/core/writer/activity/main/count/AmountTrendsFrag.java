/*
 * Fragment that loads a backup summary in the background and shows it through AmountDataView for
 * the statistic type kept in the config store. It caches the summary with two stamps: the file
 * list's last-modified value at load time, and the wall-clock time of the load. loadData reloads
 * when nothing is cached, when files have changed, or when the day has rolled over. Otherwise it
 * only rebinds if the stored statistic type differs from the one the view shows. StatisticsFrag
 * calls onModeChanged after the user picks a new type.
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
import core.writer.db.backup.BackupDatabase;
import core.writer.db.backup.BackupQuery;
import core.writer.db.backup.BackupStorage;
import core.writer.util.file.FileList;
import core.writer.view.ListViewStyler;

public class AmountTrendsFrag extends BaseFragment implements ModeChangeListener {
    public static final String TAG = "AmountTrendsFrag";

    @BindView AmountDataView weekDataView;

    private BackupQuery.Summary trendData;
    private long lastLoadTime = -1;
    /**
     * Wall-clock millis of the last successful load, used only for the day-change check and -1
     * before any load.
     */
    private long lastRefreshTime = -1;

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListViewStyler.apply((ViewGroup) view.findViewById(R.id.viewGroup_frag_amount_trends_container));
        view.findViewById(R.id.button_frag_amount_trends_count_history).setOnClickListener(this::onHistoryClick);
        view.findViewById(R.id.textView_frag_amount_trends_rule).setOnClickListener(this::onRuleClick);
    }

    private void onHistoryClick(View view) {
        if (AppConfig.getInstance().features().statistics().checkAccess(this))
            StatisticsHistoryActivity.start(this, 1);
    }

    private void onRuleClick(View view) {
        HelpDialog.newInstance(R.array.faq_6_word_count_rules, true).show(fragmentManager());
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

        Tracker.getInstance().events().log("amount_trends");
    }

    @Override public void loadData() {
        super.loadData();

        boolean expiredData = lastLoadTime != -1 && lastLoadTime != FileList.getLastModified();
        // Example: loaded at 23:50 and reopened at 00:10 with no file change, the data is not
        // expired but isDifferentDay is true, so the range is refreshed. This is false whenever
        // expiredData is true, so the two reasons never both hold.
        boolean incorrectRange = trendData != null
                && !expiredData && DateUtils.isDifferentDay(lastRefreshTime, System.currentTimeMillis());
        // When no reason to reload holds, the cached summary is rebound only if the view has been
        // bound before and shows a type other than the stored one.
        if (trendData == null || incorrectRange || expiredData) {
            // The backup storage cache is cleared only for file changes, so a day rollover reloads
            // without clearing it.
            if (expiredData) BackupStorage.getInstance().clearCache();
            BackupDatabase.getInstance().access(new BackupQuery())
                    .async().bindTo((LifecycleOwner) this).onSuccess(this::showData)
                    .execute();

        } else if (weekDataView.getMode() != null
                && weekDataView.getMode() != AppConfig.getStore().getStatisticType())
            weekDataView.bind(trendData, AppConfig.getStore().getStatisticType());
    }

    private void showData(BackupQuery.Summary summary) {
        this.trendData = summary;
        lastLoadTime = FileList.getLastModified();
        // lastRefreshTime feeds the day-rollover check in loadData.
        lastRefreshTime = System.currentTimeMillis();

        weekDataView.bind(summary, AppConfig.getStore().getStatisticType());
    }

    @Override public void onModeChanged(ConfigSection mode) {
        // With no cached data, the load runs instead, and showData then binds with the store's
        // type, which StatisticsFrag sets before calling this.
        if (trendData != null) weekDataView.bind(trendData, mode);
        else loadData();
    }

}
