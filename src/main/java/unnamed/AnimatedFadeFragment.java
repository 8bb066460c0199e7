/*
 * Fades a bound container view in from transparent when the screen is first created, and cancels
 * that fade when the screen is restored or stopped. onCreate hides the container through
 * scheduleFadeIn and posts startFadeIn to the next animation frame. startFadeIn runs a 200 ms
 * alpha animation to full opacity and keeps it in animator. FadeAnimatorListener calls
 * cancelAnimation when the animation ends or is cancelled, so animator is cleared however the fade
 * finishes.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class AnimatedFadeFragment extends BaseLayoutDelegate {
   /**
    * Holds the single container property reference, which getContainer passes to the lazy binding
    * as index 0.
    */
   public static final kotlin.reflect.KProperty[] DELEGATES;
   public final int layoutRes = ResourceIds3.fadeLayout;
   public final LazyView containerProperty = ViewBinder2.bindDefault(this, ResourceIds11.containerId, null, 2, null);
   public ViewPropertyAnimator animator;

   private final View getContainer() {
      return (View)this.containerProperty.getValue(this, DELEGATES[0]);
   }

   @Override
   public int getLayoutRes() {
      return this.layoutRes;
   }

   public final void scheduleFadeIn() {
      this.getContainer().setAlpha(0.0F);
      this.getContainer().postOnAnimation(new Runnable() {
         public final void run() {
            AnimatedFadeFragment.startFadeIn(AnimatedFadeFragment.this);
         }
      });
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      InsetsSetup.setupTop().attachTo(this.getContainer());
      if (savedInstanceState == null && !this.isRecreated()) {
         this.scheduleFadeIn();
      } else {
         this.cancelAnimation();
      }
   }

   @Override
   public void onStop() {
      super.onStop();
      this.cancelAnimation();
   }

   public final void cancelAnimation() {
      ViewPropertyAnimator current = this.animator;
      if (current != null) {
         // The listener is detached before cancel so that cancelling does not call back into this
         // method through FadeAnimatorListener.
         current.setListener(null);
      }

      ViewPropertyAnimator running = this.animator;
      if (running != null) {
         running.cancel();
      }

      this.animator = null;
   }

   public static void startFadeIn(AnimatedFadeFragment host) {
      Activity activity = host.getActivity();
      // Only a host with a live, non-finishing activity starts the fade.
      if (activity != null && !activity.isFinishing()) {
         ViewPropertyAnimator fadeIn = host.getContainer().animate();
         fadeIn.alpha(1.0F);
         fadeIn.setDuration(200L);
         fadeIn.setListener(new FadeAnimatorListener(host)).start();
         host.animator = fadeIn;
      }
   }

   static {
      DELEGATES = new kotlin.reflect.KProperty[]{new kotlin.jvm.internal.PropertyReference1Impl(AnimatedFadeFragment.class, "container", "getContainer()Landroid/view/View;", 0)};
   }
}
