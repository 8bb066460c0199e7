/*
 * An action with a share icon and label. Its bindView shares the given file using the application
 * instance and returns false.
 */
package unnamed;

import core.kit.CoreApp;
import android.view.View;


import java.io.File;

public final class ShareFileAction extends PayloadBinder<File> {
   public ShareFileAction() {
      super(ResourceIds9.shareIcon, StringIds.shareLabel);
   }

   @Override
   public boolean bindView(BaseDialogFragment3 dialog, View view, File item) {
      IntentUtilsKt.shareFile$default(CoreApp.Companion.getInstance(), item, null, 2, null);
      return false;
   }
}
