/*
 * Adds an info button to the toolbar of the enclosing ContentSheet; the button opens a
 * WebPageFragment showing messageText under the string for titleResId. addMenuItem reads both
 * values when it runs, so setTitleResId and setMessageText must be called first. If either value
 * is missing, or the message is empty, the host dialog is dismissed instead.
 */
package unnamed;

import android.view.MenuItem;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public final class ActionMenuFragment extends BaseFragment3 {
   public Integer titleResId;
   public String messageText;

   /**
    * Resolves the title from the current resources at click time. It returns true so the click
    * counts as handled.
    */
   public static boolean openPage(Integer titleResId, String messageText, ActionMenuFragment fragment, MenuItem item) {
      WebPageFragment.Companion.newInstance(LocaleResourceCache.getCurrentResources().getString(titleResId), messageText, true)
         .show(fragment.getActivity());
      return true;
   }

   @Override
   public void addMenuItem() {
      super.addMenuItem();
      Integer currentTitleResId = this.titleResId;
      String currentMessageText = this.messageText;
      if (currentTitleResId != null && currentMessageText != null && currentMessageText.length() != 0) {
         Fragment parent = this.getParentSheetFragment();
         ContentSheet sheet;
         if (parent instanceof ContentSheet) {
            sheet = (ContentSheet) parent;
         } else {
            sheet = null;
         }

         // When both values are valid but the parent is not a ContentSheet, no item is added and
         // the dialog stays open.
         if (sheet != null) {
            MenuItem item = sheet.getToolbar13().getMenu().add(StringIds.openInfoPage);
            item.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
            item.setIcon(ResourceIds9.openPageIcon);
            item.setOnMenuItemClickListener(menuItem -> openPage(currentTitleResId, currentMessageText, this, menuItem));
            return;
         }
      } else {
         DialogFragment dialog = this.getHostDialog();
         if (dialog != null) {
            dialog.dismiss();
         }
      }
   }

   public final void setMessageText(String messageText) {
      this.messageText = messageText;
   }

   public final void setTitleResId(Integer titleResId) {
      this.titleResId = titleResId;
   }
}
