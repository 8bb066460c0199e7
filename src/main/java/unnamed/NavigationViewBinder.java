/*
 * Routes a chosen popup or toolbar item to the fragment's FileStore, calling onClose, onSave,
 * onPrepare or onRefresh by id. The id comes from the MenuItem when the tag is one; otherwise it
 * comes from the Integer that inflateMenu stored on the item under IdRes.widgetLarge. A missing or
 * unknown id, or a fragment with no FileStore, ends the call with no effect.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

public final class NavigationViewBinder implements ViewBinder {
   public final NavigationFragment fragment;

   public NavigationViewBinder(NavigationFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void bindView(TitledItem item, Context context, Host actionView, View view, boolean flag, Object tag) {
      // getClass throws NullPointerException if item, context or actionView is null.
      item.getClass();
      context.getClass();
      actionView.getClass();
      FileStore store;
      int idValue;
      if (!(tag instanceof MenuItem)) {
         Object id = item.get(IdRes.widgetLarge);
         // Items without a stored Integer id, such as ones not built from the menu resource, are
         // ignored.
         if (!(id instanceof Integer)) {
            return;
         }

         idValue = ((Number) id).intValue();
         if (idValue == ResourceIds12.closeItem) {
            // The store is looked up on each click, so the current FileStore in events() is used.
            store = this.fragment.events().get(FileStore.class);
            if (store == null) {
               return;
            }

            store.onClose();
         } else if (idValue == ResourceIds12.saveItem) {
            store = this.fragment.events().get(FileStore.class);
            if (store == null) {
               return;
            }

            store.onSave();
         } else if (idValue == ResourceIds12.prepareItem) {
            store = this.fragment.events().get(FileStore.class);
            if (store == null) {
               return;
            }

            store.onPrepare();
         } else {
            if (idValue != ResourceIds12.refreshItem) {
               return;
            }

            store = this.fragment.events().get(FileStore.class);
            if (store == null) {
               return;
            }

            store.onRefresh();
         }

         return;
      }

      // Toolbar items map their ids to the same four actions as the popup branch above.
      idValue = ((MenuItem) tag).getItemId();
      if (idValue == ResourceIds12.closeItem) {
         store = this.fragment.events().get(FileStore.class);
         if (store == null) {
            return;
         }

         store.onClose();
      } else if (idValue == ResourceIds12.saveItem) {
         store = this.fragment.events().get(FileStore.class);
         if (store == null) {
            return;
         }

         store.onSave();
      } else if (idValue == ResourceIds12.prepareItem) {
         store = this.fragment.events().get(FileStore.class);
         if (store == null) {
            return;
         }

         store.onPrepare();
      } else {
         if (idValue != ResourceIds12.refreshItem) {
            return;
         }

         store = this.fragment.events().get(FileStore.class);
         if (store == null) {
            return;
         }

         store.onRefresh();
      }

   }
}
