/*
 * Detail screen that loads all history entries through HistoryPresenter and shows them as pages of
 * a ViewPager, opened at the last page. A menu action lets the user pick a ConfigSection statistic
 * type. The choice is saved to AppConfig and pushed to every page that currently exists. The
 * "open_from" extra given to start decides which fragment class getContentClass returns. A load
 * error shows a toast and finishes the activity.
 */
package core.writer.activity.history;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import core.writer.R;
import core.writer.base.ActivityHost;
import core.writer.base.BaseDetailActivity;
import core.writer.config.AppConfig;
import core.writer.config.ConfigDialog;
import core.writer.config.types.ConfigSection;
import core.writer.util.Toaster;
import core.writer.view.PageController;

import java.util.List;

public class StatisticsHistoryActivity extends BaseDetailActivity {
    public static final String TAG = "StatisticsHistoryActivity";

    /**
     * from is stored as "open_from"; getContentClass maps 2 to the chart fragment and any other
     * value to the list fragment.
     */
    public static void start(ActivityHost context, int from) {
        Intent i = new Intent(context.getContext(), StatisticsHistoryActivity.class);
        i.putExtra("open_from", from);
        context.startActivity(i);
    }

    @BindView(R.id.viewPager_statisticsHistory)
    ViewPager viewPager;

    /**
     * Stays null until the history load succeeds; onTypeSelected checks for this.
     */
    private HistoryPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        // load history
        HistoryPresenter presenter = getPresenter(HistoryPresenter.class);
        // setupPager runs only after the load succeeds, so the pager has no adapter until then; a
        // failure goes to onError instead.
        presenter.loadAll().onMain().bindTo(this).onSuccess(list -> setupPager(presenter, list)).onError(this::onError).execute();
    }

    private void setupPager(HistoryPresenter presenter, List list) {
        pagerAdapter = new HistoryPagerAdapter(presenter, list);
        // page controller
        PageController pageController = PageController.attach(viewPager, pagerAdapter);
        // set adapter
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so more pages are found
        // by getPage when a new type is broadcast.
        viewPager.setOffscreenPageLimit(3);
        // Opens on the last page; for example, with 5 pages it starts at index 4.
        viewPager.setCurrentItem(pagerAdapter.getPageCount() - 1);
        // show pages
        getHandler().postDelayed(() -> showPage(pageController), 500);
    }

    /**
     * Runs 500 ms after setupPager through the activity handler: the controller is attached right
     * away but enabled only then.
     */
    private static void showPage(PageController pageController) {
        pageController.setEnabled(true);
    }

    private void onError(Throwable e) {
        Toaster.getInstance().showToast(R.string.error_unknown);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.statistics_history, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_statisticsHistory_type:
                showTypeDialog();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showTypeDialog() {
        ConfigDialog
        .create(R.string.statistic_type, ConfigSection.class, AppConfig.statistic().getStatisticType(), this::onTypeSelected)
        .show(this);
    }

    private void onTypeSelected(Object selected) {
        ConfigSection type = (ConfigSection) selected;
        // save
        AppConfig.statistic().setStatisticType(type);
        // broadcast to pages
        HistoryPagerAdapter adapter = this.pagerAdapter;
        if (adapter != null) {
            final int LEN = adapter.getPageCount();
            for (int i = 0; i < LEN; i++) {
                // Pages that getPage returns as null are skipped; only existing pages get the new
                // display mode.
                HistoryCardView page = adapter.getPage(i);
                if (page != null) page.setDisplayMode(type);
            }
        }
    }

    @Override
    protected Class getContentClass() {
        // A missing extra defaults to 2: from=2 gives HistoryChartFrag, and from=1, for example,
        // gives HistoryListFrag.
        int from = getIntent().getIntExtra("open_from", 2);
        return from == 2 ?
                HistoryChartFrag.class :
                HistoryListFrag.class;
    }
}
