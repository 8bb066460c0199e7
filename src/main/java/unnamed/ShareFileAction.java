package unnamed;

import android.view.View;

import core.writer.App;

import java.io.File;

public final class ShareFileAction extends PayloadBinder<File> {
   public ShareFileAction() {
      super(ResourceIds9.shareIcon, StringIds.shareLabel);
   }

   @Override
   public boolean onItemClick(SafeDialogFragment dialog, View view, File item) {
      // Shares the clicked file; this handler always returns false.
      FileShareHelper.shareFile(App.Companion.createBridge(), item, null, 2, null);
      return false;
   }
}
