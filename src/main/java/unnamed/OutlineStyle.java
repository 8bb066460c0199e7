/*
 * An item handler whose view model is always the OUTLINE bar position. A click shows the shared
 * item picker over an editor activity.
 */
package unnamed;

import android.content.Context;

import core.writer.activity.editor.EditorActivity;

public final class OutlineStyle extends ItemClickHandler {
   public final BarPosition style = BarPosition.OUTLINE;

   @Override
   public BarPosition createViewModel() {
      return style;
   }

   @Override
   public void dispatchEvent(Context context, ActionContext navigator, boolean isChecked, boolean isLongClick) {
      // Contexts other than EditorActivity do nothing, and the checked and long-click flags are
      // never read.
      EditorActivity activity = context instanceof EditorActivity ? (EditorActivity)context : null;
      if (activity != null) {
         ItemPickerFragment.Companion.getInstance().show(activity);
      }

   }
}
