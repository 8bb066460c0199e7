/*
 * Binds a view-id check to a dialog: LayoutDialog instances get a key filter, and other dialogs
 * use the parent binder.
 */
package unnamed;

import android.app.Dialog;

public final class DialogFilter extends TouchClickBinder {
   public DialogFilter(int viewId, ResultFunction<Boolean> suppressCheck) {
      super(viewId, suppressCheck);
   }

   public static boolean matchesRequest(DialogFilter filter, int requestKey) {
      // This is true only when the key equals the view id and the suppress check returns true. The
      // check runs again on each call.
      return requestKey == filter.getViewId() && ((Boolean)filter.getSuppressCheck().invoke()).booleanValue();
   }

   @Override
   public void bind(DialogHolder holder) {
      Dialog dialog = holder.getDialog();
      if (dialog instanceof LayoutDialog) {
         ((LayoutDialog)dialog).setKeyFilter(requestKey -> matchesRequest(this, requestKey));
      } else {
         super.bind(holder);
      }
   }
}
