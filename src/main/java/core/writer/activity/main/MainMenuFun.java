/*
 * Drives the main screen's sliding navigation menu. It switches the content area between the edit
 * and statistic fragments, keeps the cloud entry showing the current provider and sync state, and
 * handles the theme, settings and exit entries. onInit wires everything once the views are bound:
 * it shows the edit fragment, registers the menu-open listener, a back-press listener and a
 * CloudBroadcast receiver, then restores a saved fragment class if there is one. currentFragment
 * is the shared state: switchFragment compares against it and onSaveInstanceState saves its class.
 */
package core.writer.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import core.lib.util.Colors;
import core.lib.util.ListenerProxy;
import core.writer.R;
import core.writer.activity.main.content.EditFrag;
import core.writer.activity.main.content.StatisticFrag;
import core.writer.activity.setting.SettingActivity;
import core.writer.base.BaseActivity;
import core.writer.base.FragmentState;
import core.writer.base.ThemedActivity;
import core.writer.base.fun.BaseMenuFun;
import core.writer.base.fun.Fun;
import core.writer.cloud.CloudBroadcast;
import core.writer.config.AppConfig;
import core.writer.config.pro.CloudProvider;
import core.writer.util.TaskRunner;
import core.writer.util.Toaster;
import core.writer.view.ListViewStyler;

public class MainMenuFun extends BaseMenuFun implements SlidingMenu.OnOpenedListener, MainView,
        BaseActivity.BackPressListener, Fun.Callback {
    public static final String TAG = "MainMenuFun";

    @BindView(R.id.slidingMenu_main)
    SlidingMenu slidingMenu;
    @BindView(R.id.viewGroup_main_nav_cloud_container)
    ViewGroup cloudImgContainer;
    @BindView(R.id.imageView_main_nav_cloud_icon)
    ImageView cloudImg;
    @BindView(R.id.textView_main_nav_cloud_name)
    TextView cloudName;
    @BindView(R.id.progressBar_main_nav_cloud_syncing)
    ProgressBar syncingProgressBar;
    @BindView(R.id.view_main_nav_cloud)
    View cloudContainer;
    @BindView(R.id.view_main_nav_count)
    Button statisticBtn;
    @BindView(R.id.view_main_nav_main)
    Button mainBtn;
    @BindView(R.id.fadedLinearLayout_main_nav)
    NavLayout navLayout;

    private static final Class
        EDIT_FRAGMENT_CLASS         = EditFrag.class,
        STATISTIC_FRAGMENT_CLASS    = StatisticFrag.class;

    /**
     * Proxy for MainView.Listener. setListener ignores null, so an earlier listener stays in
     * place, and onOpened forwards menu-open events through presenter.get().
     */
    private final ListenerProxy presenter = ListenerProxy.create(MainView.Listener.class);

    // current fragment
    private Fragment currentFragment;

    @Override
    public Parcelable onSaveInstanceState() {
        // Only the current fragment's class is saved, wrapped in FragmentState; before any
        // fragment exists, the superclass state is returned instead.
        Fragment fragment = this.currentFragment;
        return fragment != null ?
                new FragmentState(this.currentFragment.getClass()) :
                super.onSaveInstanceState();
    }

    @Override
    public void onInit(Parcelable savedInstanceState) {
        super.onInit(savedInstanceState);
        // nav layout
        ListViewStyler.style(navLayout);
        // fragment
        switchFragment(EDIT_FRAGMENT_CLASS);
        slidingMenu.setOnOpenedListener(this);
        // back press
        getActivity().addBackPressListener(this, 1L);
        // sign in status
        updateCloudView(AppConfig.cloud().getCloudProvider(), false);
        // register broadcast
        new CloudBroadcast().setListener(this::onCloudStatus).register(getActivity());
        // restore fragment
        if (savedInstanceState != null) {
            // The edit fragment was already shown above; the restored class replaces it here, and
            // switchFragment only closes the menu if the class is the same.
            switchFragment(((FragmentState) savedInstanceState).getFragmentClass());
        }
    }

    /**
     * LOGIN, LOGOUT and SYNC_FINISH all redraw the idle state, while only SYNC_START shows
     * syncing; the provider is re-read from AppConfig on each event.
     */
    private void onCloudStatus(CloudBroadcast.Event event) {
        switch (event) {
            case LOGIN:
            case LOGOUT:
                updateCloudView(AppConfig.cloud().getCloudProvider(), false);
                break;
            case SYNC_START:
                updateCloudView(AppConfig.cloud().getCloudProvider(), true);
                break;
            case SYNC_FINISH:
                updateCloudView(AppConfig.cloud().getCloudProvider(), false);
                break;
        }
    }

    private void updateCloudView(CloudProvider provider, boolean syncing) {
        // With no provider, the icon uses the normal nav size with no background or padding, and
        // the entry always reads sync and stays clickable. Otherwise, the icon sits on a white
        // circle inside a larger container.
        if (provider == CloudProvider.NONE) {
            int size = Toaster.getInstance().getDimensionPixelSize(R.dimen.mainActivity_nav_item_size);
            // cloud view
            Colors.setSize(cloudImg, size, size);
            Colors.setSize(cloudImgContainer, size, size);
            // cloud image
            cloudImg.setPadding(0, 0, 0, 0);
            cloudImg.setBackgroundResource(0);
            cloudImg.setImageResource(provider.getIcon());
            // cloud text
            cloudName.setText(R.string.sync);
            cloudName.setPadding(
                    0,
                    Toaster
                            .getInstance()
                            .getDimensionPixelSize(R.dimen.mainActivity_nav_item_text_top_margin),
                    0,
                    0
            );
            cloudName.setTypeface(Typeface.DEFAULT);
            cloudName.setSelected(false);
            // progress bar
            syncingProgressBar.setVisibility(View.INVISIBLE);
            // container
            cloudContainer.setClickable(true);
        } else {
            int size = Toaster.getInstance().getDimensionPixelSize(R.dimen.mainActivity_nav_item_size_selected);
            int containerSize = Toaster.getInstance().getDimensionPixelSize(R.dimen.mainActivity_nav_container_size_selected);
            Colors.setSize(cloudImg, size, size);
            Colors.setSize(cloudImgContainer, containerSize, containerSize);
            // image
            cloudImg.setBackgroundResource(R.drawable.bg_circle_white);
            int padding = Toaster.getInstance().getDimensionPixelSize(R.dimen.padding_half);
            cloudImg.setPadding(padding, padding, padding, padding);
            cloudImg.setImageResource(provider.getIcon());
            // cloud text
            cloudName.setText(syncing ? R.string.syncing : R.string.sync);
            // The top padding is reduced by half the size difference between container and icon.
            // For example, a 48 px container with a 40 px icon takes 4 px off the top margin.
            cloudName.setPadding(
                    0,
                    Toaster
                            .getInstance()
                            .getDimensionPixelSize(R.dimen.mainActivity_nav_item_text_top_margin) - (containerSize - size) / 2,
                    0,
                    0
            );
            cloudName.setTypeface(syncing ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            cloudName.setSelected(syncing);
            // progress bar
            syncingProgressBar.setVisibility(syncing ? View.VISIBLE : View.INVISIBLE);
            // container
            cloudContainer.setClickable(!syncing);
            // While syncing, the entry is unclickable and drawn on the accent colour; when idle it
            // uses the nav item selector.
            cloudContainer.setBackgroundResource(
                    syncing ?
                            R.color.colorAccentRevert :
                            R.drawable.sl_main_nav_item);
        }
    }

    private void switchFragment(Class<? extends Fragment> clazz) {
        // isInstance is false for a null fragment, so the first call always switches; asking for
        // the class already shown only closes the menu.
        if (!clazz.isInstance(this.currentFragment)) {
            // Any class other than the edit class selects the statistic button.
            boolean clickMain = clazz == EDIT_FRAGMENT_CLASS;
            // selected
            mainBtn.setSelected(clickMain);
            statisticBtn.setSelected(!clickMain);
            // text
            mainBtn.setTypeface(clickMain ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            statisticBtn.setTypeface(!clickMain ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            closeMenu();
            // switchTo receives the previous fragment and returns the new one, which becomes
            // currentFragment.
            this.currentFragment = getActivity().getFragmentSwitcher().switchTo(R.id.frameLayout_main_content, this.currentFragment, clazz);
        } else {
            closeMenu();
        }
    }

    public boolean isMenuOpen() {
        return slidingMenu.isMenuShowing();
    }

    @Override
    public void openMenu() {
        slidingMenu.showMenu();
    }

    public void closeMenu() {
        slidingMenu.showContent();
    }

    /**
     * if menu is open, close menu
     */
    @Override
    public boolean handleBack() {
        if (isMenuOpen()) {
            closeMenu();
            return true;
        }
        return false;
    }

    @Override
    public void setListener(Listener listener) {
        // A null listener is ignored rather than clearing the current one.
        if (listener != null) presenter.set(listener);
    }

    @Override
    public void onOpened() {
        ((MainView.Listener) presenter.get()).onMenuOpened();
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches SettingActivity.start(getActivity(), 1) in openSettings. An OK
        // result recreates the activity 1 ms later through the handler, not inside this callback,
        // and returns true to report it handled.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            getActivity().getHandler().postDelayed(this::recreateActivity, 1L);
            return true;
        }
        return false;
    }

    private void recreateActivity() {
        getActivity().recreate();
    }

    @OnClick(R.id.view_main_nav_main)
    public void showEdit() {
        switchFragment(EDIT_FRAGMENT_CLASS);
    }

    @OnClick(R.id.view_main_nav_count)
    public void showStatistic() {
        switchFragment(STATISTIC_FRAGMENT_CLASS);
    }

    @OnClick(R.id.view_main_nav_cloud)
    public void showCloud() {
        CloudProvider provider = AppConfig.cloud().getCloudProvider();
        // Every provider, NONE included, supplies its own dialog, so this click is handled the
        // same way in every state.
        provider.createDialog().show(getActivity());
    }

    @OnClick(R.id.view_main_nav_theme)
    public void toggleTheme() {
        closeMenu();
        // The menu is closed first, and the theme switch is posted 320 ms later on the main
        // handler.
        TaskRunner.getInstance().getMainHandler().postDelayed(this::applyTheme, 320);
    }

    private void applyTheme() {
        ((ThemedActivity) getActivity()).switchTheme();
    }

    @OnClick(R.id.view_main_nav_setting)
    public void openSettings() {
        closeMenu();
        SettingActivity.start(getActivity(), 1);
    }

    @OnClick(R.id.view_main_nav_exit)
    public void exit() {
        getActivity().finish();
    }

}
