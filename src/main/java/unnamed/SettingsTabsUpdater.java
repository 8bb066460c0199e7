/*
 * Suspend handler that rewrites the saved toolbar layout so its tabs follow a fixed order. It
 * reads the layout from the settings store and returns without change when none is saved.
 * Otherwise it builds the new tab list and saves a new layout with the same key, name and style.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class SettingsTabsUpdater extends SuspendHandler {
   public final EditorMode[] tabOrder = new EditorMode[]{EditorMode.TYPESET, EditorMode.TEXT_ALIGNMENT, EditorMode.FONT, EditorMode.THEME, EditorMode.EYE_PROTECTION, EditorMode.HISTORY, EditorMode.SETTING, EditorMode.EXPLORER, EditorMode.FEEDBACK, EditorMode.TOP_LAYOUT};


   // Puts the known tabs first in fixed order, keeps any others after them and TOP_LAYOUT last
   @Override
   public Object update(Unit unit, Continuation<? super Unit> continuation) {
      ToolbarLayout layout = MmkvConfigStore.getLayoutSettings().getToolbarLayout();
      if(layout == null) {
         return Unit.INSTANCE;
      } else {
         List currentTabs = layout.getTabs();
         // Other list types are copied into a mutable list so the removal below can change it.
         if(!(currentTabs instanceof ArrayList) && !(currentTabs instanceof LinkedList)) {
            currentTabs = (List)CollectionConversions.toMutableList(currentTabs);

         }

         // Removes every fixed tab from the current list so each appears only once after they are
         // prepended; current [FONT, X] becomes [X].
         CollectionUtils.removeAllArray(currentTabs, tabOrder);
         List newTabs = ByteArrays.asMutableList(tabOrder);
         newTabs.addAll(currentTabs);
         EditorMode topLayout = EditorMode.TOP_LAYOUT;
         // Taking TOP_LAYOUT out and adding it again puts it after any extra tabs, giving the
         // fixed tabs, then X, then TOP_LAYOUT.
         newTabs.remove(topLayout);
         newTabs.add(topLayout);
         // A new ToolbarLayout is saved; the loaded one is left as it was.
         ToolbarLayout layout1 = new ToolbarLayout(layout.getLayoutKey(), layout.getLayoutName(), layout.getLayoutStyle(), newTabs);
         ToolbarLayouts.INSTANCE.saveLayout(layout1);
         return Unit.INSTANCE;
      }
   }

}
