/*
 * Sends a dialog notification to every listener in its list, in list order. It is a listener
 * itself, so lists can be nested.
 */
package unnamed;

import android.app.Dialog;

import java.util.Iterator;

public final class DialogListeners extends SafeList<ViewState2> implements ViewState2 {

      @Override
      public void notifyDialog(final Dialog dialog) {
       // A null dialog throws before any listener is called.
       dialog.getClass();
       Iterator<ViewState2> iterator = this.getList().iterator();

       while(iterator.hasNext()) {
          ViewState2 listener = iterator.next();
          listener.notifyDialog(dialog);
       }

      }

      public DialogListeners() {
         super(false, 1, null);
      }
}
