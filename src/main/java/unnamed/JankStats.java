/*
 * Reports per-frame timing data for a window to a listener, choosing a frame tracker by Android
 * API level. The constructor requires the window's decor view to exist already, looks up a
 * PendingCallTracker holder for it, then builds and enables the tracker. The tracker is given this
 * instance, and frame data reaches the listener through onFrameData. setEnabled toggles tracking
 * only on a real change, and threshold starts at 2.0.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class JankStats {
   public static final JankStats.Companion Companion = new JankStats.Companion((DefaultConstructorMarker)null);
   public boolean enabled;
   public final JankStats.FrameListener listener;
   public final FrameTracker tracker;
   public final PendingCallTracker.Holder holder;
   public float threshold;

   public JankStats(final Window window, JankStats.FrameListener listener) {
      super();
      this.listener = listener;
      View decorView = window.peekDecorView();
      FrameTracker frameTracker;
      if (decorView == null) {
         StateErrors.fail("window.peekDecorView() is null: JankStats can only be created with a Window that has a non-null DecorView");
         // If fail returns instead of throwing, throw null raises a NullPointerException, so
         // construction never completes without a decor view.
         throw null;
      } else {
         this.holder = PendingCallTracker.lookup.holderFor(decorView);
         // API 31 and up use FrameMetricsCollector, 26 to 30 use FrameTimingTracker, and older
         // versions use FrameMetricsTracker.
         if (Build.VERSION.SDK_INT >= 31) {
            frameTracker = new FrameMetricsCollector(this, decorView, window);
         } else if (Build.VERSION.SDK_INT >= 26) {
            frameTracker = new FrameTimingTracker(this, decorView, window);
         } else {
            frameTracker = new FrameMetricsTracker(this, decorView, window);
         }

         this.tracker = frameTracker;
         this.tracker.setTrackingEnabled(true);
         this.enabled = true;
         this.threshold = 2.0F;
      }
   }

   public JankStats(Window window, JankStats.FrameListener listener, DefaultConstructorMarker marker) {
      this(window, listener);
   }

   public final float getThreshold() {
      return this.threshold;
   }

   public final void onFrameData(FrameData frameData) {
      this.listener.onFrameData(frameData);
   }

   public final void setEnabled(boolean enabled) {
      // Repeated calls with the current state do nothing, so the tracker is never toggled
      // redundantly.
      if (enabled != this.enabled) {
         this.tracker.setTrackingEnabled(enabled);
         this.enabled = enabled;
      }

   }

   public static final class Companion {
      public Companion() {
         super();
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Goes through the marker constructor, which just delegates to the main one.
       */
      public final JankStats create(Window window, JankStats.FrameListener listener) {
         return new JankStats(window, listener, (DefaultConstructorMarker)null);
      }
   }

   public interface FrameListener {
      void onFrameData(FrameData frameData);
   }
}
