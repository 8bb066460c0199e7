package unnamed;

import core.kit.CoreApp;
import android.view.View;


import java.io.File;

public final class ShareFileAction extends PayloadBinder<File> {
   public ShareFileAction() {
      super(ResourceIds9.shareIcon, StringIds.shareLabel);
   }

   @Override
   public boolean onItemClick(BaseDialogFragment3 dialog, View view, File item) {
      // Shares the clicked file; this handler always returns false.
      FileShareHelper.shareFile(CoreApp.Companion.getInstance(), item, null, 2, null);
      return false;
   }
}
