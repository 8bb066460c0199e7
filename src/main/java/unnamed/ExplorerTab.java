package unnamed;

import android.content.Context;

public final class ExplorerTab extends ItemClickHandler {

   public final BarPosition tabType = BarPosition.EXPLORER;

   @Override
   public BarPosition createViewModel() {
      return tabType;
   }

   @Override
   public void dispatchEvent(Context context, ActionContext eventBus, boolean value1, boolean value2) {
      eventBus.getService(ExplorerModule.class).open();
   }

}
