/*
 * Builds and manages an editor top bar from a TopLayout. Start and end items sit directly in the
 * bar, and center items go into a horizontal scroller fitted between them. Each laid-out view is
 * stored in itemViews by item type, so a state passed to applyState reaches every item.
 * flushPendingState replays the last state after each relayout. onBarReady sets things up in
 * order: the popup trigger, then view options, then the first layout, then the stored state.
 * Persisted flags from MmkvConfigStore decide whether the popup trigger is enabled and whether
 * view options are read-only.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class OptionsFragment extends BaseEditorFragment implements BarView, OptionsListener, SheetEvent {
   public static final OptionsFragment.Companion Companion = new OptionsFragment.Companion(null);
   /**
    * The property reference that getTopBarContainer passes to the view-binding delegate.
    */
   public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(OptionsFragment.class, "topBarContainer", "getTopBarContainer()Landroid/widget/FrameLayout;", 0)};
   /**
    * Bar height in pixels, read once at class initialisation. It is the view options' top padding
    * after restore and while the popup is off.
    */
   public static final int barHeight = AppContext2.getToaster().getDimensionPixelSize(ResourceIds8.topBarHeight);
   public final LazyView topBarDelegate;
   public Drawable foreground;
   /**
    * scroller and container are created together by ensureMiddleScroller. The container is the
    * scroller's child and holds the center items.
    */
   public HorizontalScrollView scroller;
   public FrameLayout container;
   /**
    * Created once by setupMenu. Until then refreshTrigger, setScrollEnabled and onDialogShow do
    * nothing.
    */
   public TouchTrigger popup;
   public BackgroundStyle backgroundStyle;
   /**
    * One view per item type. If a layout lists a type twice, only the later view stays here and
    * receives state, though both remain in the bar.
    */
   public final EnumMap<ContextType, View> itemViews;
   /**
    * Holds the last state given to applyState, so flushPendingState can rebind it to views made by
    * a relayout.
    */
   public BindPayload pendingState;
   public boolean locked;
   public TopLayout content;

   public OptionsFragment() {
      super();
      this.topBarDelegate = ViewBinder2.viewBinding$default(this, ResourceIds12.topBarContainerId, null, 2, null);
      this.itemViews = new EnumMap<>(ContextType.class);
   }

   public final TopLayout getContent() {
      // Loads the saved layout from ToolbarLayoutHelper2 on first use and caches it. setContent
      // later replaces the cached value.
      if (this.content==null) {
         this.content = ToolbarLayoutHelper2.INSTANCE.getLayout();
      }
      return this.content;
   }

   public List<ContextType> getItemList() {
      return this.getContent().getItems();
   }

   public final FrameLayout getTopBarContainer() {
      return (FrameLayout)this.topBarDelegate.getValue(this, $$delegatedProperties[0]);
   }

   public final FrameLayout.LayoutParams createItemParams(ItemRenderer renderer, int start, int end) {
      // The renderer's primary type is used as the width and the secondary type as the height.
      // addItemViews adds up the same primary value to get its total width.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(renderer.getPrimaryType(), renderer.getSecondaryType());
      params.setMarginStart(start);
      params.setMarginEnd(end);
      return params;
   }

   public static Unit applyScrollPosition(ScrollAdjuster scrollOpt, TouchTrigger popup, int offset) {
      // This runs as the scroll callback. Whenever the scroll adjuster reports it cannot adjust,
      // the popup is hidden.
      if (!scrollOpt.canAdjust()) {
         popup.hide();
      }

      return Unit.INSTANCE;
   }

   public static Unit showHint(boolean item) {
      ResourceToaster.showToast$default(AppContext2.getToaster(), ResourceIds10.hintMessage, null, 0, 6, null);
      return Unit.INSTANCE;
   }

   public final void setupViewOptions() {
      // In read-only mode the hint toast is shown right away. The change listener below is
      // registered in both cases.
      if (MmkvConfigStore.getImportValue().isReadOnly()) {
         this.getEvent().getViewOpt().setReadOnly(true);
         ResourceToaster.showToast$default(AppContext2.getToaster(), ResourceIds10.hintMessage, null, 0, 6, null);
      }

      this.getEvent().getViewOpt().setOnChanged(OptionsFragment::showHint);
   }

   public final void setupMenu() {
      // The null check makes repeated calls reuse the existing trigger instead of attaching a
      // second one.
      if (this.popup==null) {
         TouchTrigger trigger = new TouchTrigger(this.getTopBarContainer());
         this.popup = trigger;
         trigger.scaleTrigger(true);
         trigger.setShowDelay(100L);
         trigger.setListener(new TouchTrigger.Listener() {
            @Override
            public void onRequest(boolean on) {
               // While the trigger is on, the content has no top padding. While it is off, the
               // content is pushed down by barHeight.
               int padding = on ? 0 : OptionsFragment.getBarHeight();
               AdjustableMask.adjustPaddingTop$default(OptionsFragment.this.getEvent().getViewOpt(), padding, false, 0L, 6, null);
            }

            @Override
            public void onStateChanged(boolean state) {
            }
         });
         ScrollAdjuster scrollOpt = this.getEvent().getScrollOpt();
         // scrollOpt and trigger are captured once here, so later callbacks use these instances.
         this.getEvent().setScrollCallback(offset -> applyScrollPosition(scrollOpt, trigger, offset));
         this.getEvent().setTouchTrigger(trigger);
         // When the feature flag is off, the trigger starts hidden and disabled. refreshTrigger
         // and setScrollEnabled read the flag again later.
         if (!MmkvConfigStore.getImportValue().isEnabled()) {
            trigger.hide();
            trigger.setEnabled(false);
         }
      }
   }

   public final void dismissOverlay() {
      // The flag is written only when it is currently visible. renderContent calls this only when
      // center items exist.
      if (MmkvConfigStore.getNativeValue().isVisible()) {
         MmkvConfigStore.getNativeValue().setVisible(false);
      }

   }

   @Override
   public void onRestoreState(Bundle savedInstanceState) {
      super.onRestoreState(savedInstanceState);
      this.requireBaseActivity().setTitle(null);
      Analytics.getInstance$default(Analytics.Companion, null, 1, null).enable().start().attachTo(this.getTopBarContainer());
      // The view options start padded by the full bar height. The foreground is reapplied only if
      // one was set before.
      AdjustableMask.adjustPaddingTop$default(this.getEvent().getViewOpt(), barHeight, false, 0L, 4, null);
      Drawable foreground = this.foreground;
      if (foreground!=null) {
         this.getTopBarContainer().setForeground(foreground);
      }

   }

   @Override
   public void refreshTrigger() {
      TouchTrigger trigger = this.popup;
      if (trigger==null) {
         return;
      }
      // The trigger is always hidden, then re-enabled only if the persisted flag allows it.
      trigger.hide();
      trigger.setEnabled(MmkvConfigStore.getImportValue().isEnabled());
   }

   @Override
   public void onBarReady() {
      // Item views must exist before the stored state can be bound, so flushPendingState has to
      // run after renderContent.
      this.setupMenu();
      this.setupViewOptions();
      this.renderContent(this.getContent());
      this.flushPendingState();
   }

   @Override
   public void onDialogShow(ViewportInfo state) {
      // Only when a dialog is showing and the feature is on: if the trigger's current Trigger is a
      // ScrollGuard, it is blocked for 200 ms. Any other trigger type is left alone.
      if (state.isShowing() && MmkvConfigStore.getImportValue().isEnabled()) {
         TouchTrigger trigger = this.popup;
         ScrollGuard guard = null;
         TouchTrigger.Trigger current;
         if (trigger != null) {
            current = trigger.getTrigger();
         } else {
            current = null;
         }

         if (current instanceof ScrollGuard) {
            guard = (ScrollGuard) current;
         }

         if (guard != null) {
            guard.blockFor(200L);
         }
      }
   }

   @Override
   public void setBackgroundStyle(BackgroundStyle style) {
      // Calling again with the current style does nothing, so repeated DEFAULT calls do not reload
      // the background resource.
      if (this.backgroundStyle!=style) {
         this.backgroundStyle = style;
         switch (style) {
            case DEFAULT:
               this.getTopBarContainer().setBackgroundResource(ResourceIds25.topBarBackground);
               break;
            case DARK_GRADIENT:
               this.getTopBarContainer().setBackgroundResource(DrawableIds2.darkGradientBackground);
               break;
            case TRANSPARENT:
               this.getTopBarContainer().setBackground(null);
               break;
            default:
               WhenChecks.noBranchMatched();
               break;
         }
      }

   }

   @Override
   public void applyState(BindPayload state) {
      // The check compares identity, so passing the same object again is ignored even if its
      // contents changed. Items with no renderer are skipped.
      if (this.pendingState!=state) {
         this.pendingState = state;
         for (Map.Entry<ContextType, View> entry : this.itemViews.entrySet()) {
            ContextType itemId = entry.getKey();
            View itemView = entry.getValue();
            ItemRenderer renderer = ToolbarLayoutHelper2.INSTANCE.getItemById(itemId);
            if (renderer!=null) {
               renderer.bindItem(this, itemView, state);
            }
         }

      }
   }

   @Override
   public void setContent(TopLayout content) {
      // A null layout clears the saved one, then shows the default-layout toast and reloads
      // whatever ToolbarLayoutHelper2 returns.
      if (content==null) {
         ToolbarLayoutHelper2 helper = ToolbarLayoutHelper2.INSTANCE;
         helper.saveLayout(null);
         ResourceToaster.showToast$default(AppContext2.getToaster(), ResourceIds10.defaultLayoutMessage, null, 0, 6, null);
         content = helper.getLayout();
      } else {
         ToolbarLayoutHelper2.INSTANCE.saveLayout(content);
         ResourceToaster.showToast$default(AppContext2.getToaster(), ResourceIds10.layoutSavedMessage, null, 0, 6, null);
      }

      // The field is set before rendering, so getContent and onShare see the new layout.
      this.content = content;
      this.renderContent(content);
      this.flushPendingState();
   }

   @Override
   public void setScrollEnabled(boolean isScrollable) {
      TouchTrigger trigger = this.popup;
      if (trigger == null) {
         return;
      }
      trigger.hide();
      // The trigger is enabled only when the flag is on and the content is not scrollable. Every
      // other combination leaves it disabled, and it is hidden either way.
      if (MmkvConfigStore.getImportValue().isEnabled()) {
         trigger.setEnabled(!isScrollable);
      } else {
         trigger.setEnabled(false);
      }
   }

   // Lays the items out from the start or from the end and returns the width they take up.
   public final int addItemViews(FrameLayout layout, List<? extends ContextType> itemIds, boolean startAlign) {
      int totalAdvance = 0;

      for (ContextType id : itemIds) {
         ItemRenderer renderer = ToolbarLayoutHelper2.INSTANCE.getItemById(id);
         if (renderer!=null) {
            View advance = renderer.createView(this, this.getTopBarContainer());
            advance.setTag(ResourceIds12.itemTagId, id);
            // Each view's start or end margin is the width already used. With widths 40 then 60
            // aligned to the start, the margins are 0 and 40 and the result is 100.
            FrameLayout.LayoutParams params = this.createItemParams(renderer, startAlign ? totalAdvance : 0, startAlign ? 0 : totalAdvance);
            // 8388611 and 8388613 are Gravity.START and Gravity.END, so end items stack inward
            // from the right edge.
            params.gravity = startAlign ? 8388611 : 8388613;
            layout.addView(advance, params);
            this.itemViews.put(id, advance);
            totalAdvance += renderer.getPrimaryType();
            // unbindView is called right after each new view is added and recorded.
            renderer.unbindView(this, advance);
         }
      }

      return totalAdvance;
   }

   public final void clearItemViews() {
      // With an empty map nothing is removed from either the container or the bar.
      if (!this.itemViews.isEmpty()) {
         // The center container exists only after ensureMiddleScroller has run.
         if (this.container!=null) {
            FrameLayout container = this.container;
            if (container==null) {
               Objects2.throwUninitialized("middleContainer");
               container = null;
            }

            container.removeAllViews();
         }

         this.getTopBarContainer().removeAllViews();

         for (Map.Entry<ContextType, View> entry : this.itemViews.entrySet()) {
            ContextType itemId = entry.getKey();
            View itemView = entry.getValue();
            ItemRenderer renderer = ToolbarLayoutHelper2.INSTANCE.getItemById(itemId);
            if (renderer!=null) {
               // bindView is called on each renderer's old view before the map is cleared.
               renderer.bindView(this, itemView);
            }
         }

         this.itemViews.clear();
      }
   }

   public final void renderContent(TopLayout content) {
      // Old views are cleared first. The start and end widths become margins for the center
      // scroller.
      this.clearItemViews();
      int startWidth = this.addItemViews(this.getTopBarContainer(), content.getStartItems(), true);
      int endWidth = this.addItemViews(this.getTopBarContainer(), ListHelpers.toList(content.getEndItems()), false);
      // Without center items the scroller is not added and dismissOverlay is skipped.
      if (content.getCenterItems().isEmpty()) {
         return;
      }

      this.ensureMiddleScroller();
      int contentHeight = AppContext2.getToaster().getDimensionPixelSize(ResourceIds8.topBarHeight);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, contentHeight);
      // With start items 100 px wide and end items 48 px wide, the scroller spans the bar width
      // minus 148 px.
      params.setMarginStart(startWidth);
      params.setMarginEnd(endWidth);
      ViewGroup topBar = this.getTopBarContainer();
      HorizontalScrollView scroller = this.scroller;
      if (scroller==null) {
         Objects2.throwUninitialized("middleScrollerView");
         scroller = null;
      }

      topBar.addView(scroller, params);
      FrameLayout container = this.container;
      if (container==null) {
         Objects2.throwUninitialized("middleContainer");
         container = null;
      }

      // Center items are start-aligned in the container, whose width is wrap-content, so the
      // scroller can scroll once they are wider than the gap.
      this.addItemViews(container, content.getCenterItems(), true);
      this.dismissOverlay();
   }

   @Override
   public void onShare() {
      TopLayout content = this.getContent();
      // The share always uses the current layout, loading it first if needed.
      Sharing.INSTANCE.buildShare(content).launch(this.getActivity());
   }

   public final void ensureMiddleScroller() {
      // Both views are rebuilt if either one is missing. Otherwise the existing pair is reused on
      // every render.
      if (this.container==null || this.scroller==null) {
         (this.scroller = new HorizontalScrollView(this.getTopBarContainer().getContext())).setId(ResourceIds12.middleScrollerId);
         HorizontalScrollView scroller = this.scroller;
         if (scroller==null) {
            Objects2.throwUninitialized("middleScrollerView");
            scroller = null;
         }

         scroller.setHorizontalScrollBarEnabled(false);
         this.container = new FrameLayout(this.getTopBarContainer().getContext());
         int height = AppContext2.getToaster().getDimensionPixelSize(ResourceIds8.topBarHeight);
         scroller = this.scroller;
         if (scroller == null) {
            Objects2.throwUninitialized("middleScrollerView");
            scroller = null;
         }

         FrameLayout container = this.container;
         if (container == null) {
            Objects2.throwUninitialized("middleContainer");
            container = null;
         }

         // -2 is LayoutParams.WRAP_CONTENT for the container width. Its height is the bar height.
         scroller.addView(container, -2, height);
         scroller = this.scroller;
         if (scroller==null) {
            Objects2.throwUninitialized("middleScrollerView");
            scroller = null;
         }

         scroller.setHorizontalFadingEdgeEnabled(true);
         ShowableDialog dialog = this.events().getComponent(ShowableDialog.class);
         scroller = this.scroller;
         if (scroller==null) {
            Objects2.throwUninitialized("middleScrollerView");
            scroller = null;
         }

         // The scroller's view id is passed to the ShowableDialog component.
         dialog.setTheme(scroller.getId());
      }
   }

   public static final int getBarHeight() {
      return barHeight;
   }

   public final boolean isLocked() {
      return this.locked;
   }

   public final void setLocked(boolean locked) {
      this.locked = locked;
   }

   // Re-applies a state that arrived before the items were laid out.
   public final void flushPendingState() {
      BindPayload state = this.pendingState;
      if (state == null) {
         return;
      }
      // Clearing the field first makes applyState's identity check pass. Otherwise the same state
      // would be ignored. applyState then stores it again.
      this.pendingState = null;
      this.applyState(state);
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }
   }
}
