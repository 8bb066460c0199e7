/*
 * Routes every load outcome (placeholder, error or ready resource) through applyResource.
 * applyResource converts the image to a Drawable, stops any animation on the drawable being
 * replaced, stores the new one and then syncs animation with the lifecycle state. Lifecycle start
 * and stop flip the running flag and call updateAnimationState, so an animatable drawable plays
 * only while its owner is started.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class AnimatedDrawableTarget<T extends View> implements ViewHolder<T>, ComparableCollection, LifecycleCallbacks {
   /**
    * Set by onStart and onStop; read by updateAnimationState to choose between start and stop.
    */
   public boolean running;

   @Override
   public void onLoadCleared(Image placeholder) {
      this.applyResource(placeholder);
   }

   @Override
   public void onLoadFailed(Image errorDrawable) {
      this.applyResource(errorDrawable);
   }

   @Override
   public void onResourceReady(Image resource) {
      this.applyResource(resource);
   }

   @Override
   public void onStart(LifecycleProvider owner) {
      this.running = true;
      this.updateAnimationState();
   }

   @Override
   public void onStop(LifecycleProvider owner) {
      this.running = false;
      this.updateAnimationState();
   }

   public abstract Drawable getCurrentDrawable();

   public abstract void setCurrentDrawable(Drawable drawable);

   public final void updateAnimationState() {
      Animatable animatable = null;
      Drawable currentDrawable = this.getCurrentDrawable();
      if (currentDrawable instanceof Animatable) {
         animatable = (Animatable)currentDrawable;
      }

      if (animatable != null) {
         if (this.running) {
            animatable.start();
         } else {
            animatable.stop();
         }
      }
   }

   public final void applyResource(Image resource) {
      // A null image yields a null drawable, which is passed to setCurrentDrawable.
      Drawable newDrawable = resource != null ? ImageDrawables.toDrawable(resource, this.getView().getResources()) : null;
      Drawable currentDrawable = this.getCurrentDrawable();
      Animatable oldDrawable = null;
      if (currentDrawable instanceof Animatable) {
         oldDrawable = (Animatable)currentDrawable;
      }

      if (oldDrawable != null) {
         oldDrawable.stop();
      }

      this.setCurrentDrawable(newDrawable);
      this.updateAnimationState();
   }
}
