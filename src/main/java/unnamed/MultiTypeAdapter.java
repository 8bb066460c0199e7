/*
 * A recycler adapter that shows items of several classes by registering one ItemDelegate per class
 * in a TypeRegistry. Registration yields the view type the delegate is attached with.
 * getItemViewType finds the delegate for an item and returns that type; holder creation, clicks
 * and long clicks then look the delegate up again by view type. Diffing goes through a
 * DelegatingComparator built on the same registry.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class MultiTypeAdapter extends ColumnListAdapter<Object, RecyclerView.ViewHolder> {
   public final TypeRegistry binderRegistry = new TypeRegistry();
   /**
    * Shares the registry, so comparisons can use the registered delegates; replacing this field
    * changes what getCallback returns.
    */
   public DiffCallback<Object> differ = new DelegatingComparator(binderRegistry);

   public MultiTypeAdapter() {
      super(null, null, 3, null);
   }

   /**
    * The registry assigns the view type, and attach then gives the delegate this adapter, that
    * type and the item class. Null arguments throw before anything is registered.
    */
   public final void register(Class<?> itemClass, ItemDelegate<?, ?> binder) {
      itemClass.getClass();
      binder.getClass();
      int newType = this.binderRegistry.register(binder);
      binder.attach(this, newType, itemClass);
   }

   @Override
   public RecyclerView.ViewHolder createItemViewHolder(Context ctx, LayoutInflater inflater, ViewGroup parent, int viewType) {
      ctx.getClass();
      inflater.getClass();
      parent.getClass();
      // The getClass() check throws NullPointerException if the registry returns null for
      // viewType.
      ItemDelegate<Object, RecyclerView.ViewHolder> delegate = (ItemDelegate<Object, RecyclerView.ViewHolder>) this.binderRegistry.getEntry(viewType);
      delegate.getClass();
      return delegate.createViewHolder(ctx, inflater, parent);
   }

   @Override
   public void onItemClick(RecyclerView.ViewHolder vh, View view, int adapterPos) {
      vh.getClass();
      view.getClass();
      Object item = this.get(adapterPos);
      ItemDelegate<Object, RecyclerView.ViewHolder> delegate = (ItemDelegate<Object, RecyclerView.ViewHolder>) this.binderRegistry.getEntry(vh.getItemViewType());
      delegate.getClass();
      // The delegate handles the click first; the adapter's own handling runs only when the
      // delegate returns false.
      if (!delegate.onItemClick(vh, view, item, adapterPos)) {
         super.onItemClick(vh, view, adapterPos);
      }
   }

   @Override
   public boolean onItemLongClick(RecyclerView.ViewHolder vh, View view, int adapterPos) {
      vh.getClass();
      view.getClass();
      Object item = this.get(adapterPos);
      ItemDelegate<Object, RecyclerView.ViewHolder> delegate = (ItemDelegate<Object, RecyclerView.ViewHolder>) this.binderRegistry.getEntry(vh.getItemViewType());
      delegate.getClass();
      // Long clicks follow the same order, and the short-circuit skips the adapter's handling once
      // the delegate returns true.
      return delegate.onItemLongClick(vh, view, item, adapterPos) || super.onItemLongClick(vh, view, adapterPos);
   }

   @Override
   public void bindItem(RecyclerView.ViewHolder holder, int layoutPos, Object item, int adapterPos) {
      holder.getClass();
      item.getClass();
   }

   @Override
   public void bindItemWithPayload(RecyclerView.ViewHolder holder, int layoutPos, Object item, int adapterPos, List<Object> payloads) {
      holder.getClass();
      item.getClass();
      payloads.getClass();
      super.bindItemWithPayload(holder, layoutPos, item, adapterPos, payloads);
      ItemDelegate<Object, RecyclerView.ViewHolder> delegate = (ItemDelegate<Object, RecyclerView.ViewHolder>) this.binderRegistry.getEntry(adapterPos);
      delegate.getClass();
      delegate.bindViewHolder(holder, layoutPos, item, payloads);
   }

   @Override
   public DiffCallback<Object> getCallback() {
      return this.differ;
   }

   @Override
   public int getItemViewType(int layoutPos) {
      Object item = this.get(layoutPos);
      ItemDelegate<Object, RecyclerView.ViewHolder> typeEntry = (ItemDelegate<Object, RecyclerView.ViewHolder>) this.binderRegistry.findEntry(item);
      // An item with no matching delegate is fatal. The message names the adapter, the item's
      // class and string form, its position, the context class (null when no RecyclerView is
      // attached), and each registered delegate with its item class.
      if (typeEntry == null) {
         StringBuilder sb = new StringBuilder();
         sb.append(ClassNames.displayNameOf(this));
         sb.append(": Mismatched type ");
         sb.append(item.getClass().getSimpleName());
         sb.append(", toStr ");
         sb.append(item);
         sb.append(" at position ");
         sb.append(layoutPos);
         sb.append(", Context ");
         View view = this.getRecyclerView();
         Context context;
         String contextName = view != null && (context = view.getContext()) != null ? ClassNames.displayNameOf(context) : null;
         sb.append(contextName);
         sb.append(". Supported: ");

         for (ItemDelegate<?, ?> entry : this.binderRegistry) {
            sb.append(ClassNames.displayNameOf(entry));
            sb.append("_");
            sb.append(entry.getItemClass().getSimpleName());
            sb.append(", ");
         }

         String message = sb.toString();
         throw new IllegalStateException(message);
      } else {
         return typeEntry.getViewType();
      }
   }

   public final TypeRegistry getBinderRegistry() {
      return this.binderRegistry;
   }
}
