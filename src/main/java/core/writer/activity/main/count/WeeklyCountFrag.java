/*
 * Shows the weekly word-count chart and its controls. The chart is reloaded through refresh()
 * whenever the parent fragment reports that refreshing has stopped, or when the user picks a new
 * statistic type. Clicks open the input history screen, a help dialog with the counting rules, or,
 * through the title, a choice dialog for the statistic type; the chosen type is stored in the
 * count config before the reload.
 */
package core.writer.activity.main.count;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import core.writer.R;
import core.writer.activity.help.HelpDialog;
import core.writer.activity.history.InputHistoryActivity;
import core.writer.base.BaseFrag;
import core.writer.analytics.Analytics;
import core.writer.config.AppConfig;
import core.writer.config.ChoiceDialog;
import core.writer.config.option.StatisticType;
import core.writer.view.ListViewStyler;

public class WeeklyCountFrag extends BaseFrag {
    public static final String TAG = "WeeklyCountFrag";

    @BindView(R.id.viewGroup_frag_weekly_count_chart)
    WeekDataView weekDataView;

    @BindView(R.id.textView_frag_weekly_count_data_title)
    TextView titleView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListViewStyler.apply((ViewGroup) view.findViewById(R.id.viewGroup_frag_weekly_count_container));
        // The parent fragment must be a BaseFrag; the cast fails otherwise.
        BaseFrag parent = (BaseFrag) getParentFrag();
        parent.addRefreshListener(this::onRefreshResult);
        view.findViewById(R.id.button_frag_weekly_count_history).setOnClickListener(this::openHistory);
        view.findViewById(R.id.textView_frag_weekly_rule).setOnClickListener(this::showRule);
        titleView.setOnClickListener(this::onTitleClick);
    }

    private void onRefreshResult(Boolean refreshing) {
        // Only a false value, meaning refreshing has ended, triggers a reload, and only while this
        // fragment is attached.
        if (Boolean.FALSE.equals(refreshing) && isAttached()) {
            refresh();
        }
    }

    private void openHistory(View v) {
        Intent intent = new Intent(getContext(), InputHistoryActivity.class);
        getContext().startActivity(intent);
    }

    private void showRule(View v) {
        HelpDialog.create(R.array.faq_6_word_count_rules, true)
                .show(getFragManager());
    }

    private void onTitleClick(View v) {
        // The picker opens only while the title is visible.
        if (titleView.getVisibility() == View.VISIBLE) {
            showStatisticTypePicker();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.with(getContext()).getTracker().screen("weekly_count");
    }

    @Override
    public void refresh() {
        super.refresh();
        // The chart view loads its own data, with this fragment passed in.
        weekDataView.load(this);
    }

    private void showStatisticTypePicker() {
        ChoiceDialog dialog = ChoiceDialog.create(R.string.statistic_type,
                StatisticType.class,
                AppConfig.getCountConfig().getSettings(),
                this::onTypeSelected);
        dialog.show(getFragManager());
    }

    private void onTypeSelected(Object o) {
        // The type is stored as its enum ordinal, so the config holds the int position within
        // StatisticType.
        AppConfig.getCountConfig().setStatisticType(((StatisticType) o).ordinal());
        refresh();
    }
}
