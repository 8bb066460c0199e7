/*
 * Builds a popup menu from an Owner config and a list of MenuEntry items. create picks a layout,
 * either a bare RecyclerView or a titled layout with a RecyclerView, and works out the popup
 * height from the row count. It then sets up a CardPopupWindow from the config (positioner, width,
 * dimming, animation), wraps everything in a ScopedClickHandler, and binds an adapter to the list.
 * The row height is one dimension resource, read once through a lazy value that the Companion
 * unboxes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DialogFactory implements ViewFactory2 {
   public static final DialogFactory.Companion Companion = new DialogFactory.Companion((DefaultConstructorMarker)null);
   public static final LazyValue<Integer> paddingLazy$delegate;

   static {
      ValueProducer producer = DialogFactory::getDefaultPadding;
      // NONE mode computes the value on first access with no locking, so it is meant for use from
      // one thread.
      paddingLazy$delegate = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, producer);
   }

   public static int getDefaultPadding() {
      return StringProvider.getResources().getDimensionPixelSize2(ResourceIds8.packageId);
   }

   public static final LazyValue getPaddingLazy() {
      return paddingLazy$delegate;
   }

   @Override
   public ScopedClickHandler create(Owner config, Context context, Host viewHost, List<? extends MenuEntry> items) {
      Integer badgeCount = ItemMapExtensions.getBadgeCount(config);
      CharSequence title = ItemMapExtensions.getTitle(config);
      // Rows are given a fixed height, so the list height grows linearly; for example 5 items with
      // a row height of 48 px and a corner of 16 px give 5 × 48 + 16 = 256 px.
      int totalHeight = items.size() * Companion.getPadding();
      CardPopupWindow.Companion popupCompanion = CardPopupWindow.Companion;
      int desiredHeight = totalHeight + popupCompanion.getCorner();
      Number width = null;
      ViewGroup popupView;
      RecyclerView recyclerView;
      // With no badge count and no title, or only an empty one, there is nothing to show above the
      // list, so the bare RecyclerView is both the popup content and the list.
      if (badgeCount == null && (title == null || title.length() == 0)) {
         Activity activity;
         if (context instanceof Activity) {
            activity = (Activity)context;
         } else {
            activity = null;
         }

         LayoutInflater inflater;
         // An Activity's inflater is used when the context is one; otherwise, or if it returns
         // null, the inflater comes from the context.
         if (activity == null || (inflater = activity.getLayoutInflater()) == null) {
            inflater = LayoutInflater.from(context);
         }

         RecyclerViewBinding binding = RecyclerViewBinding.inflate(inflater, null, false);
         popupView = binding.getRoot();
         recyclerView = binding.getRoot();
      } else {
         Activity activity;
         if (context instanceof Activity) {
            activity = (Activity)context;
         } else {
            activity = null;
         }

         LayoutInflater inflater;
         if (activity == null || (inflater = activity.getLayoutInflater()) == null) {
            inflater = LayoutInflater.from(context);
         }

         ListItemBinding3 binding = ListItemBinding3.inflate(inflater, null, false);
         LinearLayout linearLayout = binding.getRoot();
         recyclerView = binding.recyclerView;
         TextView titleView = binding.titleView;
         if (badgeCount != null) {
            // TextView.setText(int) treats the number as a string resource id, not as text to
            // print.
            titleView.setText(badgeCount.intValue());
         } else {
            titleView.setText(title);
         }

         // Comparing against Boolean.TRUE makes a null checked state count as not checked.
         if (Intrinsics.areEqual(ItemMapExtensions.isChecked(config), Boolean.TRUE)) {
            binding.titleView.setTypeface(Typeface.DEFAULT_BOLD);
         }

         // The titled layout needs room for the title row, so one more of the same dimension used
         // for each row is added to the height.
         desiredHeight += StringProvider.getResources().getDimensionPixelSize2(ResourceIds8.packageId);
         popupView = linearLayout;
      }

      CardPopupWindow popup = new CardPopupWindow();
      PopupPositioner placer = config.getPlacer();
      if (placer != null) {
         popup.setPositioner(placer);
      }

      popup.getCardView().setRadius(popupCompanion.getCornerRadius());
      // Full width takes precedence, and any configured width is then ignored.
      if (config.isFullWidth()) {
         popup.setFullWidth(true);
      } else {
         Integer widthValue = config.getWidth();
         if (widthValue != null) {
            // Only a positive width is applied; null, zero or a negative value leave the popup's
            // own width.
            if (widthValue.intValue() > 0) {
               width = widthValue;
            }

            if (width != null) {
               popup.setWidthValue(width.intValue());
            }
         }
      }

      popup.setHeightValue(desiredHeight);
      if (config.isDimmed()) {
         popup.getCardView().setDimmed(true);
      }

      // A reversed config gets animation style 0 instead of the popup animation.
      popup.setAnimationStyle(!config.isReversed() ? Easing.popupAnimation : 0);
      popup.setContentView(popupView);
      ScopedClickHandler handler = new ScopedClickHandler(config, context, viewHost, items, popup);
      AdapterOwner adapter = new AdapterOwner();
      adapter.setHasStableIds(false);
      ItemDelegate proto;
      // The delegate is chosen from the owner held by the handler, so selection state comes from
      // the same config that was passed in.
      if (ItemMapExtensions.isSelected(handler.getOwner())) {
         proto = new SelectableItemDelegate(handler);
      } else {
         proto = new ItemDelegate2(handler);
      }

      // Every MenuEntry row is drawn by this one delegate, and the rows are the handler's items,
      // not the list argument.
      adapter.register(MenuEntry.class, proto);
      adapter.setItems(handler.getItems());
      recyclerView.setLayoutManager(new LinearLayoutManager(handler.getContext()));
      recyclerView.setAdapter(adapter);
      return handler;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final int getPadding() {
         // The lazy value is computed on the first call and reused after that.
         return ((Number)DialogFactory.getPaddingLazy().getValue()).intValue();
      }

      public Companion() {
      }
   }
}
