/*
 * Repeats clicks on a view while it is long-pressed: a long click starts a loop of handler
 * messages, each performing one click and scheduling the next after delayMillis, and lifting or
 * cancelling the touch stops it. attach installs the repeater as the view's touch and long-click
 * listener and stores it in the view's tag for findOn.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LongPressRepeater extends WeakHandler<View> implements View.OnLongClickListener, View.OnTouchListener {
   public final long delayMillis;
   public boolean enabled;
   public Object payload;
   public volatile boolean repeating;
   public static final LongPressRepeater.Companion Companion = new LongPressRepeater.Companion((DefaultConstructorMarker)null);

   // Bit 2 of the mask selects the default delay, bit 4 the main looper
   public LongPressRepeater(View view, long delayMillis, Looper looper, int mask, DefaultConstructorMarker marker) {
      // Example: attach passes mask 4, so the looper argument gives way to the main looper while
      // the given delay is kept.
      this(view, (mask & 2) != 0 ? 100L : delayMillis, (mask & 4) != 0 ? Looper.getMainLooper() : looper);
   }

   public LongPressRepeater(View view, long delayMillis, Looper looper) {
      super(view, looper);
      this.delayMillis = delayMillis;
      this.enabled = true;
   }

   public final void setPayload(Object payload) {
      this.payload = payload;
   }

   /**
    * Removing pending messages ends a scheduled step; clearing the flag also keeps a step already
    * running from rescheduling.
    */
   public final void stop() {
      this.repeating = false;
      this.removeCallbacksAndMessages((Object)null);
   }

   @Override
   public void onMessage(View host, Message msg) {
      // The loop ends once the repeater or the view is disabled or stop has cleared repeating;
      // nothing is rescheduled then.
      if (this.enabled && host.isEnabled() && this.repeating) {
         host.performClick();
         this.sendEmptyMessageDelayed(0, this.delayMillis);
      }

   }

   @Override
   public boolean onLongClick(View v) {
      if (this.enabled) {
         this.repeating = true;
         this.sendEmptyMessage(0);
      }

      // true consumes the long click so the view's own long-click handling doesn't also run.
      return true;
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      if (this.enabled) {
         int action = event.getAction();
         if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            this.stop();
         }
      }

      // false leaves the event unconsumed so the view still does its normal touch and click
      // handling.
      return false;
   }

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final LongPressRepeater findOn(View host) {
         Object tag = host.getTag(ResourceIds12.tagKey);
         Object found = tag;
         if (!(tag instanceof LongPressRepeater)) {
            found = null;
         }

         return (LongPressRepeater)found;
      }

      public final LongPressRepeater attach(View host, long delayMillis) {
         LongPressRepeater repeater = new LongPressRepeater(host, delayMillis, (Looper)null, 4, (DefaultConstructorMarker)null);
         host.setOnTouchListener((View.OnTouchListener)repeater);
         host.setOnLongClickListener((View.OnLongClickListener)repeater);
         host.setTag(ResourceIds12.tagKey, repeater);
         return repeater;
      }

      public static LongPressRepeater attach$default(LongPressRepeater.Companion companion, View host, long delayMillis, int mask, Object marker) {
         if ((mask & 2) != 0) {
            delayMillis = (long)100;
         }

         return companion.attach(host, delayMillis);
      }
   }
}
