package unnamed;

import java.io.File;
import kotlin.Unit;

public final class FileCallbacks extends BaseMenuHandler {
  public FileCallbacks() {
    super(null);
  }

  @Override
  public void onFilePicked(File file) {
    getComponent().selectFile(file);
  }

  @Override
  public void onFileSaved(File file) {
    getComponent().selectFile(file);
  }

  @Override
  public void setFileListener(UnaryFunction<? super File, Unit> property) {
    super.setFileListener(property);
    // Besides storing the listener, also subscribes it to FileResultEvent.
    Router.subscribe(this, FileResultEvent.class, property, false, 4, null);
  }

  @Override
  public void onBindMenu(Folder menu) {
    super.onBindMenu(menu);
    // The request is set before the sheet is created. If the factory returns null, nothing is
    // shown but the request stays set.
    getComponent().getData().setRequest(TransferProgress.REQUEST_SAVE);
    DialogHandle sheet = CacheBottomSheet.factory.create(menu.belong(), new ChooserCallback());
    if (sheet != null) {
      sheet.show(getComponent().getActivity());
    }
  }

  @Override
  public void onDataBound(ItemPresenter data) {
    // Items in the namespace's reset collection hide the component instead of selecting their
    // file.
    if (getNamespace().onReset().contains(data)) {
      getComponent().hide();
    } else {
      getComponent().selectFile(data.getFile());
    }
  }

  @Override
  public void onDataChanged(ItemPresenter data) {
    super.onDataChanged(data);
    getComponent().getData().setRequest(TransferProgress.REQUEST_SAVE);
    DialogHandle sheet = CacheBottomSheet.factory.create(data.getFile(), new ChooserCallback());
    if (sheet != null) {
      sheet.show(getComponent().getActivity());
    }
  }

  @Override
  public void onSourceChanged(FileRef partHolder) {
    super.onSourceChanged(partHolder);
    getComponent().getData().setRequest(TransferProgress.REQUEST_SAVE);
    DialogHandle sheet = CacheBottomSheet.factory.create(partHolder.getFile(), new ChooserCallback());
    if (sheet != null) {
      sheet.show(getComponent().getActivity());
    }
  }

  public final class ChooserCallback extends FileTypeResolver {
    /**
     * Consumes the choice and dismisses the sheet only for a File paired with FileMenuItem or
     * FileImportHandler. Everything else goes to the superclass.
     */
    @Override
    public boolean shouldBlock(CacheBottomSheet dialog, Object item, Item2 type) {
      if (item instanceof File) {
        if (type instanceof FileMenuItem) {
          getComponent().events().getProxy(CacheController.class).isValid((File) item);
          dialog.dismiss();
          return true;
        } else if (type instanceof FileImportHandler) {
          getComponent().importFile((File) item);
          dialog.dismiss();
          return true;
        }
      }
      return super.shouldBlock(dialog, item, type);
    }

    /**
     * Returns null for non-File items and for paths that are neither a file nor a directory, such
     * as missing ones.
     */
    @Override
    public AbstractStateFragment createBinding(Object item) {
      if (item instanceof File) {
        if (((File) item).isFile()) {
          return new ItemListProvider();
        } else if (((File) item).isDirectory()) {
          return new DefaultInitializers();
        }
      }
      return null;
    }
  }
}
