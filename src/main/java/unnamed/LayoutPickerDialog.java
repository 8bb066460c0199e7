/*
 * Dialog fragment that shows a LayoutItem in a sectioned list and returns the user's choice.
 * Companion.newInstance stores the item under the "layout" argument key, and readLayout reads it
 * back lazily the first time it is needed; onCreate and onViewCreated both dismiss the dialog when
 * it is absent. onViewCreated wires the toolbar menu and fills a SectionedAdapter. submit sends
 * the result to the onSelected callback and to any Toggleable component found on the activity
 * event bus, then dismisses.
 */
package unnamed;

import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.os.BundleCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.kit.CoreApp;
import core.writer.R;
import core.writer.widget.CoreBar;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class LayoutPickerDialog extends BaseDialogFragment3 {
   public final int layoutRes;
   /**
    * Computed once, on first access, without synchronization, so it reflects the arguments bundle
    * as it is at that moment.
    */
   public final kotlin.Lazy layout$delegate;
   public final LazyView toolbar$delegate;
   public final LazyView recyclerView$delegate;
   public Function1<? super LayoutItem, Unit> onSelected;
   public SectionedAdapter adapter;
   public static final LayoutPickerDialog.Companion companion = new LayoutPickerDialog.Companion(null);
   /**
    * Index 0 backs getToolbar and index 1 backs getRecyclerView; the order must match those
    * getters.
    */
   public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(LayoutPickerDialog.class, "toolbar", "getToolbar()Lcore/writer/widget/CoreBar;", 0), new PropertyReference1Impl(LayoutPickerDialog.class, "recyclerView", "getRecyclerView()Landroidx/recyclerview/widget/RecyclerView;", 0)};

   public LayoutPickerDialog() {
      Function0 initializer = () -> readLayout(this);
      this.layout$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
      this.layoutRes = R.layout.dialog_layout_picker;
      this.toolbar$delegate = ViewBinder2.bindDefault(this, R.id.toolbar, null, 2, null);
      this.recyclerView$delegate = ViewBinder2.bindDefault(this, R.id.recyclerView, null, 2, null);
   }

   // Reads the layout passed in the fragment arguments
   public static LayoutItem readLayout(LayoutPickerDialog dialog) {
      Bundle arguments = dialog.getArguments();
      return arguments != null ? BundleCompat.getParcelable(arguments, "layout", LayoutItem.class) : null;
   }

   public final LayoutItem getLayout() {
      return (LayoutItem)this.layout$delegate.getValue();
   }

   private final CoreBar getToolbar() {
      return (CoreBar)this.toolbar$delegate.getValue(this, $$delegatedProperties[0]);
   }

   private final RecyclerView getRecyclerView() {
      return (RecyclerView)this.recyclerView$delegate.getValue(this, $$delegatedProperties[1]);
   }

   /**
    * Returns this so the listener can be chained after newInstance.
    */
   public final LayoutPickerDialog setOnSelected(Function1<? super LayoutItem, Unit> listener) {
      this.onSelected = listener;
      return this;
   }

   /**
    * When confirm is true the result is null, which is what the reset item sends; otherwise the
    * adapter's built sections are sent. adapter is assigned only in onViewCreated, so the false
    * path depends on the view having been created. The same value goes to onSelected and to the
    * Toggleable before the dialog closes.
    */
   public final void submit(boolean confirm) {
      LayoutItem selection;
      if (confirm) {
         selection = null;
      } else {
         selection = this.adapter.buildSections();
      }

      Function1<? super LayoutItem, Unit> listener = this.onSelected;
      if (listener != null) {
         listener.invoke(selection);
      }

      Toggleable controller = this.getActivityEventBus().findComponent(Toggleable.class);
      if (controller != null) {
         controller.setListener(selection);
      }

      this.dismiss();
   }

   /**
    * Bit 1 of mask forces confirm to false. The apply item passes mask 1, so it always submits the
    * adapter's sections.
    */
   public static void submit$default(LayoutPickerDialog dialog, boolean confirm, int mask, Object marker) {
      if ((mask & 1) != 0) {
         confirm = false;
      }

      dialog.submit(confirm);
   }

   @Override
   public int getLayoutRes() {
      return this.layoutRes;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (this.getLayout() == null) {
         this.dismiss();
      } else {
         // Styles are applied only when a layout exists, and the dialog is sized to 80 percent of
         // the width.
         StyleDefaults.applyBaseStyle(this.getStyle());
         DialogStyler.withWidthPercent(this.getStyle(), 0.8F);
      }
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      LayoutItem layout = this.getLayout();
      if (layout == null) {
         this.dismiss();
      } else {
         CoreBar toolbar = this.getToolbar();
         toolbar.setTitle(R.string.layoutPickerTitle);
         toolbar.setNavigationIcon(ResourceIds9.closeIcon);
         toolbar.setNavigationOnClickListener(clicked -> onCloseClick(this, clicked));
         toolbar.inflateMenu(R.menu.layout_picker);
         toolbar.setOnMenuItemClickListener(item -> onMenuItemClick(this, item));
         this.adapter = new SectionedAdapter();
         this.adapter.applySections(layout);
         RecyclerView recyclerView = this.getRecyclerView();
         // Falls back to the application instance when the fragment has no activity.
         ContextWrapper context = this.getActivity();
         if (context == null) {
            context = CoreApp.Companion.getInstance();
         }

         recyclerView.setLayoutManager(new LinearLayoutManager(context));
         recyclerView = this.getRecyclerView();
         recyclerView.setAdapter(this.adapter);
      }
   }

   public static void onCloseClick(LayoutPickerDialog dialog, View view) {
      dialog.dismiss();
   }

   /**
    * Reports every item as handled, including items other than reset and apply.
    */
   public static boolean onMenuItemClick(LayoutPickerDialog dialog, MenuItem item) {
      boolean handled;
      if (item.getItemId() == R.id.layout_picker_reset) {
         dialog.submit(true);
         handled = true;
      } else if (item.getItemId() == R.id.layout_picker_apply) {
         submit$default(dialog, false, 1, null);
         handled = true;
      } else {
         handled = true;
      }

      return handled;
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * A fresh fragment has no arguments and is neither added nor state-saved, so a new bundle is
       * created for the layout. If arguments are absent and the fragment is added or its state is
       * saved, the layout is not stored and the dialog will dismiss itself.
       */
      public final LayoutPickerDialog newInstance(LayoutItem layout) {
         LayoutPickerDialog fragment = new LayoutPickerDialog();
         Bundle arguments = fragment.getArguments();
         if (arguments != null) {
            arguments.putParcelable("layout", layout);
         } else if (!fragment.isAdded() && !fragment.isStateSaved()) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
            arguments.putParcelable("layout", layout);
         }

         return fragment;
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
