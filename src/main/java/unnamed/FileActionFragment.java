/*
 * Drives the action mode for a pending file operation on selected files. onResult stores the
 * bundle, titles the mode by action and switches every list-mode listener to OPERATING. The apply
 * item runs applySelection, which hands the files to the FileEventListener for the current
 * directory and then ends the mode through isFolderMode. When a selection exists, isFolderMode
 * finishes the mode and navigates to ListingState. onExit drops the selection.
 */
package unnamed;

import android.app.Activity;
import android.content.ContextWrapper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.FragmentActivity;

import core.kit.CoreApp;

import java.io.File;
import kotlin.Unit;

public final class FileActionFragment extends BaseActionCallback {
  public BulkBundle selection;
  
  public FileActionFragment() {
    super(null);
  }
  
  public static Unit markOperating(ListModeListener listener) {
    listener.onModeChanged(SelectionMode.OPERATING);
    return Unit.INSTANCE;
  }
  
  @Override
  public boolean onFileLongClick(View view, int position, File file) {
    super.onFileLongClick(view, position, file);
    // The click counts as handled only for plain files. Directories return false even though the
    // superclass has already seen the click.
    return file.isFile();
  }
  
  @Override
  public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
    // Items the superclass handles take priority. Only the apply item is handled here, and any
    // other id returns false.
    if (super.onActionItemClicked(mode, item)) {
      return true;
    }
    if (item.getItemId() == ResourceIds11.applyItem) {
      applySelection();
      return true;
    } else {
      return false;
    }
  }
  
  @Override
  public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
    super.onPrepareActionMode(mode, menu);
    // Clears whatever the superclass put in the menu, so only the fileActions entries show.
    menu.clear();
    FragmentActivity activity = this.getComp().getActivity();
    ContextWrapper wrapper = activity;
    Activity host = wrapper != null ? activity : null;
    MenuInflater menuInflater;
    // Uses the activity's own inflater when it has one. Otherwise it builds an inflater from the
    // activity, or from the app instance when no activity is attached.
    if (host == null || (menuInflater = host.getMenuInflater()) == null) {
      menuInflater = new MenuInflater(wrapper == null ? CoreApp.Companion.getInstance() : wrapper);
    }
    
    menuInflater.inflate(MenuIds.fileActions, menu);
    return true;
  }
  
  @Override
  public boolean isFolderMode() {
    super.isFolderMode();
    BulkBundle current = this.selection;
    // With no selection this returns false after the superclass call. Otherwise it finishes the
    // mode, navigates to ListingState and returns a second superclass result.
    if (current == null) {
      return false;
    } else {
      current.getMode().finish();
      Router.navigateDefault(this, ListingState.class, null, true, 2, null);
      return super.isFolderMode();
    }
  }
  
  @Override
  public void onDestroyActionMode(ActionMode mode) {
    super.onDestroyActionMode(mode);
    // Every destroy of the action mode navigates to ListingState, passing false where isFolderMode
    // passes true.
    Router.navigateDefault(this, ListingState.class, null, false, 6, null);
  }
  
  @Override
  public void onResult(Object value) {
    super.onResult(value);
    // The value must be a BulkBundle, or the cast throws.
    BulkBundle selection = (BulkBundle) value;
    this.selection = selection;
    selection.getMode().invalidate();
    // Only modes 1 and 2 set a title resource. The selected-count subtitle below is set for every
    // mode.
    switch (selection.getAction()) {
      case 1:
        selection.getMode().setTitle(StringIds.copyTitle);
        break;
      case 2:
        selection.getMode().setTitle(StringIds.moveTitle);
        break;
    }
    
    // The subtitle formats the file count. For example, three selected files format selectedCount
    // with 3.
    selection.getMode().setSubtitle(LocaleResourceCache.getCurrentResources().getFormattedString(StringIds.selectedCount, selection.getFiles().size()));
    // Every ListModeListener component is told the mode is now OPERATING.
    this.getComp().events().forEachComponent(ListModeListener.class, FileActionFragment::markOperating);
  }
  
  public final void applySelection() {
    BulkBundle current = this.selection;
    // With no selection, the mode just ends.
    if (current == null) {
      this.isFolderMode();
    } else {
      File directory = this.getComp().events().requireComponent(FileHolder.class).getFile();
      // A null or non-directory FileHolder file ends the mode without touching the files.
      if (directory != null && directory.isDirectory()) {
        // Action 1 reports the files as changed in the directory and action 2 as removed. Any
        // other action leaves the mode open.
        if (current.getAction() == 1) {
          this.getComp().events().requireComponent(FileEventListener.class).onFilesChanged(directory, current.getFiles());
          this.isFolderMode();
        } else if (current.getAction() == 2) {
          this.getComp().events().requireComponent(FileEventListener.class).onFilesRemoved(directory, current.getFiles());
          this.isFolderMode();
        }
        
      } else {
        this.isFolderMode();
      }
    }
  }
  
  @Override
  public void onExit() {
    super.onExit();
    // Once the selection is cleared, isFolderMode returns false and applySelection only ends the
    // mode.
    this.selection = null;
  }
}
