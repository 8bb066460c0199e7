/*
 * Makes bitmap snapshots of views. createSnapshotView maps a view's bounds through a matrix toward
 * a scene root, renders it with renderBitmap and returns an ImageView laid out at those bounds;
 * mergeAnimators combines two optional animators.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ViewSnapshots {
   /**
    * Bitmap.createBitmap(Picture) needs API 28, so older devices draw straight into a bitmap.
    */
   public static final boolean pictureSupported;

   static {
      boolean supported;
      if (Build.VERSION.SDK_INT >= 28) {
         supported = true;
      } else {
         supported = false;
      }

      pictureSupported = supported;
   }

   /**
    * Returns null when neither the view nor the host is attached, and also when the rounded bounds
    * are empty. The matrix is changed in place, so the caller's matrix keeps the added translate
    * and scale.
    */
   public static Bitmap renderBitmap(View view, Matrix matrix, RectF bounds, ViewGroup overlayHost) {
      boolean attached = view.isAttachedToWindow();
      boolean hostAttached;
      if (overlayHost != null && overlayHost.isAttachedToWindow()) {
         hostAttached = true;
      } else {
         hostAttached = false;
      }

      Bitmap bitmap = null;
      ViewGroup parent;
      int index;
      if (!attached) {
         if (!hostAttached) {
            return null;
         }

         // Detached views are drawn while temporarily placed in the host's overlay
         parent = (ViewGroup)view.getParent();
         // Parent and index are saved because adding to the overlay takes the view out of its
         // parent; both are needed to put it back.
         index = parent.indexOfChild(view);
         overlayHost.getOverlay().add(view);
      } else {
         index = 0;
         parent = null;
      }

      int width = Math.round(bounds.width());
      int height = Math.round(bounds.height());
      if (width > 0 && height > 0) {
         // Scale down so the bitmap holds at most 1048576 pixels
         float scale = Math.min(1.0F, (float)1048576 / (float)(width * height));
         // Example: 2000x1000 is 2000000 pixels, so scale is 0.524288 and the bitmap is 1049x524;
         // at or under the limit the scale stays 1.
         int scaledWidth = Math.round((float)width * scale);
         int scaledHeight = Math.round((float)height * scale);
         // The bounds' corner is moved to the origin before scaling so the view lands at the
         // bitmap's top left.
         matrix.postTranslate(-bounds.left, -bounds.top);
         matrix.postScale(scale, scale);
         if (pictureSupported) {
            Picture picture = new Picture();
            Canvas recordingCanvas = picture.beginRecording(scaledWidth, scaledHeight);
            recordingCanvas.concat(matrix);
            view.draw(recordingCanvas);
            picture.endRecording();
            bitmap = ViewSnapshots.PictureRenderer.toBitmap(picture);
         } else {
            Bitmap created = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(created);
            canvas.concat(matrix);
            view.draw(canvas);
            bitmap = created;
         }
      }

      // Restoring runs even when nothing was drawn, so a zero-size detached view still returns to
      // its parent at its old index.
      if (!attached) {
         overlayHost.getOverlay().remove(view);
         parent.addView(view, index);
      }

      return bitmap;
   }

   public static Animator mergeAnimators(Animator first, Animator second) {
      // Either input may be null; only when both are present is a new AnimatorSet made to run them
      // together.
      if (first == null) {
         return second;
      }

      if (second == null) {
         return first;
      }

      AnimatorSet set = new AnimatorSet();
      set.playTogether(new Animator[]{first, second});
      return set;
   }

   public static View createSnapshotView(ViewGroup sceneRoot, View view, View scrollParent) {
      Matrix matrix = new Matrix();
      matrix.setTranslate((float)(-scrollParent.getScrollX()), (float)(-scrollParent.getScrollY()));
      MatrixUtils.toGlobal(view, matrix);
      MatrixUtils.toLocal(sceneRoot, matrix);
      RectF bounds = new RectF(0.0F, 0.0F, (float)view.getWidth(), (float)view.getHeight());
      // Bounds are mapped with the same matrix that renderBitmap draws with, so the frame and the
      // picture share one transform.
      matrix.mapRect(bounds);
      int left = Math.round(bounds.left);
      int top = Math.round(bounds.top);
      int right = Math.round(bounds.right);
      int bottom = Math.round(bounds.bottom);
      ImageView snapshot = new ImageView(view.getContext());
      snapshot.setScaleType(ImageView.ScaleType.CENTER_CROP);
      Bitmap bitmap = renderBitmap(view, matrix, bounds, sceneRoot);
      if (bitmap != null) {
         snapshot.setImageBitmap(bitmap);
      }

      // Measured exactly to the rounded bounds and laid out at them; without a bitmap the
      // ImageView is still returned there, empty.
      snapshot.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY));
      snapshot.layout(left, top, right, bottom);
      return (View)snapshot;
   }

   public static class PictureRenderer {
      public static Bitmap toBitmap(Picture picture) {
         return Bitmap.createBitmap(picture);
      }
   }
}
