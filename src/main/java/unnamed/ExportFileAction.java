/*
 * Share action for a File value: it hands the file to IntentUtilsKt.shareFileDefault with the
 * application context and always returns false.
 */
package unnamed;

import core.kit.CoreApp;
import android.view.View;


import java.io.File;

public final class ExportFileAction extends AbstractValueAction<File> {
  public ExportFileAction() {
    super(DrawableIds2.shareIcon, ResourceIds10.shareLabel);
  }

  @Override
  public boolean performAction(
      BaseDialogFragment3 parentBaseFragment,
      View view, File value) {
    IntentUtilsKt.shareFileDefault(CoreApp.Companion.getContext(), value, null, 2, null);
    return false;
  }
}
