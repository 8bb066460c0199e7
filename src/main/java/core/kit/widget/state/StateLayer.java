/*
 * Base for state layers, full-size views that a presenter lays over its container and takes away
 * again. onShow clears the per-show settings and lets the subclass's bindState fill them. It then
 * builds or reuses the layer, attaches it, makes it visible and runs the enter animation. onHide
 * hides and detaches the layer, either at once or after its exit animation ends. The layer is
 * built once and cached, and its StateLayer.class tag is what StateDelegate uses to skip it when
 * saving and restoring the container's children.
 */
package core.kit.widget.state;

import android.view.ViewGroup;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import core.kit.CoreApp;

import unnamed.ContentViewBase;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ViewExtensionsKt;

public abstract class StateLayer extends ContentViewBase {
   public static final StateLayer.Companion companion = new StateLayer.Companion(null);
   public int layoutRes;
   public boolean animateOnShow;
   public int enterAnimation;
   public int exitAnimation;
   /**
    * Built on the first obtainLayer call and reused across shows; nothing in this class sets it
    * back to null.
    */
   public View layer;

   public StateLayer() {
      super();
   }

   public static final View getLayerOf(StateLayer stateLayer) {
      return stateLayer.layer;
   }

   public final void reset() {
      // Runs before bindState on each show, so settings from an earlier show do not carry over
      // unless the subclass sets them again.
      this.layoutRes = 0;
      this.animateOnShow = false;
      this.enterAnimation = 0;
      this.exitAnimation = 0;
   }

   public final View obtainLayer(boolean add) {
      if (this.layer == null) {
         int layoutRes = this.layoutRes;
         View view;
         // A layoutRes of 0 gives a blank View, which still covers the container once added.
         if (layoutRes == 0) {
            view = new View(this.getContext());
         } else {
            Context context = this.getContext();
            Activity activity;
            if (context instanceof Activity) {
               activity = (Activity) context;
            } else {
               activity = null;
            }

            // Prefer the activity's inflater; fall back to the application context when there is none.
            LayoutInflater inflater;
            if (activity == null || (inflater = activity.getLayoutInflater()) == null) {
               inflater = LayoutInflater.from(context == null ? CoreApp.Companion.getInstance() : context);
            }

            // Inflating against the container with attachToRoot false resolves the layout's root
            // params while leaving the add to the step below.
            view = inflater.inflate(layoutRes, this.getContainer(), false);
         }

         this.layer = view;
         // A clickable, long-clickable, focusable layer consumes touches and focus, so they do not
         // reach the content beneath it.
         view.setClickable(true);
         this.layer.setLongClickable(true);
         this.layer.setFocusableInTouchMode(true);
         this.initLayer(this.layer);
      }

      // onHide passes add as false, so hiding a layer that was never shown creates it without
      // attaching it.
      if (this.layer.getParent() == null && add) {
         // MATCH_PARENT for width and height, so the layer fills the container.
         this.getContainer().addView(this.layer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      }

      return this.layer;
   }

   public final View getLayer() {
      if (this.layer != null) {
         return this.layer;
      } else {
         return null;
      }
   }

   public void onLayerShow(View layer) {
   }

   // The tag lets the delegate tell state layers apart from the container's own children.
   public void initLayer(View layer) {
      layer.setTag(StateLayer.class);
   }

   public final void setEnterAnimation(int enterAnimation) {
      this.enterAnimation = enterAnimation;
   }

   public final void setExitAnimation(int exitAnimation) {
      this.exitAnimation = exitAnimation;
   }

   public final void setLayoutRes(int layoutRes) {
      this.layoutRes = layoutRes;
   }

   public final void setAnimateOnShow(boolean animateOnShow) {
      this.animateOnShow = animateOnShow;
   }

   @Override
   public void onShow() {
      super.onShow();
      this.reset();
      this.bindState();
      // A layer that animates without an animation of its own fades in.
      if (this.animateOnShow && this.enterAnimation == 0) {
         this.enterAnimation = android.R.anim.fade_in;
      }
      this.obtainLayer(true);
      // Clearing first stops an exit animation left running by a previous hide.
      this.layer.clearAnimation();
      View layer = this.layer;
      // 0 is View.VISIBLE.
      if (layer.getVisibility() != 0) {
         layer.setVisibility(View.VISIBLE);
      }

      this.onLayerShow(this.layer);
      int enterAnimation = this.enterAnimation;
      if (enterAnimation != 0) {
         Animation animation = AnimationUtils.loadAnimation(this.getContext(), enterAnimation);
         this.layer.startAnimation(animation);
      }
   }

   @Override
   public void onHide() {
      super.onHide();
      this.obtainLayer(false);
      this.layer.clearAnimation();
      int exitAnimation = this.exitAnimation;
      // With no exit animation the layer is hidden and detached at once; otherwise both wait for
      // onAnimationEnd.
      if (exitAnimation == 0) {
         View layer = this.layer;
         int hiddenVisibility = this.getDelegate().getHiddenVisibility();
         if (layer.getVisibility() != hiddenVisibility) {
            layer.setVisibility(hiddenVisibility);
         }

         ViewExtensionsKt.removeFromParent(this.layer, true);
         return;
      }

      Animation animation = AnimationUtils.loadAnimation(this.getContext(), exitAnimation);
      this.layer.startAnimation(animation);
      animation.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public void onAnimationStart(Animation anim) {
         }

         @Override
         public void onAnimationRepeat(Animation anim) {
         }

         @Override
         public void onAnimationEnd(Animation anim) {
            // Skip when this layer was shown again while its exit animation ran.
            if (StateLayer.this.isEnabled()) {
               return;
            }

            View layer = StateLayer.getLayerOf(StateLayer.this);
            int hiddenVisibility = StateLayer.this.getDelegate().getHiddenVisibility();
            if (layer.getVisibility() != hiddenVisibility) {
               layer.setVisibility(hiddenVisibility);
            }

            ViewExtensionsKt.removeFromParent$default(StateLayer.getLayerOf(StateLayer.this), false, 1, null);
         }
      });
   }

   public abstract void bindState();

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }
   }
}
