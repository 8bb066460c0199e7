/*
 * Top-bar tool bound to the EXPLORER position. A click fetches the ExplorerNavigator component and
 * switches it to its second page, ignoring both flags.
 */
package unnamed;

import android.content.Context;

public final class ExplorerTab extends TopTool {

   public final BarPosition tabType = BarPosition.EXPLORER;

   @Override
   public BarPosition getMode() {
      return tabType;
   }

   @Override
   public void onClick(Context context, ActionContext eventBus, boolean value1, boolean value2) {
      eventBus.requireComponent(ExplorerNavigator.class).selectSecondPage();
   }

}
