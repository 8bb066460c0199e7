/*
 * Compares FileRef items for list diffing. Items count as the same by root; contents count as the
 * same by metadata time and, when usesLoader is true, also by package time. The change payload
 * names what changed.
 */
package unnamed;

public interface ItemComparator extends DiffItemCallback<FileRef> {
   Holder DEFAULT = Holder.INSTANCE;

   default boolean areContentsTheSame(FileRef oldItem, FileRef newItem) {
      // Each default method first calls getClass on both items, so a null item throws
      // NullPointerException.
      oldItem.getClass();
      newItem.getClass();
      if (oldItem .getMetaModified() != newItem.getMetaModified()) {
         return false;
      } else if (!this.usesLoader()) {
         return true;
      } else {
         return oldItem.getPackageModified() == newItem.getPackageModified();
      }
   }

   boolean usesLoader();

   default boolean areItemsTheSame(FileRef oldItem, FileRef newItem) {
      oldItem.getClass();
      newItem.getClass();
      return Objects2.equals(oldItem.getRoot(), newItem.getRoot());
   }

   default Object getChangePayload(FileRef oldItem, FileRef newItem) {
      oldItem.getClass();
      newItem.getClass();
      if (oldItem.getMetaModified() != newItem.getMetaModified()) {
         return 1;
      } else {
         // A metadata change yields payload 1, a package change under the loader yields
         // loader_changed, and in any other case the inherited default decides.
         return this.usesLoader() && oldItem.getPackageModified() != newItem.getPackageModified() ? "loader_changed" : DiffItemCallback.super.getChangePayload(oldItem, newItem);
      }
   }

   final class Holder {
      public static final Holder INSTANCE = new Holder();
   }
}
