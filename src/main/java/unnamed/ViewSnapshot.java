/*
 * Transition helpers: combining two animators, and producing an ImageView that shows a bitmap copy
 * of a view at the place that view occupies inside a scene root. captureView maps the view's
 * bounds into root coordinates with a matrix, then drawToBitmap renders the view through that
 * matrix. A detached view is briefly moved into the root's overlay for drawing and put back
 * afterwards.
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

public class ViewSnapshot {
    /**
     * Picture recording is used only on API 28 and later; older versions draw straight into a
     * software bitmap.
     */
    public static final boolean supportsPicture = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;

    /**
     * A null argument yields the other animator unchanged; only two non-null animators are wrapped
     * in an AnimatorSet that plays them together.
     */
    public static Animator mergeAnimators(Animator animator1, Animator animator2) {
        if (animator1 == null) {
            return animator2;
        } else if (animator2 == null) {
            return animator1;
        } else {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator1, animator2);
            return animatorSet;
        }
    }

    public static View captureView(ViewGroup sceneRoot, View view, View parent) {
        Matrix matrix = new Matrix();
        matrix.setTranslate((float)(-parent.getScrollX()), (float)(-parent.getScrollY()));
        MatrixUtils.transformToGlobal(view, matrix);
        MatrixUtils.transformToLocal(sceneRoot, matrix);
        // The matrix undoes the parent's scroll and carries the view's coordinates into the scene
        // root, so mapping the view's own bounds gives its rectangle there.
        RectF rectF = new RectF(0.0F, 0.0F, (float)view.getWidth(), (float)view.getHeight());
        matrix.mapRect(rectF);
        int i = Math.round(rectF.left);
        int j = Math.round(rectF.top);
        int k = Math.round(rectF.right);
        int m = Math.round(rectF.bottom);
        ImageView imageView = new ImageView(view.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Bitmap bitmap = drawToBitmap(view, matrix, rectF, sceneRoot);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }

        // Exact measure specs fix the ImageView to the rounded rectangle's size, and layout places
        // it at the same coordinates; without a bitmap it stays empty.
        imageView.measure(View.MeasureSpec.makeMeasureSpec(k - i, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(m - j, View.MeasureSpec.EXACTLY));
        imageView.layout(i, j, k, m);
        return imageView;
    }

    public static Bitmap drawToBitmap(View view, Matrix matrix, RectF rectF, ViewGroup viewGroup) {
        boolean isAttached = view.isAttachedToWindow();
        int rootAttached = viewGroup != null && viewGroup.isAttachedToWindow() ? 1 : 0;
        Bitmap bitmap = null;
        ViewGroup parent;
        int i;
        if (!isAttached) {
            // With neither the view nor the root attached, nothing can be drawn and null is
            // returned.
            if (rootAttached == 0) {
                return null;
            }

            // Temporarily move the detached view into the root's overlay so it can be drawn
            parent = (ViewGroup)view.getParent();
            // The saved index lets the view return to the same slot in its parent afterwards.
            i = parent.indexOfChild(view);
            viewGroup.getOverlay().add(view);
        } else {
            i = 0;
            parent = null;
        }

        int width = Math.round(rectF.width());
        int height = Math.round(rectF.height());
        // A zero-sized rectangle draws nothing and returns null, but a detached view is still
        // restored below.
        if (width > 0 && height > 0) {
            // Limit the snapshot to about one million pixels
            float scale = Math.min(1.0F, 1048576.0F / (width * height));
            // One factor on both sides keeps the aspect ratio; scale is at most 1, so views are only
            // ever shrunk.
            int bitmapWidth = Math.round((float)width * scale);
            // E.g. a 2048 by 1024 view has 2,097,152 pixels, so scale is 0.5 and the bitmap is
            // 1024 by 512.
            int bitmapHeight = Math.round((float)height * scale);
            // Moving the rectangle's top-left corner to the origin before scaling makes the
            // drawing start at 0,0 in the bitmap; both calls change the caller's matrix.
            matrix.postTranslate(-rectF.left, -rectF.top);
            matrix.postScale(scale, scale);
            if (supportsPicture) {
                Picture picture = new Picture();
                Canvas canvas = picture.beginRecording(bitmapWidth, bitmapHeight);
                canvas.concat(matrix);
                view.draw(canvas);
                picture.endRecording();
                bitmap = ViewSnapshot.PictureConverter.toBitmap(picture);
            } else {
                bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.concat(matrix);
                view.draw(canvas);
            }
        }

        if (!isAttached) {
            viewGroup.getOverlay().remove(view);
            // The view leaves the overlay and returns to its original parent at the saved index,
            // also when no bitmap was made.
            parent.addView(view, i);
        }

        return bitmap;
    }

    public static class PictureConverter {
        public static Bitmap toBitmap(Picture picture) {
            return Bitmap.createBitmap(picture);
        }
    }
}
