/*
 * Menu handler that shows picked, saved or bound files in its component. On menu bind, data change
 * and source change it sets the REQUEST_SAVE listener and opens a CacheBottomSheet over the
 * relevant folder or file. ChooserCallback decides what happens when an item in that sheet is
 * chosen, and what binding each item gets.
 */
package unnamed;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FileCallbacks extends BaseMenuHandler {
  public FileCallbacks() {
    super();
  }

  @Override
  public void onFilePicked(File file) {
    getComp().showFile(file);
  }

  @Override
  public void onFileSaved(File file) {
    getComp().showFile(file);
  }

  @Override
  public void setFileListener(Function1<? super File, Unit> property) {
    super.setFileListener(property);
    // Besides storing the listener, also hands it to the pick mode DefaultMenuHandler.
    Router.navigateDefault(this, DefaultMenuHandler.class, property, false, 4, null);
  }

  @Override
  public void onBindMenu(Folder menu) {
    super.onBindMenu(menu);
    getComp().getData().setListener(TransferProgress.REQUEST_SAVE);
    CacheBottomSheet sheet = CacheBottomSheet.Companion.create(menu.getDir(), new ChooserCallback());
    // create may return null, in which case no sheet is shown.
    if (sheet != null) {
      sheet.showInActivity(getComp().getActivity());
    }
  }

  @Override
  public void onDataBound(FileEntry4 data) {
    // Entries that match the adapter's filter hide the component instead of showing their file.
    if (getNamespace().getAdapter().matchesFilter(data)) {
      getComp().hide();
    } else {
      getComp().showFile(data.getFile());
    }
  }

  @Override
  public void onDataChanged(FileEntry4 data) {
    super.onDataChanged(data);
    getComp().getData().setListener(TransferProgress.REQUEST_SAVE);
    CacheBottomSheet sheet = CacheBottomSheet.Companion.create(data.getFile(), new ChooserCallback());
    if (sheet != null) {
      sheet.showInActivity(getComp().getActivity());
    }
  }

  @Override
  public void onSourceChanged(FileRef partHolder) {
    super.onSourceChanged(partHolder);
    getComp().getData().setListener(TransferProgress.REQUEST_SAVE);
    CacheBottomSheet sheet = CacheBottomSheet.Companion.create(partHolder.getRoot(), new ChooserCallback());
    if (sheet != null) {
      sheet.showInActivity(getComp().getActivity());
    }
  }

  /**
   * For a File item, a FileMenuItem validates it through CacheController and a FileImportHandler
   * opens it; both dismiss the sheet and consume the choice, and anything else goes to the
   * superclass.
   */
  public final class ChooserCallback extends FileTypeResolver {
    @Override
    public boolean shouldBlock(CacheBottomSheet dialog, Object item, Item2 type) {
      if (item instanceof File) {
        if (type instanceof FileMenuItem) {
          getComp().events().requireComponent(CacheController.class).isValid((File) item);
          dialog.dismiss();
          return true;
        } else if (type instanceof FileImportHandler) {
          getComp().openFile((File) item);
          dialog.dismiss();
          return true;
        }
      }
      return super.shouldBlock(dialog, item, type);
    }

    @Override
    public AbstractStateFragment createBinding(Object item) {
      if (item instanceof File) {
        if (((File) item).isFile()) {
          return new ItemListBase();
        } else if (((File) item).isDirectory()) {
          return new DirHandler();
        }
      }
      return null;
    }
  }
}
