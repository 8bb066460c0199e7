/*
 * Models one folder below a root as a lazily created list of file entries, each with its own
 * enabled flag. Bulk select and deselect, counting, the three-way selection state, collecting
 * enabled files and the "name (selected/total)" label all read that same list through getItems.
 * The list is built on first access with no synchronization, so concurrent first access is not
 * guarded. The folder's own enabled flag is separate and is never pushed to its entries.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FolderSelection implements Pathable {
    public static final Factory FACTORY = new Factory(null);
    public final File root;
    public final File folder;
    public final LazyValue itemsLazy;
    /**
     * Folder-level flag, true at construction. Changing it leaves every entry's flag untouched.
     */
    public boolean enabled;

    public FolderSelection(File root, File folder) {
        this.root = root;
        this.folder = folder;
        this.enabled = true;
        this.itemsLazy = LazyFactory.create(LazyThreadSafetyMode.NONE, FolderSelection::createItemList);
    }

    /**
     * Counts the entries whose isEnabled is true. The overflow check fires only if the count wraps
     * past Integer.MAX_VALUE.
     */
    public final int getSelectedCount() {
        List<LocalFileSource> items = getItems();
        int count = 0;
        if (items != null && items.isEmpty()) {
            return 0;
        }

        Iterator<LocalFileSource> iterator = items.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isEnabled() && ++count < 0) {
                CollectionChecks.throwCountOverflow();
            }
        }
        return count;
      }

   public final void selectAll() {
      Iterator<LocalFileSource> iterator = this.getItems().iterator();

      while(iterator.hasNext()) {
         LocalFileSource item = iterator.next();
         item.setEnabled(true);
      }

   }

   public final void deselectAll() {
      Iterator<LocalFileSource> iterator = this.getItems().iterator();

      while(iterator.hasNext()) {
         LocalFileSource item = iterator.next();
         item.setEnabled(false);
      }

   }

   public final void addFile(File file) {
      List<LocalFileSource> items = this.getItems();
      LocalFileSource item = new LocalFileSource(this, file);
      items.add(item);
   }

   /**
    * With 5 entries, 2 enabled gives PARTIAL_SELECTED, 5 gives FULL_SELECTED and 0 gives
    * NONE_SELECTED. An empty list has 0 == 0 and so reports FULL_SELECTED.
    */
   public final SelectionState getSelectionState() {
      int selected = this.getSelectedCount();
      SelectionState state;
      if (selected > 0 && selected < this.getItems().size()) {
         state = SelectionState.PARTIAL_SELECTED;
      } else if (selected == this.getItems().size()) {
         state = SelectionState.FULL_SELECTED;
      } else {
         state = SelectionState.NONE_SELECTED;
      }

      return state;
   }

   /**
    * Appends the files of enabled entries to the caller's list in list order and returns that same
    * list.
    */
   public final List<File> collectSelectedFiles(List<File> output) {
      Iterator<LocalFileSource> iterator = this.getItems().iterator();

      while(iterator.hasNext()) {
         LocalFileSource item = iterator.next();
         if (item.isEnabled()) {
            output.add(item.getFile());
         }
      }

      return output;
   }

   /**
    * When the folder is the root itself, its base name is used; otherwise its path relative to the
    * root is used. For example, 2 of 5 entries enabled gives "photos (2/5)", with the numbers
    * formatted for the default locale.
    */
   public final String describe() {
      String rootPath = FilePaths.canonicalPath(this.root);
      String folderPath = FilePaths.canonicalPath(this.folder);
      String name;
      if (ObjectChecks.areEqual(rootPath, folderPath)) {
         name = PathNames.getBaseName(folderPath);
      } else {
         name = FilePaths.getRelativePath(this.folder, this.root);
      }

      Object[] args = new Object[3];
      args[0] = name;
      args[1] = this.getSelectedCount();
      args[2] = this.getItems().size();
      Constants constants = Constants.INSTANCE;
      Locale locale = Locale.getDefault();
      return String.format(locale, "%s (%d/%d)", Arrays.copyOf(args, args.length));
   }

   @Override
   public String getPath() {
      return FilePaths.canonicalPath(this.folder);
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   public final void setEnabled(boolean value) {
      this.enabled = value;
   }

   public final List<LocalFileSource> getItems() {
       return (List)this.itemsLazy.getValue();
   }

   public static final List createItemList() {
      return new ArrayList<>();
   }

   public static final class Factory {

      public Factory(DefaultConstructorMarker constructorMarker) {
         this();
      }

      public Factory() {
      }

   }
}
