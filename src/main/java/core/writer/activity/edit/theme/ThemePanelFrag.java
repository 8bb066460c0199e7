/*
 * Theme picker panel built on a RecyclerView of theme rows. Each row is a TaskRequester: its
 * result, once present, marks it ready, and its tag holds the ThemeItem. The rows on screen are
 * asked for their tasks on resume, on network changes, and when a row that is not ready is tapped
 * while online. Tapping a ready row applies its theme and closes the panel, first going through
 * FeatureCompListener.confirm if the theme needs confirmation. The toolbar action flips between
 * the day and night themes and turns off automatic theming.
 */
package core.writer.activity.edit.theme;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import core.mate.async.requester.TaskRequester;
import core.writer.R;
import core.writer.activity.edit.theme.custom.CustomPanelFrag;
import core.writer.util.NetBroadcastReceiver;

import app.base.util.NetUtil;
import app.writer.ui.frag.BaseFrag;
import app.writer.ui.edit.comp.FeatureCompListener;
import app.writer.ui.edit.nav.DismissControl;
import app.writer.ui.edit.theme.ThemeAdapter;
import app.writer.ui.edit.theme.ThemeItem;
import app.writer.ui.edit.theme.ThemeStore;
import app.writer.view.panel.FragmentPanel;
import app.writer.settings.AppSettings;
import app.writer.settings.style.theme.ThemeType;
import app.writer.res.ToastUtil;
import app.writer.util.TaskState;
import app.writer.util.anim.ScrollHintHelper;

public class ThemePanelFrag extends BaseFrag implements DismissControl {

    @BindView(R.id.container_dlg_theme) public ViewGroup container;
    @BindView(R.id.recyclerView_dlg_theme) public RecyclerView recyclerView;

    @Override public int getLayoutId() { return R.layout.dlg_theme; }

    public LinearLayoutManager layoutManager;
    public ThemeAdapter adapter;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addAction(R.string.toggle_theme, R.drawable.svg_md_ic_brightness_4, this::onToggleThemeClicked);

        // Every change in connectivity asks the visible rows for their tasks again.
        NetBroadcastReceiver netReceiver = new NetBroadcastReceiver();
        netReceiver.setOnNetworkChanged(this::onNetworkChanged);
        netReceiver.register(this, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.theme);
        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(view.getContext()));
        adapter = new ThemeAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onItemClicked);

        ScrollHintHelper.INSTANCE.attach(container).stop();
    }

    @Override public void onResume() {
        super.onResume();

        refreshVisibleItems();
    }

    private void onNetworkChanged(Boolean connected) {
        refreshVisibleItems();
    }

    private void onItemClicked(ViewGroup parent, View view, int position) {
        TaskRequester req = (TaskRequester) adapter.getItem(position);
        // A null result means the row's task has produced no value yet, so the tap only shows a
        // loading toast and, when online, asks the visible rows again.
        TaskState.Pending pending = (TaskState.Pending) req.getResult();
        if (pending == null) {
            ToastUtil.getInstance()
                    .showToast(R.string.loading_dots);
            if (NetUtil.isConnected())
                refreshVisibleItems();
            return;
        }
        ThemeItem theme = (ThemeItem) req.getTag();
        selectItem(theme, true);
    }

    public final void refreshVisibleItems() {
        // Returns quietly when the list is not set up, because the network callback registered in
        // onCreate can fire before onViewCreated.
        if (adapter == null || recyclerView == null || layoutManager == null) return;
        int start = layoutManager.findFirstVisibleItemPosition();
        int end = layoutManager.findLastVisibleItemPosition();
        if (start == RecyclerView.NO_POSITION || end == RecyclerView.NO_POSITION) return;
        // Walks the inclusive range from first to last visible row, capped at the adapter count;
        // for example, visible rows 2 to 5 request items 2, 3, 4 and 5.
        while (start <= end && start < adapter.getItemCount()) {
            TaskRequester req = (TaskRequester) adapter.getItem(start++);
            req.getTaskRequest();
        }
    }

    /**
     * Returns true when the theme was applied and the panel dismissed, and false when the choice
     * was passed to the confirmation dialog. A confirmation calls back with requestConfirm set to
     * false, so the user is not asked twice.
     */
    public final boolean selectItem(ThemeItem theme, boolean requestConfirm) {
        if (requestConfirm && theme.requiresConfirmation()) {
            getModel(FeatureCompListener.class)
                    .confirm(confirmed -> onItemConfirmed(theme, confirmed));
            return false;
        }
        theme.apply(this);
        dismiss();
        return true;
    }

    private void onItemConfirmed(ThemeItem theme, Boolean confirmed) {
        // A null or false answer counts as refusal and leaves the panel open.
        if (Boolean.TRUE.equals(confirmed)) selectItem(theme, false);
    }

    private void onToggleThemeClicked(Void view) {
        toggleTheme();
    }

    /**
     * Starts from the theme that matches the global night-mode flag. If automatic theming is off
     * and the app already uses that theme, it switches to the other one; for example, night mode
     * with app theme NIGHT and auto off gives DAY. Auto theming is then turned off and the new
     * value is pushed to ThemeStore.
     */
    public void toggleTheme() {
        ThemeType newTheme;
        AppSettings global = AppSettings.getGlobal();
        boolean isDarkMode = global.isNightMode();
        if (isDarkMode) newTheme = ThemeType.NIGHT;
        else newTheme = ThemeType.DAY;

        ThemeType theme = AppSettings.getInstance().getTheme();
        if (!AppSettings.getInstance().isAutoTheme() && newTheme == theme) {
            // toggle to day or night
            if (isDarkMode)
                newTheme = ThemeType.DAY;
            else
                newTheme = ThemeType.NIGHT;
        }

        AppSettings.getInstance().setTheme(newTheme);
        AppSettings.getInstance().setAutoTheme(false);

        getModel(ThemeStore.class).get().setThemeValue(newTheme.getValue());
        dismiss();
    }

    /**
     * Set by openCustomPanel and never reset in this class, so from then on canDismiss returns
     * false.
     */
    public boolean customPanelOpened;

    public void openCustomPanel() {
        customPanelOpened = true;
        FragmentPanel fragPanel = new CustomPanelFrag();
        fragPanel.setManager(getFragmentManager());
        fragPanel.init();
        fragPanel.attach(requireActivity());
    }

    @Override
    public boolean canDismiss() {
        return !customPanelOpened;
    }

}
