package unnamed;

import android.app.Activity;
import android.content.ContextWrapper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import core.kit.CoreApp;

import java.io.File;
import kotlin.Unit;

/**
 * Action-mode callback that applies the current file selection to the directory held by the
 * screen's FileHolder.
 */
public final class FileActionFragment extends BaseActionCallback {
  public FileSelection selection;
  
  public FileActionFragment() {
    super(null);
  }
  
  public static Unit markOperating(StatusEvent event) {
    event.setStatus(OperationStatus.OPERATING);
    return Unit.INSTANCE;
  }
  
  @Override
  public boolean onFileLongClick(View view, int position, File file) {
    super.onFileLongClick(view, position, file);
    // The long click is consumed only for regular files. Directories return false.
    return file.isFile();
  }
  
  @Override
  public boolean onActionItemClicked(ActionModeBase mode, MenuItem item) {
    // The superclass gets the item first. Apply is reached only when the superclass declines it.
    if (super.onActionItemClicked(mode, item)) {
      return true;
    }
    if (item.getItemId() == MenuIds.ACTION_APPLY) {
      applySelection();
      return true;
    } else {
      return false;
    }
  }
  
  @Override
  public boolean onPrepareActionMode(ActionModeBase mode, Menu menu) {
    super.onPrepareActionMode(mode, menu);
    // Removes the items added by super, so the menu holds only FILE_ACTIONS.
    menu.clear();
    FragmentActivity activity = this.getScreen().getActivity();
    ContextWrapper wrapper = activity;
    Activity host = wrapper != null ? activity : null;
    MenuInflater menuInflater;
    // With no activity inflater, a new MenuInflater is built on the activity, or on the app
    // instance when there is no activity.
    if (host == null || (menuInflater = host.getMenuInflater()) == null) {
      menuInflater = new MenuInflater(wrapper == null ? CoreApp.Companion.getInstance() : wrapper);
    }
    
    menuInflater.inflate(MenuLayouts.FILE_ACTIONS, menu);
    return true;
  }
  
  @Override
  public boolean isFolderMode() {
    // The first super result is discarded. With no selection, nothing is cleared and false is
    // returned. Otherwise the action mode is cleared and the screen moves to ListingState.
    super.isFolderMode();
    FileSelection current = this.selection;
    if (current == null) {
      return false;
    } else {
      current.getActionMode().clear();
      ScreenState.moveTo$default(this, ListingState.class, null, true, 2, null);
      return super.isFolderMode();
    }
  }
  
  @Override
  public void onPrepareActionMode(ActionModeBase mode) {
    super.onPrepareActionMode(mode);
    ScreenState.moveTo$default(this, ListingState.class, null, false, 6, null);
  }
  
  @Override
  public void onEvent(Object value) {
    super.onEvent(value);
    // The value must be a FileSelection, or the cast throws.
    FileSelection selection = (FileSelection) value;
    this.selection = selection;
    selection.getActionMode().invalidate();
    // Only modes 1 and 2 set a title resource. The selected-count title below is set for every
    // mode.
    switch (selection.getMode()) {
      case 1:
        selection.getActionMode().setTitleResource(StringIds.TITLE_FIRST_MODE);
        break;
      case 2:
        selection.getActionMode().setTitleResource(StringIds.TITLE_SECOND_MODE);
        break;
    }
    
    selection.getActionMode().setTitle(AppContext.getInstance().getString(StringIds.SELECTED_COUNT, selection.getFiles().size()));
    this.getScreen().events().update(StatusEvent.class, FileActionFragment::markOperating);
  }
  
  public final void applySelection() {
    FileSelection current = this.selection;
    if (current == null) {
      this.isFolderMode();
    } else {
      File directory = this.getScreen().events().get(FileHolder.class).getFile();
      // A missing or non-directory target ends the mode without changing any files. A mode other
      // than 1 or 2 leaves the selection active.
      if (directory != null && directory.isDirectory()) {
        if (current.getMode() == 1) {
          this.getScreen().events().get(FileEventListener.class).onFilesChanged(directory, current.getFiles());
          this.isFolderMode();
        } else if (current.getMode() == 2) {
          this.getScreen().events().get(FileEventListener.class).onFilesRemoved(directory, current.getFiles());
          this.isFolderMode();
        }
        
      } else {
        this.isFolderMode();
      }
    }
  }
  
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropped with the view, so a later applySelection only ends the mode.
    this.selection = null;
  }
}
