package unnamed;

public final class SessionEventHandler extends j50<StorageItem, w89> {
   @Override
   public Object handle(StorageItem item, kh1<? super w89> continuation) {
      Object source = item.getSource();
      DropboxItem dropboxItem;
      if (source instanceof DropboxItem) {
         dropboxItem = (DropboxItem)source;
      } else {
         dropboxItem = null;
      }

      if (dropboxItem == null) {
         return w89.for__4;
      } else {
         Dispatcher2.instance.sendCommand(this.getOwner().getSession(), dropboxItem.getId());
         return w89.for__4;
      }
   }
}
