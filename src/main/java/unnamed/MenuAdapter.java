/*
 * Lists loaded files, each label drawn in that file's own typeface, with a button on each row that
 * opens a popup menu. Typefaces come from typefaceLoader, an async cache scoped to the host's
 * lifecycle, and the base adapter calls onLoading, onBindLoaded or onClear as loads progress.
 * createHolder tags each button with its holder, so onClick can find the row's item, build popup
 * entries from a menu resource and show them anchored at the button. Picking an entry calls
 * primaryAction or secondaryAction with that item.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import core.kit.CoreApp;
import kotlin.Unit;
import org.xmlpull.v1.XmlPullParser;

public final class MenuAdapter extends ListItemAdapter<LoadedFile, Typeface, BindingViewHolder<ButtonBinding>> implements View.OnClickListener {
   /**
    * Both actions may be null. Picking an entry whose action is null does nothing.
    */
   public UnaryFunction<? super LoadedFile, Unit> primaryAction;
   public UnaryFunction<? super LoadedFile, Unit> secondaryAction;
   public final Host host;
   public final AsyncCache<LoadedFile, Typeface> typefaceLoader;

   @Override
   public void onLoading(BindingViewHolder<ButtonBinding> holder, LoadedFile item) {
   }

   @Override
   public void onBindLoaded(BindingViewHolder<ButtonBinding> holder, LoadedFile item, Typeface widget) {
      ButtonBinding binding = holder.getBinding();
      binding.label.setText(item.getName());
      binding.label.setTypeface(widget);
      View button = binding.button;
      // DefaultTypefaceProvider items get no menu button, and GONE removes its space from the row.
      button.setVisibility(!(item instanceof DefaultTypefaceProvider) ? View.VISIBLE : View.GONE);
   }

   @Override
   public void onClear(BindingViewHolder<ButtonBinding> holder, LoadedFile item) {
      ButtonBinding binding = holder.getBinding();
      binding.label.setTypeface(null);
      binding.label.setText("");
      View button = binding.button;
      // INVISIBLE, unlike the GONE used for default items, keeps the button's space while the row
      // is cleared, so the layout does not shift.
      button.setVisibility(View.INVISIBLE);
   }

   @Override
   public BindingViewHolder<ButtonBinding> createHolder(Context context, LayoutInflater inflater, ViewGroup parent, int viewType) {
      ButtonBinding binding = ButtonBinding.inflate(inflater, parent, false);
      BindingViewHolder holder = new BindingViewHolder<>(binding);
      // The holder stored as the tag lets the single shared listener (this adapter) find out which
      // row was clicked.
      binding.button.setTag(holder);
      binding.button.setOnClickListener(this);
      return holder;
   }

   public final UnaryFunction<LoadedFile, Unit> getSecondaryAction() {
      // The cast only narrows the declared input type: a function that accepts a supertype of
      // LoadedFile also accepts LoadedFile.
      return (UnaryFunction<LoadedFile, Unit>) this.secondaryAction;
   }

   public final void setSecondaryAction(UnaryFunction<? super LoadedFile, Unit> secondaryAction) {
      this.secondaryAction = secondaryAction;
   }

   public final UnaryFunction<LoadedFile, Unit> getPrimaryAction() {
      return (UnaryFunction<LoadedFile, Unit>) this.primaryAction;
   }

   public final void setPrimaryAction(UnaryFunction<? super LoadedFile, Unit> primaryAction) {
      this.primaryAction = primaryAction;
   }

   @Override
   public AsyncCache<LoadedFile, Typeface> getLoader() {
      return this.typefaceLoader;
   }

   @Override
   public void onClick(View v) {
      try {
         Object tag = v.getTag();
         if (tag instanceof BindingViewHolder) {
            // A null position ends the click without a popup.
            Integer position = ViewTagHelpers.getPosition((RecyclerView.ViewHolder) tag);
            if (position != null) {
               // The item is captured as final, so a later menu pick acts on the row that was
               // clicked.
               final LoadedFile item = this.getItemAt(position);
               if (item != null) {
                  // The chain collects the popup entries and later shows them. Its positioner puts
                  // the popup at ALIGN_END horizontally and ALIGN_START vertically.
                  RequestHandlerChain chain = new RequestHandlerChain(null, null, 3, null);
                  PopupPositioner positioner = chain.handlers();
                  positioner.setHorizontalAlign(Alignment.ALIGN_END);
                  positioner.setVerticalAlign(Alignment.ALIGN_START);
                  int menuResId = R.menu.menu_fbmenu;
                  // Runs when an entry is picked. If the action is a MenuItem, its id is used
                  // directly. Otherwise the id stored on the entry under itemIdKey is used. Only
                  // the primary and secondary ids lead to a call.
                  ViewBinder binder = new ViewBinder() {
                     @Override
                     public final void bind(TitledItem entry, Context itemContext, Host host, View itemView, boolean viewAttached, Object action) {
                        UnaryFunction<LoadedFile, Unit> primary;
                        UnaryFunction<LoadedFile, Unit> secondary;
                        if (action instanceof MenuItem) {
                           int itemId = ((MenuItem) action).getItemId();
                           if (itemId == ResourceIds11.actionPrimary) {
                              primary = MenuAdapter.this.getPrimaryAction();
                              if (primary == null) {
                                 return;
                              }
                              primary.invoke(item);
                              return;
                           }
                           // The pick is ignored if the id is neither action id or if the
                           // secondary action is null.
                           if (itemId != ResourceIds11.actionSecondary || (secondary = MenuAdapter.this.getSecondaryAction()) == null) {
                              return;
                           }
                        } else {
                           Object stored = entry.get(ResourceIdsExtra.itemIdKey);
                           if (!(stored instanceof Integer)) {
                              return;
                           }
                           int itemId = ((Number) stored).intValue();
                           if (itemId == ResourceIds11.actionPrimary) {
                              primary = MenuAdapter.this.getPrimaryAction();
                              if (primary == null) {
                                 return;
                              }
                              primary.invoke(item);
                              return;
                           }
                           if (itemId != ResourceIds11.actionSecondary || (secondary = MenuAdapter.this.getSecondaryAction()) == null) {
                              return;
                           }
                        }
                        secondary.invoke(item);
                     }
                  };
                  Context context = CoreApp.Companion.getContext();
                  // TypedArray indices follow this array's order: 0 icon, 1 enabled, 2 id, 3
                  // visible, 4 title. Reordering the array breaks every read below.
                  int[] attrs = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id,
                        android.R.attr.visible, android.R.attr.title};
                  // Builds the popup entries from the visible, enabled items of the menu resource.
                  XmlResourceParser parser = context.getResources().getXml(menuResId);
                  try {
                     // Walks every XML event. Only item start tags make entries, so items nested
                     // in menu or group tags are still read.
                     while (parser.next() != XmlPullParser.END_DOCUMENT) {
                        if (parser.getEventType() == XmlPullParser.START_TAG && Objects2.areEqual(parser.getName(), "item")) {
                           TypedArray a = context.obtainStyledAttributes(parser, attrs, 0, 0);
                           // A missing id reads as 0, a missing icon as 0, and missing visible or
                           // enabled flags read as true.
                           int itemId = a.getResourceId(2, 0);
                           CharSequence title = a.getText(4);
                           int icon = a.getResourceId(0, 0);
                           boolean visible = a.getBoolean(3, true);
                           boolean enabled = a.getBoolean(1, true);
                           // Items that are hidden, disabled or have an empty title are left out
                           // of the popup.
                           if (title.length() > 0 && visible && enabled) {
                              SimpleActionItem actionItem = new SimpleActionItem(null, title, null, null, Integer.valueOf(icon), binder, null, 77, null);
                              // Stores the menu id on the entry so the binder can recover it when
                              // the action is not a MenuItem.
                              actionItem.action(ResourceIdsExtra.itemIdKey, itemId);
                              chain.addItem(actionItem);
                           }
                           // Runs for every item tag, including skipped ones, so each TypedArray
                           // goes back to the pool.
                           a.recycle();
                        }
                     }
                  } catch (Throwable e) {
                     try {
                        throw e;
                     } finally {
                        Closeables.closeFinally(parser, e);
                     }
                  }
                  Closeables.closeFinally(parser, null);
                  // Shows the popup anchored to the clicked button, within host.
                  chain.dispatchToView(this.host, v);
                  return;
               }
            }
         }
      } catch (Throwable t) {
         // Every throwable, including checked parser and IO exceptions, is rethrown unchanged
         // through sneakyThrow rather than wrapped.
         throw sneakyThrow(t);
      }
   }

   // Rethrows checked parser exceptions without wrapping them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable propagates. The
      // RuntimeException return type lets callers write throw.
      throw (T) thrown;
   }

   public MenuAdapter(Host host) {
      super();
      this.host = host;
      // The typeface loads run in the host's lifecycle scope.
      this.typefaceLoader = new TypefaceLoader2(WidgetExt.getLifecycleScope(host));
   }
}
