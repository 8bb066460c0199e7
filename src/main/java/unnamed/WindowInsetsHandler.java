/*
 * Reports window insets to a host with a debounce. onPrepare listens on the activity's content
 * view. Each inset pass records the system-bar and IME bottom insets and posts to a
 * DelayedLauncher with a 500 ms delay, whose callback builds a WinInsetsStatus snapshot. A
 * snapshot replaces the current one only when it differs, and the host is then notified with
 * sharedInsets, a reused copy. Two status objects swap between the current and candidate roles so
 * building a snapshot reuses the older one. A configuration change drops the current status, and
 * onRelease cancels pending work.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Insets;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowInsets;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class WindowInsetsHandler extends StatusProvider.DialogController implements View.OnApplyWindowInsetsListener {
   /**
    * The last reported snapshot. It is null before the first report and after a configuration
    * change.
    */
   public WinInsetsStatus currentInsets;
   /**
    * Spare object reused for the next snapshot. After a swap it holds the previously current
    * status.
    */
   public WinInsetsStatus candidateInsets;
   /**
    * The single object handed to the host and to getStatus callers. Its contents are overwritten
    * on every change and every getStatus call.
    */
   public final WinInsetsStatus sharedInsets = new WinInsetsStatus(0, false, 0, 0, 0, 31, null);
   public final DelayedLauncher<Unit> insetsDebouncer;
   public int bottomInset;
   public int imeBottomInset;

   public WindowInsetsHandler() {
      // The callback ignores the launched flag and always runs updateInsets.
      DelayedLauncher<Unit> launcher = new DelayedLauncher<>(500L, (launched, value) -> updateInsets$lambda(this, (Boolean) launched, (Unit) value));
      launcher.setLaunched(false);
      this.insetsDebouncer = launcher;
      // Both insets stay -1 until the first inset pass records real values.
      this.bottomInset = -1;
      this.imeBottomInset = -1;
   }

   @Override
   public boolean isShowing() {
      WinInsetsStatus insets = this.currentInsets;
      return insets != null && insets.isShowing();
   }

   @Override
   public void onConfigChanged(Configuration cfg) {
      cfg.getClass();
      super.onConfigChanged(cfg);
      this.insetsDebouncer.setDeadline(500L);
      // With no current status, the next snapshot always counts as different, so it is reported
      // even when its values match the old ones.
      this.currentInsets = null;
   }

   @Override
   public void onPrepare() {
      super.onPrepare();
      FragmentActivity activity = this.getHost().getActivity();
      View contentView;
      if (activity != null) {
         contentView = ActivityUtils.getContentViewGroup(activity);
      } else {
         contentView = null;
      }

      if (contentView == null) {
         return;
      }

      // The listener is installed only when both the activity and its content view exist.
      // Otherwise inset passes never reach this handler.
      contentView.setOnApplyWindowInsetsListener(this);
   }

   @Override
   public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
      view.getClass();
      insets.getClass();
      Insets systemBars = insets.getInsets(WindowInsets.Type.systemBars());
      systemBars.getClass();
      Insets ime = insets.getInsets(WindowInsets.Type.ime());
      ime.getClass();
      this.bottomInset = systemBars.bottom;
      this.imeBottomInset = ime.bottom;
      // The values are only stored here. The snapshot is built when the debouncer fires, using
      // whatever values the latest pass left.
      DelayedLauncher.post$default(this.insetsDebouncer, Unit.INSTANCE, 0L, 2, null);
      // The insets are returned unconsumed, so the rest of the view tree still receives them.
      return insets;
   }

   @Override
   public WinInsetsStatus getStatus() {
      // Callers get sharedInsets filled from the current status, never currentInsets itself. The
      // result is null while no status exists.
      WinInsetsStatus insets = this.currentInsets;
      if (insets != null) {
         this.sharedInsets.copyFrom(insets);
         return this.sharedInsets;
      }

      return null;
   }

   @Override
   public void onRelease() {
      super.onRelease();
      this.insetsDebouncer.cancel();
   }

   public final boolean isDifferent(WinInsetsStatus status) {
      // Uses equals with null handling, so a null current status differs from any candidate.
      return !Intrinsics.areEqual(this.currentInsets, status);
   }

   public final void updateInsets() {
      // Does nothing unless canShow returns true and the host has a context with resources.
      if (this.canShow()) {
         Context context = this.getHost().getHostContext();
         if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
               int orientation = resources.getConfiguration().orientation;
               WinInsetsStatus candidate = this.candidateInsets;
               if (candidate == null) {
                  candidate = new WinInsetsStatus(0, false, 0, 0, 0, 31, null);
                  this.candidateInsets = candidate;
               }

               // The candidate may be an earlier snapshot, so its old values are cleared before it
               // is filled again.
               candidate.reset();
               candidate.setTimestamp(SystemClock.elapsedRealtime());
               FragmentActivity activity = this.getHost().getActivity();
               boolean fullscreen;
               if (activity != null && ActivityUtils.isImmersive(activity)) {
                  fullscreen = true;
               } else {
                  fullscreen = false;
               }

               candidate.setFullscreen(fullscreen);
               candidate.setNavBarHeight(this.bottomInset);
               candidate.setImeHeight(this.imeBottomInset);
               candidate.setScreenOrientation(orientation);
               Dimens.Companion dimens = Dimens.Companion;
               int keyboardHeight;
               // The vertical height field takes the keyboard height for the current orientation:
               // the landscape value in landscape, otherwise the portrait value.
               if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                  keyboardHeight = dimens.current().keyboardHeightLandscape();
               } else {
                  keyboardHeight = dimens.current().keyboardHeightPortrait();
               }

               candidate.setScreenVerticalHeight(keyboardHeight);
               if (this.isDifferent(candidate)) {
                  // The old current status becomes the next spare. When the candidate is equal to
                  // the current one, nothing swaps and the host is not notified.
                  this.candidateInsets = this.currentInsets;
                  this.currentInsets = candidate;
                  this.sharedInsets.copyFrom(candidate);
                  this.getHost().onStatusChanged(this.sharedInsets);
               }

            }
         }
      }
   }

   public static Unit updateInsets$lambda(WindowInsetsHandler handler, boolean launched, Unit value) {
      value.getClass();
      // Runs when the debouncer fires, building and possibly reporting a fresh snapshot.
      handler.updateInsets();
      return Unit.INSTANCE;
   }
}
