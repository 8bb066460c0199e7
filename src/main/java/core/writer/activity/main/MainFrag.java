/*
 * Hosts either the book list or the file list in one container and keeps the toolbar menu and
 * floating buttons matched to whichever is shown. The first child comes from saved state, or else
 * from the layout index in the main config. The change-layout menu item cycles through fragClasses
 * and writes the new index back. Directory broadcasts switch to the file list and show that
 * directory. The first search runs a backup query and opens the search dialog when it completes;
 * later searches open it directly.
 */
package core.writer.activity.main;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import core.common.util.CharsetUtil;
import core.common.util.ScreenUtil;
import core.writer.R;
import core.writer.activity.RecycleBinActivity;
import core.writer.activity.main.book.BookFrag;
import core.writer.activity.main.file.FileFrag;
import core.writer.activity.main.search.SearchDlgFrag;
import core.writer.analytics.Analytics;
import core.writer.base.BackPressDispatcher;
import core.writer.base.BaseFrag;
import core.writer.base.ClassParcel;
import core.writer.base.ResultDispatcherHost;
import core.writer.config.AppConfig;
import core.writer.db.backup.BackupDatabase;
import core.writer.db.backup.BackupQuery;
import core.writer.util.MessageUtil;
import core.writer.view.FileListController;

import java.io.File;

/**
 * 主面版.
 */
public class MainFrag extends BaseFrag implements BackPressDispatcher.OnBackPressListener {
    public static final String TAG = "MainFrag";
    private static final Class bookFragClass = BookFrag.class;
    private static final Class fileFragClass = FileFrag.class;
    /**
     * The order here defines the stored layout index: 0 is books and 1 is files.
     */
    private static final Class[] fragClasses = {bookFragClass, fileFragClass};

    /**
     * These base values are read once in onViewCreated. setBottomInset always adds to them, so
     * repeated calls don't stack insets.
     */
    int bookMarginBottom, fileMenuPaddingBottom;

    /*Views*/
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.floatingActionMenu_frag_main_bookMenu) FloatingActionButton bookCreateBtn;
    @BindView(R.id.floatingActionMenu_frag_main_fileMenu) FloatingActionMenu fileCreateMenu;

    private MenuInflater menuInflater;
    private Fragment currentFrag;
    // 首次搜索前先执行一次备份
    private boolean backupDone;

    /**
     * Stores the shown child's class, or null, in a ClassParcel keyed by ClassParcel's canonical
     * name, which onViewCreated reads back.
     */
    @Override public void e(Bundle outState) {
        super.e(outState);
        ClassParcel state = new ClassParcel(currentFrag != null ? currentFrag.getClass() : null);
        outState.putParcelable(ClassParcel.class.getCanonicalName(), state);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        ClassParcel state = savedInstanceState != null ? (ClassParcel) savedInstanceState.getParcelable
                (ClassParcel.class.getCanonicalName()) : null;
        Class fragClass = state != null ? state.getType() : null;
        // With no saved class, the config index selects from fragClasses. Any index outside 0 to 1
        // would throw ArrayIndexOutOfBoundsException.
        if (fragClass == null) fragClass = fragClasses[AppConfig.getMainConfig().getLayoutIndex()];
        switchFrag(fragClass, false);
        ((BackPressDispatcher) getHostActivity()).addOnBackPressListener(this, 2L);
        // The receiver is registered against this fragment, and each directory it receives goes to
        // openDir.
        new GoDirBroadcast().setListener(this::openDir).register(this);
        //进行一些初始化
        bookMarginBottom = ((ViewGroup.MarginLayoutParams) bookCreateBtn.getLayoutParams())
                .bottomMargin;
        fileMenuPaddingBottom = fileCreateMenu.getPaddingBottom();
        fileCreateMenu.setClosedOnTouchOutside(true);
        fileCreateMenu.setMenuButtonShowAnimation(MessageUtil.get().loadAnimation(R.anim.core_slide_top_in));
        fileCreateMenu.setMenuButtonHideAnimation(MessageUtil.get().loadAnimation(R.anim.core_slide_bottom_out));
        // Both buttons get the screen's bottom offset at start, because setBottomInset adds
        // ScreenUtil.getBottomOffset even to a zero inset.
        setBottomInset(true, 0);
        setBottomInset(false, 0);
    }

    private void onNavigationClick(View v) {
        findCallback(NavDrawerHost.class).openDrawer();
    }

    private void openDir(File dir) {
        FileFrag frag = (FileFrag) switchFrag(fileFragClass, false);
        // showDir goes through runWhenReady because switchFrag may have only just created the
        // fragment.
        frag.runWhenReady(() -> openDirInFrag(frag, dir));
    }

    private static void openDirInFrag(FileFrag frag, File dir) {
        frag.showDir(dir);
    }

    /**
     * Negative insets are rejected, the screen's bottom offset is added, and a total of zero or
     * less changes nothing. For example, a base margin of 16 with inset 0 and an offset of 48
     * gives the book button a bottom margin of 64.
     */
    public void setBottomInset(boolean forBook, int bottomInset) {
        if (bottomInset < 0) throw new IllegalArgumentException();
        bottomInset = bottomInset + ScreenUtil.getBottomOffset();
        if (bottomInset <= 0) return;
        if (forBook) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bookCreateBtn
                    .getLayoutParams();
            params.bottomMargin = bookMarginBottom + bottomInset;
            bookCreateBtn.setLayoutParams(params);
        } else {
            fileCreateMenu.setPadding(fileCreateMenu.getPaddingLeft(), fileCreateMenu
                            .getPaddingTop(), fileCreateMenu.getPaddingRight(),
                    fileMenuPaddingBottom + bottomInset);
        }
    }

    @Override public boolean onBackPressed() {
        // Consumes the back press only when both F() and fileCreateMenu.b() are true, after
        // calling c(true) on the menu. Otherwise it returns false and leaves the press to other
        // listeners.
        if (F() && fileCreateMenu.b()) {
            fileCreateMenu.c(true);
            return true;
        } else return false;
    }

    /**
     * If the requested class is already shown, nothing changes and the current child is returned.
     * Otherwise it switches through the fragment switcher and inflates the menu at once, or 100 ms
     * later when refreshMenu is set. In that case refreshMenu reads currentFrag at that later
     * moment.
     */
    private Fragment switchFrag(Class fragClass, boolean refreshMenu) {
        if (currentFrag == null || currentFrag.getClass() != fragClass) {
            Fragment frag = getFragSwitcher().switchTo(R.id
                    .viewGroup_frag_main_container, currentFrag, fragClass);
            if (refreshMenu) {
                getHandler().postDelayed(this::refreshMenu, 100L); // 延迟进行
            } else
                inflateMenuFor(frag);
            currentFrag = frag;
            updateFabVisibility(frag);
        }
        return currentFrag;
    }

    private void refreshMenu() {
        inflateMenuFor(currentFrag);
    }

    /**
     * Rebuilds the toolbar menu from scratch: the shared frag_main items first, then the child's
     * own items. The inflater and the click listener are created only on the first call.
     */
    protected void inflateMenuFor(Fragment fragment) {
        Menu menu = toolbar.getMenu();
        menu.clear();
        if (menuInflater == null) {
            menuInflater = new MenuInflater(s());
            toolbar.setOnMenuItemClickListener(this::a);
        }
        menuInflater.inflate(R.menu.frag_main, menu);
        fragment.onCreateOptionsMenu(menu, menuInflater);
    }

    /**
     * Handles toolbar menu clicks and passes unknown ids to the shown child. The layout toggle
     * takes the current class's index plus one and wraps around. From files (1) it gets 2, which
     * wraps to 0, the books list, and 0 is saved.
     */
    @Override public boolean a(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_frag_main_change_layout:
                Class fragClass = currentFrag != null ? currentFrag.getClass() : null;
                if (fragClass != null) {
                    int fragIdx = CharsetUtil.indexOf(fragClasses, fragClass) + 1;
                    if (fragIdx >= fragClasses.length) fragIdx = 0;
                    switchFrag(CharsetUtil.get(fragClasses, fragIdx), true);
                    AppConfig.getMainConfig().setLayoutIndex(fragIdx);
                }
                return true;
            case R.id.action_frag_main_search:
                startSearch();
                return true;
            case R.id.action_frag_main_recycle_bin:
                RecycleBinActivity.start((ResultDispatcherHost) this);
                return true;
            default:
                return currentFrag.a(item);
        }
    }

    /**
     * Bound to the file menu's new-text button. It calls c(true) on the menu, and the copy dialog
     * opens only while the file list is shown.
     */
    @OnClick public void createTxt() {
        fileCreateMenu.c(true);
        if (currentFrag instanceof FileFrag) {
            ((FileFrag) currentFrag).showCopyDialog();
        }
    }

    /**
     * Shared by the book button and the file menu's new-folder button, so it branches on the shown
     * child. The file list gets a new-folder dialog and the book list a novel directory chooser.
     */
    @OnClick public void createDir() {
        fileCreateMenu.c(true);
        if (currentFrag instanceof FileFrag) {
            ((FileFrag) currentFrag).showNewFolderDialog();
        } else if (currentFrag instanceof BookFrag) {
            ((BookFrag) currentFrag).chooseNovelDir();
        }
    }

    /**
     * 开始搜索模式
     */
    void startSearch() {
        if (!backupDone) {
            backupDone = true;
            BackupQuery task = new BackupQuery();
            // The backup runs asynchronously, bound to this fragment's lifecycle, and onBackupDone
            // opens the dialog.
            BackupDatabase.getInstance().access(task).async().bindLifecycle(this).onSuccess(this::onBackupDone).start(new Void[0]);
        } else {
            new SearchDlgFrag().showIn(u());
            Analytics.with(s()).getTracker().log("show", false);
        }
    }

    private void onBackupDone(Void v) {
        FragmentActivity activity = u();
        // If the activity is already finishing when the backup ends, the dialog and the log call
        // are skipped.
        if (!activity.isFinishing()) {
            new SearchDlgFrag().showIn(activity);
            Analytics.with(s()).getTracker().log("show", false);
        }
    }

    public FileListController bindBookScroll(RecyclerView scrollView) {
        // Links this list's scrolling to the book button through FileListController.
        // bindFileScroll does the same for the file menu.
        return FileListController.bind(scrollView, bookCreateBtn, 1);
    }

    public FileListController bindFileScroll(RecyclerView scrollView) {
        return FileListController.bind(scrollView, fileCreateMenu, 1);
    }

    /**
     * 打开文件目录菜单.
     */
    public void openFileMenu() {
        fileCreateMenu.e(true);
    }

    /**
     * 隐藏文件目录菜单.
     */
    public void hideFileMenu() {
        fileCreateMenu.d(true);
    }

    /**
     * Only one of the two buttons is visible at a time, and INVISIBLE keeps the layout space of
     * the hidden one. A fragment of any other class leaves both unchanged.
     */
    public void updateFabVisibility(Fragment frag) {
        if (frag instanceof BookFrag) {
            bookCreateBtn.setVisibility(View.VISIBLE);
            fileCreateMenu.setVisibility(View.INVISIBLE);
        } else if (frag instanceof FileFrag) {
            bookCreateBtn.setVisibility(View.INVISIBLE);
            fileCreateMenu.setVisibility(View.VISIBLE);
        }
    }

}
