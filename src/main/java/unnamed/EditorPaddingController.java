/*
 * Keeps an editor's content view and its scroll container padded around a bottom mask and a top
 * inset, and switches the editor into a read-only state that a drag gesture ends. adjustBottomMask
 * either pads the content itself or pads the scroller and stretches the content's minimum height,
 * caching its inputs so that a repeated identical call does nothing. adjustPaddingTop sets or
 * animates the scroller's top padding. setReadOnly disables content and title and installs a
 * lazily built touch watcher; its DragCallback reports drag start and taps through the
 * setOnChanged callback and restores editing on release.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class EditorPaddingController implements AdjustableMask, OwnerHolder, TextView.OnEditorActionListener {

   public static final Companion Companion = new Companion(null);
   public final EditorOwner owner;
   /**
    * Content bottom padding captured on the first non-deferred adjustBottomMask run; -1 means not
    * captured yet, and later runs add to or restore this base value.
    */
   public int savedBottomPadding;
   /**
    * bottomPadding of the last applied adjustBottomMask call; together with lastEnabled and
    * lastTargetPadding, it lets a repeat call with the same inputs return without touching any
    * view.
    */
   public Integer lastOffset;
   /**
    * isDraggable of the last applied call; it is null until the first call, so isActive reports
    * false before then.
    */
   public Boolean lastEnabled;
   /**
    * offset plus extraPadding from the last applied call, exposed by getCount; null before the
    * first call.
    */
   public Integer lastTargetPadding;
   public Integer lastPaddingTop;
   /**
    * Set through setFlags and returned by getLimit; adjustBottomMask adds it to every offset.
    */
   public int extraPadding;
   public AdjustableMask.Callback listener;
   /**
    * Receives true when a drag starts and false on a tap while the editor is read-only.
    */
   public Function1<? super Boolean, Unit> mapping2;
   /**
    * Top-padding animation in progress, or null; the next adjustPaddingTop call detaches and
    * cancels it.
    */
   public ValueAnimator paddingAnimator;
   public TextView.OnEditorActionListener editorActionListener;
   /**
    * Last top padding requested from adjustPaddingTop, recorded before any animation finishes, so
    * a repeat of the same value is ignored even mid-animation.
    */
   public Integer targetPadding;
   public final Lazy touchListenerLazy;

   @Override 
   public Integer getCount() {
       return this.lastTargetPadding;
   }

   @Override 
   public int getFlags() {
       EditorOwner editorOwner = this.getOwner();
       // Width left for text: content width minus start and end padding, e.g. 1080 - 48 - 48 =
       // 984.
       return editorOwner.getContent().getWidth() - editorOwner.getContent().getPaddingStart() - editorOwner.getContent().getPaddingEnd();
   }

   @Override 
   public void setFlags(int value) {
       this.extraPadding = value;
   }

   private final View.OnTouchListener getTouchListener() {
      return (View.OnTouchListener)this.touchListenerLazy.getValue();
   }

   public static Function1 getVisibilityListener(EditorPaddingController controller) {
      return controller.mapping2;
   }

   @Override 
   public void setOnChanged(Function1<? super Boolean, Unit> callback) {
       this.mapping2 = callback;
   }

   @Override 
   public boolean isExpanded() {
       EditorOwner editorOwner = this.getOwner();
       // Both views need a non-zero height, so this stays false until they have been laid out.
       return editorOwner.getTitle().getHeight() > 0 && editorOwner.getContent().getHeight() > 0;
   }

   @Override 
   public boolean isEnabled2() {
      // Always returns true; when the owner is not handled, the content is first made to lay out
      // again.
      if(EditorOwnerUtils.isHandled(this.getOwner())) {
         return true;
      } else {
         return this.applyBreakStrategy();
      }
   }

   // Re-applies the current break strategy to force the content to lay out again
   private final boolean applyBreakStrategy() {
      int breakStrategy = this.getOwner().getContent().getBreakStrategy();
      this.getOwner().getContent().setBreakStrategy(breakStrategy);
      return true;
   }

   @Override 
   public boolean isReadOnly() {
       EditorOwner editorOwner = this.getOwner();
       // Read-only requires both conditions, matching the two changes setReadOnly makes.
       return !editorOwner.getContent().isEnabled() && !editorOwner.getTitle().isClickable();
   }

   @Override 
   public void setReadOnly(boolean enabled) {
       // Acting only on a real change keeps the callback from firing twice for the same state.
       if (this.isReadOnly() != enabled) {
           EditorOwner editorOwner;
           if (enabled) {
               editorOwner = this.getOwner();
               editorOwner.getContent().setEnabled(false);
               editorOwner.getTitle().setClickable(false);
               // Routes touches to the drag controller while editing is off; the controller is
               // built on first use here.
               editorOwner.setTouchWatcher(getTouchListener());
               AdjustableMask.Callback callback = this.getListener();
               if (callback != null) {
                  callback.onResult(true);
               }
           } else {
               editorOwner = this.getOwner();
               editorOwner.getContent().setEnabled(true);
               editorOwner.getTitle().setClickable(true);
               editorOwner.setTouchWatcher(null);
               AdjustableMask.Callback callback = this.getListener();
               if (callback != null) {
                  callback.onResult(false);
               }
           }
       }
   }

   @Override
   public boolean isActive() {
       return Intrinsics.areEqual(lastEnabled, Boolean.TRUE);
   }

   @Override 
   public boolean isCovered(int breakStrategy) {
       EditorOwner editorOwner = this.getOwner();
       // Returns true only when the strategy actually changed and was applied.
       if(editorOwner.getContent().getBreakStrategy() == breakStrategy) {
          return false;
       }
       
       editorOwner = this.getOwner();
       editorOwner.getContent().setBreakStrategy(breakStrategy);
       return true;
   }

   @Override 
   public void setStyle(StyleSetting styleSetting) {
       this.getOwner().getCursorBlocker().getStyler().applyStyle(styleSetting);
   }

   @Override 
   public void setCallback(AdjustableMask.Callback binding) {
       this.listener = binding;
   }

   @Override 
   public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
      TextView.OnEditorActionListener actionListener = this.editorActionListener;
      return actionListener != null ? actionListener.onEditorAction(textView, actionId, keyEvent) : false;
   }

   @Override 
   public void reset() {
       OwnerHolder.super.reset();
   }

   public void clearCursors() {
       this.getOwner().getCursorBlocker().getStyler().getAppliedStyles().clear();
   }

   @Override 
   public void reset2() {
       this.getOwner().update();
   }

   @Override 
   public void adjustBottomMask(int bottomPadding, int offset, boolean isDraggable, boolean delayOnLayout) {
      EditorOwner editorOwner = this.getOwner();
      Integer layoutHeight = editorOwner.getFirstLayoutHeight();
      // When the first layout height is still unknown, the call is retried once on the scroller's
      // queue with delayOnLayout false, so the retry takes the else branch even if the height is
      // still null.
      if (delayOnLayout && layoutHeight == null) {
         this.getOwner().getScroller().post(new Runnable() {

            @Override 
            public final void run() {
               updatePaddingDeferred(EditorPaddingController.this, bottomPadding, offset, isDraggable);
            }

         });
      } else {
         boolean firstRun;
         if (this.savedBottomPadding < 0) {
            firstRun = true;
         } else {
            firstRun = false;
         }

         if (firstRun) {
            // Captures the content's own bottom padding once, as the base that every later
            // adjustment builds on.
            this.savedBottomPadding = this.getOwner().getContent().getPaddingBottom();
         }

         int padding = this.getLimit();
         // E.g. offset 120 with extraPadding 16 gives 136.
         padding = offset + padding;
         Integer previousOffset = this.lastOffset;
         // Views are touched only when bottomPadding, the combined padding or isDraggable differs
         // from the last applied call.
         if (previousOffset == null || previousOffset != bottomPadding || this.lastTargetPadding == null || padding != this.lastTargetPadding || !Intrinsics.areEqual(this.lastEnabled, isDraggable)) {
            int savedPadding = this.savedBottomPadding;
            // Draggable: the content keeps its base padding, the scroller takes the bottom
            // padding, and the content's minimum height fills the space that is left.
            if (isDraggable) {
               this.setContentPadding(savedPadding);
               ViewExtensionsKt.updatePaddingRelative(this.getOwner().getScroller(), null, null, null, padding, 7, null);
               if (layoutHeight != null) {
                  // E.g. layout height 1000, padding 136 and title bottom 80 give 784; a negative
                  // result clamps to 0.
                  int max = layoutHeight - padding - this.getOwner().getTitle().getBottom();
                  max = RangeUtils.maxInt(max, 0);
                  TextView content = this.getOwner().getContent();
                  if (content.getMinHeight() != max) {
                     content.setMinHeight(max);
                  }
               }
            } else {
               // Not draggable: the content carries base plus combined padding and the scroller's
               // bottom padding goes back to 0, so the minimum height ignores the mask.
               this.setContentPadding(savedPadding + padding);
               ViewExtensionsKt.updatePaddingRelative(this.getOwner().getScroller(), null, null, null, 0, 7, null);
               if (layoutHeight != null) {
                  int max = layoutHeight - this.getOwner().getTitle().getBottom();
                  int minHeight = RangeUtils.maxInt(max, 0);
                  TextView content = this.getOwner().getContent();
                  if (content.getMinHeight() != minHeight) {
                     content.setMinHeight(minHeight);
                  }
               }

               // Refocus is skipped on the first run, when config disables it, when text is
               // selected, when the editor is read-only and when content is disabled. It is posted
               // so that it runs after this padding change is processed.
               if (!firstRun && MmkvConfigStore.getWhileValue().isRefocusEnabled() && !this.getOwner().getCursorOpt().hasSelection() && !this.getOwner().getViewOpt().isReadOnly() && this.getOwner().getContent().isEnabled()) {
                  this.getOwner().getContent().post(new Runnable() {
                     public final void run() {
                        refocusContent(EditorPaddingController.this);
                     }
                  });
               }
            }

            // Recorded only after the change is applied, so the next identical call is skipped.
            this.lastOffset = bottomPadding;
            this.lastEnabled = isDraggable;
            this.lastPaddingTop = this.getLimit();
            this.lastTargetPadding = padding;
         }
      }
   }

   @Override
   public int getLimit() {
      return extraPadding;
   }

   @Override
   public void adjustPaddingTop(int bottomPadding, boolean paddingAnimate, long callback) {
       Integer currentTarget = this.targetPadding;
       // Same target as the last request: nothing to do, even while an animation toward it is
       // still running.
       if (currentTarget != null && currentTarget == bottomPadding) {
           return;
       }

       // Turned on so that scrolled content is clipped at the padded edge.
       if (!this.getOwner().getScroller().getClipToPadding()) {
           this.getOwner().getScroller().setClipToPadding(true);
       }

       this.targetPadding = bottomPadding;
       // Listeners are removed before cancelling, so the old animator stops writing padding and
       // cannot overwrite the new target.
       if (this.paddingAnimator != null) {
           ValueAnimator valueAnimator = this.paddingAnimator;
           valueAnimator.removeAllUpdateListeners();
       }

       if (this.paddingAnimator != null) {
           ValueAnimator valueAnimator = this.paddingAnimator;
           valueAnimator.cancel();
       }

       this.paddingAnimator = null;
       if (!paddingAnimate) {
           this.applyPaddingTop(bottomPadding);
       } else {
           // Animates from the scroller's current top padding to the target; the third argument is
           // the duration in milliseconds.
           final ValueAnimator animator = ValueAnimator.ofInt(this.getOwner().getScroller().getPaddingTop(), bottomPadding);
           this.paddingAnimator = animator;
           animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                  @Override
                  public final void onAnimationUpdate(ValueAnimator update) {
                      onPaddingAnimationUpdate(EditorPaddingController.this, update);
                  }
           });
           animator.setDuration(callback);
           animator.start();
       }
   }

   public static void onPaddingAnimationUpdate(EditorPaddingController controller, ValueAnimator update) {
       Object animatedValue = update.getAnimatedValue();
       // The animator is built with ofInt, so the animated value is an Integer.
       controller.applyPaddingTop((Integer) animatedValue);
   }

   public final void setContentPadding(int bottomPadding) {
      // Failures are reported to CrashReporter instead of thrown, so they don't abort
      // adjustBottomMask.
      try {
         ViewExtensionsKt.updatePadding(this.getOwner().getContent(), null, null, null, bottomPadding, 7, null);
      } catch (Exception e) {
         CrashReporter.reportDefault(CrashReporter.INSTANCE, e, null, 2, null);
      }
   }

   public void applyPaddingTop(int paddingTop) {
      try {
         ViewExtensionsKt.updatePadding(this.getOwner().getScroller(), null, paddingTop, null, null, 13, null);
      } catch (Exception e) {
         CrashReporter.INSTANCE.report(e, "setPaddingTop: Error thrown");
      }
   }

   public static void updatePaddingDeferred(EditorPaddingController controller, int bottomPadding, int offset, boolean isDraggable) {
       controller.adjustBottomMask(bottomPadding, offset, isDraggable, false);
   }

   /**
    * Runs on the content's queue after adjustBottomMask: it clears focus, puts the cursor back at
    * the current selection start, then turns content off and on again.
    */
   public static void refocusContent(EditorPaddingController controller) {
       controller.getOwner().getContent().clearFocus();
       SelectionHelper.setCursor(controller.getOwner().getCursorOpt(), controller.getOwner().getContent().getSelectionStart(), false, 2, null);
       controller.getOwner().getContent().setEnabled(false);
       controller.getOwner().getContent().setEnabled(true);
   }

   @Override 
   public int getMode() {
       return this.getOwner().getScroller().getPaddingTop();
   }

   @Override 
   public EditorOwner getOwner() {
       return this.owner;
   }

   public EditorPaddingController(EditorOwner owner) {
      super();
      this.owner = owner;
      // -1 marks the base bottom padding as not captured yet.
      this.savedBottomPadding = -1;
      ResultFunction dragControllerFactory = new ResultFunction() {
         @Override
         public final TouchState invoke() {
            return createDragController(EditorPaddingController.this);
         }
      };
      // LazyThreadSafetyMode.NONE does no locking, so the first read of the touch listener must
      // not race across threads.
      this.touchListenerLazy = LazyFactory.lazy(LazyThreadSafetyMode.NONE, dragControllerFactory);
   }

   public AdjustableMask.Callback getListener() {
       return this.listener;
   }

   public static TouchState createDragController(EditorPaddingController controller) {
      Context context = controller.getOwner().getScroller().getContext();
      // The scroller's context must implement KeyEvent3; otherwise this cast throws
      // ClassCastException.
      KeyEvent3 lifecycleOwner = (KeyEvent3) context;
      // getTouchListener later casts the built TouchState to View.OnTouchListener.
      return new ClicksWatcher(lifecycleOwner, 0L, 2, null).setListener(controller.new DragCallback()).build();
   }

   public static final class Companion {

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }
   }

   /**
    * Receives gesture events from the ClicksWatcher: a tap and a drag start feed the setOnChanged
    * callback, and a release hands control back to the editor.
    */
   public final class DragCallback implements ClicksWatcher.TapListener {

      public static void resumeEditing(EditorPaddingController controller, float deltaX, float deltaY) {
         // Leaving read-only re-enables content and title and notifies the callback with false,
         // then passes the release coordinates to simulateTouch on the scroller.
         controller.setReadOnly(false);
         ViewExtensionsKt.simulateTouch(controller.getOwner().getScroller(), deltaX, deltaY);
      }

      @Override 
      public void onDragSettled(View v, float deltaX, float deltaY) {
         ClicksWatcher.TapListener.super.onDragSettled(v, deltaX, deltaY);
      }

      @Override 
      public void onTap(View v, float deltaX, float deltaY) {
         ClicksWatcher.TapListener.super.onTap(v, deltaX, deltaY);
         Function1 visibilityListener = EditorPaddingController.getVisibilityListener(EditorPaddingController.this);
         if (visibilityListener != null) {
            visibilityListener.invoke(Boolean.FALSE);
         }
      }

      @Override 
      public void onDragRestored(View v) {
         ClicksWatcher.TapListener.super.onDragRestored(v);
      }

      @Override 
      public void onDragStarted(View v) {
          ClicksWatcher.TapListener.super.onDragStarted(v);
          Function1<? super Boolean, Unit> visibilityListener = EditorPaddingController.this.mapping2;
          if (visibilityListener != null) {
              visibilityListener.invoke(true);
          }
      }

      @Override 
      public void onDragReleased(View v, float deltaX, float deltaY) {
          ClicksWatcher.TapListener.super.onDragReleased(v, deltaX, deltaY);
          // The watcher is detached at once so that no further touches reach it; re-enabling is
          // posted so it runs after the current event finishes.
          EditorPaddingController.this.getOwner().setTouchWatcher(null);
          final EditorPaddingController controller = EditorPaddingController.this;
          v.post(new Runnable() {
              public final void run() {
                  resumeEditing(controller, deltaX, deltaY);
              }
          });
      }

      @Override 
      public void onDragIdle(View v) {
          ClicksWatcher.TapListener.super.onDragIdle(v);
      }
   }
}
