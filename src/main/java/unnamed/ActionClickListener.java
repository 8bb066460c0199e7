/*
 * Adapts a no-argument ResultFunction into a dialog button listener: every click runs the action
 * once, whatever the dialog or button.
 */
package unnamed;

import android.content.DialogInterface;
import kotlin.Unit;

public final class ActionClickListener implements DialogInterface.OnClickListener {
   public final ResultFunction<Unit> action;

   public ActionClickListener(ResultFunction<Unit> action) {
      this.action = action;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.action.invoke();
   }
}
