/*
 * Immutable snapshot of a back-gesture event. The touch position, progress, swipe edge and frame
 * time are copied out of a NavigationEvent at construction, so later changes to that event do not
 * reach this object. Fields are public and final, getProgress is the only accessor, and toString
 * prints all five values.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BackEventData {
   public static final Companion Companion = new Companion(null);
   public final float progress;
   public final int swipeEdge;
   public final float touchX;
   public final float touchY;
   public final long frameTimeMillis;

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   public BackEventData(NavigationEvent event) {
      this(event.getTouchX(), event.getTouchY(), event.getProgress(), event.getSwipeEdge(), event.getFrameTimeMillis());
   }

   /**
    * Parameters come in a different order from the field declarations, with the touch coordinates
    * first, so positional callers must follow this signature.
    */
   public BackEventData(float touchX, float touchY, float progress, int swipeEdge, long frameTimeMillis) {
      this.touchX = touchX;
      this.touchY = touchY;
      this.progress = progress;
      this.swipeEdge = swipeEdge;
      this.frameTimeMillis = frameTimeMillis;
   }

   public final float getProgress() {
      return this.progress;
   }

   @Override
   public String toString() {
      float touchX = this.touchX;
      float touchY = this.touchY;
      float progress = this.progress;
      int swipeEdge = this.swipeEdge;
      long frameTimeMillis = this.frameTimeMillis;
      StringBuilder builder = new StringBuilder();
      // The label reads BackEventCompat, not the class name, so logs show that prefix.
      builder.append("BackEventCompat(touchX=");
      builder.append(touchX);
      builder.append(", touchY=");
      builder.append(touchY);
      builder.append(", progress=");
      builder.append(progress);
      builder.append(", swipeEdge=");
      builder.append(swipeEdge);
      builder.append(", frameTimeMillis=");
      builder.append(frameTimeMillis);
      builder.append(")");
      return builder.toString();
   }
}
