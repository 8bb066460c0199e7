/*
 * Hosts the main screen, which switches between a book view and a file view inside one container
 * and shows a toolbar and the floating create buttons. switchTo is the only path that changes
 * currentFrag. It replaces the child fragment, rebuilds the toolbar menu from the main menu plus
 * the child's items, and shows the create control that fits that fragment. The chosen layout index
 * is stored in AppConfig, and the current class is saved across state restore. A GoDirBroadcast
 * registered in onViewCreated switches to the file view and opens the directory it carries.
 */
package core.writer.activity.main.main;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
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

import core.lib.util.ArrayUtils;
import core.lib.util.Colors;
import core.writer.R;
import core.writer.activity.RecycleBinActivity;
import core.writer.activity.dlg.search.SearchDlgFrag;
import core.writer.activity.main.DrawerFun;
import core.writer.analytics.Tracker;
import core.writer.base.ActivityHost;
import core.writer.base.BaseActivity;
import core.writer.base.BaseFrag;
import core.writer.base.ClassParcel;
import core.writer.config.AppConfig;
import core.writer.util.Toaster;
import core.writer.util.file.AppFiles;
import core.writer.view.ViewHelper;

import java.io.File;

public class MainFrag extends BaseFrag implements BaseActivity.BackPressListener {
  public static final String TAG = "MainFrag";
  private static final Class bookFragClass = BookFrag.class;
  private static final Class fileFragClass = FileFrag.class;
  /**
   * The position in this array is the layout index that AppConfig persists, so reordering it
   * changes which view a saved index restores.
   */
  private static final Class[] fragClasses = new Class[] {
    bookFragClass, fileFragClass
  };
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.floatingActionMenu_frag_main_bookMenu) FloatingActionButton bookCreateBtn;
  @BindView(R.id.floatingActionMenu_frag_main_fileMenu) FloatingActionMenu fileCreateMenu;
  /**
   * Baseline bottom margin and padding read from the layout, so each adjustBottomMargin call adds
   * to these values instead of to an earlier adjustment.
   */
  int bookCreateBtnMarginBottom, fileCreateMenuPaddingBottom;
  private Fragment currentFrag;
  private MenuInflater menuInflater;

  @Override
  public void onSaveState(Bundle outState) {
    super.onSaveState(outState);
    // Only the child fragment's class is saved, and it is null when nothing is shown yet.
    // onViewCreated uses it to pick the same view again.
    ClassParcel state = new ClassParcel(currentFrag != null ? currentFrag.getClass() : null);
    outState.putParcelable(ClassParcel.class.getCanonicalName(), state);
  }

  public Toolbar getToolbar() {
    return toolbar;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
    ClassParcel state = savedInstanceState != null ? savedInstanceState.<ClassParcel>getParcelable(ClassParcel.class.getCanonicalName()) : null;
    Class fragClass = state != null ? state.getValue() : null;
    // A saved class takes precedence. Otherwise the stored layout index picks from fragClasses,
    // e.g. index 1 selects FileFrag.
    switchTo(fragClass != null ? fragClass : fragClasses[AppConfig.getInstance().getMainLayoutIndex()], false);
    av().d().a(this, 2L);
    // The callback can switch views at any time after this point, because switchTo and the FAB
    // baselines are already set up.
    new GoDirBroadcast().setCallback(dir -> openDir(dir)).register(this);
    // The baselines must be read before the adjustBottomMargin calls below change the layout
    // params and padding.
    bookCreateBtnMarginBottom = ((ViewGroup.MarginLayoutParams) bookCreateBtn.getLayoutParams()).bottomMargin;
    fileCreateMenuPaddingBottom = fileCreateMenu.getPaddingBottom();
    fileCreateMenu.setClosedOnTouchOutside(true);
    fileCreateMenu.setMenuButtonShowAnimation(Toaster.getInstance().loadAnimation(R.anim.core_slide_top_in));
    fileCreateMenu.setMenuButtonHideAnimation(Toaster.getInstance().loadAnimation(R.anim.core_slide_bottom_out));
    adjustBottomMargin(true, 0);
    adjustBottomMargin(false, 0);
  }

  private void onNavigationClick(View v) {
    findFun(DrawerFun.class).open();
  }

  private void openDir(final File dir) {
    FileFrag frag = (FileFrag) switchTo(fileFragClass, false);
    // The switch may have just created the fragment, so goDir is deferred until the FileFrag
    // reports it is ready.
    frag.runWhenReady(() -> showFile(frag, dir));
  }

  private static void showFile(FileFrag frag, File dir) {
    frag.goDir(dir);
  }

  /**
   * Pushes the book button or the file menu up by margin plus the navigation bar height. For
   * example, margin 0 with a 48px bar gives baseline+48. A negative margin is rejected. When the
   * sum is not positive, nothing changes. The book button moves through its bottom margin and the
   * file menu through its bottom padding.
   */
  public void adjustBottomMargin(boolean isBook, int margin) {
    if (margin < 0) throw new IllegalArgumentException();
    margin += Colors.getNavigationBarHeight();
    if (margin <= 0) return;
    if (isBook) {
      ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) bookCreateBtn.getLayoutParams();
      lp.bottomMargin = bookCreateBtnMarginBottom + margin;
      bookCreateBtn.setLayoutParams(lp);
    } else {
      fileCreateMenu.setPadding(fileCreateMenu.getPaddingLeft(), fileCreateMenu.getPaddingTop(),
          fileCreateMenu.getPaddingRight(), fileCreateMenuPaddingBottom + margin);
    }
  }

  @Override
  public boolean onBackPressed() {
    if (!F()) return false;
    if (fileCreateMenu.b()) {
      fileCreateMenu.c(true);
      return true;
    }
    return false;
  }

  /**
   * Nothing happens when the requested class is already current. With isSetMenu, the menu rebuild
   * is posted 100ms later and reads currentFrag then, which by that time is the new fragment.
   * Otherwise the menu is rebuilt at once for the new fragment.
   */
  private Fragment switchTo(Class fragClass, boolean isSetMenu) {
    if (currentFrag == null || currentFrag.getClass() != fragClass) {
      Fragment frag = ay().a(R.id.viewGroup_frag_main_container, currentFrag, fragClass);
      if (isSetMenu) {
        az().postDelayed(() -> reloadCurrent(), 100);
      } else {
        setupMenu(frag);
      }
      currentFrag = frag;
      updateFabVisibility(frag);
    }
    return currentFrag;
  }

  private void reloadCurrent() {
    setupMenu(currentFrag);
  }

  /**
   * The menu is cleared and then rebuilt from the shared main menu before the child adds its own
   * items, so items from an earlier child never remain. The inflater and the toolbar click
   * listener are created once, on first use.
   */
  protected void setupMenu(Fragment frag) {
    Menu menu = toolbar.getMenu();
    menu.clear();
    if (menuInflater == null) {
      menuInflater = new MenuInflater(getContext());
      toolbar.setOnMenuItemClickListener(item -> onOptionsItemSelected(item));
    }
    menuInflater.inflate(R.menu.main, menu);
    frag.onCreateOptionsMenu(menu, menuInflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_frag_main_recycle_bin:
        RecycleBinActivity.start((ActivityHost) this);
        break;
      case R.id.action_frag_main_change_layout:
        Class cls = currentFrag != null ? currentFrag.getClass() : null;
        if (cls != null) {
          // cycle to the next layout and remember it
          int index = ArrayUtils.indexOf(fragClasses, cls);
          // Wraps to the start: with two classes, index 1 becomes 0 and index 0 becomes 1.
          index = index + 1 >= fragClasses.length ? 0 : index + 1;
          switchTo(ArrayUtils.get(fragClasses, index), true);
          // The new index is stored so that the next start without saved state opens this layout.
          AppConfig.getInstance().setMainLayoutIndex(index);
        }
        break;
      default:
        // Any item this fragment does not own goes to the current child fragment, which decides
        // whether it was handled.
        return currentFrag.onOptionsItemSelected(item);
    }
    return true;
  }

  @OnClick(R.id.floatingActionButton_frag_main_fileMenu_newTxt)
  public void createTxt() {
    fileCreateMenu.c(true);
    final Fragment frag = currentFrag;
    if (frag instanceof FileFrag) {
      ((FileFrag) frag).showNewFileDialog();
    }
  }

  @OnClick({R.id.floatingActionMenu_frag_main_bookMenu, R.id.floatingActionButton_frag_main_fileMenu_newDir})
  public void createDir() {
    // Both the book button and the file menu's new-folder entry lead here. The action depends on
    // which child fragment is current, and any other fragment type does nothing.
    fileCreateMenu.c(true);
    final Fragment frag = currentFrag;
    if (frag instanceof FileFrag) {
      ((FileFrag) frag).showNewFolderDialog();
    } else if (frag instanceof BookFrag) {
      ((BookFrag) frag).showNovelDirDialog();
    }
  }

  @OnClick(R.id.button_frag_main_search) void showSearchDlg() {
    SearchDlgFrag.newInstance(AppFiles.getRootDir()).show(u());
    Tracker.getInstance().getEventLog().log("show", false);
  }

  public ViewHelper bookScrollListener(RecyclerView recyclerView) {
    return ViewHelper.attach(recyclerView, bookCreateBtn, 1);
  }

  public ViewHelper fileScrollListener(RecyclerView recyclerView) {
    return ViewHelper.attach(recyclerView, fileCreateMenu, 1);
  }

  public void showFileMenu() {
    fileCreateMenu.e(true);
  }

  public void hideFileMenu() {
    fileCreateMenu.d(true);
  }

  public void updateFabVisibility(Fragment frag) {
    // The hidden control is made INVISIBLE, not GONE, so it keeps its place in the layout.
    // Fragments of any other type leave both controls as they are.
    if (frag instanceof BookFrag) {
      bookCreateBtn.setVisibility(View.VISIBLE);
      fileCreateMenu.setVisibility(View.INVISIBLE);
    } else if (frag instanceof FileFrag) {
      bookCreateBtn.setVisibility(View.INVISIBLE);
      fileCreateMenu.setVisibility(View.VISIBLE);
    }
  }
}
