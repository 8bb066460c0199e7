/*
 * Forwards clicks to an optional delegate listener and then to an optional action. Clicks that
 * arrive within intervalMillis of the last accepted one are dropped, unless the filter returns
 * false for the view. Debouncing applies only while enabled; when disabled, every non-null click
 * is forwarded and lastClickTime is left untouched.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;
import kotlin.Unit;

/**
 * 防抖动的View#OnClickListener
 */
public final class DebouncedClickListener implements View.OnClickListener {
   public UnaryFunction<? super View, Boolean> clickFilter;
   public UnaryFunction<? super View, Unit> clickAction;
   public Long lastClickTime;
   public long intervalMillis;
   public boolean enabled = true;
   public View.OnClickListener delegate;

   public final void setClickAction(UnaryFunction<? super View, Unit> unaryFunction) {
      this.clickAction = unaryFunction;
   }

   public final void setClickFilter(UnaryFunction<? super View, Boolean> filterFn) {
      this.clickFilter = filterFn;
   }

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public final void setDelegate(View.OnClickListener clickDelegate) {
      this.delegate = clickDelegate;
   }

   @Override
   public void onClick(View view) {
      if (view != null) {
         if (this.enabled) {
            Long lastClick = this.lastClickTime;
            // Before any accepted click, -1 is used, so the gap is elapsedRealtime plus one, and
            // the first click passes unless boot was less than intervalMillis ago.
            long lastTime = lastClick != null ? lastClick : -1L;
            long nowTime = SystemClock.elapsedRealtime();
            if (Math.abs(nowTime - lastTime) < this.intervalMillis) {
               UnaryFunction<? super View, Boolean> filter = this.clickFilter;
               // A null filter drops every fast repeat; a filter returning false lets this one
               // through.
               if (filter == null || filter.invoke(view)) {
                  return;
               }
            }

            this.lastClickTime = nowTime;
         }

         View.OnClickListener bindTarget = this.delegate;
         if (bindTarget != null) {
            bindTarget.onClick(view);
         }

         UnaryFunction<? super View, Unit> unaryFun = this.clickAction;
         if (unaryFun != null) {
            unaryFun.invoke(view);
         }
      }
   }

   public DebouncedClickListener(long intervalMillis) {
      this.intervalMillis = intervalMillis;
   }
}
