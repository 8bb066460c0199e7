/*
 * A screen that pages through weekly statistic cards. start builds an intent that carries
 * StatComponent, so the registry in createComponentManager can supply the StatSource. onCreate
 * loads the list of weeks asynchronously and builds the pager on success; on failure it shows an
 * error toast and finishes. A menu action opens a StatType picker, and the choice is saved in
 * AppSettings and pushed to each card the adapter currently holds.
 */
package core.writer.activity.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import core.mate.arch.base.ComponentManager;
import core.mate.async.AutoListener;
import core.writer.R;

import app.mate.starter.Starter;
import app.mate.util.callback.Callback;
import app.writer.base.BaseActivity;
import app.writer.base.ComponentRegistry;
import app.writer.module.stat.StatComponent;
import app.writer.module.stat.StatPagerAdapter;
import app.writer.module.stat.StatSource;
import app.writer.settings.AppSettings;
import app.writer.settings.EnumPickerDialog;
import app.writer.settings.store.stat.StatType;
import app.writer.toast.ToastUtil;
import app.writer.view.PagerHelper;

import java.util.List;

import np.DebugTool;

public class StatisticsActivity extends BaseActivity {

    @BindView
    public ViewPager viewPager;

    public StatPagerAdapter adapter;

    private void setupPager(StatSource source, List list) {
        adapter = new StatPagerAdapter(source, list);
        PagerHelper helper = PagerHelper.create(viewPager, adapter);
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        // Opens on the last page, for example index 9 with ten weeks. With an empty list this is
        // -1, which ViewPager clamps to 0.
        viewPager.setCurrentItem(adapter.getCount() - 1);
        // The helper is switched on half a second later rather than at once, so it stays inactive
        // while the pager jumps to the last page.
        getHandler().postDelayed(() -> helper.setActive(true), 500);
    }

    private void onLoadError(Throwable e) {
        ToastUtil.get().show(R.string.error_unknown);
        finish();
    }

    public final void showTypePicker() {
        EnumPickerDialog.create(R.string.statistic_type, StatType.class, AppSettings.get().getStatType(), this::onTypeChanged).show(this);
    }

    /**
     * The type is saved first so that cards bound later read it in bind. Cards the adapter has not
     * created return null and are skipped.
     */
    private void onTypeChanged(StatType newType) {
        AppSettings.get().setStatType(newType);
        if (adapter != null) {
            int n = adapter.getCount();
            for (int i = 0; i < n; i++) {
                HistoryCardView view = adapter.getCardView(i);
                if (view != null) {
                    view.setDisplayMode(newType);
                }
            }
        }
    }

    public static void start(Starter starter) {
        Intent intent = new Intent(starter.getContext(), StatisticsActivity.class);
        // Records the component class in the intent so the activity's component manager can
        // provide the StatSource.
        ComponentRegistry.Companion.putComponent(intent, StatComponent.class);

        starter.startActivity(intent);
    }

    @Override
    public ComponentManager createComponentManager(Bundle savedState) {
        return ComponentRegistry.Companion.create(this);
    }

    @Override
    public void onCreate(Bundle savedState) {
        DebugTool.show();
        super.onCreate(savedState);
        initViews();

        StatSource source = getComponent(StatSource.class);
        AutoListener listener = source.loadWeeks().asTask().bindTo(this);
        // The casts select the Callback overloads of onSuccess and onFailure.
        listener.onSuccess((Callback<List>) list -> setupPager(source, list));
        listener.onFailure((Callback<Throwable>) this::onLoadError);
        listener.execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.statistics_history, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the type action is handled here; other items go to the superclass.
        switch (item.getItemId()) {
            case R.id.action_statisticsHistory_type:
                showTypePicker();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_statistics;
    }
}
