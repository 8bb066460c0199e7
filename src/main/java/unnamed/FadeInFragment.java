/*
 * Fades the container view from transparent to opaque over 200 ms on a fresh start, and skips the
 * fade when state is restored or the fragment is recreated. onRestoreState hides the container and
 * posts startFadeIn to the next animation frame. startFadeIn runs only while an activity is
 * attached and not finishing, and it stores the animator. FadeInListener and onDestroyed both call
 * cancelAnimation, which detaches the listener before cancelling, so the cancel does not call back
 * into it.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * A fragment that fades in its container view on the next animation frame.
 */
public final class FadeInFragment extends LayoutFragment {
   public final int layoutRes;
   public final LazyView container$delegate;
   public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(FadeInFragment.class, "container", "getContainer()Landroid/view/View;", 0)};
   public ViewPropertyAnimator animator;

   @Override
   public int getLayoutRes() {
      return this.layoutRes;
   }

   private final View getContainer() {
      return (View)this.container$delegate.getValue(this, $$delegatedProperties[0]);
   }

   public final void cancelAnimation() {
      ViewPropertyAnimator current = this.animator;
      if (current != null) {
         current.setListener(null);
      }

      current = this.animator;
      if (current != null) {
         current.cancel();
      }

      this.animator = null;
   }

   public final void scheduleFadeIn() {
      // Alpha is set to 0 at once so the view stays hidden until the posted fade begins.
      this.getContainer().setAlpha(0.0F);
      this.getContainer().postOnAnimation(new Runnable() {
         @Override
         public final void run() {
            FadeInFragment.startFadeIn(FadeInFragment.this);
         }
      });
   }

   public static void startFadeIn(FadeInFragment fragment) {
      Activity activity = fragment.getActivity();
      if (activity != null && !activity.isFinishing()) {
         ViewPropertyAnimator animator = fragment.getContainer().animate();
         animator.alpha(1.0F);
         animator.setDuration(200L);
         animator.setListener(new FadeInListener(fragment)).start();
         // Stored so that cancelAnimation can later detach the listener and stop this animator.
         fragment.animator = animator;
      }
   }

   @Override
   public void onDestroyed() {
      super.onDestroyed();
      this.cancelAnimation();
   }

   public FadeInFragment() {
      this.layoutRes = LayoutIds.fadeInFragment;
      this.container$delegate = ViewBindingDelegate.viewOf$default(this, ActionIds.container, null, 2, null);
   }

   @Override
   public void onRestoreState(Bundle savedState) {
      super.onRestoreState(savedState);
      Analytics.Companion.getInstance$default(Analytics.Companion, null, 1, null).attachTo(this.getContainer());
      // Fades only when there is no saved state and the fragment is not recreated; otherwise it
      // cancels any existing animator instead.
      if (savedState == null && !this.isRecreated()) {
         this.scheduleFadeIn();
         return;
      }
      this.cancelAnimation();
   }
}
