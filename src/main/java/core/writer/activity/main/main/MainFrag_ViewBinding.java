/*
 * Binds MainFrag's toolbar and floating create controls from the root view and routes clicks on
 * four views to its methods. Each listener is debounced. The constructor fails if any required
 * view is missing. unbind detaches the four listeners exactly once and then drops its view
 * references.
 */
package core.writer.activity.main.main;

import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import core.writer.R;

public class MainFrag_ViewBinding implements Unbinder {
  private MainFrag target;

  private View bookMenuView;
  private View newTxtView;
  private View newDirView;
  private View searchView;

  public MainFrag_ViewBinding(final MainFrag target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One view serves as the bookCreateBtn field and as the trigger for createDir, so it is looked
    // up once and then cast.
    view = Utils.findRequiredView(source, R.id.floatingActionMenu_frag_main_bookMenu, "field 'bookCreateBtn' and method 'createDir'");
    target.bookCreateBtn = Utils.castView(view, R.id.floatingActionMenu_frag_main_bookMenu, "field 'bookCreateBtn'", FloatingActionButton.class);
    bookMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createDir();
      }
    });
    // The file menu is bound only as a field. Its new-text and new-folder entries are wired below.
    target.fileCreateMenu = Utils.findRequiredViewAsType(source, R.id.floatingActionMenu_frag_main_fileMenu, "field 'fileCreateMenu'", FloatingActionMenu.class);
    view = Utils.findRequiredView(source, R.id.floatingActionButton_frag_main_fileMenu_newTxt, "method 'createTxt'");
    newTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createTxt();
      }
    });
    // The new-folder entry also calls createDir, the same method as the book button. MainFrag
    // decides what to create by checking its current fragment.
    view = Utils.findRequiredView(source, R.id.floatingActionButton_frag_main_fileMenu_newDir, "method 'createDir'");
    newDirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createDir();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_frag_main_search, "method 'showSearchDlg'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSearchDlg();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here. Only the click listeners and this binding's references are
    // cleared below.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    this.bookMenuView.setOnClickListener(null);
    this.bookMenuView = null;
    this.newTxtView.setOnClickListener(null);
    this.newTxtView = null;
    this.newDirView.setOnClickListener(null);
    this.newDirView = null;
    this.searchView.setOnClickListener(null);
    this.searchView = null;
  }
}
