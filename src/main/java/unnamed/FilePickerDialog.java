/*
 * Contract for a file-choosing dialog that returns the picked File through a callback and shows
 * progress.
 */
package unnamed;

import java.io.File;
import kotlin.Unit;

public interface FilePickerDialog
{
  public void setFileCallback(UnaryFunction<? super File, Unit> callback);

  public void setCancelable(boolean cancelable);

  public boolean isShowing();

  public void setProgress(int progress);

  public void show();
}
