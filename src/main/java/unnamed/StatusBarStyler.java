/*
 * Adjusts a window's system bars: the light appearance of status and navigation bars, decor
 * fitting, and showing bars during transitions. All of this goes through one
 * WindowInsetsControllerCompat, created on first use for the window's decor view and reused
 * afterwards. applyStyle combines the pieces, while onTransition acts only for contexts matching
 * its own.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Window;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public class StatusBarStyler implements TransitionListener {
   public final Context context;
   public final Window window;
   public final Lazy controllerLazy;

   public StatusBarStyler(Context context, Window window) {
      this.context = context;
      this.window = window;
      Function0 thunk = () -> createController(this);
      // The controller is created without locking (LazyThreadSafetyMode.NONE), so the first
      // getController call must come from a single thread.
      controllerLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, thunk);
   }

   public static WindowInsetsControllerCompat createController(StatusBarStyler styler) {
      Window window = styler.window;
      return WindowInsetsHelper.createInsetsController(window, window.getDecorView());
   }

   public final WindowInsetsControllerCompat getController() {
      return (WindowInsetsControllerCompat)controllerLazy.getValue();
   }

   @Override
   public boolean setLightNavigationBars(boolean isLight) {
      h83 instance = h83.for__4;
      // Light navigation bar appearance is only applied from API 26 on.
      if (Build.VERSION.SDK_INT >= 26) {
         getController().setAppearanceLightNavigationBars(isLight);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public TransitionListener onTransition(int zone, TransitionContext context) {
      // Non-matching contexts are ignored; this is returned in both branches so calls can be
      // chained.
      if (!context.matches(this.context)) {
         return this;
      } else {
         getController().setSystemBarsBehavior(2);
         getController().show(zone);
         return this;
      }
   }

   @Override
   public TransitionListener applyStyle(TransitionNode topStyle, TransitionNode bottomStyle) {
      Window window = this.window;
      boolean defaultValue = false;
      // Decor fitting is switched off on every call, before either bar's appearance is changed.
      WindowInsetsHelper.setDecorFitsSystemWindows(window, false);
      // A node without a style leaves that bar as it is; a styled node maps to true only when it
      // is LIGHT and to false otherwise.
      if (topStyle.hasStyle()) {
         setLightStatusBars(topStyle == TransitionNode.LIGHT);
      }

      if (bottomStyle.hasStyle()) {
         setLightNavigationBars(bottomStyle == TransitionNode.LIGHT ? true : defaultValue);
      }

      return this;
   }

   @Override
   public boolean setLightStatusBars(boolean isLight) {
      getController().setAppearanceLightStatusBars(isLight);
      return true;
   }

   @Override
   public TransitionListener onEnter(TransitionContext tc) {
      return TransitionListener.super.onEnter(tc);
   }
}
