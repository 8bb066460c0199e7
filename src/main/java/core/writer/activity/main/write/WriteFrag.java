/*
 * Hosts two child pages, BookFrag and FileFrag, inside a toolbar screen and switches between them.
 * switchFragment swaps the child through the fragment switcher, rebuilds the toolbar menu from the
 * new child and reports the child's index to WriteComponent. The change-layout menu item cycles
 * through fragClasses and stores the new index in settings. On view creation the child class comes
 * from saved instance state, or else from that stored index. onResume may jump to the file page to
 * open a pending directory.
 */
package core.writer.activity.main.write;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import core.writer.R;
import core.writer.activity.dlg.search.SearchDlgFrag;
import core.writer.activity.main.MainCompManager;
import core.writer.activity.main.ad.RewardButton;
import core.writer.activity.main.write.book.BookFrag;
import core.writer.activity.main.write.file.FileFrag;
import core.writer.activity.setting.FeedbackDlgFrag;
import core.writer.base.ClassState;

import lib.app.activity.main.nav.NavComponent;
import lib.app.activity.main.write.WriteComponent;
import lib.app.base.frag.BaseFrag;
import lib.app.event.EventRecorder;
import lib.app.event.type.Events;
import lib.app.setting.AppSettings;
import lib.app.util.storage.book.BookDirManager;
import lib.app.view.inset.InsetsHelper;
import lib.app.view.tint.MenuTint;
import lib.base.util.ArrayUtil;

import java.io.File;

public class WriteFrag extends BaseFrag {
    public static final Class bookFragClass = BookFrag.class;
    public static final Class fileFragClass = FileFrag.class;
    /**
     * The order sets the indexes stored in settings and reported to WriteComponent: 0 is BookFrag
     * and 1 is FileFrag.
     */
    public static final Class[] fragClasses = new Class[]{BookFrag.class, FileFrag.class};

    @BindView
    public ViewGroup container;
    @BindView
    public Toolbar toolbar;
    @BindView
    public RewardButton rewardButton;

    /**
     * The child shown in the container; menu building, item forwarding and saved state all read
     * it.
     */
    public Fragment currentFrag;
    public MenuInflater menuInflater;

    @Override
    public int getLayoutId() {
        return R.layout.frag_write;
    }

    @OnClick
    public void showSearchDlg() {
        SearchDlgFrag.newInstance(BookDirManager.getInstance().getBookDir()).show(requireActivity());
        EventRecorder.getInstance().recordSearch(Events.SearchAction.SHOW, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_frag_writer_feedback:
                new FeedbackDlgFrag().show(requireActivity());
                break;
            case R.id.action_frag_write_change_layout:
                // Cycles to the next class in fragClasses and wraps around. From FileFrag (index
                // 1), ++index gives 2, which is not below the length 2, so it wraps to 0 and
                // BookFrag is shown. Nothing happens while no child is shown.
                Fragment frag = currentFrag;
                Class fragClass = frag != null ? frag.getClass() : null;
                if (fragClass != null) {
                    int index = ArrayUtil.indexOf(fragClasses, fragClass);
                    if (++index >= fragClasses.length) {
                        index = 0;
                    }
                    switchFragment(ArrayUtil.get(fragClasses, index), true);
                    // The stored index is what onViewCreated falls back to when there is no saved
                    // instance state.
                    AppSettings.getInstance().setWriteFragIndex(index);
                }
                break;
            default:
                // Any other item belongs to the child's menu, so the child handles it.
                return currentFrag.onOptionsItemSelected(item);
        }
        return true;
    }

    private void updateCurrentMenu() {
        updateMenu(currentFrag);
    }

    public void updateMenu(Fragment frag) {
        Menu menu = toolbar.getMenu();
        // Clearing first keeps the previous child's items from staying beside the new ones.
        menu.clear();
        // The inflater and the toolbar click listener are set up only once; the listener routes
        // toolbar item clicks back through onOptionsItemSelected.
        if (menuInflater == null) {
            menuInflater = new MenuInflater(getContext());
            toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
        }
        frag.onCreateOptionsMenu(menu, menuInflater);
        rewardButton.refresh();
    }

    public final Fragment switchFragment(Class fragClass, boolean animation) {
        Fragment frag = currentFrag;
        // Asking for the class already shown changes nothing and returns the current child.
        boolean switchable = frag == null || frag.getClass() != fragClass;
        if (switchable) {
            frag = getFragSwitcher().switchFrag(R.id.viewGroup_frag_write_container, currentFrag, fragClass);
            // With animation, the menu update is posted 100 ms later and reads currentFrag at that
            // time, by which point it holds the new child. Without animation, the new child is
            // passed in directly, because currentFrag still holds the old child here.
            if (animation) getHandler().postDelayed(this::updateCurrentMenu, 100L);
            else updateMenu(frag);
            currentFrag = frag;
            // Notify frag index change
            int index = ArrayUtil.indexOf(fragClasses, fragClass);
            getComponent(WriteComponent.class).onFragIndexChanged(index);
        }
        return currentFrag;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Check pending dir
        File path = MainCompManager.takePendingDir();
        if (path != null) {
            // A pending directory forces the file page without animation. openDir is queued until
            // that child reaches RESUMED, because it may only just have been created.
            FileFrag frag = (FileFrag) switchFragment(WriteFrag.fileFragClass, false);
            frag.getLifecycleTasks().runOn(Lifecycle.State.RESUMED, () -> {
                frag.openDir(path);
                return null;
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Class fragClass = currentFrag != null ? currentFrag.getClass() : null;
        ClassState state = new ClassState(fragClass);
        // Stored under the ClassState canonical name, the same key onViewCreated reads. The class
        // is null when no child is shown, which makes the restore fall back to settings.
        outState.putParcelable(ClassState.class.getCanonicalName(), state);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adjust padding
        InsetsHelper.INSTANCE.paddingTop(container).commit();
        // Setup toolbar
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        // Setup reward button
        rewardButton.bind((AppCompatActivity) getActivity(), this);
        MenuTint.INSTANCE.bind(getViewLifecycleOwner(), toolbar);
        // Get requested class and rebuild frag
        ClassState state = savedInstanceState != null
                ? savedInstanceState.getParcelable(ClassState.class.getCanonicalName())
                : null;
        Class requiredFragClass = state != null ? state.getClazz() : null;
        // The class saved in the instance state wins; otherwise the one from settings is used.
        if (requiredFragClass == null) {
            // The settings index selects from fragClasses; a stored 1 gives FileFrag.
            requiredFragClass = fragClasses[AppSettings.getInstance().getWriteFragIndex()];
        }
        switchFragment(requiredFragClass, false);
    }

    private void onNavigationClick(View v) {
        // Click opens navigation
        getComponent(NavComponent.class).openNav();
    }
}
