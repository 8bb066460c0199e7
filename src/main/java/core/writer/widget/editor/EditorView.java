/*
 * Hosts a single inflated EditorLayout, holding a title and the editor text, in a RecyclerView
 * through an EditorAdapter and an EditLayoutManager. It exposes five option objects: text, cursor,
 * view, undo and scroll. Each is created at construction but scoped to this view and initialised
 * only on first access through its getter. On API 28 and above, the editor text's height-change
 * callbacks and the touch stream together decide whether a horizontal drag is taken over: a height
 * change blocks interception until the next gesture. The view also records its padded content
 * height at first layout, and it hands every touch event to an optional watcher before normal
 * dispatch.
 */
package core.writer.widget.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import core.writer.widget.text.AppEditText;

import unnamed.CursorOpt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EditorAdapter;
import unnamed.EditorHost;
import unnamed.Features;
import unnamed.Initializer;
import kotlin.reflect.KProperty;
import unnamed.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import unnamed.LazyValue;
import unnamed.ObservableValue;
import unnamed.Option;
import unnamed.ScrollOpt;
import unnamed.TextOpt;
import unnamed.UndoOpt;
import unnamed.ViewOpt;
import unnamed.Defaults;
import unnamed.Layouts;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class EditorView extends RecyclerView implements EditorHost, AppEditText.OnHeightChangeListener {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /**
    * Evaluated once at class load; it gates the height listener, onHeightChanged and
    * onInterceptTouchEvent together.
    */
   public static final boolean apiAtLeast28 = Build.VERSION.SDK_INT >= 28;
   public static final ObservableValue<Boolean> defaultDrawAvailableRect$delegate = new ObservableValue<>(Boolean.FALSE);
   public final EditLayoutManager layoutManager = new EditLayoutManager(this);
   public final EditorLayout layout;
   public final TextView titleView;
   public final EditorText editorText;
   public final EditorAdapter viewAdapter;
   public final LazyValue textOpt$delegate;
   public final LazyValue cursorOpt$delegate;
   public final LazyValue viewOpt$delegate;
   public final LazyValue undoOpt$delegate;
   public final LazyValue scrollOpt$delegate;
   public final LazyValue touchSlop$delegate;
   public final LazyValue rect$delegate;
   public final LazyValue paint$delegate;
   /**
    * Null until the first onLayout, then fixed at the height minus the vertical padding.
    */
   public Integer originalContentHeight;
   public float touchDownX;
   /**
    * touching runs from a down event to an up or cancel; movedSinceDown is set by any move event
    * in between.
    */
   public boolean touching;
   public boolean movedSinceDown;
   /**
    * Armed on each down unless resizedWindow is set; resizedWindow reflects only the most recent
    * height callback.
    */
   public boolean interceptingScroll;
   public boolean resizedWindow;
   public OnTouchListener touchWatcher;

   public EditorView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.setHasFixedSize(true);
      this.setLayoutManager(this.layoutManager);
      Activity activity = context instanceof Activity ? (Activity)context : null;
      LayoutInflater inflater;
      // Uses the activity's inflater when the context is an Activity, otherwise
      // LayoutInflater.from.
      if (activity == null || (inflater = activity.getLayoutInflater()) == null) {
         inflater = LayoutInflater.from(context);
      }

      // Inflated with attachToRoot false, so the layout is not added as a direct child here; it
      // goes to the EditorAdapter instead.
      View view = inflater.inflate(Layouts.editorLayout, this, false);
      this.layout = (EditorLayout)view;
      this.titleView = this.layout.getTitleTxt();
      this.editorText = this.layout.getEditorText();
      this.editorText.setEditor(this);
      this.viewAdapter = new EditorAdapter(this.layout);
      this.setAdapter(this.viewAdapter);
      if (apiAtLeast28) {
         this.editorText.setOnHeightChangeListener(this);
      }

      // LazyThreadSafetyMode.NONE does no locking, so these lazy values have no guard against
      // first access from several threads.
      this.textOpt$delegate = this.createOpt(new TextOpt());
      this.cursorOpt$delegate = this.createOpt(new CursorOpt());
      this.viewOpt$delegate = this.createOpt(new ViewOpt());
      this.undoOpt$delegate = this.createOpt(new UndoOpt());
      this.scrollOpt$delegate = this.createOpt(new ScrollOpt());
      Initializer touchSlopInitializer = EditorView::createTouchSlop;
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
      this.touchSlop$delegate = LazyFactory.lazy(mode, touchSlopInitializer);
      this.rect$delegate = LazyFactory.lazy(mode, EditorView::createRect);
      this.paint$delegate = LazyFactory.lazy(mode, EditorView::createPaint);
   }

   private final Paint getPaint() {
      LazyValue delegate = this.paint$delegate;
      return (Paint)delegate.getValue();
   }

   private final Rect getRect() {
      LazyValue delegate = this.rect$delegate;
      return (Rect)delegate.getValue();
   }

   private final int getTouchSlop() {
      LazyValue delegate = this.touchSlop$delegate;
      return ((Number)delegate.getValue()).intValue();
   }

   public static int createTouchSlop() {
      return Defaults.touchSlop;
   }

   public static Rect createRect() {
      return new Rect();
   }

   /**
    * scope must run before init so the option is bound to this view when it initialises.
    */
   public static Option initOpt(Option opt, EditorView view) {
      opt.scope(view);
      opt.init();
      return opt;
   }

   public static Paint createPaint() {
      return new Paint();
   }

   public EditorView(Context context, AttributeSet attrs) {
      // Mask 4 sets only the defStyle bit, so attrs is passed through and defStyle becomes 0.
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent ev) {
      // The watcher's return value is ignored; the event always continues to normal dispatch.
      OnTouchListener listener = this.touchWatcher;
      if (listener != null) {
         listener.onTouch(this, ev);
      }

      return super.dispatchTouchEvent(ev);
   }

   @Override
   public void onHeightChanged(int oldHeight, int newHeight) {
      if (apiAtLeast28) {
         this.resizedWindow = oldHeight != newHeight;
         // A height callback that reports no change while a finger is down and still cancels
         // interception for the rest of that gesture.
         if (this.interceptingScroll && this.touching && !this.movedSinceDown && oldHeight == newHeight) {
            this.interceptingScroll = false;
         }
      }

   }

   @Override
   public CursorOpt getCursorOpt() {
      LazyValue delegate = this.cursorOpt$delegate;
      return (CursorOpt)delegate.getValue();
   }

   public final Integer getOriginalContentHeight() {
      return this.originalContentHeight;
   }

   @Override
   public ScrollOpt getScrollOpt() {
      LazyValue delegate = this.scrollOpt$delegate;
      return (ScrollOpt)delegate.getValue();
   }

   @Override
   public TextOpt getTextOpt() {
      LazyValue delegate = this.textOpt$delegate;
      return (TextOpt)delegate.getValue();
   }

   public final OnTouchListener getTouchWatcher() {
      return this.touchWatcher;
   }

   @Override
   public UndoOpt getUndoOpt() {
      LazyValue delegate = this.undoOpt$delegate;
      return (UndoOpt)delegate.getValue();
   }

   public final EditorAdapter getViewAdapter() {
      return this.viewAdapter;
   }

   @Override
   public ViewOpt getViewOpt() {
      LazyValue delegate = this.viewOpt$delegate;
      return (ViewOpt)delegate.getValue();
   }

   public final void disableTextClassifier() {
      // Needs both API 26 and the feature flag; otherwise the classifier is left unchanged.
      if (Build.VERSION.SDK_INT >= 26 && Features.editor().disableTextClassifier()) {
         this.editorText.setTextClassifier(TextClassifier.NO_OP);
      }

   }

   public final boolean enableHardwareLayer() {
      // Returns true at once if the layer type is already software; otherwise it switches to a
      // software layer only when the graphics flag allows it, and returns false if not.
      if (this.getLayerType() == View.LAYER_TYPE_SOFTWARE) {
         return true;
      } else if (Features.graphics().enableHardwareLayer()) {
         this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
         return true;
      } else {
         return false;
      }
   }

   public final void disableSuggestions() {
      if (Features.editor().disableSuggestions()) {
         // Clearing the flag and then OR-ing it back simply sets it, and all other input-type bits
         // are kept.
         int newType = this.editorText.getInputType() & ~InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
         this.editorText.setInputType(newType);
      }

   }

   public final boolean isHardwareLayer() {
      return this.getLayerType() == 1;
   }

   @Override
   public void onDraw(Canvas canvas) {
      super.onDraw(canvas);
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent ev) {
      if (!apiAtLeast28) {
         return super.onInterceptTouchEvent(ev);
      } else {
         // A null event has no x, so it falls through to the default handling.
         Float x = ev != null ? ev.getX() : null;
         if (x == null) {
            return super.onInterceptTouchEvent(ev);
         } else {
            // Take over horizontal drags past the touch slop unless the height just changed
            int action = ev.getAction();
            // Codes 0, 1, 2 and 3 are MotionEvent down, up, move and cancel; getAction keeps
            // pointer-index bits, so secondary-pointer events match no case.
            switch(action) {
            case 0:
               this.touchDownX = x;
               this.touching = true;
               this.movedSinceDown = false;
               this.interceptingScroll = !this.resizedWindow;
               break;
            case 1:
            case 3:
               this.touching = false;
               this.movedSinceDown = false;
               break;
            case 2:
               this.movedSinceDown = true;
               // With a slop of 8 and a down at x 100, a move to 109 (distance 9) is intercepted,
               // but a move to 105 is not.
               if (this.interceptingScroll && !this.resizedWindow && Math.abs(x - this.touchDownX) >= (float)this.getTouchSlop()) {
                  return true;
               }
            }

            return super.onInterceptTouchEvent(ev);
         }
      }
   }

   @Override
   public void onLayout(boolean changed, int l, int t, int r, int b) {
      super.onLayout(changed, l, t, r, b);
      // Recorded only once, so later resizes such as a keyboard opening do not change it.
      if (this.originalContentHeight == null) {
         this.originalContentHeight = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();
      }

   }

   public final <T extends Option> LazyValue<T> createOpt(T opt) {
      // The lambda captures both the option and this view, so initOpt runs on first getValue.
      Initializer initializer = () -> initOpt(opt, this);
      return LazyFactory.lazy(LazyThreadSafetyMode.NONE, initializer);
   }

   public final void setTouchWatcher(OnTouchListener listener) {
      this.touchWatcher = listener;
   }

   public EditorView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
      // Bit 2 drops attrs to null and bit 4 replaces defStyle with 0.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
   }

   public static final class Companion {
      public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(Companion.class, "drawAvailableRect", "getDrawAvailableRect()Z", 0)};

      public Companion() {
      }

      /**
       * The marker is ignored; this simply delegates to the no-argument constructor.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
