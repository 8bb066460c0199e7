/*
 * Handles a storage item. If its source is a DropboxItem, the item's id and the owner's session go
 * to Dispatcher2.instance.sendCommand. The handler returns Unit right away and never suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SessionEventHandler extends j50<StorageItem, Unit> {
   @Override
   public Object handle(StorageItem item, Continuation<? super Unit> continuation) {
      Object source = item.getSource();
      DropboxItem dropboxItem;
      // Any other source, including null, is ignored and the handler still returns Unit.
      if (source instanceof DropboxItem) {
         dropboxItem = (DropboxItem)source;
      } else {
         dropboxItem = null;
      }

      if (dropboxItem == null) {
         return Unit.INSTANCE;
      } else {
         Dispatcher2.instance.sendCommand(this.getOwner().getSession(), dropboxItem.getId());
         return Unit.INSTANCE;
      }
   }
}
