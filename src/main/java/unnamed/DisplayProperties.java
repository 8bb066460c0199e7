/*
 * Holds one snapshot of the device display: density values, real screen size in pixels, and touch
 * and fling thresholds. current goes through the companion's getOrCreate, which returns the static
 * instance or, when it is null, builds one with create and stores it. create reads everything from
 * the application context, so the context must be available before the first call. setInstance can
 * swap or clear the cached value, and every later current call sees that change.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import core.kit.CoreApp;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DisplayProperties {
   public final float density;
   public final float scaledDensity;
   public final float xdpi;
   public final float ydpi;
   /**
    * A 1080x2400 screen gives 1080 here whether it is held upright or sideways; getRealSize
    * includes the system bar areas.
    */
   public final int widthRealPixels;
   public final int heightRealPixels;
   /**
    * Distance in pixels, already scaled for density, a touch must move before it counts as a drag.
    */
   public final int scaledTouchSlop;
   /**
    * Fling speeds in pixels per second, scaled for density, from the same ViewConfiguration.
    */
   public final int minFlingVelocity;
   public final int maxFlingVelocity;
   /**
    * Null until the first current call or a setInstance call; shared by the whole process.
    */
   public static DisplayProperties instance;
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   public DisplayProperties(float density, float scaledDensity, float xdpi, float ydpi, int widthRealPixels, int heightRealPixels, int scaledTouchSlop, int minFlingVelocity, int maxFlingVelocity) {
      this.density = density;
      this.scaledDensity = scaledDensity;
      this.xdpi = xdpi;
      this.ydpi = ydpi;
      this.widthRealPixels = widthRealPixels;
      this.heightRealPixels = heightRealPixels;
      this.scaledTouchSlop = scaledTouchSlop;
      this.minFlingVelocity = minFlingVelocity;
      this.maxFlingVelocity = maxFlingVelocity;
   }

   /** The display's properties, read once (Companion.getOrCreate). */
   public static final DisplayProperties current() {
      return Companion.getOrCreate();
   }

   /**
    * Returns the cached value as is, which may be null; current is the call that builds it on
    * demand.
    */
   public static final DisplayProperties getInstance() {
      return instance;
   }

   /**
    * Passing null makes the next current call read the display again.
    */
   public static final void setInstance(DisplayProperties instance) {
      DisplayProperties.instance = instance;
   }

   public final float getDensity() {
      return this.density;
   }

   public final float getScaledDensity() {
      return this.scaledDensity;
   }

   public final int getWidthRealPixels() {
      return this.widthRealPixels;
   }

   public final int getHeightRealPixels() {
      return this.heightRealPixels;
   }

   public final int getScaledTouchSlop() {
      return this.scaledTouchSlop;
   }

   public final int getMinFlingVelocity() {
      return this.minFlingVelocity;
   }

   public final int getMaxFlingVelocity() {
      return this.maxFlingVelocity;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof DisplayProperties)) {
         return false;
      }
      DisplayProperties that = (DisplayProperties) other;
      // Float.compare is used instead of == so NaN equals NaN and 0.0 differs from -0.0, matching
      // Float.hashCode.
      if (Float.compare(this.density, that.density) != 0) {
         return false;
      }
      if (Float.compare(this.scaledDensity, that.scaledDensity) != 0) {
         return false;
      }
      if (Float.compare(this.xdpi, that.xdpi) != 0) {
         return false;
      }
      if (Float.compare(this.ydpi, that.ydpi) != 0) {
         return false;
      }
      if (this.widthRealPixels != that.widthRealPixels) {
         return false;
      }
      if (this.heightRealPixels != that.heightRealPixels) {
         return false;
      }
      if (this.scaledTouchSlop != that.scaledTouchSlop) {
         return false;
      }
      if (this.minFlingVelocity != that.minFlingVelocity) {
         return false;
      }
      return this.maxFlingVelocity == that.maxFlingVelocity;
   }

   @Override
   public int hashCode() {
      // Folds the nine fields in the same order as equals, multiplying by 31 between each step.
      return (((((((Float.hashCode(this.density) * 31 + Float.hashCode(this.scaledDensity)) * 31 + Float.hashCode(this.xdpi)) * 31
              + Float.hashCode(this.ydpi)) * 31 + Integer.hashCode(this.widthRealPixels)) * 31 + Integer.hashCode(this.heightRealPixels)) * 31
              + Integer.hashCode(this.scaledTouchSlop)) * 31 + Integer.hashCode(this.minFlingVelocity)) * 31 + Integer.hashCode(this.maxFlingVelocity);
   }

   @Override
   public String toString() {
      return "DisplayProperties(density=" + this.density + ", scaledDensity=" + this.scaledDensity + ", xdpi=" + this.xdpi + ", ydpi=" + this.ydpi + ", widthRealPixels=" + this.widthRealPixels + ", heightRealPixels=" + this.heightRealPixels + ", scaledTouchSlop=" + this.scaledTouchSlop + ", minFlingVelocity=" + this.minFlingVelocity + ", maxFlingVelocity=" + this.maxFlingVelocity + ')';
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final DisplayProperties getOrCreate() {
         // The check and the store are separate steps, so the cache is filled on the first call
         // and reused afterwards.
         DisplayProperties current = DisplayProperties.getInstance();
         if (current == null) {
            DisplayProperties created = create();
            DisplayProperties.setInstance(created);
            return created;
         }
         return current;
      }

      public final DisplayProperties create() {
         Context context = CoreApp.Companion.getContext();
         DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
         float density = displayMetrics.density;
         float scaledDensity = displayMetrics.scaledDensity;
         float xdpi = displayMetrics.xdpi;
         float ydpi = displayMetrics.ydpi;
         // "window" is the WindowManager service name; its default display gives the real size
         // below.
         Display display = ((WindowManager)context.getSystemService("window")).getDefaultDisplay();
         Point point = new Point();
         display.getRealSize(point);
         // width is the shorter side, height the longer one, regardless of orientation
         int widthRealPixels = Math.min(point.x, point.y);
         // A real size of 2400x1080 still yields widthRealPixels 1080 and heightRealPixels 2400.
         int heightRealPixels = Math.max(point.x, point.y);
         ViewConfiguration info = ViewConfiguration.get(context);
         // These three values come from the context's ViewConfiguration, so they follow its
         // density.
         int scaledTouchSlop = info.getScaledTouchSlop();
         int minFlingVelocity = info.getScaledMinimumFlingVelocity();
         int maxFlingVelocity = info.getScaledMaximumFlingVelocity();
         return new DisplayProperties(density, scaledDensity, xdpi, ydpi, widthRealPixels, heightRealPixels, scaledTouchSlop, minFlingVelocity, maxFlingVelocity);
      }
   }
}
