/*
 * Tops up two saved id lists in MmkvConfigStore's import value with ResourceIds3 ids they lack,
 * then writes each list back. A list is padded only when it is non-empty and shorter than its
 * resource list, so empty or already full lists are left unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ListSyncTask extends BaseWorker {
   @Override
   public Object syncLists(Unit unit, Continuation<? super Unit> continuation) {
      List list = MmkvConfigStore.getImportValue().getItems();
      List<Integer> intList = TintUtils.toIntList(ResourceIds3.ITEM_IDS);
      int listSize = intList.size();
      if (!list.isEmpty() && list.size() < listSize) {
         // Lists of other types may be read-only, so they are copied into a mutable list before
         // anything is added.
         if (!(list instanceof ArrayList) && !(list instanceof LinkedList)) {
            list = CollectionUtils4.toMutableList(list);
         }

         // Example: stored [3] and resource [1,2,3] give [3,1,2]; the loop adds 1 and 2, then
         // stops once the size reaches 3.
         for (Integer itemId : intList) {
            if (list.size() >= listSize) {
               break;
            }

            if (!list.contains(itemId)) {
               list.add(itemId);
            }
         }

         // Saved only when padding ran, so unchanged lists are never rewritten.
         MmkvConfigStore.getImportValue().setItems(list);
      }

      List otherItems = MmkvConfigStore.getImportValue().getOtherItems();
      List<Integer> otherIntList = TintUtils.toIntList(ResourceIds3.OTHER_IDS);
      int otherSize = otherIntList.size();
      if (!otherItems.isEmpty() && otherItems.size() < otherSize) {
         if (!(otherItems instanceof ArrayList) && !(otherItems instanceof LinkedList)) {
            otherItems = CollectionUtils4.toMutableList(otherItems);
         }

         for (Integer item : otherIntList) {
            if (otherItems.size() >= otherSize) {
               break;
            }

            if (!otherItems.contains(item)) {
               otherItems.add(item);
            }
         }

         MmkvConfigStore.getImportValue().setOtherItems(otherItems);
      }

      return Unit.INSTANCE;
   }
}
