/*
 * Fragment that queries edit records once, keeps the result, and shows the total count and a
 * per-category chart in AllDataView. loadData reruns the query only when nothing is cached or when
 * the file list's last-modified stamp has changed since the last successful load, and showData
 * stores both the result and that stamp. Its buttons open the character statistic screen behind a
 * feature access check, or a help dialog of counting rules.
 */
package core.writer.activity.main.count;

import androidx.lifecycle.LifecycleOwner;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import core.writer.R;
import core.writer.activity.CharacterStatisticActivity;
import core.writer.activity.help.HelpDialog;
import core.writer.analytics.Tracker;
import core.writer.base.BaseFragment;
import core.writer.config.AppConfig;
import core.writer.db.edit.EditQuery;
import core.writer.db.edit.EditRecordDao;
import core.writer.util.file.FileList;
import core.writer.view.ListViewStyler;

/**
 * Shows a chart and the total character counts.
 */

public class AllCountFrag extends BaseFragment {
    public static final String TAG = "AllCountFrag";

    @BindView AllDataView allDataView;

    private EditQuery.Result countData;
    /**
     * -1 means no load has finished yet; otherwise it holds FileList.getLastModified() as read in
     * showData, which is a file stamp and not the time of the load.
     */
    private long lastLoadTime = -1;

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListViewStyler.apply((ViewGroup) view.findViewById(R.id.viewGroup_frag_all_count_container));
        view.findViewById(R.id.button_frag_all_count_charStatistic).setOnClickListener(this::onStatisticClick);
        view.findViewById(R.id.textView_frag_all_rule).setOnClickListener(this::onRuleClick);
    }

    private void onStatisticClick(View view) {
        // The activity opens only when checkAccess allows it, and otherwise the tap does nothing
        // here.
        if (AppConfig.getInstance().features().statistics().checkAccess(this))
            openActivity(CharacterStatisticActivity.class);
    }

    private void onRuleClick(View view) {
        HelpDialog.newInstance(R.array.faq_6_word_count_rules, true).show(fragmentManager());
    }
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

        Tracker.getInstance().events().log("all_count");
    }

    @Override public void loadData() {
        super.loadData();

        // Example: after a load at stamp 500, edits move the stamp to 720, so expiredData is true
        // and the query reruns. Before any load, the -1 keeps this false, and the null countData
        // starts the first query.
        boolean expiredData = lastLoadTime != -1 && lastLoadTime != FileList.getLastModified();
        if (countData == null || expiredData)
            EditRecordDao.getInstance().access(new EditQuery()).async().bindTo((LifecycleOwner) this).onSuccess(this::showData).execute();
    }

    private void showData(EditQuery.Result result) {
        countData = result;
        // Storing the stamp here, on success, means a failed or unfinished query leaves the next
        // loadData free to try again.
        lastLoadTime = FileList.getLastModified();
        allDataView.set(result);
    }

}
