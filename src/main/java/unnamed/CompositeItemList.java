/*
 * A folder resource whose child list is what getChildren returns plus two extra entries,
 * leadingItem and then trailingItem, at the end; getChildEntries is the non-recursive form of
 * listChildren.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CompositeItemList extends FolderResource {
   public static final Logger3 log = LoggerFactory.getLogger(CompositeItemList.class);
   public final BaseItemHolder owner;
   public Item leadingItem;
   public EmptyStub trailingItem;

   public CompositeItemList(Context3 context, Object value, BaseItemHolder holder, ListOptions options) {
      super(context, value, holder);
      this.owner = holder;
   }

   @Override
   public List<? extends AuthCredentials> getChildEntries() {
      return this.listChildren(false);
   }

   @Override
   public List<? extends AuthCredentials> listChildren(boolean recursive) {
      ChildList children = this.getChildren(recursive);
      // The children are copied into a new list so that the two added entries do not change the
      // ChildList itself; both are added even when they are still null.
      List list = new ArrayList<>(children);
      list.add(this.leadingItem);
      list.add(this.trailingItem);
      return list;
   }

   @Override
   public void loadChildren(boolean creating) {
      super.loadChildren(creating);
      throw null;
   }
}
